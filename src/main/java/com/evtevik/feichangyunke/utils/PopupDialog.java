package com.evtevik.feichangyunke.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog whose content is the given layout, shown in the given style.
 */
public class PopupDialog extends Dialog {
    protected Context mContext;
    protected Window mWindow;
    protected View mRootView;

    public PopupDialog(Context context, int layoutRes, int styleRes) {
        super(context, styleRes);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(mRootView);
        mWindow = getWindow();
    }
}
