/*
 * Shows a paged list of past scheduled courses that can be filtered by date, status and subject,
 * and lets the user open a course, mark it as leave or submit a score. The fields `page`, `date`,
 * `status` and `subjectId` are shared by every request. Every filter change, pull-to-refresh, tap
 * on the empty view and successful leave sets `page` to 1 and calls getList. Load-more increments
 * `page` instead. getList replaces the adapter's rows for page 1 and appends them for later pages.
 * The subject options come from getWrongTopic at setup, and are fetched again if the subject
 * filter is tapped before they arrive.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.HistoryKB2Adapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HistoryKBFragment extends BaseFragment {

    @BindView(R.id.rv)
    LRecyclerView rv;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * The 1-based page most recently requested; onError in getList steps it back after a failed
     * load-more.
     */
    int page=1;
    HistoryKB2Adapter adapter;
    @BindView(R.id.tv_xk)
    TextView tv_xk;

    DatePickerDialog datePickerDialog;
    /**
     * Empty means no date filter; otherwise a year-month-day string built by the date picker
     * listeners.
     */
    String date="";
    String status="";//状态 空--全部  1--已学习  0--未回看  -1--请假
    String subjectId="";//科目id

    SelectSubjectAdapter selectSubjectAdapter;
    @BindView(R.id.tv_sj)
    TextView tv_sj;

    /**
     * Subject options for the subject dialog; null until getWrongTopic gets a successful response.
     */
    List<WrongTopic> wrongTopic;

    @BindView(R.id.tv_kc)
    TextView tv_kc;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_history_kb;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_kc.setText("状态");
        adapter=new HistoryKB2Adapter(mContext,mScreenWidth);

        // Every callback looks up the row by its position p in adapter.getList(); opening a row
        // and replaying it launch KcDetailActivity with identical extras.
        adapter.setOnItemClickListener(new HistoryKB2Adapter.OnClick() {
            @Override
            public void onClick(int p) {
                String courseid=adapter.getList().get(p).courseId;

                Bundle b=new Bundle();
                b.putString("courseId",courseid);
                b.putString("title","课程回看");
                readyGo(KcDetailActivity.class,b);
            }

            @Override
            public void onQingJia(int p) {
                String courseid=adapter.getList().get(p).courseId;
                // The leave request is sent only on confirm; askForLeave's callbacks hide the
                // loading dialog shown here.
                MyDialog.showConfimDidalog(mContext, "确定该课程请假吗？", "请假仅对课程状态进行标注不具备真实请假性质", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String string) {
                        showLoadingDialog("");
                        askForLeave(courseid);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onReplay(int p) {
                String courseid=adapter.getList().get(p).courseId;

                Bundle b=new Bundle();
                b.putString("courseId",courseid);
                b.putString("title","课程回看");
                readyGo(KcDetailActivity.class,b);
            }

            @Override
            public void onFollow(int p) {
                String courseid=adapter.getList().get(p).courseId;

                // The string handed to confirm is sent as the score for this course.
                MyDialog.showFollowDidalog(mContext, new MyDialog.OnAlertViewClickListener() {

                    @Override
                    public void confirm(final String string) {
                        showLoadingDialog("");
                        toScore(courseid,string);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        // Refresh restarts at page 1, and load-more asks for the next page; both use the current
        // date filter.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getList(page,date);
            }
        });
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getList(page,date);
            }
        });
        // On API 24 and above the one-argument constructor is used and the listener is attached
        // afterwards. Older versions take the listener and an initial year, month and day
        // (today's, from Calendar) in the constructor. Both listeners do the same work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            datePickerDialog=new DatePickerDialog(mContext);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showLoadingDialog("");
                    // DatePicker months are zero-based, so 1 is added. Month and day are then
                    // zero-padded: month index 2 and day 7 become "03" and "07", giving a date
                    // ending "-03-07".
                    month+=1;
                    String monthStr=""+month;
                    if (month<10){
                        monthStr="0"+month;
                    }
                    String dayStr=""+dayOfMonth;
                    if (dayOfMonth<10){
                        dayStr="0"+dayOfMonth;
                    }
                    date=String.format("%d-%s-%s",year,monthStr,dayStr);
                    page=1;
                    tv_sj.setText(date);
                    getList(page,date);
                }
            });
        }else{
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    showLoadingDialog("");
                    month+=1;
                    String monthStr=""+month;
                    if (month<10){
                        monthStr="0"+month;
                    }
                    String dayStr=""+dayOfMonth;
                    if (dayOfMonth<10){
                        dayStr="0"+dayOfMonth;
                    }
                    date=String.format("%d-%s-%s",year,monthStr,dayStr);
                    page=1;
                    tv_sj.setText(date);
                    getList(page,date);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        }
        // Days after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Cancelling the picker clears the date filter, restores the "时间" label and reloads page
        // 1.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                date="";
                tv_sj.setText("时间");
                page=1;
                getList(page,date);
            }
        });
        // A tap on the empty view retries page 1 with the current filters.
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                page=1;
                getList(page,date);
            }
        });

        selectSubjectAdapter=new SelectSubjectAdapter(mContext);
        // The first page load and the subject fetch are started together; neither waits for the
        // other.
        showLoadingDialog("");
        page=1;
        getList(1,date);
        getWrongTopic();
    }

    /**
     * 当Fragment显示出来时调用
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Posts page p with a limit of 10. The date comes from the argument, but status and subjectId
     * are read from the fields. refreshComplete(10) ends the refresh or load-more indicator on
     * success and on error alike. A response code other than 200 leaves the rows unchanged.
     */
    void getList(final int p, String date){
        HttpParams params=new HttpParams();
        params.put("limit","10");
        params.put("page",p+"");
        params.put("date",date);
        params.put("status",this.status);
        params.put("subjectId",this.subjectId);

        OkGoUtils.post("getList", "http://app.example/bsyx/api/historySchedule", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                HistorySchedule historySchedule= JSonUtil.pramHistoryScedule(response.body());
                rv.refreshComplete(10);

                if (historySchedule.commEntry.code==200){
                    // A page shorter than the limit ends paging; for example, 7 rows on page 3
                    // stops further load-more.
                    rv.setNoMore(historySchedule.list.size()<10);
                    // The empty view is decided only on page 1, so an empty later page leaves it
                    // hidden.
                    if (p==1){
                        if (historySchedule.list.size()>0){
                            llEmpty.setVisibility(View.GONE);
                        }else{
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.refresh(historySchedule.list);
                    }else{
                        adapter.add(historySchedule.list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (p>1){
                    page=p-1;
                }
            }
        });
    }

    /**
     * Only a non-200 code shows the server message. A success shows nothing and does not reload
     * the list.
     */
    void toScore(String courseId,String score){
        HttpParams params=new HttpParams();
        params.put("score",score);
        params.put("courseId",courseId);

        OkGoUtils.post("toScore", "http://app.example/bsyx/api/toScore", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                CommEntry commEntry=JSonUtil.pramCommJson(response.body());

                if (commEntry.code!=200){
                    showToast(commEntry.msg);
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
     * On success the list is reloaded from page 1 with the current date so the row's new status is
     * shown.
     */
    void askForLeave(String courseId){
        HttpParams params=new HttpParams();
        params.put("courseId",courseId);

        OkGoUtils.post("askForLeave", "http://app.example/bsyx/api/askForLeave", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                hideLoadingDialog();
                CommEntry commEntry=JSonUtil.pramCommJson(response.body());

                // On a non-200 code the server's message is shown and the list is left as it is.
                if (commEntry.code==200){
                    showToast("操作成功");
                    page=1;
                    getList(page,date);
                }else{
                    showToast(commEntry.msg);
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
     * Bound to the three filter labels; each branch updates one filter, or opens its picker,
     * before reloading page 1.
     */
    @OnClick({R.id.tv_kc, R.id.tv_sj, R.id.tv_xk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kc:
                // The dialog offers two labels. Each label is mapped to an index and then to the
                // status code: "请假" gives 3 and then "-1", and "未回看" gives 2 and then "0".
                List<String> strings= Arrays.asList("请假", "未回看");
                MyDialog.ShowDialog(mContext, "请选择", strings, new MyDialog.DialogItemClickListener2() {
                    @Override
                    public void confirm(String string, int p) {
                        tv_kc.setText(string);

                        // An unmatched label leaves num at -1, and status keeps its previous
                        // value.
                        int num=-1;
                        switch (string){
                            case "全部课程":
                                num=0;
                                break;
                            case "已学习":
                                num=1;
                                break;
                            case "未回看":
                                num=2;
                                break;
                            case "请假":
                                num=3;
                                break;
                        }

                        switch (num){
                            case 0:
                                status="";
                                break;
                            case 1:
                                status="1";
                                break;
                            case 2:
                                status="0";
                                break;
                            case 3:
                                status="-1";
                                break;
                        }

                        page=1;
                        showLoadingDialog("");
                        getList(page,date);
                    }

                    @Override
                    public void onCancel() {

                        status="";
                        tv_kc.setText("状态");
                        page=1;
                        showLoadingDialog("");
                        getList(page,date);
                    }
                });
                break;
            case R.id.tv_sj:
                // An open picker is dismissed before it is shown again.
                if (datePickerDialog.isShowing()){
                    datePickerDialog.dismiss();
                }
                datePickerDialog.show();
                break;
            case R.id.tv_xk:
                // When subjects are not loaded yet, a toast appears and they are fetched again
                // instead of opening the dialog, so the user must tap again.
                if (wrongTopic == null || wrongTopic.size()<=0){
                    showToast("获取学科数据中,请稍后重试!");
                    getWrongTopic();
                    return;
                }
                MyDialog.showSubjectDialog(mContext, wrongTopic, selectSubjectAdapter, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String string) {
                        // The adapter's selection decides the filter: null means all subjects,
                        // with subjectId cleared.
                        WrongTopic wrongTopic=selectSubjectAdapter.getSelected();
                        selectSubjectAdapter.setSelected(wrongTopic);
                        if (wrongTopic==null){
                            subjectId="";
                            tv_xk.setText("全部学科");
                        }else{
                            subjectId=wrongTopic.getSubjectId();
                            tv_xk.setText(wrongTopic.getSubjectName());
                        }
                        showLoadingDialog("");
                        page=1;
                        getList(page,date);
                    }
                });
                break;
        }
    }

    /**
     * Posts with no parameters. wrongTopic is replaced only when JSonUtil.getIsSuccess accepts the
     * body, and no error handler is set, so a failure leaves the previous value.
     */
    private void getWrongTopic(){
        HttpParams params=new HttpParams();
        OkGoUtils.post("wrong", "http://app.example/bsyx/api/getHistoryScheduleSubject", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String string=response.body();
                if (JSonUtil.getIsSuccess(mContext,string)){
                    wrongTopic=JSonUtil.getAllSubject(string);
                }
            }
        });
    }
}
