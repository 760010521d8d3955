/*
 * Lets a user reset a forgotten password by phone number through three chained POST requests.
 * Tapping the code button sends the number to getCode and starts a 60-second countdown that keeps
 * the button disabled; a failed reply cancels the countdown. Tapping login shows a loading dialog
 * and calls checkCode, which calls reSetPwd only when the server answers code 200, and the
 * callback that ends the chain hides the dialog. The button's label text also serves as its state:
 * the text watcher, onFinish and getCode's failure branch all compare against, or restore, the
 * same idle string.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class ForgetpwdActivity extends BaseActivity {
    /**
     * Created in initViewsAndEvents and used by onClick and getCode's failure branch, so a
     * code-button tap that came before initViewsAndEvents ran would find it null.
     */
    CountDownTimer countDownTimer;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.et_tel)
    EditText etTel;


    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * Its text is sent as the code parameter to checkCode when login is tapped.
     */
    @BindView(R.id.et_cdoe)
    EditText etCdoe;

    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs 60 000 ms in all, with a tick every 1 000 ms; start and cancel are driven from
        // onClick and getCode.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: 59 400 ms left gives 59, shown as
                // "59s后重试".
                tvGetCode.setText(String.format("%ds后重试", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the exact idle label the text watcher compares against, then re-enables
                // the button whatever the phone field holds at that moment.
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        };
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 倒计时中保持不可点
                tvGetCode.setClickable(editable.length() > 10 && "获取验证码".equals(tvGetCode.getText().toString()));
            }
        });
        // Starts disabled; the text watcher above enables it once a long enough number is typed.
        tvGetCode.setClickable(false);
        // Builds the span from whatever text the layout gave tv_xy, so the link's position depends
        // on that text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tv_xy.getText().toString());
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, XieYiActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.button_color));
                ds.setUnderlineText(false);
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_xy.setText(ssb);
        // Without LinkMovementMethod, the ClickableSpan gets no touch events and tapping it does
        // nothing.
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());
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
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation is locked before super.onCreate, so the layout is first inflated in
        // portrait; any exception from the call is swallowed, and creation goes on in the default
        // orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @OnClick({R.id.login, R.id.tv_get_code})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.login:
                // The three fields are read with no local check, so empty strings go to the server
                // as they are, and the server's reply message is what the user sees.
                String tel = etTel.getEditableText().toString();
                String repwd = etPwd.getEditableText().toString();
                String code = etCdoe.getEditableText().toString();
                // The dialog stays up across checkCode and reSetPwd; each callback that stops the
                // chain hides it.
                showLoadingDialog("");
                checkCode(code, tel, repwd);
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked here; the length rule lives in the text watcher.
                if (TextUtils.isEmpty(etTel.getEditableText().toString())) {
                    showToast("请输入手机号!");
                    return;
                }
                // The countdown starts and the button is disabled before the request goes out;
                // getCode's non-200 branch undoes both.
                countDownTimer.start();
                tvGetCode.setClickable(false);
                getCode(etTel.getEditableText().toString());
                break;
            case R.id.tv_xy:
                readyGo(YinSiXieYiActivity.class);
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Sends the phone number to request a reset code. On code 200 nothing changes and the
     * countdown keeps running.
     */
    void getCode(String tel) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        OkGoUtils.post("getCode", "https://app.example/bsyx/api/getForgetPasswordCode", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry comm = JSonUtil.pramCommJson(response.body());
                // Any other code shows the server message, stops the countdown and puts the button
                // back into its idle label and clickable state.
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
                hideLoadingDialog();

            }
        });
    }

    /**
     * Checks the code against the phone number and moves on to reSetPwd only on code 200.
     */
    void checkCode(String code, String tel, String pwd) {
        HttpParams params = new HttpParams();
        params.put("phone", tel);
        params.put("code", code);
        OkGoUtils.post("checkCode", "https://app.example/bsyx/api/checkCode", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry comm = JSonUtil.pramCommJson(response.body());
                if (comm.code == 200) {
                    // The loading dialog is left showing here on purpose, because reSetPwd's
                    // callbacks are the ones that hide it.
                    reSetPwd(tel, pwd);
                } else {
                    // A non-200 reply ends the chain here, so the dialog must be hidden and the
                    // server message shown.
                    hideLoadingDialog();
                    showToast(comm.msg);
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
     * Sends the same password as both newPassword and confirmNewPassword, since this screen has
     * only one password field.
     */
    void reSetPwd(String tel, String pwd) {
        HttpParams params = new HttpParams();
        params.put("confirmNewPassword", pwd);
        params.put("newPassword", pwd);
        params.put("phone", tel);
        OkGoUtils.post("checkCode", "https://app.example/bsyx/api/resetPassword", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // On code 200 a toast is shown and finish closes the screen; any other code shows
                // the server message and leaves the user on the form to retry.
                if (commEntry.code == 200) {
                    showToast("重新设置密码成功");
                    finish();
                } else {
                    showToast(commEntry.msg);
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
