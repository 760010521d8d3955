/*
 * Shows an answer sheet as a five-column grid of question numbers and submits a task's answers.
 * Launch extras supply the question count, one answered flag per question and the answers as a
 * JSON array string; initViewsAndEvents builds the labels and passes them, with the flags, to the
 * adapter. Tapping a number returns that position to the caller and closes the screen. Confirm
 * first requires every flag to be true, then posts the answers; on a 200 reply it opens the
 * practice report with the task details and closes.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.DatikaAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaTiKaNewActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    DatikaAdapter adapter;
    int maxcount;
    /**
     * Answered flag per question, passed to the adapter and checked on confirm; an empty array
     * passes that check.
     */
    boolean[] b_list;
    List<String> list;
    /**
     * Must parse as a JSON array; it is both posted as questions and forwarded unchanged to the
     * report screen.
     */
    String answers;         //上传的json
    String sid;
    String chapterId;

    int taskId;
    int xopCid;
    int search_type;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, so a missing maxcount gives an empty grid and
        // missing ids are sent as 0.
        maxcount = extras.getInt("maxcount");
        b_list = extras.getBooleanArray("b_list");
        answers = extras.getString("answers");
        sid = extras.getString("sid");
        taskId = extras.getInt("taskId");
        examinationId = extras.getString("examinationId");
        chapterId = extras.getString("chapterId");
        xopCid = extras.getInt("xopCid");
        search_type = extras.getInt("search_type");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("答题卡");
        adapter = new DatikaAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new DatikaAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Returns the tapped adapter position under the key count with RESULT_OK and
                // closes the sheet at once; nothing is submitted on this path.
                Intent intent = new Intent();
                intent.putExtra("count", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv.setAdapter(adapter);

        list = new ArrayList<>();
        // Labels are one-based: maxcount 3 gives "1", "2", "3".
        for (int i = 0; i < maxcount; i++) {
            list.add(i + 1 + "");
        }
        adapter.refresh(list, b_list);
        tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_datika;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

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

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
        // Portrait is requested before super.onCreate, and any exception from that request is
        // swallowed so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            boolean isSelect = true;
            // Stops at the first unanswered question: flags {true, false, true} end the loop at
            // index 1 and show the toast without posting.
            for (boolean b : b_list) {
                if (!b) {
                    isSelect = false;
                    break;
                }
            }
            if (!isSelect) {
                showToast("你还有题没有回答哦!");
                return;
            }
            submitTask();

        }
    }
    String examinationId;

    void submitTask() {
        JSONObject jsonObject = new JSONObject();
        // If answers is not a valid JSON array, the error is only printed and neither key is
        // added, so the request is still sent with an empty object.
        try {
            JSONArray arr = new JSONArray(answers);
            jsonObject.put("questions", arr);
            jsonObject.put("taskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the body as JSON; the callback runs when the reply arrives, after this method has
        // returned.
        OkGoUtils.postByJson("URL_POST_UPLOAD_ANSWER", "http://app.example/bsyx/api/xueke/uploadTaskAnswer", jsonObject, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // Only code 200 counts as success; any other code shows the server's msg and keeps
                // the sheet open.
                if (commEntry.code == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questions", answers);
                    bundle.putInt("taskId", taskId);
                    bundle.putInt("search_type", search_type);
                    bundle.putString("chapterId", chapterId);
                    bundle.putInt("xopCid", xopCid);
                    readyGo(PracticeReportNewActivity.class, bundle);
                    // The report is started before the activity stack is trimmed and this screen
                    // is finished.
                    BaseAppManager.getInstance().clearSecendTop();
                    finish();
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only hides the loading dialog; no message is shown here beyond what the
                // superclass callback does.
                super.onError(response);
                hideLoadingDialog();
            }
        });

    }

}
