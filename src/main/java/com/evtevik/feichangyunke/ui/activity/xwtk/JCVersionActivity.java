/*
 * Loads the textbooks that match the ids and name passed in as classifyIds and classifyName, and
 * lets the user pick one. The list request sends classifyIds as versionId and fills the adapter on
 * a 200 reply. Confirm requires a selection, then opens KpointCatlogActivity with both the
 * incoming and the selected ids and names plus xopCid. It then trims the activity stack and closes
 * this screen.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.JCVAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class JCVersionActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mListView;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    /**
     * Received from JCActivity's selection and passed through unchanged, both to the request and
     * to the next screen.
     */
    String classifyIds;
    String classifyName;
    int xopCid;
    JCVAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        classifyIds = extras.getString("classifyIds");
        classifyName = extras.getString("classifyName");
        xopCid = extras.getInt("xopCid");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("选择教材");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        adapter = new JCVAdapter(mContext, mScreenWidth);
        mListView.setAdapter(adapter);
        showLoadingDialog("");
        // The whole classifyIds string is sent as a single versionId value, whatever the previous
        // screen's adapter packed into it.
        getAllInfoByClassifyNew(classifyIds);
    }

    @Override
    protected int getContentViewLayoutID() {
        // Shares its layout with JCActivity, so both screens bind the same rv, title and
        // right-text ids.
        return R.layout.activity_jcversion;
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
        try {
            // Portrait is requested ahead of super.onCreate; any exception it throws is ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }


    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.cx.xxx.zdjyuyx.R.id.topbar_right_text) {
            String ids = adapter.getIds();
            String name = adapter.getSelectName();
            // Nothing selected (null or empty ids) shows a warning and keeps the screen open.
            if (TextUtils.isEmpty(ids)) {
                showToast("请选择教材版本!");
                return;
            }
            // The earlier choice is forwarded under classifyIds and classifyName and this screen's
            // choice under infoIds and infoName, so the next screen gets both levels.
            Bundle bundle = new Bundle();
            bundle.putString("classifyIds", classifyIds);
            bundle.putString("classifyName", classifyName);
            bundle.putString("infoIds", ids);
            bundle.putString("infoName", name);
            bundle.putInt("xopCid", xopCid);
            readyGo(KpointCatlogActivity.class, bundle);
            // The next screen is started first, then the stack is trimmed and this screen is
            // finished, so back does not return here.
            BaseAppManager.getInstance().clearSecendTop();
            finish();
        }
    }

    void getAllInfoByClassifyNew(String versionId) {
        HttpParams params = new HttpParams();
        params.put("versionId", versionId);
        OkGoUtils.get("URL_GET_TEXT_BOO", "http://app.example/bsyx/api/xueke/getTextbook", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closed before the code check, so a non-200 reply ends loading with the list
                // unchanged and no message.
                hideLoadingDialog();
                // Parsed with pramClassifysub2, a different parser from the one JCActivity uses,
                // though the result type is the same.
                ClassifySubjectEntry classifySubjectEntry = JSonUtil.pramClassifysub2(response.body());
                if (classifySubjectEntry.commEntry.code == 200) {
                    adapter.refresh(classifySubjectEntry.list);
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
