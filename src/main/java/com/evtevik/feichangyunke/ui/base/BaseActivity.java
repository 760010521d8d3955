/*
 * Gives screens built on BaseAppCompatActivity default answers for its hooks: no EventBus
 * registration, no translucent status bar, no transition, and empty network and event handlers. It
 * also provides the screen width in pixels, a shared Gson, and one reusable progress dialog that
 * is dismissed when the screen is destroyed.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.google.gson.Gson;

public abstract class BaseActivity extends BaseAppCompatActivity {

    protected int mScreenWidth = 0;
    protected Gson gson = new Gson();
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the parent's onCreate already calls
        // initViewsAndEvents, which may need the width.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen is torn down, so a dialog left showing does not outlive it.
        hideLoadingDialog();
        super.onDestroy();
    }

    protected void showLoadingDialog(String msg) {
        // Created once and then reused, so later calls only change the message. Touches outside
        // the dialog do not close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty msg falls back to the default loading text.
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        // Calling this twice in a row still keeps a single dialog on screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }
}
