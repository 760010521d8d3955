/*
 * A WebView subclass that adds no behaviour. Its three constructors pass their arguments straight
 * to WebView, so it can be declared in layouts or built in code like any WebView.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the question screens show their HTML stems in.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(context);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
