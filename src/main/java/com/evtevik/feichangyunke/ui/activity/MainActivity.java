/*
 * Runs the main screen: a four-page ViewPager of fragments under a tab bar, with setSelect keeping
 * the tab icons and selected state in step with the page, whether the page changes by swipe, tab
 * tap or event. Tab icons can be replaced by theme images read from a stored DiscoverEntry, and
 * the tab bar background by a stored color. At start a remote check decides which of two graduate
 * layouts is shown. Event-bus events either switch to page 2 or log out and return to login. The
 * logout button does the same after confirmation, and scan results are forwarded to meFragment.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.fragment.CePingFragment;
import com.evtevik.feichangyunke.ui.fragment.HistoryKBFragment;
import com.evtevik.feichangyunke.ui.fragment.HomeFragment;
import com.evtevik.feichangyunke.ui.fragment.MeFragment;
import com.evtevik.feichangyunke.ui.fragment.ZhReportFragment;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.LogoutUtils;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_find)
    RelativeLayout rlFind;
    @BindView(R.id.rl_xx)
    RelativeLayout rl_xx;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.rl_cp)
    RelativeLayout rl_cp;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_find)
    ImageView iv_find;
    @BindView(R.id.iv_study)
    ImageView iv_study;
    @BindView(R.id.iv_me)
    ImageView iv_me;
    @BindView(R.id.ll_tag_bg)
    LinearLayout ll_tag_bg;
    @BindView(R.id.login_out)
    TextView login_out;
    @BindView(R.id.isGraduateYes)
    RelativeLayout isGraduateYes;
    @BindView(R.id.isGraduateNo)
    LinearLayout isGraduateNo;

    /**
     * Kept as fields so later code can reach them; meFragment receives forwarded activity results.
     */
    HomeFragment homeFragment;
    ZhReportFragment findFragment;
    HistoryKBFragment studyFragment;
    MeFragment meFragment;

    /**
     * Time of the last back press that showed the exit hint; 0 at start, so the first press always
     * shows the hint.
     */
    private long mExitTime;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //强制竖屏代码
        try {
            // Any exception from the orientation request is swallowed, so the activity still gets
            // created.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        // Codes 103 and 104 both move to page 2. The page is set before setSelect, so the tab
        // state matches even if the pager was already on that page and fires no selection
        // callback.
        if (eventCenter.getEventCode() == 103) {
            viewPager.setCurrentItem(2);
            setSelect(2);
        } else if (eventCenter.getEventCode() == 104) {
            viewPager.setCurrentItem(2);
            setSelect(2);
        } else if (eventCenter.getEventCode() == 102) {
            // Order: toast, open login, clear the session, then finish this activity so it is not
            // left under the login screen.
            showToast("亲,登录失效请重新登录");
            readyGo(LoginActivity.class);
            LogoutUtils.getInstance().logout(mContext);
            finish();
        }
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // A stored value such as "ff0000" becomes "#ff0000" before parsing; Color.parseColor
        // throws IllegalArgumentException on text it cannot parse. An empty value leaves the
        // layout background as it is.
        String color = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(color)) {
            if (!color.contains("#")) {
                color = "#" + color;
            }
            ll_tag_bg.setBackgroundColor(Color.parseColor(color));
        }
        // With four pages, a limit of 4 keeps every fragment in memory instead of letting
        // off-screen pages be destroyed.
        viewPager.setOffscreenPageLimit(4);
        homeFragment = new HomeFragment();
        findFragment = new ZhReportFragment();
        studyFragment = new HistoryKBFragment();
        CePingFragment cePingFragment = new CePingFragment();
        meFragment = new MeFragment();
        // The list order sets the page indices used by setSelect and onViewClicked: 0 home, 1
        // findFragment, 2 studyFragment, 3 meFragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(findFragment);
        fragmentList.add(studyFragment);
        fragmentList.add(meFragment);
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The page-change listener is only added afterwards, so the first tab state has to be set
        // by this direct call.
        viewPager.setCurrentItem(0);
        setSelect(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes between pages.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //启动时检测毕业
       verifyGraduate();
    }

    /**
     * The theme is read from storage on every call. The unchecked image is loaded into all four
     * icons first, then the selected tab's icon is overwritten with its checked image. Example:
     * position 1 loads discoverImg, then checkedDiscoverImg, into iv_find. With no stored theme,
     * icons are left alone and only the selected flags change.
     */
    private void setSelect(int position) {
        DiscoverEntry theme = (DiscoverEntry) FileUtil.readSerialLizable(mContext, "theme_img");
        //判断主题图片是否存在
        if (theme != null) {
            //首页
            if (!TextUtils.isEmpty(theme.homePageImg)) {
                Glide.with(mContext).load(theme.homePageImg).into(iv_home);
            } else {
                iv_home.setImageResource(R.drawable.home_selector);
            }
            //发现
            if (!TextUtils.isEmpty(theme.discoverImg)) {
                Glide.with(mContext).load(theme.discoverImg).into(iv_find);
            } else {
                iv_find.setImageResource(R.drawable.find_selector);
            }
            //我的
            if (!TextUtils.isEmpty(theme.myImg)) {
                Glide.with(mContext).load(theme.myImg).into(iv_me);
            } else {
                iv_me.setImageResource(R.drawable.me_selector);
            }
            //学习
            if (!TextUtils.isEmpty(theme.studyImg)) {
                Glide.with(mContext).load(theme.studyImg).into(iv_study);
            } else {
                iv_study.setImageResource(R.drawable.study_selector);
            }
        }
        // All five containers are cleared first so that only one ends up selected; a position
        // outside 0–3 leaves none selected.
        rlHome.setSelected(false);
        rl_xx.setSelected(false);
        rlMe.setSelected(false);
        rl_cp.setSelected(false);
        rlFind.setSelected(false);
        switch (position) {
            case 0:
                if (theme != null) {
                    if (!TextUtils.isEmpty(theme.checkedHomePageImg)) {
                        Glide.with(mContext).load(theme.checkedHomePageImg).into(iv_home);
                    } else {
                        iv_home.setImageResource(R.drawable.home_selector);
                    }
                }
                rlHome.setSelected(true);
                break;
            case 1:
                if (theme != null) {
                    if (!TextUtils.isEmpty(theme.checkedDiscoverImg)) {
                        Glide.with(mContext).load(theme.checkedDiscoverImg).into(iv_find);
                    } else {
                        iv_find.setImageResource(R.drawable.find_selector);
                    }
                }
                rlFind.setSelected(true);
                break;
            case 2:
                if (theme != null) {
                    if (!TextUtils.isEmpty(theme.checkedStudyImg)) {
                        Glide.with(mContext).load(theme.checkedStudyImg).into(iv_study);
                    } else {
                        iv_study.setImageResource(R.drawable.study_selector);
                    }
                }
                rl_xx.setSelected(true);
                break;
            case 3:
                if (theme != null) {
                    if (!TextUtils.isEmpty(theme.checkedMyImg)) {
                        Glide.with(mContext).load(theme.checkedMyImg).into(iv_me);
                    } else {
                        iv_me.setImageResource(R.drawable.me_selector);
                    }
                }
                rlMe.setSelected(true);
                break;
        }
    }

    @OnClick({R.id.login_out, R.id.rl_find, R.id.rl_home, R.id.rl_me, R.id.rl_xx, R.id.rl_cp, R.id.bingPoliTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_out:
                // Confirming logs out, clears the tracked activities through BaseAppManager and
                // opens login; cancel does nothing.
                MyDialog.showConfimDidalog(mContext, "是否退出？", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String msg) {
                        LogoutUtils.getInstance().logout(mContext);
                        BaseAppManager.getInstance().clear();
                        readyGo(LoginActivity.class);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_find:
                // setCurrentItem also triggers onPageSelected when the page actually changes, so
                // setSelect runs twice for that tap.
                setSelect(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_xx:
                setSelect(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_me:
                setSelect(3);
                viewPager.setCurrentItem(3);
                break;
            case R.id.rl_home:
                setSelect(0);
                viewPager.setCurrentItem(0);
                break;
            // Clicks on other bound ids, rl_cp and bingPoliTV among them, reach this branch and do
            // nothing.
            default:
                break;
        }
    }

    /**
     * Returns false when no PowerManager is available, as well as when the package is not exempt.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    public void requestIgnoreBatteryOptimizations() {
        try {
            // Failures such as no activity able to handle this intent are caught and logged
            // instead of crashing the screen.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.ce("失败  " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 10000 ms stores 10000 and shows the
        // hint; a press at 11500 ms gives a gap of 1500, so the activity exits; a press at 12500
        // ms instead resets the timer and shows the hint again.
        if ((System.currentTimeMillis() - this.mExitTime) < 2000) {
            super.onBackPressed();
        } else {
            this.mExitTime = System.currentTimeMillis();
            showToast("再按一次退出");

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the barcode-scan request code are passed to meFragment; all other
        // results stop at the base handler.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            meFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    void verifyGraduate() {
        HttpParams params = new HttpParams();
        // Identifies the platform, the app by its English name and the installed version code.
        params.put("from", "android");
        params.put("app_from", getString(R.string.app_name_en));
        params.put("version", CommonUtils.getAppVersionCode(mContext));
        OkGoUtils.get("verifyGraduate", "http://app.example/api/verifyGraduate", params, null, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("--checkBy-onSuccess-" + response);
                // A true data flag shows isGraduateYes and hides isGraduateNo; a false flag
                // changes nothing, so the layout's initial visibility remains.
                if (JSonUtil.pramCommGraduateJson(response.body()).data) {
                    isGraduateNo.setVisibility(View.GONE);
                    isGraduateYes.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request, isGraduateNo is shown and isGraduateYes hidden.
                super.onError(response);
                LogUtils.e("--checkBy-error-" + response);
                isGraduateNo.setVisibility(View.VISIBLE);
                isGraduateYes.setVisibility(View.GONE);
            }
        });
    }

}
