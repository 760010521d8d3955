/*
 * Displays a web page in an activity configured entirely from intent extras: title, URL, whether
 * the browser controller is shown, and whether the top-right button shares the page or opens
 * ReportActivity. getBundleExtras copies the extras into fields that initViewsAndEvents later uses
 * to set up the toolbar, load the URL through BrowserLayout2 and show or hide the controller, so
 * the extras must be read before the views are set up. Both the toolbar home button and the back
 * key step back through WebView history before closing the activity, and onDestroy tears down the
 * wrapped web view.
 */
package com.evtevik.feichangyunke.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyuyx.R;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OneKeyShare;

public class BaseWebActivity extends BaseAppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the status bar to dark icons and text once the base activity has been created.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Extra keys that callers use to configure this screen; the share image and share name are
     * read under the literal keys "shareimg" and "share_name".
     */
    public static final String BUNDLE_KEY_TITLE             = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL               = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR   = "BUNDLE_KEY_SHOW_BOTTOM_BAR";
    public static final String BUNDLE_KEY_ISSHARE           = "BUNDLE_KEY_ISSHARE";

    private String mWebUrl                                  = null;
    private String mWebTitle                                = null;
    private boolean isShowBottomBar                         = false;
    /**
     * Decides both the label of the top-right button and what a tap on it does.
     */
    boolean isShare;
    String shareimg;
    String share_name;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(com.evtevik.feichangyunke.R.id.common_toolbar)
    Toolbar mToolBar = null;
    @BindView(com.evtevik.feichangyunke.R.id.common_web_browser_layout)
    BrowserLayout2 mBrowserLayout = null;


    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_common_web;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from getIntent() rather than the passed bundle; a missing string extra gives null
        // and a missing boolean gives false.
        mWebTitle = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        mWebUrl   = getIntent().getStringExtra(BUNDLE_KEY_URL);
        isShowBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);
        isShare = getIntent().getBooleanExtra(BUNDLE_KEY_ISSHARE, false);
        shareimg = getIntent().getStringExtra("shareimg");
        share_name = getIntent().getStringExtra("share_name");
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
        // A sharing page labels the button "分享" and any other page labels it "举报".
        if (isShare) {
            topbar_right_text.setText("分享");
        } else {
            topbar_right_text.setText("举报");
        }

        // An empty URL only shows a toast, and nothing is loaded.
        if (!CommonUtils.isEmpty(mWebUrl)){
            if (!mWebUrl.startsWith("http")){
                mBrowserLayout.loadUrl(this, "http://"+mWebUrl);
            } else {
                mBrowserLayout.loadUrl(this, mWebUrl);
                MLog.ce( "loadurl  "+mWebUrl);
            }
        } else {
            showToast("获取URL地址失败");
        }

        // The controller is hidden unless the caller passed true for BUNDLE_KEY_SHOW_BOTTOM_BAR.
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
        // Home steps back one page if the WebView has history and otherwise finishes; super's
        // result is returned in both cases.
        if (item.getItemId() == android.R.id.home){
            if (mBrowserLayout.getWebView().getWebView().canGoBack()){
                //如果存在历史记录，就让WebView退一步
                mBrowserLayout.getWebView().getWebView().goBack();
            } else {
                //如果不存在历史记录，就直接结束Activity
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wrapped web view is destroyed only when BrowserLayout2 returns one.
        if (mBrowserLayout.getWebView() != null) {
            mBrowserLayout.getWebView().onDestroy();
        }
    }


    @OnClick({R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_text:
                // Sharing passes share_name, shareimg and the page URL from the extras to
                // OneKeyShare, and otherwise the report screen opens.
                if (isShare) {
                    OneKeyShare.showShare(mContext, null, share_name, shareimg, mWebUrl, "");
                } else {
                    readyGo(ReportActivity.class);
                }

                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back steps back through WebView history and only uses the default behaviour when there
        // is no history.
        if (mBrowserLayout.getWebView().getWebView().canGoBack()){
            //如果存在历史记录，就让WebView退一步
            mBrowserLayout.getWebView().getWebView().goBack();
        } else {
            //如果不存在历史记录，就直接结束Activity
            super.onBackPressed();
        }
    }

}
