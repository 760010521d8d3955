/*
 * Builds a practice report from a JSON array of answered questions passed in the "questions"
 * extra. setData counts the entries whose isCorrect is "1", shows the score as right/total, sets
 * both progress bars to the whole-number percent and fills a five-column grid with one ReportEntry
 * per question. The wrong-answer and all-answers buttons open QuestionParseActivity with a
 * filtered or full copy of the questions. The share icon posts taskId to a report-sharing
 * endpoint.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ReportEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.ReportKnowAdapter;
import com.evtevik.feichangyunke.ui.adapter.ReprotQuesAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OneKeyShare;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PracticeReportNewActivity extends BaseActivity {

    /**
     * Raw JSON text of the question array, parsed again both in setData and when the wrong-answer
     * button is tapped.
     */
    String questions;
    ReprotQuesAdapter reprotQuesAdapter;
    ReportKnowAdapter reportKnowAdapter;

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;

    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    int search_type;
    String chapterId;
    int xopCid;

    /**
     * Defaults to 0 when the extra is missing, and is sent as ewId when sharing.
     */
    int taskId;

    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.pb1)
    BGAProgressBar pb1;
    @BindView(R.id.pb_2)
    BGAProgressBar pb2;

    @BindView(R.id.tv_pjf)
    TextView tvPjf;
    @BindView(R.id.ll_pjf)
    LinearLayout ll_pjf;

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
        return R.layout.activity_practicereport;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which must already have read the extras and set up the views
        // and adapter that setData uses.
        setData();
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        questions = extras.getString("questions");
        taskId = extras.getInt("taskId", 0);
        chapterId = extras.getString("chapterId");
        xopCid = extras.getInt("xopCid");
        search_type = extras.getInt("search_type");
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        reprotQuesAdapter = new ReprotQuesAdapter(mContext, mScreenWidth);
        reprotQuesAdapter.setType("1");
        // With five columns, the question markers wrap after every fifth answer.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv1.setAdapter(reprotQuesAdapter);

        reportKnowAdapter = new ReportKnowAdapter(mContext, mScreenWidth);
        rv2.setAdapter(reportKnowAdapter);

        topbar_right_iv1.setImageResource(R.mipmap.ic_jl_share);
        topbar_right_iv1.setVisibility(View.GONE);
        topbarTitle.setText("练习报告");

        ll_pjf.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("--report--" + MyApplication.lastCloseActivity);
        LogUtils.e("--report--" + getLocalClassName());
        // When lastCloseActivity holds this activity's local class name, the report closes itself
        // as soon as it comes back to the foreground.
        if (!StringUtils.isEmpty(MyApplication.lastCloseActivity) && MyApplication.lastCloseActivity.equals(getLocalClassName())) {
            finish();
        }
    }

    /**
     * Set in setData when every question is correct, and then the wrong-answer button shows a
     * toast instead of opening the analysis. It stays false when the array is empty or cannot be
     * parsed.
     */
    boolean allRight = false;

    private void setData() {
        JSONArray jsonArray = null;
        try {
            // A null or unparsable questions string, or an empty array, returns early and leaves
            // the score, bars and grid at their layout defaults.
            jsonArray = new JSONArray(questions);
            if (jsonArray.length() == 0) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        int total = jsonArray.length();
        int right = 0;
        List<ReportEntry> entries = new ArrayList<>();
        // An entry that is not an object or has no isCorrect is skipped but still counted in
        // total. For example, four entries with one bad and two equal to "1" score 2/4, and the
        // grid gets three markers.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String isCorrect = jsonArray.getJSONObject(i).getString("isCorrect");
                if (isCorrect.equals("1")) right++;
                ReportEntry entry = new ReportEntry();
                entry.isCorrect = isCorrect;
                entries.add(entry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // right equals total only when every entry was read and equals "1".
        if (right == total) allRight = true;
        try {
            tvScore.setText(right + "/" + total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BigDecimal bgRight = new BigDecimal(right);
        BigDecimal bgTotal = new BigDecimal(total);
        // Float division truncated to an int: 2 right of 3 gives 66.67, which becomes 66. total
        // cannot be zero here because empty arrays returned earlier.
        int percent = (int) (bgRight.floatValue() / bgTotal.floatValue() * 100);

        pb1.setProgress(percent);
        pb2.setProgress(percent);
        reprotQuesAdapter.refresh(entries);

        if (right == total) tvFail.setVisibility(View.GONE);
    }

    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1, R.id.tv_fail, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1:
                share("" + taskId);
                break;


            case R.id.tv_fail:
                // An all-correct report has no wrong questions to analyse, so it only shows a
                // toast.
                if (allRight) {
                    ToastUtils.showShort("无错题");
                } else {
                    JSONArray wrongQuestions = new JSONArray();
                    try {
                        JSONArray allQuestions = new JSONArray(questions);
                        for (int i = 0; i < allQuestions.length(); i++) {
                            try {
                                String isCorrect = allQuestions.getJSONObject(i).getString("isCorrect");
                                // An empty value or anything other than "1" counts as wrong.
                                // Entries that cannot be read are left out of this list entirely.
                                if (StringUtils.isEmpty(isCorrect) || !isCorrect.equals("1")) {
                                    wrongQuestions.put(allQuestions.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        // If the whole string fails to parse, an empty array is passed on.
                        e.printStackTrace();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("isCorrect", "0");
                    bundle.putString("title", "错题分析");
                    bundle.putString("questions", wrongQuestions.toString());
                    bundle.putInt("search_type", search_type);
                    bundle.putString("chapterId", chapterId);
                    bundle.putInt("xopCid", xopCid);
                    readyGo(QuestionParseActivity.class, bundle);
                }
                break;

            case R.id.tv_all:
                Bundle bundle = new Bundle();
                // An empty isCorrect passes the full, unfiltered question string.
                bundle.putString("isCorrect", "");
                bundle.putString("title", "全部分析");
                bundle.putString("questions", questions);
                bundle.putInt("search_type", search_type);
                bundle.putString("chapterId", chapterId);
                bundle.putInt("xopCid", xopCid);
                readyGo(QuestionParseActivity.class, bundle);
                break;
        }
    }

    /**
     * Posts ewId. A response code of 200 opens the share sheet with the returned title, icon and
     * URL, and any other code shows the server's message. The error path only calls the superclass
     * handler.
     */
    void share(String ewId) {

        HttpParams params = new HttpParams();
        params.put("ewId", ewId);

        StringCallback cb = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ReportEntry entry = JSonUtil.pramShareReprot(response.body());
                if (entry.commEntry.code == 200) {
                    OneKeyShare.showShare(mContext, null, entry.shareTitle, entry.shareIcon, entry.shareUrl, entry.shareTitle);
                } else {
                    showToast(entry.commEntry.msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        };
        OkGoUtils.post("ewId", "http://app.example/bsyx/api/lxbgfx", params, null, cb);
    }


    @Override
    public void finish() {
        super.finish();
    }
}
