/*
 * Displays a web page in an activity configured from intent extras for title, URL and controller
 * visibility, with a fixed top-right button that opens ReportActivity. getBundleExtras fills the
 * fields that initViewsAndEvents then uses to set up the toolbar and load the URL into
 * BrowserLayout. URLs that already start with "http" are loaded with a "token" header taken from
 * MyApplication.TOKEN. The toolbar home button and the back key both step back through WebView
 * history before leaving, and onDestroy destroys the WebView.
 */
package com.evtevik.feichangyunke.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyuyx.R;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;

import java.util.HashMap;
import java.util.Map;

public class BaseWebActivity2 extends BaseAppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the status bar to dark icons and text once the base activity has been created.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Extra keys that callers use to pass the title, the URL and whether the browser controller is
     * shown.
     */
    public static final String BUNDLE_KEY_TITLE             = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL               = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR   = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    private String mWebUrl                                  = null;
    private String mWebTitle                                = null;
    private boolean isShowBottomBar                         = false;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(com.evtevik.feichangyunke.R.id.common_toolbar)
    Toolbar mToolBar = null;
    @BindView(com.evtevik.feichangyunke.R.id.common_web_browser_layout)
    BrowserLayout mBrowserLayout = null;


    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_common_web;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from getIntent() rather than the passed bundle; missing strings become null and a
        // missing flag becomes false.
        mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        mWebUrl   = getIntent().getStringExtra(BUNDLE_KEY_URL);
        isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setSystemBarTintDrawable(getResources().getDrawable(com.evtevik.feichangyunke.R.drawable.sr_primary));
        if (mToolBar != null){
            setSupportActionBar(mToolBar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ((TextView)findViewById(R.id.topbar_title)).setText(mWebTitle);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // The top-right button always reads "举报" and always opens the report screen.
        topbar_right_text.setText("举报");
        // An empty URL shows a toast instead of loading anything.
        if (!CommonUtils.isEmpty(mWebUrl)){
            if (!mWebUrl.startsWith("http")){
                mBrowserLayout.loadUrl("http://"+mWebUrl);
            } else {
                Map<String, String> extraHeader = new HashMap<>();
                // The token is read from MyApplication.TOKEN at load time, so the header carries
                // whatever value is set when the page opens.
                extraHeader.put("token", MyApplication.TOKEN);
                mBrowserLayout.loadUrl(mWebUrl, extraHeader);
                MLog.ce( "loadurl  "+mWebUrl);
            }
        } else {
            showToast("获取URL地址失败");
        }

        // The controller stays hidden unless the caller passed true for
        // BUNDLE_KEY_SHOW_BOTTOM_BAR.
        if (!isShowBottomBar){
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home steps back one page when history exists and otherwise finishes.
        if (item.getItemId() == android.R.id.home){
            if (mBrowserLayout.getWebView().canGoBack()){
                //如果存在历史记录，就让WebView退一步
                mBrowserLayout.getWebView().goBack();
            } else {
                //如果不存在历史记录，就直接结束Activity
                finish();
            }
            // Returning true consumes the home event, so super is not called for it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView can go back; otherwise the default key
        // handling runs, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBrowserLayout.getWebView().canGoBack()){
            mBrowserLayout.getWebView().goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base teardown has run.
        mBrowserLayout.getWebView().destroy();
    }


    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Opens the report screen; the page URL is not passed to it.
                readyGo(ReportActivity.class);
                break;
        }
    }

}
