/*
 * Lets the user pick a textbook version for the xopCid passed in. On start it shows a loading
 * dialog and fetches the version list, sending xopCid as a GET parameter, then fills the adapter
 * on a 200 reply. The top-bar confirm text reads the adapter's selected ids and name; when
 * something is selected, it opens JCVersionActivity with them and xopCid. A RESULT_OK returned for
 * request code 256 is passed straight back to this screen's caller.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.app.Activity;
import android.content.Intent;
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
import com.evtevik.feichangyunke.ui.adapter.JCAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class JCActivity extends BaseActivity  {
    @BindView(R.id.rv)
    RecyclerView mListView;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    /**
     * Read from the launch extras, sent with the list request and forwarded to the next screen; a
     * missing extra gives 0.
     */
    int xopCid;
    JCAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        xopCid = extras.getInt("xopCid");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("选择教材");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        adapter = new JCAdapter(mContext,mScreenWidth);
        mListView.setAdapter(adapter);
        // The dialog is shown before the request, and both reply handlers hide it, so there is
        // always one to close.
        showLoadingDialog("");
        getAllClassifyBySubjectNew();
    }

    @Override
    protected int getContentViewLayoutID() {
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
        // Portrait is requested before super.onCreate; a failure there is ignored so creation
        // continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }

    void getAllClassifyBySubjectNew(){
        HttpParams params = new HttpParams();
        params.put("xopCid", xopCid);
        OkGoUtils.get( "getTextbookVersion", "http://app.example/bsyx/api/xueke/getTextbookVersion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before parsing, so it closes even when the reply code is
                // not 200; in that case the list stays as it was and no message is shown.
                hideLoadingDialog();
                ClassifySubjectEntry classifySubjectEntry = JSonUtil.pramClassifysub(response.body());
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




    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.cx.xxx.zdjyuyx.R.id.topbar_right_text) {
            String ids = adapter.getIds();
            String name = adapter.getSelectName();
            // A null or empty id string means nothing is selected; the user is warned and stays on
            // this screen.
            if (TextUtils.isEmpty(ids)){
                showToast("请选择教材版本!");
                return;
            }
            // The selected ids go out as classifyIds, which the next screen sends as its
            // versionId.
            Bundle bundle = new Bundle();
            bundle.putString("classifyIds",ids);
            bundle.putString("classifyName",name);
            bundle.putInt("xopCid",xopCid);
            readyGo(JCVersionActivity.class,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK with request code 256 is relayed: the intent is passed on unchanged
            // and this screen closes, while other results are ignored.
            if (requestCode == 256) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }
}
