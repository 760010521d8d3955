/*
 * A WebView that returns itself from getWebView. onDestroy stops any load and then destroys the
 * view, which must not be used afterwards.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of BrowserLayout2.
 */
public class BrowserWebView extends WebView {

    public BrowserWebView(Context context) {
        super(context);
    }

    public BrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView getWebView() {
        return this;
    }

    public void onDestroy() {
        stopLoading();
        destroy();
    }
}
