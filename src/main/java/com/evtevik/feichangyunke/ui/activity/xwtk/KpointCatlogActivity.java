/*
 * Shows a three-page practice screen with a knowledge-point page, a catalog page and a search page
 * in a ViewPager under three tab labels. initViewsAndEvents copies the extras stored by
 * getBundleExtras into each fragment's arguments, builds the pager and then starts one GET
 * request. On success that request hands points and catalogs to the first two fragments. Swipes
 * and tab taps both end in setSelect, which keeps the highlighted tab in step with the visible
 * page.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyuyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.CatalogsEntry;
import com.evtevik.feichangyunke.bean.PointsCatlogsEntry;
import com.evtevik.feichangyunke.bean.PointsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.xwtk.fragment.CatlogsFragment;
import com.evtevik.feichangyunke.ui.activity.xwtk.fragment.KPointsFragment;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.PracticeSearchFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点，目录
 */
public class KpointCatlogActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;
    @BindView(com.evtevik.feichangyunke.R.id.tv_1)
    TextView tv1;
    @BindView(com.evtevik.feichangyunke.R.id.v_1)
    View v1;
    @BindView(com.evtevik.feichangyunke.R.id.tv_2)
    TextView tv2;
    @BindView(com.evtevik.feichangyunke.R.id.v_2)
    View v2;
    @BindView(com.evtevik.feichangyunke.R.id.tv_3)
    TextView tv3;
    @BindView(com.evtevik.feichangyunke.R.id.v_3)
    View v3;


    /**
     * Read from the launching extras: infoIds and xopCid go to all three pages, and the classify
     * ids, classify name and info name go only to the catalog page.
     */
    String classifyIds, classifyName, infoIds, infoName;
    int xopCid;
    /**
     * Kept as fields so the network callback can push data into these two pages after the request
     * returns.
     */
    KPointsFragment kPointsFragment;
    CatlogsFragment catalogsFragment;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_practice;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Orientation is locked before super.onCreate, and any exception from the request is
            // swallowed so that creation still goes ahead.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Both lists are replaced with new empty lists at the start of each getKpointsCatlogs call.
     */
    List<PointsEntry> mPointsEntries = new ArrayList<PointsEntry>();
    List<CatalogsEntry> mCatalogsEntries = new ArrayList<>();
    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing string key yields null and a missing int yields 0, so absent extras are passed
        // on to the fragments as null ids and a zero xopCid.
        classifyIds = extras.getString("classifyIds");
        classifyName = extras.getString("classifyName");
        infoIds = extras.getString("infoIds");
        infoName = extras.getString("infoName");
        xopCid = extras.getInt("xopCid");
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("练习");

        //Fragment
        viewPager.setOffscreenPageLimit(3);

        // The offscreen limit of 3 keeps all three pages attached, so the fragments built here
        // stay alive while the user swipes. The points page is given type "1" and the search page
        // type "2".
        kPointsFragment = new KPointsFragment();
        Bundle kPointsArgs = new Bundle();
        kPointsArgs.putString("type", "1");
        kPointsArgs.putInt("xopCid", xopCid);
        kPointsArgs.putString("infoIds", infoIds);
        kPointsFragment.setArguments(kPointsArgs);

        catalogsFragment = new CatlogsFragment();
        Bundle catalogsArgs = new Bundle();
        catalogsArgs.putString("classifyIds", classifyIds);
        catalogsArgs.putString("classifyName", classifyName);
        catalogsArgs.putString("infoIds", infoIds);
        catalogsArgs.putString("infoName", infoName);
        catalogsArgs.putInt("xopCid", xopCid);
        catalogsFragment.setArguments(catalogsArgs);

        PracticeSearchFragment searchFragment = new PracticeSearchFragment();
        Bundle searchArgs = new Bundle();
        searchArgs.putString("type", "2");
        searchArgs.putString("infoIds", infoIds);
        searchArgs.putInt("xopCid", xopCid);
        searchFragment.setArguments(searchArgs);

        // The order of this list sets the page indices (0 points, 1 catalogs, 2 search), which
        // must match tv1, tv2 and tv3 in setSelect and onViewClicked.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(kPointsFragment);
        fragmentList.add(catalogsFragment);
        fragmentList.add(searchFragment);

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Opens on the catalog page. setSelect(1) is called by hand because the page-change
        // listener is added only afterwards, so it gets no callback for this first page.
        viewPager.setCurrentItem(1);
        setSelect(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here, and so do tab taps, because onViewClicked only moves the
                // pager.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //网络请求
        getKpointsCatlogs(infoIds);

    }

    /**
     * Resets all three tabs to unselected, normal weight and hidden underline, then marks only tab
     * i. For example, i = 2 bolds tv3 and shows v3, while a value outside 0 to 2 leaves every tab
     * cleared.
     */
    private void setSelect(int i) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        switch (i) {
            case 0:
                tv1.setSelected(true);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv2.setSelected(true);
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv3.setSelected(true);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v3.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Tapping a label changes only the pager page; the tab highlight then follows through
     * onPageSelected.
     */
    @OnClick({com.evtevik.feichangyunke.R.id.tv_1, com.evtevik.feichangyunke.R.id.tv_2, com.evtevik.feichangyunke.R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.tv_1:
                viewPager.setCurrentItem(0);
                break;

            case com.evtevik.feichangyunke.R.id.tv_2:
                viewPager.setCurrentItem(1);
                break;

            case com.evtevik.feichangyunke.R.id.tv_3:
                viewPager.setCurrentItem(2);
                break;
        }
    }


    /**
     * Sends textbookId, which comes from the infoIds extra, as a GET parameter and fills the two
     * fragments created in initViewsAndEvents. It must therefore run after those fields are set.
     */
    void getKpointsCatlogs(final String textbookId) {
        mPointsEntries = new ArrayList<PointsEntry>();
        mCatalogsEntries =new ArrayList<>();

        HttpParams params = new HttpParams();
        params.put("textbookId", textbookId);

        StringCallback cb = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is hidden on both the success path and the error path.
                hideLoadingDialog();

                PointsCatlogsEntry entry = JSonUtil.pramPointCatlogs(response.body());
                // Any code other than 200 leaves both fragments without data and tells the user
                // nothing.
                if (entry.commEntry.code == 200) {
                    kPointsFragment.setData(entry.kpoints);
                    catalogsFragment.setData(entry.catalogs);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        };
        OkGoUtils.get("URL_GET_CATALOG_AND_KPIOT", "http://app.example/bsyx/api/xueke/getCatalogAndKpoint", params, null, cb);
    }



}
