/*
 * Binds views in onViewCreated and then calls initViewsAndEvents. It optionally listens on
 * EventBus from onCreate to onDestroy. setUserVisibleHint, onResume and onPause all feed
 * dispatchUserVisible, which calls the visibility hooks only on a real change and only while the
 * view exists. Toast, loading-dialog and start-activity helpers go through the context or host
 * activity.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that hears when the user sees it: onFirstUserVisible the first time, then
 * onUserVisible / onUserInvisible. Inside a ViewPager (FragmentPagerAdapter) this follows the
 * page's user-visible hint; elsewhere it follows resume and pause.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext = null;
    protected int mScreenWidth = 0;
    protected Gson gson = new Gson();

    /**
     * True from onViewCreated until onDestroyView. Visibility changes outside that window are
     * ignored.
     */
    private boolean viewReady;
    /**
     * Cleared on the first visible dispatch and never set again, so onFirstUserVisible runs once
     * per instance, even if the view is later recreated.
     */
    private boolean firstVisible = true;
    /**
     * Last state passed to the hooks. It starts false, so the first dispatch of true counts as a
     * change.
     */
    private boolean visibleNow;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            // Registration spans onCreate to onDestroy, which is longer than the view's life.
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Set before initViewsAndEvents. The first visible dispatch comes later, from onResume or
        // from setUserVisibleHint.
        viewReady = true;
        initViewsAndEvents();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint alone is not enough; the fragment must also be resumed. A pager may set the
        // hint before the view exists or before resume; viewReady or isResumed drops that call,
        // and onResume dispatches the hint later.
        dispatchUserVisible(isVisibleToUser && isResumed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside a ViewPager the hint keeps its default of true, so every resume counts as
        // visible.
        dispatchUserVisible(getUserVisibleHint());
    }

    @Override
    public void onPause() {
        // Any pause counts as hidden. It is dispatched before super.onPause so subclasses hear it
        // first.
        dispatchUserVisible(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops visibility dispatch once the view is gone. firstVisible is not reset.
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void dispatchUserVisible(boolean visible) {
        // Repeats are filtered. Example for a pager page: resume with hint false does nothing;
        // hint true calls onFirstUserVisible; swiping away (hint false) calls onUserInvisible;
        // coming back (hint true) calls onUserVisible.
        if (!viewReady || visible == visibleNow) {
            return;
        }
        visibleNow = visible;
        if (!visible) {
            onUserInvisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onPubEvent(eventCenter);
        }
    }

    protected void showToast(String msg) {
        // mContext is set in onAttach and never cleared, so this only skips toasts shown before
        // attach.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The host screen's loading dialog (fragments live in BaseActivity screens).
     */
    protected void showLoadingDialog(String msg) {
        ((BaseActivity) getActivity()).showLoadingDialog(msg);
    }

    /**
     * Checks the host type first, so it does nothing when detached or hosted by another activity
     * type.
     */
    protected void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // getActivity() supplies the context, so the fragment must be attached.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    /**
     * Optional hook that is empty by default, unlike the two abstract visible hooks.
     */
    protected void onUserInvisible() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onPubEvent(EventCenter eventCenter) {
    }
}
