/*
 * Runs the phone login screen, which lets the user sign in with either a password or an SMS code.
 * The flag set by setLoginType picks which input row is shown and which request login() sends. The
 * code button starts a 60-second countdown before getCode posts the phone number, and a rejected
 * request resets the button early. On a successful login the token and the first school's ids are
 * put in MyApplication and saved through FileUtil, and then MainActivity opens. The two agreement
 * names in the consent text become links, and login is blocked until the consent box is checked.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class LoginActivity extends BaseActivity {
    /**
     * Shared by the code button's click handler, getCode's failure path and onDestroy; it is
     * created in initViewsAndEvents, so it is null before that runs.
     */
    CountDownTimer countDownTimer;
    //true 验证码登录，false 密码登录
    boolean isCodeLogin;

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_tocode)
    TextView tvTocode;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_topwd)
    TextView tvTopwd;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_cdoe)
    EditText etCdoe;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.iv_login_bg)
    ImageView iv_login_bg;
    @BindView(R.id.ll_pwd_foget)
    LinearLayout ll_pwd_foget;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, and any exception from the request
        // is ignored so that creation still goes on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs for 60 s with 1 s ticks, and the button stays unclickable until onFinish or a
        // failed getCode puts it back.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45,300 ms left shows as "45s后重试".
                tvGetCode.setText(String.format("%ds后重试", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        //协议文字：《用户注册服务协议》打开协议，《隐私政策》打开隐私政策
        SpannableStringBuilder ssb = new SpannableStringBuilder(tv_xy.getText().toString());
        // Each call turns one bracketed title in the label's existing text into a link to its own
        // screen.
        setXySpan(ssb, "《用户注册服务协议》", XieYiActivity.class);
        setXySpan(ssb, "《隐私政策》", YinSiXieYiActivity.class);
        tv_xy.setText(ssb);
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod, and the
        // transparent highlight stops the tapped link from being tinted.
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xy.setHighlightColor(Color.TRANSPARENT);

        // The screen opens in password mode, and this call also sets isCodeLogin to false.
        setLoginType(false);
    }

    /**
     * The span covers the first occurrence of text in ssb and gets EXCLUSIVE_EXCLUSIVE bounds, so
     * characters typed at its edges would not join the link.
     */
    private void setXySpan(SpannableStringBuilder ssb, String text, final Class<?> clazz) {
        int start = ssb.toString().indexOf(text);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点在链接上时不再执行 tv_xy 自身的点击
                widget.cancelPendingInputEvents();
                readyGo(clazz);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links are drawn in button_color with no underline instead of the default link
                // style.
                ds.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                ds.setUnderlineText(false);
            }
        }, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //切换密码登录/验证码登录
    private void setLoginType(boolean code) {
        // login() reads isCodeLogin to decide which field to check and which URL to call, so it
        // must change together with the visible rows.
        isCodeLogin = code;
        llCode.setVisibility(code ? View.VISIBLE : View.GONE);
        llPwd.setVisibility(code ? View.GONE : View.VISIBLE);
        ll_pwd_foget.setVisibility(code ? View.GONE : View.VISIBLE);
        // The two markers are switched with INVISIBLE rather than GONE, so they keep their space
        // and the tab row does not move.
        tv1.setVisibility(code ? View.VISIBLE : View.INVISIBLE);
        tv2.setVisibility(code ? View.INVISIBLE : View.VISIBLE);
        int on = ContextCompat.getColor(mContext, R.color.shell_text);
        int off = ContextCompat.getColor(mContext, R.color.shell_text_hint);
        tvTocode.setTextColor(code ? on : off);
        tvTopwd.setTextColor(code ? off : on);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to tvGetCode after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_tocode, R.id.tv_topwd, R.id.tv_xy, R.id.tv_get_code, R.id.login, R.id.tv_forget, R.id.tv_regist_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tocode:
                setLoginType(true);
                break;
            case R.id.tv_topwd:
                setLoginType(false);
                break;
            case R.id.tv_xy:
                // A tap on the label outside both links opens the privacy policy, and taps on a
                // link are kept out of here by the span's onClick.
                readyGo(YinSiXieYiActivity.class);
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(etTel.getEditableText().toString())) {
                    showToast("请输入手机号!");
                    return;
                }
                // The countdown starts and the button is locked before the request is sent, so
                // fast repeat taps cannot send a second code request.
                countDownTimer.start();
                tvGetCode.setClickable(false);
                getCode(etTel.getEditableText().toString());
                break;
            case R.id.login:
                login();
                break;
            case R.id.tv_forget:
                readyGo(ForgetpwdActivity.class);
                break;
            case R.id.tv_regist_tel:
                //开通账号的说明文字，没有跳转
                break;
        }
    }

    void getCode(String tel) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        // A 200 response needs no handling here, because the countdown keeps running. The
        // "getLoginCode" string is passed as the first argument to OkGoUtils.post.
        OkGoUtils.post("getLoginCode", ApiConstants.URL_GETLOGINCODE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry comm = JSonUtil.pramCommJson(response.body());
                // For any other code the server message is shown and the button goes straight back
                // to its idle text and clickable state.
                if (comm.code != 200) {
                    showToast(comm.msg);
                    countDownTimer.cancel();
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setClickable(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The checks run in order: phone, then code or password depending on the mode, then consent.
     * The first check that fails shows its toast and stops, so no request is sent.
     */
    void login() {
        String tel = etTel.getEditableText().toString();
        String pwd = etPwd.getEditableText().toString();
        String code = etCdoe.getEditableText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast("请输入手机号!");
            return;
        }
        if (isCodeLogin && TextUtils.isEmpty(code)) {
            showToast("请输入验证码!");
            return;
        }
        if (!isCodeLogin && TextUtils.isEmpty(pwd)) {
            showToast("请输入密码!");
            return;
        }
        if (!cb_xy.isChecked()) {
            showToast("请先阅读并同意《用户注册服务协议》与《隐私政策》");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        String url;
        // Only the credential for the current mode is sent, so a password typed before switching
        // to code mode is left out.
        if (isCodeLogin) {
            params.put("code", code);
            url = ApiConstants.URL_LOGINBYPHONECODE;
        } else {
            params.put("password", pwd);
            url = ApiConstants.URL_LOGINBYPHONE;
        }
        // Both callbacks hide this dialog, so it closes whether the request succeeds or fails.
        showLoadingDialog("");
        OkGoUtils.post("login", url, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LoginEntry entry = JSonUtil.pramLogin(response.body());
                // A response without code 200 keeps the user on this screen and shows the server's
                // message.
                if (entry.commEntry.code == 200) {
                    MyApplication.TOKEN = entry.token;
                    // IDS is cleared first, so an account with no schools saves an empty ids and
                    // not the value from a previous login.
                    MyApplication.IDS = "";
                    //默认第一个学校
                    if (entry.schools != null && entry.schools.size() > 0) {
                        // With several schools only index 0 is used, and its name and logo are
                        // saved along with its ids.
                        LoginEntry school = entry.schools.get(0);
                        MyApplication.IDS = school.ids;
                        FileUtil.saveString(mContext, "schoolname", school.name);
                        FileUtil.saveString(mContext, "schoolurl", school.logoUrl);
                    }
                    // The token and ids are saved to storage as well as to the MyApplication
                    // statics.
                    FileUtil.saveString(mContext, "token", MyApplication.TOKEN);
                    FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                    readyGo(MainActivity.class);
                    // finish() removes the login screen, so Back from MainActivity does not come
                    // back to it.
                    finish();
                } else {
                    showToast(entry.commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request the dialog is closed after the inherited handling, and the
                // form stays as it was for another try.
                hideLoadingDialog();
            }
        });
    }
}
