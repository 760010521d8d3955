/*
 * Builds the home screen of the app and keeps each of its sections filled from the server. On
 * first visibility, on pull-to-refresh and (in part) on a school change, it fires independent
 * asynchronous requests, and each callback fills one section: banner, shortcut grid, message
 * counts, featured courses, today's courses, statistics, discover list, user header and school
 * spinner. initViewsAndEvents must run before any response arrives, because the callbacks write
 * into the adapters it creates. Taps anywhere on the screen route to other activities through
 * readyGo, passing a Bundle with string keys such as "type". The session token and the selected
 * school live in MyApplication.TOKEN and MyApplication.IDS; the spinner rewrites and persists IDS
 * before reloading.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.HomePageListEntity;
import com.evtevik.feichangyunke.bean.HomeStatisticsBean;
import com.evtevik.feichangyunke.bean.JRKCEntry;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.LiveCourseEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.bean.ResultEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.glide.CircleTransform;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.TimeTableActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgListActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.WrongMeActivity;
import com.evtevik.feichangyunke.ui.adapter.DiscoverAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomeMsgAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomePageListAdapter;
import com.evtevik.feichangyunke.ui.adapter.JingangChildAdapter;
import com.evtevik.feichangyunke.ui.adapter.JingangquAdapter;
import com.evtevik.feichangyunke.ui.adapter.JrkcAdapter;
import com.evtevik.feichangyunke.ui.adapter.PointAdapter;
import com.evtevik.feichangyunke.ui.adapter.PointNewAdapter;
import com.evtevik.feichangyunke.ui.adapter.Recommends3Adapter;
import com.evtevik.feichangyunke.ui.adapter.SchoolAdapter;
import com.evtevik.feichangyunke.ui.adapter.SpaceItemDecoration;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListNewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.iv_userhead)
    ImageView iv_userhead;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.rv_point)
    RecyclerView rv_point;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_kchk_rate)
    TextView tv_kchk_rate;
    @BindView(R.id.tv_khlx_rate)
    TextView tv_khlx_rate;
    @BindView(R.id.tv_tsxl_rate)
    TextView tv_tsxl_rate;

    @BindView(R.id.tv_zszb_rate)
    TextView tv_zszb_rate;
    @BindView(R.id.tv_ctb_rate)
    TextView tv_ctb_rate;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;

    /**
     * Featured courses filled by getJinPin. A tap opens KcJinPinTjActivity with the tapped item's
     * ecId.
     */
    StudyKBJPJCListNewAdapter studyKBAdapter;//精品教程
    JrkcAdapter jrkcAdapter;            //今日课程
    HomeMsgAdapter homeMsgAdapter;
    Recommends3Adapter recommendsAdapter;
    /**
     * Dot indicator for the banner. It holds one Boolean per banner item, and true marks the
     * current page; setBanner builds the list and the page-change listener moves the mark.
     */
    PointAdapter pointAdapter;
    /**
     * Dot indicator for the discover list. disList builds it with one Boolean per discover item,
     * and both the rv_dicover scroll listener and DiscoverAdapter's setSelected callback move the
     * selected dot.
     */
    PointNewAdapter xmpointAdapter;
    @BindView(R.id.rv_jingang)
    RecyclerView rv_jingang;
    JingangChildAdapter jingangquAdapter;
    @BindView(R.id.rv_jrkc)
    RecyclerView rv_jrkc;

    @BindView(R.id.rv_xmpoint)
    RecyclerView rv_xmpoint;

    DiscoverAdapter discoverAdapter;
    @BindView(R.id.rv_dicover)
    RecyclerView rv_dicover;
    /**
     * Stays null until the first successful getSchool response. The spinner listener returns early
     * while it is null, so any selection event fired before the list arrives is ignored.
     */
    List<LoginEntry> schools;
    SchoolAdapter schoolAdapter;
    @BindView(R.id.sp_school)
    AppCompatSpinner sp_school;
    private ArrayList<HomePageListEntity.DataInfo> mHomePageListData = new ArrayList<>();

    @BindView(R.id.rvHomePageList)
    RecyclerView rvHomePageList;
    HomePageListAdapter mHomePageListAdapter;

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * Requests are asynchronous, so sections fill in whatever order the responses arrive. The
     * pull-to-refresh handler repeats this list without getLiveCoures.
     */
    @Override
    protected void onFirstUserVisible() {
        getBanner();
        getJinPin();
        getSchool();
        getInfo();
        getLearInfo();
        getJrkc();
        getStatistics();
        getLiveCoures();
        getMsg();
        getAD();
        disList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        //设置主题色
        String theme_color = FileUtil.getString(mContext, "theme_color");
        // An empty stored theme color leaves the layout background unchanged.
        if (!TextUtils.isEmpty(theme_color)) {
            // A stored value such as "1E88E5" becomes "#1E88E5", because Color.parseColor only
            // accepts the #RRGGBB and #AARRGGBB forms.
            if (!theme_color.contains("#")) {
                theme_color = "#" + theme_color;
            }
            ll_bg.setBackgroundColor(Color.parseColor(theme_color));
        }
        //读取学校
        String sname = FileUtil.getString(mContext, "schoolname");
        tv_school.setText(sname);
        // The saved school name is still written into the TextView, but the view is hidden;
        // sp_school shows the current school instead.
        tv_school.setVisibility(View.GONE);//隐藏文字
        // The refresh spinner is stopped only inside getJinPin (on success and on error) and
        // inside getInfo (on success). Whichever of those callbacks runs first ends the refresh
        // animation.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanner();
                getJinPin();
                getSchool();
                getInfo();
                getLearInfo();
                getJrkc();
                getStatistics();
                getMsg();
                getAD();
                disList();
            }
        });
        // Message-type rows with counts, filled by getMsg.
        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Reads the item from the adapter's current list, so the position maps to the data
                // that was on screen when the tap happened.
                String msgType = homeMsgAdapter.getList().get(position).msgType;
                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class, bundle);

            }
        });

        rv1.setAdapter(homeMsgAdapter);

        // Recommendation rows. A tap opens WeiNiTuijianActivity with type "0" and passes the
        // item's recommendId and recommendTitle as category_id and category_name.
        recommendsAdapter = new Recommends3Adapter(mContext, mScreenWidth, "0");
        recommendsAdapter.setOnItemClickListener(new Recommends3Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                String recommendId = recommendsAdapter.getList().get(position).recommendId;
                String recommendTitle = recommendsAdapter.getList().get(position).recommendTitle;
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("category_id", recommendId);
                bundle.putString("category_name", recommendTitle);
                readyGo(WeiNiTuijianActivity.class, bundle);
            }
        });
        rv2.setAdapter(recommendsAdapter);
        studyKBAdapter = new StudyKBJPJCListNewAdapter(mContext, mScreenWidth);
        studyKBAdapter.setType("1");
        studyKBAdapter.setOnItemClickListener(new StudyKBJPJCListNewAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String ecId = studyKBAdapter.getList().get(position).ecId;
                Bundle bundle = new Bundle();
                bundle.putString("ecId", ecId);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        rv3.setAdapter(studyKBAdapter);
        // The horizontal LinearLayoutManager lays the banner dots out in a single row.
        pointAdapter = new PointAdapter(mContext, mScreenWidth);
        LinearLayoutManager pointManager = new LinearLayoutManager(mContext);
        pointManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_point.setLayoutManager(pointManager);
        rv_point.setAdapter(pointAdapter);

        xmpointAdapter = new PointNewAdapter(mContext, mScreenWidth);
        rv_xmpoint.setAdapter(xmpointAdapter);

        // Shortcut grid filled by getAD. Its callback decides where a tapped BannerAdEntry leads,
        // and setSelected is a no-op.
        jingangquAdapter = new JingangChildAdapter(mContext, mScreenWidth);
        jingangquAdapter.setCallBack(new JingangquAdapter.CallBack() {
            @Override
            public void setSelected(int position) {
            }

            @Override
            public void onClick(BannerAdEntry bannerAdEntry) {
                String skipTypeId = bannerAdEntry.skipTypeId;
                // Routing by skipTypeId: "0" opens WeiNiTuijianActivity with type "0"; "1" uses
                // type "2" plus sonType and sonTypeName; "2" opens JingPingJiaoChengActivity; "3"
                // uses type "1" plus sonType. Every other value, including "-1", opens the entry's
                // advertisementUrl in BaseWebActivity.
                switch (skipTypeId) {
                    case "0"://推荐内嵌
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        readyGo(WeiNiTuijianActivity.class, bundle);
                        break;
                    case "1"://最新内嵌
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "2");
                        bundle1.putString("sonType", bannerAdEntry.sonType);
                        bundle1.putString("sonTypeName", bannerAdEntry.sonTypeName);
                        readyGo(WeiNiTuijianActivity.class, bundle1);
                        break;
                    case "2"://精品课程
                        Bundle bundle2 = new Bundle();
                        readyGo(JingPingJiaoChengActivity.class, bundle2);
                        break;
                    case "3":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "1");
                        bundle3.putString("sonType", bannerAdEntry.sonType);
                        readyGo(WeiNiTuijianActivity.class, bundle3);
                        break;
                    case "-1"://外链
                    default:
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        String advertisementUrl = bannerAdEntry.advertisementUrl;
                        // The token and school ids are appended only when the link's host equals
                        // the host of ApiConstants.URL_ROOT; links to other hosts pass through
                        // unchanged. On the API host, "/page" becomes "/page?token=T&ids=I" and
                        // "/page?a=1" becomes "/page?a=1&token=T&ids=I".
                        if (!TextUtils.equals(Uri.parse(advertisementUrl).getHost(), Uri.parse(ApiConstants.URL_ROOT).getHost())) {
                            //外链不带token
                        } else if (advertisementUrl.contains("?")) {
                            advertisementUrl = String.format("%s&token=%s&ids=%s", advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                        } else {
                            advertisementUrl = String.format("%s?token=%s&ids=%s", advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                        }
                        // BaseWebActivity reads these extra keys. Sharing is switched on, and the
                        // entry's cover image and name are used as the share image and share
                        // title.
                        intent.putExtra("BUNDLE_KEY_URL", advertisementUrl);
                        intent.putExtra("BUNDLE_KEY_TITLE", bannerAdEntry.advertisementName);
                        intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                        intent.putExtra("shareimg", bannerAdEntry.advertisementCover);
                        intent.putExtra("share_name", bannerAdEntry.advertisementName);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        rv_jingang.setAdapter(jingangquAdapter);
        // Adds 5dp of spacing to the grid items through SpaceItemDecoration.
        DensityUtil densityUtil = new DensityUtil(mContext);
        int height = densityUtil.dip2px(5);
        rv_jingang.addItemDecoration(new SpaceItemDecoration(height, 2));
        // Maps the discover item codes to screens, and a code not listed does nothing. Several
        // codes share a destination: "xwtk" and "xntk" both open MXTKActivity; "wdlx", "wdzy" and
        // "khlx" all open MyKBActivity with type "2"; "lskc" and "zbhk" both open
        // HistoryKBActivity.
        discoverAdapter = new DiscoverAdapter(mContext, mScreenWidth);
        discoverAdapter.setCallBack(new DiscoverAdapter.CallBack() {
            @Override
            public void onClick(String s) {
                switch (s) {
                    case "jpkc":
                        readyGo(JingPingJiaoChengActivity.class);
                        break;
                    case "zscg":
                        readyGo(ZhiShiChuanGuanActivity.class);
                        break;
                    case "xwtk":
                        readyGo(MXTKActivity.class);
                        break;
                    case "xntk":
                        readyGo(MXTKActivity.class);
                        break;
                    case "wntj":
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        readyGo(WeiNiTuijianActivity.class, bundle);
                        break;
                    case "xqxj":
                        Bundle bundle22 = new Bundle();
                        bundle22.putString("type", "1");
                        readyGo(WeiNiTuijianActivity.class, bundle22);
                        break;
                    case "xxzx":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "2");
                        readyGo(WeiNiTuijianActivity.class, bundle2);
                        break;
                    case "wdlx":
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("type", "2");
                        readyGo(MyKBActivity.class, bundle8);
                        break;
                    case "wdzy":
                        Bundle bundle9 = new Bundle();
                        bundle9.putString("type", "2");
                        readyGo(MyKBActivity.class, bundle9);
                        break;
                    case "wdct":
                        readyGo(WrongMeActivity.class);
                        break;
                    case "wdkb":
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("type", "1");
                        readyGo(MyKBActivity.class, bundle6);
                        break;
                    case "lskc":
                        readyGo(HistoryKBActivity.class);
                        break;
                    case "stcs":
                        readyGo(FinishInClassActivity.class);
                        break;
                    case "czjl":
                        Bundle bundle3 = new Bundle();
                        readyGo(MyCZJLActivity.class, bundle3);
                        break;
                    case "khlx":
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("type", "2");
                        readyGo(MyKBActivity.class, bundle4);
                        break;
                    case "zbhk":
                        readyGo(HistoryKBActivity.class);
                        break;
                }
            }

            @Override
            public void setSelected(int position) {
                // Lets the discover adapter move the indicator directly, alongside the scroll
                // listener below.
                xmpointAdapter.setSeleted(position);
            }

        });

        // View.setOnScrollChangeListener exists only from API 23 (M), which is why the call is
        // guarded; the listener itself does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rv_dicover.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }
        // Keeps xmpointAdapter in step with horizontal scrolling of the discover list.
        rv_dicover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 停止滚动时，按最后一个完全显示的条目更新指示点
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // findLastCompletelyVisibleItemPosition returns -1 (NO_POSITION) when no item
                    // is fully visible, and that case falls to dot 0 like position 0 does. With
                    // items 0 to 2 fully shown, dot 2 is selected.
                    if (lastCompletelyVisibleItem > 0) {
                        xmpointAdapter.setSeleted(lastCompletelyVisibleItem);
                    } else {
                        xmpointAdapter.setSeleted(0);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    /**
                     * 大于0表示正在向左滚动
                     * 小于等于0 表示停止或向右滚动
                     */
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        rv_dicover.setAdapter(discoverAdapter);
        // Reacts when the user picks a school in the spinner.
        sp_school.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int schoolPosition, long id) {
                if (schools == null) return;
                // Picking the school that is already active does nothing. Because of this, the
                // setSelection call in getSchool that re-selects the current school triggers no
                // reload.
                if (MyApplication.IDS.equals(schools.get(schoolPosition).ids))
                    return;
                // IDS is global state. Later requests and the token-appended web links read the
                // new value, and the three saved strings restore the selection on the next start.
                MyApplication.IDS = schools.get(schoolPosition).ids;
                FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                FileUtil.saveString(mContext, "schoolname", schools.get(schoolPosition).name);
                FileUtil.saveString(mContext, "schoolurl", schools.get(schoolPosition).logoUrl);

                //刷新数据
                showLoadingDialog("");
                getBanner();
                getJinPin();
                getInfo();
                getLearInfo();
                getJrkc();
                getStatistics();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Today's courses, filled by getJrkc. A tap opens KcDetailActivity with the item's
        // courseId.
        jrkcAdapter = new JrkcAdapter(mContext, mScreenWidth);
        jrkcAdapter.setOnItemClickListener(new JrkcAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String courseId = jrkcAdapter.getList().get(position).getCourseId();
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                readyGo(KcDetailActivity.class, bundle);
            }
        });
        rv_jrkc.setAdapter(jrkcAdapter);
    }


    @OnClick({R.id.iv_left_1, R.id.iv_left_2, R.id.iv_right_1, R.id.ll_kchk, R.id.ll_khlx, R.id.ll_tsxl, R.id.ll_zszb, R.id.ll_ctb, R.id.iv_right_2, R.id.tv_msg_more, R.id.tv_tj_more, R.id.tv_jp_more, R.id.iv_msg, R.id.ll_jrkc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_1://课程表
                readyGo(TimeTableActivity.class);
                break;
            case R.id.iv_left_2:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                readyGo(WeiNiTuijianActivity.class, bundle);
                break;
            case R.id.iv_right_1:
            case R.id.ll_kchk:
                readyGo(HistoryKBActivity.class);
                break;
            case R.id.ll_khlx:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                readyGo(MyKBActivity.class, bundle1);
                break;
            case R.id.ll_jrkc:
                Bundle bundle4 = new Bundle();
                bundle4.putString("type", "1");//我的课表
                readyGo(MyKBActivity.class, bundle4);
                break;
            case R.id.ll_tsxl:
                readyGo(MXTKActivity.class);
                break;
            case R.id.ll_zszb:
                readyGo(ZhiShiChuanGuanActivity.class);
                break;
            case R.id.ll_ctb:
                readyGo(WrongMeActivity.class);
                break;
            case R.id.iv_right_2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "1");
                readyGo(WeiNiTuijianActivity.class, bundle2);
                break;
            case R.id.iv_msg:
            case R.id.tv_msg_more:
                readyGo(MsgCenterActivity.class);
                //消息中心
                break;
            case R.id.tv_tj_more:
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "0");
                readyGo(WeiNiTuijianActivity.class, bundle3);
                break;
            case R.id.tv_jp_more:
                //精品教程
                readyGo(JingPingJiaoChengActivity.class);

                break;
        }
    }

    /**
     * 请求网络
     */
    void getBanner() {
        // Requests type "1" entries from the same listBanners endpoint that getAD uses with type
        // "2". A response code of 200 passes the list to setBanner; any other code leaves the
        // banner as it was. The loading dialog is hidden on both success and error.
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("moduleType", "");
        OkGoUtils.get("getBanner", "http://app.example/bsyx/api/listBanners", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry bannerADEntry = JSonUtil.pramBannerAD(response.body());
                if (bannerADEntry.commEntry.code == 200) {
                    setBanner(bannerADEntry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Type "2" entries fill the shortcut grid. A null or empty list returns early, so the grid
     * keeps the items it already had instead of being cleared.
     */
    void getAD() {
        HttpParams params = new HttpParams();
        params.put("moduleType", "");
        params.put("type", "2");
        OkGoUtils.get("getAD", "http://app.example/bsyx/api/listBanners", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry bannerADEntry = JSonUtil.pramBannerAD(response.body());
                if (bannerADEntry.commEntry.code == 200) {
                    if (bannerADEntry.list == null || bannerADEntry.list.size() <= 0) return;
                    jingangquAdapter.refresh(bannerADEntry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 上报轮播图点击
     */
    void clickBanner(String advertisementId) {
        HttpParams params = new HttpParams();
        params.put("token", MyApplication.TOKEN);
        params.put("from", "android");
        params.put("a_id", advertisementId);

        OkGoUtils.get("clickBanner", "https://click.example/index/index/bannerclicktotal.html", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getlistRecommends() {

    }

    /**
     * Loads unread-message counts per type. A code of 200 replaces the rows in homeMsgAdapter.
     */
    void getMsg() {
        HttpParams params = new HttpParams();

        OkGoUtils.get("getMsg", "http://app.example/bsyx/api/listMessageCount", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MsgHomeEntry msgHomeEntry = JSonUtil.pramMsgHome(response.body());
                if (msgHomeEntry.commEntry.code == 200) {
                    homeMsgAdapter.refresh(msgHomeEntry.list);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sets up the banner from a non-empty list. Returning early on null or empty protects
     * lists.set(0, true), which would throw on an empty list.
     */
    private void setBanner(List<BannerAdEntry> list) {
        if (list == null || list.size() <= 0) return;
        List<Boolean> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            lists.add(false);
        }
        lists.set(0, true);
        DensityUtil densityUtil = new DensityUtil(mContext);
        // The banner is the screen width minus 20dp, at a 3:1 ratio. On a 1080px-wide screen where
        // dip2px(20) returns 60, wid is 1020 and hei is 340.
        int padding = densityUtil.dip2px(20);
        int wid = mScreenWidth - padding;
        int hei = wid / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wid, hei);
        // If the banner view is null, the method returns before pointAdapter is refreshed, so the
        // dots and the banner stay consistent with each other.
        if (bannerGuideContent == null) return;
        pointAdapter.refresh(lists);
        bannerGuideContent.setLayoutParams(lp);
        // Each page loads its cover through Glide with a rounded-corner transform of 10 and HIGH
        // priority. ic_default_img is shown while the image loads.
        bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, BannerAdEntry>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {
                String coverage = model.advertisementCover;
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(mContext).load(coverage)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 10))
                                .apply(new RequestOptions().priority(Priority.HIGH)))
                        .placeholder(R.mipmap.ic_default_img)
                        .into(itemView);
            }
        });
        // Auto-play is enabled only when there is more than one banner item, so a single item
        // stays still.
        bannerGuideContent.setAutoPlayAble(list.size() > 1);
        bannerGuideContent.setData(list, null);
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, BannerAdEntry>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {
                // A banner with no URL is routed by skipTypeId. The string is mapped to 0 to 3,
                // and any other value maps to -1, which matches no case and does nothing. Unlike
                // the grid, types "1" and "3" here pass no sonType.
                if (TextUtils.isEmpty(model.advertisementUrl)) {

                    String skipTypeId = model.skipTypeId;
                    int itemType = 0;
                    switch (skipTypeId) {
                        case "0":
                            itemType = 0;
                            break;
                        case "1":
                            itemType = 1;
                            break;
                        case "2":
                            itemType = 2;
                            break;
                        case "3":
                            itemType = 3;
                            break;
                        default:
                            itemType = -1;
                            break;
                    }
                    switch (itemType) {
                        case 0://推荐
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "0");
                            readyGo(WeiNiTuijianActivity.class, bundle);
                            break;
                        case 1://最新
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("type", "2");
                            readyGo(WeiNiTuijianActivity.class, bundle1);
                            break;
                        case 2://精品
                            Bundle bundle2 = new Bundle();
                            readyGo(JingPingJiaoChengActivity.class, bundle2);
                            break;
                        case 3:
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("type", "1");
                            readyGo(WeiNiTuijianActivity.class, bundle3);
                            break;
                    }

                } else {
                    // A banner with a URL follows the same token rule as the grid: the token and
                    // ids are appended only for the API host. The page then opens in
                    // BaseWebActivity with sharing on, and the click is reported through
                    // clickBanner, which grid taps are not.
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    String advertisementUrl = model.advertisementUrl;
                    if (!TextUtils.equals(Uri.parse(advertisementUrl).getHost(), Uri.parse(ApiConstants.URL_ROOT).getHost())) {
                        //外链不带token
                    } else if (advertisementUrl.contains("?")) {
                        advertisementUrl = String.format("%s&token=%s&ids=%s", advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                    } else {
                        advertisementUrl = String.format("%s?token=%s&ids=%s", advertisementUrl, MyApplication.TOKEN, MyApplication.IDS);
                    }
                    intent.putExtra("BUNDLE_KEY_URL", advertisementUrl);
                    intent.putExtra("BUNDLE_KEY_TITLE", model.advertisementName);
                    intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                    intent.putExtra("shareimg", model.advertisementCover);
                    intent.putExtra("share_name", model.advertisementName);
                    mContext.startActivity(intent);
                    //上报点击
                    clickBanner(model.advertisementId);
                }

            }
        });
        bannerGuideContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator on the page that is now shown.
                pointAdapter.setSeleted(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 精品教程
     */
    void getJinPin() {
        // Loads the featured courses into studyKBAdapter. Both success and error stop the
        // pull-to-refresh animation, so a failed request does not leave the spinner running.
        HttpParams params = new HttpParams();

        OkGoUtils.get("getJinpin", "http://app.example/bsyx/api/listExcellentCourses", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                JingPingClasstEntry jingPingClasstEntry = JSonUtil.pramJingPingClass(response.body());
                if (jingPingClasstEntry.commEntry.code == 200) {
                    studyKBAdapter.refresh(jingPingClasstEntry.list);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the school list with org.json instead of JSonUtil. Each element of "data" becomes a
     * LoginEntry holding name, ids and logoUrl, and optString yields "" for a missing key. If
     * "data" is absent, the spinner and schools are left unchanged.
     */
    void getSchool() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getSchool", "http://app.example/bsyx/api/listStudentClass", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginEntry loginEntry = new LoginEntry();
                try {
                    loginEntry.commEntry = JSonUtil.pramCommJson(response.body());
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    loginEntry.schools = new ArrayList<>();

                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonOb = jsonArray.optJSONObject(i);
                            LoginEntry lo = new LoginEntry();
                            lo.name = jsonOb.optString("name");
                            lo.ids = jsonOb.optString("ids");
                            lo.logoUrl = jsonOb.optString("logoUrl");
                            loginEntry.schools.add(lo);
                        }
                        schools = loginEntry.schools;
                        //初始化适配器
                        int selectpos = 0;
                        // The loop keeps the last entry whose ids equals MyApplication.IDS, and
                        // falls back to position 0 when none matches. With IDS "x" and entries "a"
                        // and "b", position 0 is selected; once the spinner reports that
                        // selection, the listener sees "a" differ from "x" and switches to the
                        // first school.
                        for (int n = 0; n < schools.size(); n++) {
                            LoginEntry entry1 = schools.get(n);
                            if (MyApplication.IDS.equals(entry1.ids)) {
                                selectpos = n;
                            }
                        }
                        schoolAdapter = new SchoolAdapter(mContext, schools);
                        sp_school.setAdapter(schoolAdapter);
                        sp_school.setSelection(selectpos);

                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, and the spinner keeps its previous adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Loads the discover items (type "0") into discoverAdapter. It then builds one Boolean per
     * item from the adapter's count, with the first marked true. An empty result gives an empty
     * indicator, which is why the set(0) call is guarded.
     */
    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", "http://app.example/bsyx/api/discoverList", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry disEntry = JSonUtil.pramDiscover(response.body());
                if (disEntry.commEntry.code == 200) {
                    discoverAdapter.refresh(disEntry.list);
                    List<Boolean> xmpoint_list = new ArrayList<>();
                    for (int i = 0; i < discoverAdapter.getItemCount(); i++) {
                        xmpoint_list.add(false);
                    }
                    if (xmpoint_list.size() > 0) {
                        xmpoint_list.set(0, true);
                    }
                    xmpointAdapter.refresh(xmpoint_list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Stores the returned slStudyPeriod in the global MyApplication.PERIODID for use by other
     * screens; no view on this screen changes.
     */
    void getLearInfo() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getLearInfo", "http://app.example/bsyx/api/learnInformation", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LearnInfoEntry learnInfoEntry = JSonUtil.pramLearnInfo(response.body());
                if (learnInfoEntry.commEntry.code == 200) {
                    MyApplication.PERIODID = learnInfoEntry.slStudyPeriod;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fills the header with the student's avatar, cropped to a circle with ic_header as
     * placeholder and error image, and with the student's name. Only the success path stops the
     * refresh animation.
     */
    void getInfo() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getInfo", "http://app.example/bsyx/api/personalInformation", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                UserInfoEntry userInfoEntry = JSonUtil.pramUserInfo2(response.body());
                if (userInfoEntry.commEntry.code == 200) {
                    Glide.with(mContext)
                            .load(userInfoEntry.studentHeader)
                            .apply(RequestOptions.bitmapTransform(new CircleTransform(mContext)))
                            .placeholder(R.mipmap.ic_header)
                            .error(R.mipmap.ic_header).into(iv_userhead);
                    tv_username.setText(userInfoEntry.studentName);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sent as a POST asking for page 1 with a limit of 10 items.
     */
    void getJrkc() {
        HttpParams params = new HttpParams();
        params.put("limit", 10);
        params.put("page", 1);
        OkGoUtils.post("getJrkc", "http://app.example/bsyx/api/UschoolHistoryScheduleandTotalByNowDay", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body(), false)) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ResultEntry<List<JRKCEntry>>, which type erasure would otherwise drop before
                    // Gson parses the body.
                    Type type = new TypeToken<ResultEntry<List<JRKCEntry>>>() {
                    }.getType();
                    ResultEntry<List<JRKCEntry>> list = gson.fromJson(response.body(), type);
                    jrkcAdapter.refresh(list.data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取统计数据
     */
    void getStatistics() {
        // Fills the five statistic labels once the response passes getIsSuccess.
        HttpParams params = new HttpParams();
        OkGoUtils.get("getStatistics", "http://app.example/bsyx/api/allMainStatisticsStudentsPc", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JSonUtil.getIsSuccess(mContext, response.body(), false)) {
                    Type type = new TypeToken<ResultEntry<HomeStatisticsBean>>() {
                    }.getType();
                    ResultEntry<HomeStatisticsBean> homeStatisticsBeanResultEntry = gson.fromJson(response.body(), type);
                    HomeStatisticsBean sbInfo = homeStatisticsBeanResultEntry.data;
                    // The first two values are fractions shown as whole percentages: a rate of
                    // 0.756 times 100 is formatted by "%.0f%%" as "76%". The other three labels
                    // show getCountOrCompleteness as it is returned.
                    tv_kchk_rate.setText(String.format("%.0f%%", sbInfo.getCoursTest().getRate() * 100));
                    tv_khlx_rate.setText(String.format("%.0f%%", sbInfo.getHmeworkTest().getRate() * 100));
                    tv_tsxl_rate.setText(sbInfo.getQuestionTest().getCountOrCompleteness());
                    tv_zszb_rate.setText(sbInfo.getCheckpointTest().getCountOrCompleteness());
                    tv_ctb_rate.setText(sbInfo.getUerrorBook().getCountOrCompleteness());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 查询是否有直播课 true|false
     */
    void getLiveCoures() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getLiveCoures", "http://app.example/bsyx/api/isLiveCourse", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LiveCourseEntry liveCourseEntry = JSonUtil.pramLiveCourseInfo(response.body());
                LogUtils.e("data->" + response);
                if (liveCourseEntry.commEntry.code == 200) {
                    if (liveCourseEntry.data.equals("false")) {

                    } else {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no view is given to the base class as a loading target.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false tells the base class not to register this fragment for EventCenter
        // events.
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }
}
