/*
 * Shows the knowledge checkpoint list in pages of ten, filtered by subject and by status.
 * Pull-to-refresh, the empty view and both filter dialogs set page to 1 and call getList.
 * Load-more increases the page number instead. The subject list is fetched once at startup, and
 * again when the subject filter is opened before that data has arrived. subjectId, status and page
 * are shared by all of these paths, and each request reads their current values. The top-right
 * icon opens the statistics report with type "6".
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.TJReportActivity;
import com.evtevik.feichangyunke.ui.adapter.CheckPointAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.List;

/******************************
 *   知识闯关
 ******************************
 */
public class ZhiShiChuanGuanActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_kc)
    TextView tv_kc;

    /**
     * This is the page the last request asked for, and onSuccess gets it passed in as p.
     */
    int page = 1;
    CheckPointAdapter adapter;
    String subjectId = "";//科目id
    String status = "";//状态 空--全部  1--已闯关  0--未闯关

    /**
     * The adapter is kept across dialog openings, and its getSelected() gives the chosen subject,
     * or null for all subjects.
     */
    SelectSubjectAdapter selectSubjectAdapter;
    /**
     * Stays null until getSubject succeeds, and the subject filter reads it to decide whether it
     * can open.
     */
    List<WrongTopic> wrongTopic;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhishi_chuanguan;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("知识闯关");
        topbar_right_iv1.setImageResource(R.mipmap.ic_zscg_report);
        topbar_right_iv1.setContentDescription("闯关报告");
        topbar_right_iv1.setVisibility(View.VISIBLE);
        tv_kc.setText("状态");
        // The checkpoint adapter is wrapped in LRecyclerViewAdapter, which LRecyclerView needs for
        // its refresh header and load-more footer.
        adapter = new CheckPointAdapter(this, mScreenWidth);
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to page 1, which replaces the list.
                page = 1;
                getList(page);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves on before the request is sent, so the next load-more asks for
                // the page after this one.
                page++;
                getList(page);
            }
        });
        // A tap on the empty view reloads the first page with the loading dialog shown.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page = 1;
                getList(page);
            }
        });
        selectSubjectAdapter = new SelectSubjectAdapter(mContext);
        showLoadingDialog("");
        // The first page and the subject list are requested one after the other, and each callback
        // handles only its own data.
        getList(page);
        getSubject();
    }

    /**
     * 闯关列表, 10 per page, filtered by subjectId and status. Page 1 replaces the list, later pages
     * append.
     */
    void getList(final int p) {
        HttpParams params = new HttpParams();
        params.put("limit", "10");
        params.put("page", p + "");
        params.put("subjectId", subjectId);
        params.put("status", status);
        // The filter values are read when the request is built, so a filter changed during a load
        // only takes effect on the next request.
        OkGoUtils.post("getCheckpoint", "http://app.example/bsyx/api/findCheckpointInfos", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CheckPointEntry checkPointEntry = JSonUtil.pramCheckPoint(response.body());
                // This is called for any response, so the refresh or load-more indicator stops
                // even when the code is not 200.
                rv.refreshComplete(10);
                // When the response is not 200 or has no list, the adapter and the empty view stay
                // as they were.
                if (checkPointEntry.commEntry.code == 200 && checkPointEntry.list != null) {
                    // A short page marks the end of the list. For example, 7 items on page 3 turns
                    // load-more off, while exactly 10 leaves it on.
                    rv.setNoMore(checkPointEntry.list.size() < 10);
                    if (p == 1) {
                        // The empty view is only updated on page 1, so an empty later page does
                        // not hide rows that are already loaded.
                        llEmpty.setVisibility(checkPointEntry.list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.refresh(checkPointEntry.list);
                    } else {
                        adapter.add(checkPointEntry.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
            }
        });
    }

    /**
     * 学科, for the subject filter.
     */
    private void getSubject() {
        HttpParams params = new HttpParams();
        // The request has no parameters, and any failure leaves wrongTopic as it was.
        OkGoUtils.get("getAllSubject", "http://app.example/bsyx/api/getAllSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The list is only parsed and stored when getIsSuccess accepts the body.
                if (JSonUtil.getIsSuccess(mContext, body)) {
                    wrongTopic = JSonUtil.getAllSubject(body);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The orientation is locked before super.onCreate, and any exception from the request
            // is ignored.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void getBundleExtras(Bundle extras) {

    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1, R.id.tv_xk, R.id.tv_kc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Type "6" and the title are passed to the report screen through the Bundle.
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1: {
                Bundle b = new Bundle();
                b.putString("type", "6");
                b.putString("title", "闯关报告");
                readyGo(TJReportActivity.class, b);
                break;
            }
            case R.id.tv_kc: {
                List<String> strings = Arrays.asList("全部", "已闯关", "未闯关");
                MyDialog.ShowDialog(mContext, "请选择", strings, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String state, int position) {
                        tv_kc.setText(state);
                        // The status is taken from the picked label's text, so "全部" and any other
                        // text give an empty status, which means all.
                        switch (state) {
                            case "已闯关":
                                status = "1";
                                break;
                            case "未闯关":
                                status = "0";
                                break;
                            default:
                                status = "";
                                break;
                        }
                        // Changing a filter always goes back to page 1, so the new results replace
                        // the list instead of being appended.
                        page = 1;
                        showLoadingDialog("");
                        getList(page);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            }
            case R.id.tv_xk:
                // When subjects have not arrived yet, the user is asked to try again and the fetch
                // is started once more.
                if (wrongTopic == null || wrongTopic.size() <= 0) {
                    showToast("获取学科数据中,请稍后重试!");
                    getSubject();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String data) {
                        WrongTopic topic = selectSubjectAdapter.getSelected();
                        // A null selection clears the filter and shows 全部学科.
                        if (topic == null) {
                            subjectId = "";
                            tv_xk.setText("全部学科");
                        } else {
                            subjectId = topic.getSubjectId();
                            tv_xk.setText(topic.getSubjectName());
                        }
                        // The list reloads from page 1 after each confirmed choice, even if the
                        // subject did not change.
                        showLoadingDialog("");
                        page = 1;
                        getList(page);
                    }
                });
                break;
        }
    }
}
