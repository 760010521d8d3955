/*
 * Fixes the setup order of a screen: register with BaseAppManager, hand intent extras to
 * getBundleExtras, optionally register on the default EventBus, set the layout (which binds
 * ButterKnife views), then call initViewsAndEvents. onDestroy undoes the manager and EventBus
 * registrations. EventCenter posts reach onPubEvent on the main thread. Subclasses answer the
 * abstract hooks and get toast and start-activity helpers.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public enum TransitionMode {
        RIGHT
    }

    protected Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.getInstance().addActivity(this);

        // getBundleExtras is skipped when the intent carries no extras, so subclasses cannot count
        // on it running.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            // Registered only when the subclass opts in. onEventMainThread is the subscriber
            // method EventBus delivers to.
            EventBus.getDefault().register(this);
        }
        // setContentView is overridden below to bind views, so initViewsAndEvents can already use
        // the bound fields.
        setContentView(getContentViewLayoutID());
        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView because the views have to be in the layout
        // before they can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getInstance().removeActivity(this);
        // Unregisters only when registration was both requested and actually happened, mirroring
        // the opt-in in onCreate.
        if (isBindEventBusHere() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped before reaching the subclass.
        if (eventCenter != null) {
            onPubEvent(eventCenter);
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Tints the status bar with the drawable's colour.
     */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        // Only a ColorDrawable has a single colour to read. Any other drawable leaves the status
        // bar unchanged.
        if (tintDrawable instanceof ColorDrawable) {
            getWindow().setStatusBarColor(((ColorDrawable) tintDrawable).getColor());
        }
    }

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract void onPubEvent(EventCenter eventCenter);
}
