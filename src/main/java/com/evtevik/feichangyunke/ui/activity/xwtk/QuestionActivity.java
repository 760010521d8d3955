/*
 * Shows a set of questions for one chapter or knowledge point as pages of a ViewPager, one
 * QuestionsFragment per question, and passes the collected answers to an answer sheet screen.
 * getBundleExtras reads the request parameters, and initViewsAndEvents sets the title and starts
 * getTaskData, whose success callback builds the pages in setChildFragmentTwo. Fragments call back
 * through onClick to move to the previous or next page or to open the answer sheet. toDati gathers
 * each fragment's answer and answered flag and starts DaTiKaNewActivity with request code 256. The
 * page index that screen returns moves the pager in onActivityResult.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.QuestionsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.xwtk.fragment.QuestionsFragment;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuestionActivity extends BaseActivity implements QuestionsFragment.CallBack {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    /**
     * When its message arrives it hides the loading dialog and shows ll. The message is posted 1.5
     * s after a question list is handled.
     */
    Handler handler;
    String title;//标题
    String sid;
    String chapterId;
    int xopCid;//学科id
    int search_type;   //1  知识点层,  其他层
    /**
     * Stays null until questions load, and toDati does nothing while it is null.
     */
    VPFragmentAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys leave the strings null and the ints 0, which are the Bundle defaults. A
        // search_type of 0 takes the catalogId branch in getTaskData.
        title = extras.getString("title");
        sid = extras.getString("sid");
        chapterId = extras.getString("chapterId");
        xopCid = extras.getInt("xopCid");
        search_type = extras.getInt("search_type");
    }

    @Override
    protected void initViewsAndEvents() {
        // A null or empty title falls back to the fixed chapter practice title.
        if (TextUtils.isEmpty(title)) {
            topbarTitle.setText("章节练习");
        } else {
            topbarTitle.setText(title);
        }
        topbar_right_iv1.setImageResource(R.mipmap.ic_dati);
        topbar_right_iv1.setVisibility(View.GONE);
        // Created before getTaskData because setChildFragmentTwo posts to it. The no-argument
        // Handler uses the current thread's looper.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoadingDialog();
                ll.setVisibility(View.VISIBLE);
            }
        };
        getTaskData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Copied from the loaded entry and passed on to the answer sheet.
     */
    public int taskId;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the topbar click handler to this activity's window.
        ButterKnife.bind(this);
    }

    public void getTaskData() {
        // Both callbacks hide this dialog again.
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        // A search_type of 1 sends chapterId as kpointId, and any other value sends it as
        // catalogId.
        if (search_type == 1) {
            params.put("kpointId", chapterId);
        } else {
            params.put("catalogId", chapterId);
        }
        params.put("xopCid", xopCid);
        OkGoUtils.get("URL_GET_TASK", "http://app.example/bsyx/api/xueke/getTask", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
              QuestionsEntry entry = JSonUtil.pramQuestions(response.body());
                // Only code 200 builds the pages. Any other code leaves the pager empty and ll
                // hidden, because the delayed message is never posted.
                if (entry.commEntry.code == 200) {
                    setChildFragmentTwo(entry);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    private void setChildFragmentTwo(QuestionsEntry entry) {
        taskId = entry.taskId;

        // Posted before the empty check, so for a loaded list ll becomes visible 1.5 s after the
        // pages are built.
        handler.sendEmptyMessageDelayed(0,1500);


        // A missing or empty list shows a no-data toast and closes the screen.
        if (entry.list == null || entry.list.size() == 0) {
            ToastUtils.showShort("暂无数据");
            this.finish();
            return;
        }
        final int max = entry.list.size();
        // An offscreen limit equal to the page count keeps every page's fragment alive instead of
        // destroying it when it is off screen.
        viewPager.setOffscreenPageLimit(max);
        if (max>0) {
            // The counter is 1-based, so for 12 questions it starts at "1/12".
            tv_count.setText(String.format("%d/%d", 1,max));
            tv_qustype.setText(getTitleName(entry.list.get(0).optionType));
        }
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < entry.list.size(); i++) {
            QuestionsEntry questionsEntry = entry.list.get(i);
            Bundle args = new Bundle();
            QuestionsFragment fragment=new QuestionsFragment();
            fragment.setCallBack(this);
            args.putSerializable("question", questionsEntry);
            // count is the zero-based page index and max is the total, which tell each fragment
            // where it stands.
            args.putInt("count", i);
            args.putInt("max", max);
            fragment.setArguments(args);
            list.add(fragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // onPageSelected turns the zero-based position into the 1-based counter: position 4 of 12
        // shows "5/12". It also relabels the type from that question's optionType.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_count.setText(String.format("%d/%d", position+1,max));
                tv_qustype.setText(getTitleName(entry.list.get(position).optionType));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * "SINGEL" gets the choice label, "MULTIPLE" the multiple-choice label, other keys the label
     * getTiName gives them. Null or empty gives "".
     */
    String getTitleName(String key) {
        if (StringUtils.isEmpty(key)) return "";
        if (key.equals("SINGEL")) {
            return "选择题";
        } else {
            return key.equals("MULTIPLE") ? "多选题" : getTiName(key);
        }
    }

    String getTiName(String key) {
        // Codes "2" and "3" both give the fill-in label, and unknown codes give "".
        switch (key) {
            case "1":
                return "选择题";
            case "2":
                return "填空题";
            case "3":
                return "填空题";
            case "4":
                return "多选题";
            default:
                return "";
        }
    }

    @Override
    public void onClick(String type, int count) {
        // Type "1" goes back one page, "2" goes forward one, "3" opens the answer sheet, and other
        // types are ignored. count is used as the current page index, and "1" at index 0 does
        // nothing.
        switch (type) {
            case "1":
                if (count - 1 < 0) return;
                viewPager.setCurrentItem(count - 1);
                break;
            case "2":
                viewPager.setCurrentItem(count + 1);
                break;
            case "3":
                toDati();
                break;
        }
    }

    private void toDati() {
        if (adapter == null) return;
        // Answers are collected in page order, so index a of the array matches page a and
        // b_list[a].
        JSONArray array = new JSONArray();
        int count = adapter.getCount();
        boolean[] b_list = new boolean[count];
        for (int a = 0; a < count; a++) {
            // The cast holds because setChildFragmentTwo builds every page as a QuestionsFragment.
            QuestionsFragment item = (QuestionsFragment) adapter.getItem(a);
            array.put(item.getAnswer());
            b_list[a] = item.isDati();
        }
        Bundle bun = new Bundle();
        bun.putInt("maxcount", count);
        bun.putString("examinationId", examinationId);
        bun.putBooleanArray("b_list", b_list);
        bun.putString("sid", sid);
        bun.putInt("search_type", search_type);
        bun.putString("chapterId", chapterId);
        bun.putString("answers", array.toString());
        bun.putInt("xopCid", xopCid);
        bun.putInt("taskId", taskId);
        // Request code 256 is matched again in onActivityResult.
        readyGoForResult(DaTiKaNewActivity.class, 256, bun);
    }

    @OnClick({com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        // Only the topbar icon is routed here, and it opens the same answer sheet as callback type
        // "3".
        if (view.getId() == com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1) {
            toDati();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the answer sheet moves the pager. A missing count extra defaults
        // to 0, which is the first page.
        if (resultCode == RESULT_OK && requestCode == 256) {
            int count = data.getIntExtra("count", 0);
            viewPager.setCurrentItem(count);
        }
    }

    String examinationId;
}
