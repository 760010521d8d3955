/*
 * Shows the user's wrong-question book as a three-column grid of subjects, loaded from the server
 * when the screen opens and again on each pull-to-refresh. Both loads go through getWrongTopic.
 * Its callback clears the loading dialog and the swipe spinner, and hands the parsed WrongMe list
 * to the adapter only when JSonUtil reports success. Tapping a cell opens WrongListNewActivity
 * with a title built from that subject's name and with its xopCid. The top bar's right icon, when
 * visible, opens AddWrongQuesActivity through onViewClicked, which ButterKnife wires up.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongMe;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.AddWrongQuesActivity;
import com.evtevik.feichangyunke.ui.adapter.WrongMeAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.List;

/******************************
 *   我的错题本
 ******************************
 */
public class WrongMeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    /**
     * Created in initViewsAndEvents; the item click listener and the network callback both read
     * it.
     */
    private WrongMeAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrongtopic;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的错题本");
        topbar_right_iv1.setImageResource(R.mipmap.ic_wrong_add);
        // The add icon is given its image but then hidden, so onViewClicked gets no taps from it
        // while it stays GONE.
        topbar_right_iv1.setVisibility(View.GONE);
        // Three cells per row, so seven subjects fill two full rows and one cell of a third.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new WrongMeAdapter(this, mScreenWidth);
        adapter.setOnItemClickListener(new WrongMeAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's current list, the items passed to refresh.
                WrongMe wrongMe = adapter.getList().get(position);
                Bundle bundle = new Bundle();
                // The title appends the 错题 suffix to the subject name, so a subjectName of 数学
                // gives 数学错题.
                bundle.putString("title", wrongMe.subjectName + "错题");
                bundle.putInt("xopCid", wrongMe.xopCid);
                WrongMeActivity.this.readyGo(WrongListNewActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWrongTopic();
            }
        });
        // The blocking dialog covers only the first load; pull-to-refresh shows the swipe spinner
        // instead, and onSuccess and onError clear both.
        showLoadingDialog("");
        getWrongTopic();
    }

    /******************************
     *   获取我的错题本
     ******************************
     */
    private void getWrongTopic() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("URL_GET_WRONGSUBJECT", "http://app.example/bsyx/api/xueke/getWrongSubject",
                params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Both indicators are cleared before the body is checked, whichever one the
                // request started with, so a rejected response still ends the loading state.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                // When the body does not report success, the adapter is left untouched and the
                // grid keeps its previous items.
                if (JSonUtil.getIsSuccess(mContext, body)) {
                    List<WrongMe> wrongMes = JSonUtil.getWrongMe(body);
                    adapter.refresh(wrongMes);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path clears the same two indicators as the success path, so neither
                // stays on screen after a failed request.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate runs; any exception from that request is
        // dropped so creation still proceeds.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * These hooks do nothing, so a change in connectivity doesn't reload the grid; only the first
     * load and pull-to-refresh do.
     */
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

    @OnClick(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    public void onViewClicked(View view) {
        // Only the top bar's right icon is routed here; any other id falls through the switch with
        // no action.
        switch (view.getId()) {
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1:
                readyGo(AddWrongQuesActivity.class);
                break;

        }
    }
}
