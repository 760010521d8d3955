/*
 * Shows a combined statistics report: five count and rate pairs plus a per-subject list, both
 * filtered by a year picked from a horizontal list. The field year is the shared filter: it is
 * null for the leading "综合" entry and otherwise holds the year text. Each change of year goes to
 * the subject adapter, and then getReport and getSubject send it as the "year" parameter. Taps on
 * the summary rows open detail screens with a type code and title, and a tap on a subject opens
 * its single-subject report.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.ZhReportEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.SingleSubjectReportActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyTestActivity;
import com.evtevik.feichangyunke.ui.activity.me.TJReportActivity;
import com.evtevik.feichangyunke.ui.adapter.SubjectReportAdapter;
import com.evtevik.feichangyunke.ui.adapter.TJReportSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 综合报告
 */

public class ZhReportFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhreport;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        famousSubjectAdapter = new SubjectReportAdapter(mContext, mScreenWidth );

        famousSubjectAdapter.setOnItemClickListener(new SubjectReportAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                FamousSubjectEntry subjectEntry = famousSubjectAdapter.getList().get(position);
                Bundle b = new Bundle();
                b.putString("sid",subjectEntry.subjectId);
                b.putString("s_name",subjectEntry.subjectName);
                readyGo(SingleSubjectReportActivity.class, b);
            }
        });
        rv_subject.setAdapter(famousSubjectAdapter);

        tjReportSubjectAdapter = new TJReportSubjectAdapter(mContext, mScreenWidth);
        tjReportSubjectAdapter.setOnItemClickListener(new TJReportSubjectAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // Marks the tapped year and takes its text from subjectId, then turns the "综合"
                // entry back into null before reloading both lists. One loading dialog covers two
                // requests, and each callback hides it, so the dialog closes when the first
                // request finishes.
                tjReportSubjectAdapter.setSel_pos(pos);
                year = tjReportSubjectAdapter.getList().get(pos).getSubjectId();
                showLoadingDialog("");
                if(year.equals("综合")){
                    year=null;
                }
                famousSubjectAdapter.setYear(year);
                getReport();
                getSubject();
            }
        });

        // The list starts with a "综合" entry, followed by each year from the current one down to
        // 2000 inclusive, so it holds nowYear − 2000 + 2 entries. For example, when nowYear − 2000
        // is 24 it holds 26. WrongTopic serves as the item type, with id and name set to the same
        // text.
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        year=null;
        List<WrongTopic> years =new ArrayList<>();

        // "综合" entry first, then every year from now down to 2000
        for (int i = nowYear; i >= 2000; i--) {
            if(i==nowYear){
                WrongTopic w=new WrongTopic();
                w.setSubjectId("综合");
                w.setSubjectName("综合");
                years.add(w);
            }
            WrongTopic w=new WrongTopic();
            w.setSubjectId(""+i);
            w.setSubjectName(""+i);
            years.add(w);
        }
        tjReportSubjectAdapter.refresh(years);
        rl_year.setAdapter(tjReportSubjectAdapter);

        // The first load uses a null year, which matches the "综合" entry at position 0.
        famousSubjectAdapter.setYear(year);
        getReport();
        getSubject();
    }


    SubjectReportAdapter famousSubjectAdapter;
    @BindView(R.id.rv_subject)
    RecyclerView rv_subject;

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * Count and rate pairs filled by getReport; each rate bar takes a whole-number percent.
     */
    @BindView(R.id.tv_wk_count)
    TextView tv_wk_count;
    @BindView(R.id.tv_wk_rate)
    BGAProgressBar tv_wk_rate;
    @BindView(R.id.tv_fct_count)
    TextView tv_fct_count;
    @BindView(R.id.tv_fct_rate)
    BGAProgressBar tv_fct_rate;
    @BindView(R.id.tv_qes_count)
    TextView tv_qes_count;
    @BindView(R.id.tv_qest_rate)
    BGAProgressBar tv_qest_rate;
    @BindView(R.id.tv_exmt_count)
    TextView tv_exmt_count;
    @BindView(R.id.tv_exmt_rate)
    BGAProgressBar tv_exmt_rate;
    @BindView(R.id.tv_ckpt_count)
    TextView tv_ckpt_count;
    @BindView(R.id.tv_ckpt_rate)
    BGAProgressBar tv_ckpt_rate;

    /**
     * The four tabs and their indicator views, which setSelect toggles together.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.v_1)
    View v1;

    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.v_2)
    View v2;

    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.v_3)
    View v3;

    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.v_4)
    View v4;

    @BindView(R.id.rl_year)
    RecyclerView rl_year;
    TJReportSubjectAdapter tjReportSubjectAdapter;

    /**
     * The current year filter. Null stands for the combined view, and ll_4 also hands it on as
     * null to MyTestActivity.
     */
    String year;

    /**
     * Clears all four tabs (selection, bold text, indicator) and then highlights only the one at
     * pos. A pos outside 0–3 leaves every tab cleared.
     */
    private void setSelect(int pos) {
        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        switch (pos) {
            case 0: {
                tv1.setSelected(true);
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v1.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                tv2.setSelected(true);
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v2.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                tv3.setSelected(true);
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v3.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                tv4.setSelected(true);
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v4.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.ll_4, R.id.ll_5})
    public void onViewClicked(View view) {
        // Tabs tv_1 to tv_4 move the highlight and reload both lists with the current year. The
        // ll_ rows open other screens and do not reload.
        switch (view.getId()) {
            case R.id.tv_1: {
                setSelect(0);
                showLoadingDialog("");
                getReport();
                getSubject();break;
            }
            case R.id.tv_2: {
                setSelect(1);
                showLoadingDialog("");
                getReport();
                getSubject();break;
            }
            case R.id.tv_3: {
                setSelect(2);
                showLoadingDialog("");
                getReport();
                getSubject();break;
            }
            case R.id.tv_4: {
                setSelect(3);
                showLoadingDialog("");
                getReport();
                getSubject();break;
            }
            // Each summary row gives TJReportActivity its own type code and title: "1", "2" and
            // "3" here, and "6" for ll_5.
            case R.id.ll_1: {
                Bundle b=new Bundle();
                b.putString("type","1");
                b.putString("title","随堂测试");
                readyGo(TJReportActivity.class, b);
                break;
            }
            case R.id.ll_2: {
                Bundle b=new Bundle();
                b.putString("type","2");
                b.putString("title","练习报告");
                readyGo(TJReportActivity.class, b);
                break;
            }
            case R.id.ll_3: {
                Bundle b=new Bundle();
                b.putString("type","3");
                b.putString("title","题库测试");
                readyGo(TJReportActivity.class, b);
                break;
            }
            case R.id.ll_4: {
                Bundle b=new Bundle();
                b.putString("year",year);
                readyGo(MyTestActivity.class, b);
                break;
            }
            case R.id.ll_5: {
                Bundle b=new Bundle();
                b.putString("type", "6");
                b.putString("title","闯关报告");
                readyGo(TJReportActivity.class, b);
                break;
            }
        }
    }



    /**
     * Only code 200 updates the views. Each rate is a fraction scaled to a percent and cut down by
     * the int cast, so 0.456 becomes 45. Other codes leave the previous figures on screen.
     */
    void getReport() {

            HttpParams h = new HttpParams();
            h.put("year", year);
            OkGoUtils.get("getJinpin", "http://api.example/bsyx/api/allMainStatistics", h, null, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoadingDialog();
                    ZhReportEntry zhReportEntry = JSonUtil.pramZhReport(
                            response.body());
                    if (zhReportEntry.commEntry.code == 200) {
                        tv_fct_count.setText(zhReportEntry.fct_count);
                        tv_fct_rate.setProgress((int) (zhReportEntry.fct_rate * 100));

                        tv_wk_count.setText(zhReportEntry.wkt_count);
                        tv_wk_rate.setProgress((int) (zhReportEntry.wkt_rate * 100));

                        tv_qes_count.setText(zhReportEntry.qest_count);
                        tv_qest_rate.setProgress((int) (zhReportEntry.qest_rate * 100));

                        tv_exmt_count.setText(zhReportEntry.exmt_count);
                        tv_exmt_rate.setProgress((int) (zhReportEntry.exmt_rate * 100));

                        tv_ckpt_count.setText(zhReportEntry.ckpt_count);
                        tv_ckpt_rate.setProgress((int) (zhReportEntry.ckpt_rate * 100));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    hideLoadingDialog();

                }
            });
    }void getSubject() {
        // Success is checked on the raw body with JSonUtil.getIsSuccess before the subject list is
        // parsed and replaces the adapter's rows. Errors only hide the dialog.
        HttpParams h=new HttpParams();
        h.put("year",year);
        OkGoUtils.get("getSubjectList", "http://api.example/bsyx/api/getAllSubject", h, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String respon_json = response.body();
                boolean issuccess = JSonUtil.getIsSuccess(mContext, respon_json);
                if (issuccess) {
                    List<FamousSubjectEntry> famousSubjectList = JSonUtil.getFamousSubject( response.body());
                    famousSubjectAdapter.refresh(famousSubjectList);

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
