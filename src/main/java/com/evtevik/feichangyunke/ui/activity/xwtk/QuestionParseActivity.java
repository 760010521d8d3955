/*
 * Shows a set of answered questions one per page for review, and lets the user add the question on
 * screen to a wrong-question book through a network request. The extras supply a JSON array of
 * questions plus the ids the request needs. onCreate parses that array into ResolveEntry objects
 * kept in mResolveEntryList and builds one QuestionResolveFragment per entry for the ViewPager.
 * The pager index doubles as the index into mResolveEntryList, which is how the top-bar button and
 * the request callback find the current question, while a counter view shows the current page as
 * "n/total".
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.cx.xxx.zdjyuyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.fragment.QuestionResolveFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 题目解析界面
 */
public class QuestionParseActivity extends BaseActivity {

    //题的题目，答案，解析，选项
    String questions;
    String isCorrect;
    /**
     * Sent with every add-to-book request.
     */
    int xopCid;
    /**
     * When 1, chapterId is sent as kpointId, otherwise as catalogId.
     */
    int search_type;
    String title;
    String chapterId;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    VPFragmentAdapter adapter;
    @BindView(com.evtevik.feichangyunke.R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(com.evtevik.feichangyunke.R.id.tv_count)
    TextView tv_count;
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;
    /**
     * Entry i belongs to pager page i; replaced by a fresh list once the questions parse, and left
     * empty otherwise.
     */
    List<ResolveEntry> mResolveEntryList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing strings default to empty, except chapterId, which is null when absent; missing
        // ints read as 0.
        questions = extras.getString("questions", "");
        isCorrect = extras.getString("isCorrect", "");
        title = extras.getString("title", "");
        chapterId = extras.getString("chapterId");
        xopCid = extras.getInt("xopCid");
        search_type = extras.getInt("search_type");

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        topbar_right_text.setText("加入错题本");
        topbar_right_text.setTextSize(12);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // Picks the question from the pager's current page; the loading dialog shown here is
        // hidden by either callback in addQuestion.
        topbar_right_text.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int position = viewPager.getCurrentItem();
                // The list is empty when questions was empty or did not parse, so there is nothing
                // to add.
                if (mResolveEntryList.isEmpty())
                    return;
                String qsaId = mResolveEntryList.get(position).questionId;
                showLoadingDialog("");
                addQuestion(qsaId, position);
            }
        });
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
        // Any exception from forcing portrait is ignored so that creation still goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        // It reads questions and the bound pager, so it runs after super.onCreate.
        setChildFragmentNew();

    }


    /**
     * Builds the entries and pages in one pass, so entry i and fragment i always share an index;
     * it returns early, leaving the pager without an adapter, when questions is empty, is not a
     * JSON array, or is an empty array.
     */
    private void setChildFragmentNew() {
        if (StringUtils.isEmpty(questions))
            return;
        JSONArray questionArray = null;
        try {
            questionArray = new JSONArray(questions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (questionArray == null || questionArray.length() == 0)
            return;
        int count = 1;
        int count_max = questionArray.length();
        // The counter starts at the first question, e.g. "1/5" for five questions.
        tv_count.setText(String.format("%d/%d", count, count_max));
        mResolveEntryList = new ArrayList<>();
        // The limit equals the question count, so every page is kept alive rather than only its
        // neighbours.
        viewPager.setOffscreenPageLimit(count_max);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < count_max; i++) {
            ResolveEntry mResolveEntry = new ResolveEntry();
            mResolveEntry.questionId = questionArray.optJSONObject(i).optString("qsaId");
            mResolveEntry.questionBody = questionArray.optJSONObject(i).optString("stem");
            mResolveEntry.questionAnalysis = questionArray.optJSONObject(i).optString("explanation");
            mResolveEntry.myAnswer = questionArray.optJSONObject(i).optString("answers");
            mResolveEntry.correctAnswer = questionArray.optJSONObject(i).optString("answers_sure");
            String options = questionArray.optJSONObject(i).optString("options");
            List<ResolveEntry> resolveEntryList = new ArrayList<>();
            // When options is empty, questionAnswer is left unset on the entry.
            if (!StringUtils.isEmpty(options)) {
                // 每个字符作为一个选项
                int answerLength = options.length();
                // For options "ABCD" this makes four entries named A, B, C and D.
                for (int k = 0; k < answerLength; k++) {
                    ResolveEntry resolveEntry = new ResolveEntry();
                    resolveEntry.answer_name = options.substring(k, k + 1);
                    resolveEntryList.add(resolveEntry);
                }
                mResolveEntry.questionAnswer = resolveEntryList;
            }
            mResolveEntryList.add(mResolveEntry);
            Bundle bundle = new Bundle();
            QuestionResolveFragment mExamFragment = new QuestionResolveFragment();
            bundle.putSerializable("question", mResolveEntry);
            // count is the zero-based page index and max the total number of questions.
            bundle.putInt("count", i);
            bundle.putInt("max", count_max);
            mExamFragment.setArguments(bundle);
            fragments.add(mExamFragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five pages shows "3/5".
                tv_count.setText(String.format("%d/%d", position + 1, count_max));
                // The last-question toast appears only when there is more than one question; a
                // single question never shows it.
                if (count_max > 1 && position + 1 == count_max) {
                    showToast("这已经是最后一题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 256 and RESULT_OK jumps to the page given in the "count" extra, or to
        // page 0 when it is absent.
        if (resultCode == RESULT_OK && requestCode == 256) {
            int jumppos = data.getIntExtra("count", 0);
            viewPager.setCurrentItem(jumppos);
        }
    }


    /**
     * The question id goes in the query string, and xopCid plus one chapter parameter go in
     * params; position is the page index captured at click time and is used on success to mark
     * that entry.
     */
    void addQuestion(String qsaId, int position) {
        HttpParams params = new HttpParams();
        params.put("xopCid", xopCid);
        if (search_type == 1) {
            params.put("kpointId", chapterId);
        } else {
            params.put("catalogId", chapterId);
        }
        OkGoUtils.get("URL_GET_ADD_ERROR", "http://api.example/bsyx/api/xueke/addWrongQuestion?qsaId=" + qsaId, params, null,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        CommEntry resultEntry = JSonUtil.pramCommJson(response.body());
                        // Only code 200 counts as success; any other code shows the server's
                        // message instead.
                        if (resultEntry.code == 200) {
                            // joinStatus "1" marks the entry in this activity's list as added.
                            mResolveEntryList.get(position).joinStatus = "1";
                            MyDialog.showTipsDidalog(mContext, "加入错题本成功\n可在错题本中查看详情", "", "知道啦", new MyDialog.OnAlertViewClickListener() {
                                @Override
                                public void confirm(String text) {

                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else
                            showToast(resultEntry.msg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only hides the loading dialog here, beyond whatever the
                        // superclass does.
                        super.onError(response);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * This layout must hold the top bar, the counter, the question-type view and the pager bound
     * by the matching view binding.
     */
    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_question_resolve;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;

    }
}
