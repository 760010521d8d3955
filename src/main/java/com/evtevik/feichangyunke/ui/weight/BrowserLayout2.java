package com.evtevik.feichangyunke.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * BrowserLayout holding a BrowserWebView. activity_common_web declares this class, so that
 * BaseWebActivity (binding BrowserLayout2) and BaseWebActivity2 (binding BrowserLayout) share it.
 */
public class BrowserLayout2 extends BrowserLayout {

    public BrowserLayout2(Context context) {
        super(context);
    }

    public BrowserLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createWebView(Context context) {
        return new BrowserWebView(context);
    }

    @Override
    public BrowserWebView getWebView() {
        return (BrowserWebView) super.getWebView();
    }

    public void loadUrl(Activity activity, String url) {
        loadUrl(url);
    }
}
