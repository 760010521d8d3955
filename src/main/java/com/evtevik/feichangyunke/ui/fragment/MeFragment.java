/*
 * Runs the profile ("me") screen: it loads the user's profile, the menu configuration and the
 * study panel from the server, then shows or hides entries and opens screens on tap. On first
 * visibility, the profile request and the menu request are sent together. The study-panel request
 * is sent only after the menu reply, whether that reply succeeds or fails. The study panel fills
 * slStudentNo, which decides whether the assessment entry stays shown and whether tapping it does
 * anything. Pull-to-refresh reloads only the profile. Taps are routed through one ButterKnife
 * click handler, and scan results come back through onActivityResult.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.Configs;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.UserDeptEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.glide.CircleTransform;
import com.evtevik.feichangyunke.inter.TranslateCallback;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCollectActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.SetActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhReportActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.WrongMeActivity;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.TranslateUtil;
import com.evtevik.feichangyunke.zxing.QRActivity;

/**
 * Views are injected by ButterKnife from R.layout.fragment_me, so every bound field is null until
 * the base class has bound the layout. Handlers must not touch them before initViewsAndEvents.
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.mySetting)
    LinearLayout ll7;

    @BindView(R.id.sycp_ll_all)
    LinearLayout ll_sycp;

    /**
     * Filled only by getLearInfo. While it is null or empty, the assessment click does nothing.
     * Its value also becomes the uid in both assessment requests.
     */
    public String slStudentNo = null;
    public String classname = null;
    public String schoolname=null;

    /**
     * Both requests start at once, but their order of completion is not fixed. getSycpShowStatus
     * chains getLearInfo from its callbacks, so any study-panel result that hides the assessment
     * entry lands after the menu result that may have shown it.
     */
    @Override
    protected void onFirstUserVisible() {
        getInfo();
        getSycpShowStatus();
    }

    /**
     * The refresh listener only re-fetches the profile. Menu visibility and the study panel stay
     * as loaded on first visibility, so a refresh cannot bring back a hidden entry.
     */
    @Override
    protected void initViewsAndEvents() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInfo();
            }
        });
    }

    //获取个人信息
    void getInfo() {
        // Both callbacks stop the refresh spinner, so a failed pull-to-refresh does not leave it
        // spinning. A reply whose code is not 200 leaves the displayed profile unchanged, without
        // any message.
        OkGoUtils.get("getInfo", "http://app.example/bsyx/api/personalInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                UserInfoEntry entry = JSonUtil.pramUserInfo2(response.body());
                if (entry.commEntry.code == 200) {
                    setInfo(entry);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the header views from a parsed profile. It is called only for a 200 reply.
     */
    private void setInfo(UserInfoEntry entry) {
        // The avatar is cropped to a circle by CircleTransform. ic_header shows while the image is
        // loading and again if loading fails, for example when studentHeader is empty.
        Glide.with(mContext).load(entry.studentHeader).apply(RequestOptions.bitmapTransform(new CircleTransform(mContext))).placeholder(R.mipmap.ic_header).error(R.mipmap.ic_header).into(iv);
        tvName.setText(entry.studentNickname);
        // Two spaces separate the parts. For studentName "abc" and studentNo "1001" the text reads
        // "用户名:abc  学号:1001".
        tvNum.setText(String.format("用户名:%s  学号:%s", entry.studentName, entry.studentNo));
        // Only the exact string "女" selects the woman icon. Any other value, including an empty
        // one, shows the man icon.
        if (entry.studentSex.equals("女")) {
            iv_sex.setImageResource(R.mipmap.ic_woman);
        } else {
            iv_sex.setImageResource(R.mipmap.ic_man);
        }
    }

    //获取个人学习面板
    void getLearInfo() {
        // This request does not touch the swipe spinner, because it is never started by a refresh.
        OkGoUtils.get("getLearInfo", "http://app.example/bsyx/api/learnInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LearnInfoEntry entry = JSonUtil.pramLearnInfo(response.body());
                if (entry.commEntry.code == 200) {
                    // The study period goes into a static on MyApplication, so other screens can
                    // read it after this reply. Until then it keeps its earlier value.
                    MyApplication.PERIODID = entry.slStudyPeriod;
                    slStudentNo = entry.slStudentNo;
                    schoolname=entry.slSchoolName;
                    // This line can only hide the assessment entry, never show it. Showing it is
                    // left to the menu configuration. An empty student number overrides a menu
                    // that enabled the entry.
                    if (TextUtils.isEmpty(slStudentNo)){
                        ll_sycp.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    //生涯测评注册
    void getSycpRegister() {
        // Sends the registration call to the external assessment site and opens its login page
        // once the call succeeds. It is reached only from the assessment click, after slStudentNo
        // has been checked.
        HttpParams params = new HttpParams();
        // The class name is read from local storage under the key "schoolname". The school name
        // comes from the schoolname field, which getLearInfo set.
        String className=FileUtil.getString(mContext,"schoolname");
        // The three values are joined into the query string as they are. A null field becomes the
        // text "null" in the address.
        OkGoUtils.get("getSycpRegister", "https://eyxedu.eyouxue.com/dingzhi/eyxedu/ajax.aspx?func=User&uid="+slStudentNo+"&classname="+className+"&schoolname="+schoolname, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LogUtils.e("getSycpRegister" + response.body());
                // The reply body is only logged. The login page opens whenever the request
                // completes, whatever the body says.
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("BUNDLE_KEY_URL", "https://eyxedu.eyouxue.com/dingzhi/eyxedu/login.aspx?uid="+slStudentNo);
                intent.putExtra("BUNDLE_KEY_TITLE", "生涯测评");
                mContext.startActivity(intent);
            }

            // On failure nothing opens, and no message reaches the user beyond the log.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e("getSycpRegister-error" + response.body());
                hideLoadingDialog();
            }
        });
    }

    //根据菜单配置判断各入口是否显示
    void getSycpShowStatus() {
        // Asks the server which profile entries this user may see, then makes the seven menu rows
        // match the answer.
        HttpParams params = new HttpParams();
        // The type value of 2 is sent as the server expects it for this menu list. It is kept as
        // given.
        params.put("type", 2);
        OkGoUtils.get("menuDept", "http://app.example/bsyx/api/menuDept", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getLearInfo runs first in both callbacks, so the study panel always loads after
                // the menu has been decided. Its hiding of the assessment row therefore cannot be
                // undone by this reply.
                getLearInfo();
                hideLoadingDialog();
                UserDeptEntry entry = JSonUtil.pramUserDept(response.body());
                LogUtils.e("-menuDept-" + response.body());
                // Only a code of "200" changes anything. On any other code, or on a network error,
                // the rows keep their layout defaults.
                if (entry.code.equals("200")) {
                    // Every row is hidden first and then re-shown by name, so the server list acts
                    // as an allow-list. An empty or null data list leaves all seven rows hidden.
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                    ll4.setVisibility(View.GONE);
                    ll5.setVisibility(View.GONE);
                    ll_sycp.setVisibility(View.GONE);
                    ll7.setVisibility(View.GONE);
                    if (entry.data != null && entry.data.size() > 0) {
                        for (UserDeptEntry.DataBean bean : entry.data) {
                            if (bean != null && bean.name != null) {
                                // Names are matched exactly. Unknown names fall to default and are
                                // ignored, and a repeated name just sets VISIBLE again. For data
                                // containing "成长记录" and "生涯测评", only ll1 and ll_sycp end up
                                // visible.
                                switch (bean.name) {
                                    case "成长记录":
                                        ll1.setVisibility(View.VISIBLE);
                                        break;
                                    case "我的收藏":
                                        ll2.setVisibility(View.VISIBLE);
                                        break;
                                    case "综合报告":
                                        ll3.setVisibility(View.VISIBLE);
                                        break;
                                    case "我的错题本":
                                        ll4.setVisibility(View.VISIBLE);
                                        break;
                                    case "帮助中心":
                                        ll5.setVisibility(View.VISIBLE);
                                        break;
                                    case "生涯测评":
                                        ll_sycp.setVisibility(View.VISIBLE);
                                        break;
                                    // ll7 is bound to R.id.mySetting, so this case controls the
                                    // settings row.
                                    case "系统设置":
                                        ll7.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getLearInfo();
                hideLoadingDialog();
            }
        });
    }

    //生涯测评登录
    void getSycpLogin() {
        HttpParams params = new HttpParams();
        // Requests the assessment login page for the current uid and only logs the reply or the
        // error. No screen is opened here.
        OkGoUtils.get("getSycpLogin", "https://eyxedu.eyouxue.com/dingzhi/eyxedu/login.aspx?uid="+slStudentNo, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LogUtils.e("getSycpLogin" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.e("getSycpLogin-error-" + response.body());
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Left empty, so returning to this tab does not reload anything. Data refreshes only on first
     * visibility and on pull-to-refresh.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    // ll_6 and ll_7 are bound here but have no case below
    @OnClick({R.id.ivScan, R.id.ll_info, R.id.myAddressManager, R.id.myPurchased, R.id.rl_msg, R.id.myOrder, R.id.myClassCoin,
            R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.sycp_ll_all, R.id.mySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivScan: //扫码
                // The host context is cast to Activity, so this fragment must be attached to an
                // Activity. The scan is started from that Activity with QRActivity as the capture
                // screen.
                IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(QRActivity.class);
                // The request code is set to IntentIntegrator.REQUEST_CODE, which is the only code
                // onActivityResult reacts to.
                integrator.setRequestCode(IntentIntegrator.REQUEST_CODE);
                integrator.initiateScan();
                break;
            case R.id.ll_1://成长记录
                readyGo(MyCZJLActivity.class);
                break;
            case R.id.ll_2://我的收藏
                readyGo(MyCollectActivity.class);
                break;
            case R.id.ll_3://综合报告
                readyGo(ZhReportActivity.class);
                break;
            case R.id.ll_4://我的错题本
                readyGo(WrongMeActivity.class);
                break;
            case R.id.ll_5://帮助中心
                readyGo(HelpCenterActivity.class);
                break;
            case R.id.sycp_ll_all://生涯测评
                // While the study panel has not supplied a student number, a tap here is silently
                // ignored.
                if (!TextUtils.isEmpty(slStudentNo))
                    getSycpRegister();
                break;

            case R.id.ll_info:
                Bundle bundle = new Bundle();
                // The nickname passed on is whatever tvName currently shows. Before the profile
                // loads, that is the layout's text.
                bundle.putString("nickname", tvName.getText().toString());
                readyGo(PersonInfoActivity.class, bundle);
                break;
            case R.id.myAddressManager:
                readyGo(UserAddressActivity.class);
                break;
            case R.id.myPurchased://我购买的
                readyGo(MyPurchasedActivity.class);
                break;
            case R.id.rl_msg://消息中心
                readyGo(MsgCenterActivity.class);
                break;
            case R.id.myOrder:

                // The callback only writes the translated text to the log under Configs.LOGTAG.
                // Nothing is shown to the user.
                TranslateCallback translateCallback = new TranslateCallback() {
                    @Override
                    public void onTranslateDone(String translation) {
                        Log.d(Configs.LOGTAG,translation);//翻译结果
                    }
                };

                String test = "The other day,my friends and I talked about the rules that we have in class." +
                        "At our school,we have to wear uniformsevery day." +
                        "The problem is that all my classmates think the uniforms are ugly." +
                        "We think youny people shoud look smart and so we would like to wear our own clothes." +
                        "Our teachers belive that if we did that,we should concentrate more on our clothes than our studies." +
                        "We disagree.We would feel more comfortable and that is good for studying." +
                        "If we can't do that,we should be allowed to design our own uniforms." +
                        "That would be a good way to keep both teachers and students happy." +
                        " It's also probably a good idea for parents to allow teenagers to study in groups during the evening." +
                        "I know we get noisy sometimes,but we lear a lot from each other." +
                        "We also think that vacations should be longer.At present they're too short." +
                        "Longer vacations would give us time to do things like volunteering." +
                        "Last summer I had an opportunity to volunteer at the local hospital,but I could 't because I had to go back to school." +
                        "It would be a good experience for me because I want to be a doctor when I'm older." +
                        " P48 Yellow River Fisherman" +
                        " This is Hong Tao’s latest movies. I like Hong Tao. He’s made some great movies over the years." +
                        " Unfortunately, this is his worst movie. If you’re looking for entertainment, stay at home and watch TV." +
                        " Yellow River Fisherman is too long, and it’s really boring. It does have a few good features, though." +
                        "I thought the fisherman’s wife was really funny." +
                        " Amy Kate Photography" +
                        " Be sure to see this exhibition at the Lido Gallery. Amy Kim is one of the best-known Chinese photographers in the world today," +
                        " and some of her most famous photos are on display in this exhibition. She really has something for everyone. " +
                        "There are many great photos of people and of the countryside, The few city photographs are less successful" +
                        ". I see the same things every day and they don’t interest me as much. " +
                        "But this is a great show from a world-class photographer. Whatever you do, don’t miss this exhibition." +
                        " Wild and Windy" +
                        " Over the years, we’re seen musical groups with pretty strange names come and go. Few have stranger names than this band.";

                String test2 = " As the name suggests, the band has lots of energy. And they play the kind of music that I love to hear." +
                        " Every song is really loud and you often can’t understand the words, but this is okay because the lyrics aren’t very good." +
                        " However, these are musicians who make us happy—even on a Monday morning!" +
                        " P54 Travel Spotlight;Paris";

                // The two fixed passages are joined and sent with "auto" as the source language
                // and "zh-cn" as the target. Each tap sends a new request through a fresh
                // TranslateUtil.
                new TranslateUtil().translate(mContext,"auto","zh-cn", test + test2,translateCallback);
                break;
            case R.id.myClassCoin:
                // The fixed string is handed to MyDialog.showTextDialog as it is. How the markup
                // inside it is displayed is decided by that dialog.
                MyDialog.showTextDialog(mContext, ("<TextView \n" +
                        "android:layout_width=\"273dp\" \n" +
                        "android:layout_height=\"34dp\"\n" +
                        "android:text=\"你的快递已到达收件地址，请尽快取出，如有疑\n" +
                        "问，请联系5550100123\"\n" +
                        "android:textColor=\"#ff131313\"\n" +
                        "android:textSize=\"13sp\"\n" +
                        "/><TextView \n" +
                        "android:layout_width=\"273dp\" \n" +
                        "android:layout_height=\"34dp\"\n" +
                        "android:text=\"你的快递已到达收件地址，请尽快取出，如有疑\n" +
                        "问，请联系5550100123\"\n" +
                        "android:textColor=\"#ff131313\"\n" +
                        "android:textSize=\"13sp\"\n" +
                        "/><TextView \n" +
                        "android:layout_width=\"273dp\" \n" +
                        "android:layout_height=\"34dp\"\n" +
                        "android:text=\"你的快递已到达收件地址，请尽快取出，如有疑\n" +
                        "问，请联系5550100123\"\n" +
                        "android:textColor=\"#ff131313\"\n" +
                        "android:textSize=\"13sp\"\n" +
                        "/>"));
                break;
            case R.id.mySetting://系统设置
                Bundle bundle1 = new Bundle();
                // Like the profile entry, this passes the nickname currently displayed, so the
                // settings screen gets the last loaded value.
                bundle1.putString("nickname", tvName.getText().toString());
                readyGo(SetActivity.class, bundle1);
                break;
        }
    }

    /**
     * Calls the base class first, then handles only the scan request code. Other request codes
     * pass through untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // parseActivityResult reads the scan data from the returned Intent. The toast shows
            // its contents after the fixed prefix.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            ToastUtils.showShort("扫描结果:" + result.getContents());
        }
    }
}
