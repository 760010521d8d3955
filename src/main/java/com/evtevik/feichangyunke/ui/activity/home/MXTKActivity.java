/*
 * Shows a three-column grid of subjects fetched from the server, plus a remaining-task count. On
 * every resume it shows a loading dialog and fires two independent GET requests. The subject
 * request fills the adapter and toggles the empty view, and the count request fills mTaskNumber.
 * The empty view starts visible and also acts as a retry button that repeats both requests.
 * Tapping a grid cell opens JCActivity with that subject's xopCid.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.xwtk.JCActivity;
import com.evtevik.feichangyunke.ui.adapter.FamousSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

/**
 * 名校题库
 */

public class MXTKActivity extends BaseActivity {


    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.mTaskNumber)
    TextView mTaskNumber;
    @BindView(R.id.rv)
    RecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Created in initViewsAndEvents. The click listener reads back from the adapter's list by
     * position, so positions refer to the list last passed to refresh.
     */
    FamousSubjectAdapter adapter;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mxtk;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
    protected void initViewsAndEvents() {
        topbarTitle.setText("名校题库");

        adapter = new FamousSubjectAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new FamousSubjectAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Looks up the clicked entry by adapter position in the adapter's current list,
                // then forwards only its xopCid to the next screen.
                FamousSubjectEntry entry = adapter.getList().get(position);
                int xopCid = entry.xopCid;
                Bundle bundle = new Bundle();
                bundle.putInt("xopCid", xopCid);
                readyGo(JCActivity.class, bundle);
            }
        });
        mlistview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mlistview.setAdapter(adapter);

        // Stays visible until a successful subject response with at least one item hides it, so it
        // shows on first load and after empty results.
        ll_empty.setVisibility(View.VISIBLE);
        // Tapping the empty view repeats exactly the requests made in onResume, with the same
        // loading dialog.
        ll_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                getAllFamousSubject();
                getTaskNumberData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, for example back from JCActivity,
        // so the grid and count are refetched each time.
        showLoadingDialog("");
        getAllFamousSubject();
        getTaskNumberData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate so the layout is built in that orientation;
        // any exception from the request is ignored and creation continues.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType mNetType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Only this request closes the loading dialog, on success and on error alike;
     * getTaskNumberData never touches it.
     */
    void getAllFamousSubject() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getAllFamousSubject", "http://app.example/bsyx/api/getAllFamousSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                FamousSubjectEntry entry = JSonUtil.pramFamouSub(response.body());

                // Non-200 codes leave the adapter and empty view as they were. Example: code 200
                // with an empty list refreshes to zero items and shows the empty view again.
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                    if (adapter.getItemCount() > 0) {
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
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

    public void getTaskNumberData() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("URL_GET_TASKREMAINDERCOUNT", "http://app.example/bsyx/api/xueke/getTaskRemainderCount", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramRate(response.body());
                // Cleared first, so a non-200 response leaves the count blank rather than showing
                // the previous value.
                mTaskNumber.setText("");
                if (entry.code == 200) {
                    mTaskNumber.setText(entry.value1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request also blanks the count.
                mTaskNumber.setText("");
            }
        });
    }
}
