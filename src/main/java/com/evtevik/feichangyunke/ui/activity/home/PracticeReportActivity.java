/*
 * Shows the result of one practice or test, identified by the ewId and type extras from the
 * bundle. initViewsAndEvents picks the endpoint by type "1" or "2", and both responses go through
 * setData. setData fills the two progress bars, the score text, the average score and two lists. A
 * non-200 answer shows the server message and closes the screen. tv_all and tv_fail open
 * QuestionResolveActivity with the same ewId, and the share icon posts ewId and opens the share
 * sheet with the returned icon, link and title.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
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
import java.util.List;

/**
 * 练习报告
 */

public class PracticeReportActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.pb1)
    BGAProgressBar pb1;
    @BindView(R.id.pb_2)
    BGAProgressBar pb2;
    @BindView(R.id.tv_pjf)
    TextView tvPjf;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.ll_pjf)
    LinearLayout ll_pjf;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    /**
     * Read in getBundleExtras, sent as the ewId parameter of every request here and forwarded to
     * QuestionResolveActivity.
     */
    String ewId;
    ReprotQuesAdapter reprotQuesAdapter;
    ReportKnowAdapter reportKnowAdapter;
    // "1": question bank practice report, "2": test report
    String type;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_practicereport;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        ewId = bundle.getString("ewId");
        // Defaults to an empty string so the equals checks later never see null; with neither "1"
        // nor "2", no report request is made.
        type = bundle.getString("type", "");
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
        reprotQuesAdapter = new ReprotQuesAdapter(mContext, mScreenWidth);
        // Gives the question adapter the same type string that selects the endpoint below.
        reprotQuesAdapter.setType(type);
        // Five answer-status cells per row.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv1.setAdapter(reprotQuesAdapter);

        reportKnowAdapter = new ReportKnowAdapter(mContext, mScreenWidth);
        rv2.setAdapter(reportKnowAdapter);

        topbar_right_iv1.setVisibility(View.GONE);

        // Closed by whichever report request runs, on success or network error.
        showLoadingDialog("");
        // Type "1" hides the average-score row and type "2" shows it; the title and endpoint
        // change with it.
        if (type.equals("1")) {
            topbarTitle.setText("练习报告");
            ll_pjf.setVisibility(View.GONE);
            getTiKuReprot(ewId);
        } else if (type.equals("2")) {
            ll_pjf.setVisibility(View.VISIBLE);
            topbarTitle.setText("测验报告");
            getReprot(ewId);
        }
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
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Test report, used for type "2". A 200 code hands the parsed entry to setData; any other code
     * shows the returned msg and finishes the activity, while a network error only closes the
     * dialog.
     */
    void getReprot(String ewId) {
        HttpParams params = new HttpParams();
        params.put("ewId", ewId);
        OkGoUtils.post("getReprot", "http://app.example/bsyx/api/getTestingReport", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ReportEntry entry = JSonUtil.pramReprot(response.body());
                if (entry.commEntry.code == 200) {
                    setData(entry);
                } else {
                    showToast(entry.commEntry.msg);
                    finish();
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
     * Same flow as getReprot, against the question-bank report endpoint, used for type "1".
     */
    void getTiKuReprot(String ewId) {
        HttpParams params = new HttpParams();
        params.put("ewId", ewId);
        OkGoUtils.post("getTiKuReprot", "http://app.example/bsyx/api/getQuestionBankReport", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                ReportEntry entry = JSonUtil.pramReprot(response.body());
                if (entry.commEntry.code == 200) {
                    setData(entry);
                } else {
                    showToast(entry.commEntry.msg);
                    finish();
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
     * Fills every report view from one parsed entry. percentage must be numeric once '%' is
     * removed, or the BigDecimal constructor throws NumberFormatException. Example: "75.5%"
     * becomes 75.5, and both bars get 75 because intValue drops the fraction.
     */
    private void setData(ReportEntry entry) {
        BigDecimal percentage = new BigDecimal(entry.percentage.replace("%", ""));
        pb2.setProgress(percentage.intValue());
        pb1.setProgress(percentage.intValue());
        // For tests, pb1 is then overwritten with the score ratio, so pb1 and pb2 can show
        // different values.
        if (type.equals("2")) {
            ForegroundColorSpan span = new ForegroundColorSpan(
                    ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.color_822887));
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s/%s",
                    entry.sumScore, entry.totalPoints));
            // Only the leading score is coloured: sumScore "85" with totalPoints "100" gives
            // "85/100", and the span covers characters 0 to 2.
            builder.setSpan(span, 0, entry.sumScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(builder);

            BigDecimal sumScore = new BigDecimal(entry.sumScore);
            BigDecimal totalPoints = new BigDecimal(entry.totalPoints);
            // Float ratio scaled to percent and truncated by the cast: 85 of 120 gives 70.83, so
            // pb1 gets 70.
            float scorePercent = sumScore.floatValue() / totalPoints.floatValue() * 100;
            int progress = (int) scorePercent;
            pb1.setProgress(progress);

        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(
                    ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.color_822887));
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s/%s",
                    entry.correctCount, entry.questionCount));
            // For practice reports the coloured part is correctCount, as in "8" within "8/10".
            builder.setSpan(span, 0, entry.correctCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(builder);
        }
        // Written for both types, though its row is visible only for type "2".
        tvPjf.setText(entry.avgScore);
        reprotQuesAdapter.refresh(entry.answerStatus);
        reportKnowAdapter.refresh(entry.knowledgeList);
    }

    private int getRcount(List<ReportEntry> list) {
        int sum = 0;
        for (ReportEntry entry : list) {
            sum += entry.score;
        }
        return sum;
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
     * PracticeReportActivity_ViewBinding wires these three ids to this method.
     */
    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1, R.id.tv_all, R.id.tv_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fail:
                Bundle bundle = new Bundle();
                bundle.putString("ewId", ewId);
                // tv_fail sends isCorrect "0" and tv_all an empty string; apart from that the two
                // bundles differ only in title.
                bundle.putString("isCorrect", "0");
                bundle.putString("title", "错题分析");
                readyGo(QuestionResolveActivity.class, bundle);
                break;
            case R.id.tv_all:
                Bundle allBundle = new Bundle();
                allBundle.putString("ewId", ewId);
                allBundle.putString("isCorrect", "");
                allBundle.putString("title", "全部分析");
                readyGo(QuestionResolveActivity.class, allBundle);
                break;
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1:
                share(ewId);
                break;
        }
    }

    /**
     * Asks the server for share data for this report. Only a 200 answer opens OneKeyShare; other
     * codes show the server message, and a network error shows nothing.
     */
    void share(String ewId) {
        HttpParams params = new HttpParams();
        params.put("ewId", ewId);
        OkGoUtils.post("ewId", "http://app.example/bsyx/api/lxbgfx", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ReportEntry entry = JSonUtil.pramShareReprot(response.body());
                if (entry.commEntry.code == 200) {
                    OneKeyShare.showShare(mContext, null, "", entry.shareIcon,
                            entry.shareUrl, entry.shareTitle);
                } else {
                    showToast(entry.commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
