/*
 * Shows a paged list of exam reports for the school year passed in the extras, filtered by stage
 * (period), grade and subject. initViewsAndEvents takes the starting stage from
 * MyApplication.PERIODID, then requests grades, subjects and the first page. The refresh and
 * load-more callbacks set page and call getData again. Filter taps in onViewClicked or the dialog
 * adapters update periodId, gradeId or subjectId, show a loading dialog and refetch, and the
 * network callbacks hide that dialog. getData sends every filter plus page and limit. On success
 * it either appends a later page or rebuilds the list from a leading empty row and the exams.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ExaminationEntry;
import com.evtevik.feichangyunke.bean.GradeEntry;
import com.evtevik.feichangyunke.bean.ResultEntry;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.MyTestNewAdapter;
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTestActivity extends BaseActivity {

    /**
     * Last parsed grade response for the current stage. The tv_nj picker opens only when this is
     * non-null with code 200, and the picker position indexes its list.
     */
    GradeEntry gradeEntry;
    /**
     * Grade filter sent as fkGradeId. It stays null until a grade pick, a picker cancel or a stage
     * change sets it, and an empty string means no grade.
     */
    String gradeId;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;

    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    @BindView(R.id.tv_period)
    TextView tvPeriod;

    @BindView(R.id.tv_subject)
    TextView tvSubject;

    @BindView(R.id.tv_nj)
    TextView tv_nj;

    private MyTestNewAdapter adapter;
    private Dialog dialog;

    private TextDialogAdapter textDialogAdapter;
    /**
     * page is the 1-based page that getData sends. Refresh, stage and grade changes and an input
     * result reset it to 1, and load-more raises it. pageSize is sent as limit and is also passed
     * to refreshComplete.
     */
    private int page = 1, pageSize = 10;
    /**
     * An empty string sends no stage or subject filter. periodId is overwritten from
     * MyApplication.PERIODID during initViewsAndEvents.
     */
    private String periodId = "", subjectId = "";

    /**
     * Choices for the subject dialog. getSubject rebuilds it with an empty-id all-subjects entry
     * first.
     */
    private List<TextDialogEntry> subjects;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // year is later sent as examTime. extras must be non-null, and a missing key leaves year
        // null.
        year = extras.getString("year");
    }

    /**
     * Request code for InputAchievementActivity. A RESULT_OK return with this code reloads the
     * list from page 1.
     */
    private final int REQUEST_INPUT = 1;
    private final String subject_id = "subjectId";
    private final String subject_name = "subjectName";
    private String year = "";


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mytest;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("考试报告");
        // The right-hand action is styled here but hidden, so its click branch cannot be reached
        // by a tap while it stays GONE.
        topbar_right_text.setVisibility(View.GONE);
        topbar_right_text.setText("录入成绩");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setTextSize(12);

        adapter = new MyTestNewAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // LRecyclerView takes the wrapper as its adapter, but rows are still added and replaced
        // through adapter.
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));

        // Created empty here so the subject dialog can open before getSubject returns.
        subjects = new ArrayList<>();

        // Codes 1 to 3 set the matching stage label. Any other code leaves tvPeriod showing its
        // layout text while periodId still holds that code.
        periodId = MyApplication.PERIODID;
        switch (periodId) {
            case "1":
                tvPeriod.setText("小学");
                break;
            case "2":
                tvPeriod.setText("初中");
                break;
            case "3":
                tvPeriod.setText("高中");
                break;
            default:
                break;
        }


        // These requests are asynchronous. Until they return, the tv_nj and tv_subject pickers see
        // no data or an empty list.
        getGrade();
        getSubject();
        getChart();
        getData();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click opens the detail screen only when the clicked view id is the list itself
                // and the exam has a non-empty subject name.
                switch (view.getId()) {
                    case R.id.recyclerView:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", adapter.getBean(position).getXkwExaminationId());
                        String subject = adapter.getBean(position).getSubjectName();
                        bundle.putString("subject", subject);
                        if (!TextUtils.isEmpty(subject)) {
                            readyGo(PrimaryPagerActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // Clicks inside a row open the same detail screen with the exam id and subject, without
        // the empty-subject check.
        adapter.setOnItemClickListener(new MyTestNewAdapter.OnClildClick() {
            @Override
            public void onClick(String examId, String subject) {
                Bundle bundle = new Bundle();
                bundle.putString("id", examId);
                bundle.putString("subject", subject);
                readyGo(PrimaryPagerActivity.class, bundle);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back at page 1, getData replaces the list instead of appending to it.
                page = 1;
                getChart();
                getData();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request is sent, and nothing lowers it again if the
                // request fails.
                page++;
                getData();
            }
        });
    }

    /**
     * ButterKnife's binding forwards clicks from the four header views to this method. Each view
     * is told apart by its id.
     */
    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_text, R.id.tv_nj, R.id.tv_period, R.id.tv_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_text:
                readyGoForResult(InputAchievementActivity.class, REQUEST_INPUT);
                break;
            case R.id.tv_period:
                // The picker offers three stage labels, and confirm receives the chosen label
                // text.
                MyDialog.ShowDialog(mContext, "请选择学段", new String[]{"小学", "初中", "高中"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String periodName) {
                        tvPeriod.setText(periodName);
                        // Maps the chosen label back to a period code. "全部" is not offered here
                        // but would clear the period filter. An unmatched label leaves periodIndex
                        // at -1 and periodId unchanged.
                        int periodIndex = -1;
                        switch (periodName) {
                            case "全部":
                                periodIndex = 0;
                                break;
                            case "小学":
                                periodIndex = 1;
                                break;
                            case "初中":
                                periodIndex = 2;
                                break;
                            case "高中":
                                periodIndex = 3;
                                break;
                        }
                        switch (periodIndex) {
                            case 0:
                                periodId = "";
                                break;
                            case 1:
                                periodId = "1";
                                break;
                            case 2:
                                periodId = "2";
                                break;
                            case 3:
                                periodId = "3";
                                break;
                        }
                        page = 1;
                        showLoadingDialog("");
                        // Subjects and grades depend on the period, so both filters are reset. Grade
                        // and subject lists are then refetched for the new stage.
                        subjectId = "";
                        tvSubject.setText("全部");
                        gradeId = "";
                        tv_nj.setText("年级");
                        getGrade();
                        getSubject();
                        getChart();
                        getData();

                    }
                });
                break;
            case R.id.tv_subject:
                // With no stage code there is nothing to filter subjects by, so the picker is
                // refused.
                if (TextUtils.isEmpty(periodId)) {
                    showToast("请先选择学段");
                    return;
                }
                // setSubject builds a new adapter and dialog from the current subjects list and
                // stores the dialog in the dialog field, which is then shown.
                setSubject();
                dialog.show();
                break;
            case R.id.tv_nj://年级
                // Without a successful grade response the tap does nothing.
                if (gradeEntry == null || gradeEntry.commEntry.code != 200) {
                    //没有数据
                } else {// 有数据
                    List<String> gradeName = new ArrayList<>();
                    for (GradeEntry grade : gradeEntry.list) {
                        gradeName.add(grade.gradeName);
                    }
                    // Names are listed in the order of gradeEntry.list, so the picked position
                    // maps straight back to that grade's id.
                    MyDialog.ShowDialog(mContext, "请选择年级", gradeName, new MyDialog.DialogItemClickListener2() {
                        @Override
                        public void confirm(String name, int position) {
                            tv_nj.setText(name);
                            gradeId = gradeEntry.list.get(position).gradeId;
                            page = 1;
                            showLoadingDialog("");
                            getChart();
                            getData();

                        }

                        // Cancelling clears the grade filter and reloads the list rather than
                        // keeping the earlier choice.
                        @Override
                        public void onCancel() {
                            tv_nj.setText("年级");
                            gradeId = "";
                            page = 1;
                            showLoadingDialog("");
                            getChart();
                            getData();

                        }
                    });
                }

                break;
        }
    }

    /**
     * Fetches grades for the current stage into gradeEntry, which the tv_nj picker reads later.
     * Both callbacks hide the loading dialog, so a stage change's dialog can close when this
     * returns even if the list request is still pending.
     */
    void getGrade() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);


        OkGoUtils.post("getGrade", "http://app.example/bsyx/api/getGrade", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                hideLoadingDialog();
                // Stored whatever status the response carries; the tv_nj handler checks for null
                // and code 200 before use.
                gradeEntry = JSonUtil.pramGrade(body);
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INPUT:
                    page = 1;
                    showLoadingDialog("");
                    getChart();
                    getData();
                    break;
            }
        }
    }

    private void getChart() {
    }

    /**
     * Requests one page of exams with every current filter, the year as examTime, and page and
     * pageSize as page and limit.
     */
    private void getData() {
        HttpParams params = new HttpParams();

        params.put("examTime", year);
        params.put("fkStageId", periodId);
        params.put("fkSubjectId", subjectId);
        params.put("fkGradeId", gradeId);
        params.put("page", page);
        params.put("limit", pageSize);

        OkGoUtils.get("data", "http://app.example/bsyx/system/topicExamination/selectExamination", params, null, new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Called on success and on error alike, with pageSize rather than the count of
                // rows received.
                recyclerView.refreshComplete(pageSize);
                String data = response.body();
                // A response whose JSON reports failure has already ended the refresh and hidden
                // the dialog above, but it leaves the rows unchanged.
                if (JSonUtil.getIsSuccess(mContext, data, false)) {
                    TypeToken<ResultEntry<ExaminationEntry>> typeToken = new TypeToken<ResultEntry<ExaminationEntry>>() {
                    };
                    ResultEntry<ExaminationEntry> result = gson.fromJson(data, typeToken.getType());
                    // A later page is added below the rows already shown.
                    if (page > 1) {
                        adapter.addAll(result.data.getSelectExaminationAllVos());
                        return;
                    }
                    // For page 1, any rows already shown are emptied first.
                    if (adapter.getList() != null && adapter.getList().size() > 0) {
                        adapter.refreshData(new ArrayList<ExaminationEntry.Examination>());
                    }

                    // Once cleared, the adapter gets a single empty row.
                    if (adapter.getItemCount() <= 0) {
                        adapter.add(new ExaminationEntry.Examination());
                    }
                    // The chart data from the same response reaches the adapter before the rows
                    // are replaced.
                    adapter.setChart(result.data.getSelectSumScoreVos());
                    // Page 1 is rebuilt as one empty Examination followed by the fetched exams.
                    // For example, 10 exams give 11 rows, so the real exams start at position 1.
                    List<ExaminationEntry.Examination> test = new ArrayList<>();
                    test.add(new ExaminationEntry.Examination());
                    test.addAll(result.data.getSelectExaminationAllVos());
                    adapter.refreshData(test);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                recyclerView.refreshComplete(pageSize);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception is ignored so the
            // screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads the subjects for the current stage into subjects. The all-subjects entry with an empty
     * id always goes first, so picking it clears the subject filter. A response reporting failure
     * leaves the old list in place.
     */
    private void getSubject() {
        HttpParams params = new HttpParams();
        params.put("stageId", periodId);

        OkGoUtils.post("Subject", "http://app.example/bsyx/api/getSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                if (JSonUtil.getIsSuccess(mContext, data)) {
                    subjects.clear();
                    subjects.add(new TextDialogEntry("", "全部学科"));

                    subjects.addAll(JSonUtil.getAllText(data, "subjectId", "subjectName"));

                }
            }
        });
    }


    /**
     * 设置学段筛选
     */
    private void setPeriod() {
        List<TextDialogEntry> periods = new ArrayList<>();

        String[] strings = getResources().getStringArray(R.array.period);
        TextDialogEntry periodEntry;
        for (int i = 0; i < strings.length; i++) {
            periodEntry = new TextDialogEntry();

            // Entry 0 of the period array gets an empty id, meaning no stage, and each later entry
            // uses its index as the stage code. For example, index 2 becomes "2".
            periodEntry.setId(i == 0 ? "" : String.valueOf(i));
            periodEntry.setName(strings[i]);
            periods.add(periodEntry);
        }

        // Choosing a stage here resets the subject filter and refetches subjects. Unlike the
        // tv_period picker, it leaves gradeId and page as they are.
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);

            periodId = entry.getId();
            tvPeriod.setText(entry.getName());
            showLoadingDialog("");
            subjectId = "";
            tvSubject.setText("全部");
            getSubject();
            getChart();
            getData();

            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        });
        textDialogAdapter.addAll(periods);
        dialog = DialogUtils.show(this, textDialogAdapter);
    }

    /**
     * 设置学科筛选
     */
    private void setSubject() {
        // Picking a subject stores its id, which is empty for the all-subjects entry, shows its
        // name and reloads the chart and list.
        textDialogAdapter = new TextDialogAdapter(this, (view, position) -> {
            TextDialogEntry entry = textDialogAdapter.getBean(position);

            subjectId = entry.getId();
            tvSubject.setText(entry.getName());
            showLoadingDialog("");
            getChart();
            getData();

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // subjects is null only before initViewsAndEvents creates it.
        if (subjects != null) {
            textDialogAdapter.addAll(subjects);
        }
        // Each call replaces the dialog field with a newly built dialog.
        dialog = DialogUtils.show(this, textDialogAdapter);
    }
}
