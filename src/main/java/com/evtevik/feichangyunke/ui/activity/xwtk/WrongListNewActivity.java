/*
 * Shows a user's wrong-answer records in two pages of a view pager, each filled by a
 * WrongFragment, plus a selection list that picks which knowledge point or catalog those pages
 * load. On start, two GET requests fetch the knowledge-point and catalog lists for xopCid. Each
 * response stores its list and points its fragment at the first entry. The tv_1/tv_2 tabs switch
 * pages and swap the pager for the selection list. The ll_wjj/ll_yjj tabs refetch both lists with
 * solve set to false or true and tell both fragments which state to show.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WrongEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.WrongScreeningActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.fragment.WrongFragment;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.WrongParentListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WrongListNewActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_yjj)
    TextView tv_yjj;
    @BindView(R.id.tv_wjj)
    TextView tv_wjj;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * fragment1 is page 0 and only ever receives kpointId values from mPoints; fragment2 is page 1
     * and only receives catalogId values from mCatlogs.
     */
    WrongFragment fragment1;
    WrongFragment fragment2;
    /**
     * 当前选中的项
     */
    int sel_tag;
    int page = 1;
    String title;
    String chaptersIds = "";
    /**
     * Kept as "0" or "1" in step with the ll_wjj/ll_yjj tab, while the request methods take the
     * same choice as an int.
     */
    String isSolve = "0";
    String knowledgeIds = "";
    String date = "";
    int xopCid;
    @BindView(R.id.select_data)
    LinearLayout selectData;

    PopupWindow popupWindow;
    DatePickerDialog datePickerDialog;
    VPFragmentAdapter vpFragmentAdapter;

    /**
     * Both lists are replaced whole by the request callbacks rather than mutated, and become null
     * if a 200 response carries a null list.
     */
    List<WrongEntry> mPoints = new ArrayList<>();
    List<WrongEntry> mCatlogs = new ArrayList<>();
    WrongParentListAdapter mParentAdapter;
    @BindView(R.id.selection_recyecle)
    RecyclerView selectionRecyecle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrong_list2;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        // xopCid falls back to 0 when the extra is absent, and is copied into both fragments'
        // arguments and both request parameter sets.
        xopCid = extras.getInt("xopCid", 0);
    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText(title);
        topbar_right_iv1.setImageResource(R.mipmap.ic_wrong_list_2);
        topbar_right_iv2.setImageResource(R.mipmap.ic_wrong_list_3);

        topbar_right_iv1.setVisibility(View.GONE);
        topbar_right_iv2.setVisibility(View.GONE);


        // Only the key-up of Enter is consumed and turned into a tv_search click, so the key-down
        // still reaches the EditText and one press does not fire the search twice.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    tv_search.performClick();
                    return true;
                }
                return false;
            }
        });
        // The popup and date dialog are built once here and reused by later clicks, which only
        // show or dismiss them.
        initDatePicker();
        popupWindow = new PopupWindow(View.inflate(mContext, R.layout.popup_wrong_filter, null), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both fragments must exist before setSelect(0) and the request callbacks run, since those
        // call setSolve, setCatalogs and getData on them directly.
        fragment1 = new WrongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putInt("xopCid", xopCid);

        fragment1.setArguments(bundle);

        fragment2 = new WrongFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putInt("xopCid", xopCid);
        fragment2.setArguments(bundle2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        // Both start in the solve-false state, matching isSolve "0" and the tv_wjj tab that
        // setSelect(0) highlights below.
        fragment1.setSolve(false);
        fragment2.setSolve(false);
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        viewPager.setNoScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // sel_tag tracks the page shown, and tv_1/tv_2 compare against it to decide
                // between toggling the selection list and switching page; setCurrentItem also
                // lands here.
                sel_tag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mParentAdapter = new WrongParentListAdapter(mContext, mScreenWidth, 0);
        selectionRecyecle.setAdapter(mParentAdapter);
        // type tells which list the adapter was last filled with: 0 means index points into
        // mPoints and feeds fragment1, anything else means mCatlogs and fragment2.
        mParentAdapter.setOnItemClickListener(new WrongParentListAdapter.OnClick() {
            @Override
            public void onClick(int index, int type) {
                if (type == 0) {
                    WrongEntry entry = mPoints.get(index);
                    fragment1.setCatalogs(entry.kpointId);
                    fragment1.getData();
                } else {
                    WrongEntry entry = mCatlogs.get(index);
                    fragment2.setCatalogs(entry.catalogId);
                    fragment2.getData();
                }
                // After a pick the selection list closes and the pager comes back, undoing the
                // toggle made by tv_1 or tv_2.
                viewPager.setVisibility(View.VISIBLE);
                selectData.setVisibility(View.GONE);
            }
        });

        setSelect(0);
        page = 1;
        // One loading dialog covers both requests, and the first callback to finish hides it.
        showLoadingDialog("");
        getKpoints(0);
        getCatalogs(0);
    }

    private void initDatePicker() {
        // From API 24 the one-argument constructor opens on today's date and the listener is set
        // afterwards; older versions need the listener and today's year, month and day passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            datePickerDialog = new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, hence month + 1; month index 0 and day 7
                    // give text ending in -1-7, with no zero padding.
                    date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                    page = 1;
                }
            });

        } else {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    date = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                    page = 1;
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        }

        // Capping the picker at the current time makes future days unselectable on both branches.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Clears both tab styles and underline views first, so exactly one tab ends up bold and
     * underlined for 0 or 1; any other value leaves both cleared and the fragments untouched.
     */
    private void setSelect(int i) {
        tv_wjj.setSelected(false);
        tv_yjj.setSelected(false);
        tv_wjj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_yjj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v_1.setVisibility(View.INVISIBLE);
        v_2.setVisibility(View.INVISIBLE);

        switch (i) {
            case 0:
                // Both fragments get the same solve flag and reload, so the two pages always show
                // the same solved state.
                fragment1.setSolve(false);
                fragment2.setSolve(false);
                fragment1.getData();
                fragment2.getData();
                tv_wjj.setSelected(true);
                tv_wjj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                fragment1.setSolve(true);
                fragment2.setSolve(true);
                fragment1.getData();
                fragment2.getData();
                tv_yjj.setSelected(true);
                tv_yjj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_2.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType currentNetType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, and any exception from it is swallowed
        // so the activity is still created.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.ll_3, R.id.ll_yjj, R.id.ll_wjj, R.id.tv_search, com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1, com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_3:
                // Acts as a toggle: a second tap on ll_3 closes the filter popup instead of
                // stacking another.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // From API 24 the popup drops below tv3, shifted 50 px left; older versions
                    // place it at x 0 and y tv3's height plus 20 within tv3's window.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        popupWindow.showAsDropDown(tv3, -50, 0, Gravity.NO_GRAVITY);
                    } else {
                        popupWindow.showAtLocation(tv3, Gravity.NO_GRAVITY, 0, tv3.getHeight() + 20);
                    }
                }
                break;
            case R.id.tv_1:
                // A tap on the tab already shown flips between pager and selection list; a tap on
                // the other tab switches page and always shows the pager.
                if (sel_tag == 0) {
                    if (viewPager.getVisibility() == View.VISIBLE) {
                        viewPager.setVisibility(View.GONE);
                        selectData.setVisibility(View.VISIBLE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        selectData.setVisibility(View.GONE);
                    }
                } else {
                    viewPager.setCurrentItem(0);
                    viewPager.setVisibility(View.VISIBLE);
                    selectData.setVisibility(View.GONE);
                }
                // The selection list is refilled from the current mPoints on every tap, so it only
                // shows new request results after the next tv_1 tap.
                mParentAdapter.setType(0);
                mParentAdapter.refresh(mPoints);
                break;
            case R.id.tv_2:

                if (sel_tag == 1) {
                    if (viewPager.getVisibility() == View.VISIBLE) {
                        viewPager.setVisibility(View.GONE);
                        selectData.setVisibility(View.VISIBLE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        selectData.setVisibility(View.GONE);
                    }
                } else {
                    viewPager.setCurrentItem(1);
                    viewPager.setVisibility(View.VISIBLE);
                    selectData.setVisibility(View.GONE);
                }

                // Same as tv_1 but for page 1, filling the list with mCatlogs in type 1 mode.
                mParentAdapter.setType(1);
                mParentAdapter.refresh(mCatlogs);

                break;
            case R.id.tv_search:

                // The search action only resets page; the etSearch text is not read here.
                page = 1;
                break;
            case R.id.ll_wjj:

                // setSelect reloads the fragments with the new flag before the two lists are
                // refetched, and each list response then triggers another fragment load.
                setSelect(0);
                isSolve = "0";
                page = 1;
                getKpoints(0);
                getCatalogs(0);

                break;
            case R.id.ll_yjj:

                setSelect(1);
                isSolve = "1";
                page = 1;
                getKpoints(1);
                getCatalogs(1);

                break;


            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2://日历
                // Dismissing a showing dialog before show() ensures the tap always ends with the
                // dialog displayed.
                if (datePickerDialog.isShowing()) {
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
            // Both top-bar icons are set to GONE in initViewsAndEvents, so this and the calendar
            // branch only run if those icons are made visible.
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1:

                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                // Opens the screening screen with the current title, using request code 256 for
                // the result.
                readyGoForResult(WrongScreeningActivity.class, 256, bundle);

                break;
        }
    }


    void getKpoints(final int i) {

        HttpParams params = new HttpParams();
        params.put("xopCid", xopCid);
        // i equal to 1 sends solve=true and any other value sends solve=false.
        OkGoUtils.get("URL_GET_KPOINTS", "http://api.example/bsyx/api/xueke/getKpoints?solve=" + (i == 1), params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // The second argument 0 selects knowledge-point parsing here, where getCatalogs
                // passes 1.
                WrongEntry data = JSonUtil.pramWrong(response.body(),0);
                // A non-200 code leaves mPoints and fragment1 as they were, and only the dialog is
                // hidden.
                if (data.commEntry.code == 200) {
                   mPoints = new ArrayList<>();
                   mPoints = data.list;
                   // An empty or null list leaves fragment1 on its previous id; otherwise the
                   // first entry is preselected, the same as tapping index 0 in the selection
                   // list.
                   if (mPoints != null && mPoints.size() > 0) {
                       fragment1.setCatalogs(mPoints.get(0).kpointId);
                       fragment1.getData();
                   }
                }
                hideLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }


    void getCatalogs(int i) {

        // Same flow as getKpoints, but it fills mCatlogs, passes 1 to the parser and drives
        // fragment2 with catalogId.
        boolean solve = i == 1;

        HttpParams params = new HttpParams();
        params.put("xopCid", xopCid);
        OkGoUtils.get("URL_GET_CATALOGS", "http://api.example/bsyx/api/xueke/getCatalogs?solve=" + solve, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Here the dialog is hidden once, before parsing, so a failure while parsing still
                // leaves the dialog closed.
                hideLoadingDialog();
                WrongEntry data = JSonUtil.pramWrong(response.body(),1);
                if (data.commEntry.code == 200) {
                   mCatlogs = new ArrayList<>();
                   mCatlogs = data.list;
                   if (mCatlogs != null && mCatlogs.size() > 0) {
                       fragment2.setCatalogs(mCatlogs.get(0).catalogId);
                       fragment2.getData();
                   }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });

    }
}
