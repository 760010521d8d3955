/*
 * Builds a vertical column in code: a WebView takes all the space above a fixed 44dp bar, and the
 * bar holds three equal-width text buttons that drive that WebView's history and reload.
 * createWebView chooses the WebView's type, so a subclass picks its own kind and still gets the
 * same settings and bar. Callers load pages and reach the view through the public methods.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * A WebView with a bottom bar (后退 / 前进 / 刷新) that can be shown or hidden.
 * Links open inside the WebView, so its history can be walked back.
 */
public class BrowserLayout extends LinearLayout {
    /**
     * Set once in init and never replaced; every button and public method acts on it.
     */
    private WebView mWebView;
    private LinearLayout mBrowserController;

    public BrowserLayout(Context context) {
        this(context, null);
    }

    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The WebView this layout holds; BrowserLayout2 gives its own kind.
     */
    protected WebView createWebView(Context context) {
        // Called through init from the constructor, so an override runs before its own class's
        // fields are assigned and must not rely on them.
        return new WebView(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        mWebView = createWebView(context);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for whatever WebView createWebView returned,
        // including a subclass's kind.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 makes the WebView fill whatever space the bar leaves.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mBrowserController = new LinearLayout(context);
        mBrowserController.setOrientation(HORIZONTAL);
        mBrowserController.setBackgroundColor(0xFFF5F5F5);
        addControllerButton(context, "后退", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // goBack and goForward are guarded, so a tap at either end of the history does
                // nothing.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        addControllerButton(context, "前进", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        });
        addControllerButton(context, "刷新", new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        // Converts 44dp to pixels; at density 3.0 that is 132 px. The bar starts out visible.
        int height = (int) (44 * context.getResources().getDisplayMetrics().density);
        addView(mBrowserController, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    private void addControllerButton(Context context, String text, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF333333);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        mBrowserController.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void showBrowserController() {
        mBrowserController.setVisibility(View.VISIBLE);
    }

    public void hideBrowserController() {
        mBrowserController.setVisibility(View.GONE);
    }
}
