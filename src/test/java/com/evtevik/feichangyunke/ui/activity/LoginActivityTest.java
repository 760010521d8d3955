/*
 * Exercises the login screen against the stub server: password login, refusal of an unticked
 * agreement and of a wrong password, code login with its countdown, and the two agreement links.
 * PHONE, openLogin, submit and answer are package-private so that the forget-password and
 * main-shell tests reuse them. answer posts raw to the server and returns the reply's code field,
 * which tells whether a saved token is still accepted (200).
 */
package com.evtevik.feichangyunke.ui.activity;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login and the agreements it links to. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestBase {
    /**
     * The same phone that logIn posts, so both login paths reach the same account.
     */
    static final String PHONE = "5550100123";

    static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills in the data's phone and this password (agreement ticked or not) and taps login. */
    static void submit(LoginActivity login, String password, boolean agreed) {
        login.etTel.setText(PHONE);
        login.etPwd.setText(password);
        // Setting the box in either direction lets a test try the login with the agreement
        // unticked.
        login.cb_xy.setChecked(agreed);
        click(login.findViewById(R.id.login));
    }

    /** The code of the stand-in's answer to a request with this token. */
    static int answer(String path, String token) throws Exception {
        // Parsed with Gson; a reply that is not JSON or has no code field throws and fails the
        // calling test.
        return JsonParser.parseString(post(path, token)).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensMain() throws Exception {
        // Clears the in-memory session, so the checks below pass only if the login sets it again.
        MyApplication.TOKEN = "";
        MyApplication.IDS = "";
        LoginActivity login = openLogin();
        submit(login, "abc12345", true);
        waitFor(login::isFinishing);
        nextStarted(MainActivity.class);
        String token = FileUtil.getString(login, "token");
        assertEquals(token, MyApplication.TOKEN);
        // Joins the saved ids and the in-memory ids, so one assert checks both.
        assertEquals("c1|c1", FileUtil.getString(login, "ids") + "|" + MyApplication.IDS);
        assertEquals("高一(1)班", FileUtil.getString(login, "schoolname"));
        assertTrue(FileUtil.getString(login, "schoolurl").endsWith("/static/school-c1.png"));
        // The server still accepts the saved token afterwards, so it is a live session.
        assertEquals(200, answer("/bsyx/api/personalInformation", token));
    }

    @Test
    public void anUncheckedAgreementRefusesAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        submit(login, "abc12345", false);
        // Read before any wait, so this toast appears without a reply; the wait then drains
        // anything sent before the next submit.
        assertEquals("请先阅读并同意《用户注册服务协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        waitForHttp();
        assertFalse(login.isFinishing());

        submit(login, "abc99999", true);
        waitForHttp();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No token was saved and no screen was started after the wrong password.
        assertEquals("", FileUtil.getString(login, "token"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void codeLoginWithTheIssuedCode() throws Exception {
        LoginActivity login = openLogin();
        // Switching to code login shows the code row and hides the password row and the forgot
        // link.
        click(login.tvTocode);
        assertEquals(View.VISIBLE, login.llCode.getVisibility());
        assertEquals(View.GONE, login.llPwd.getVisibility());
        assertEquals(View.GONE, login.ll_pwd_foget.getVisibility());
        login.etTel.setText(PHONE);
        login.cb_xy.setChecked(true);
        click(login.tvGetCode);
        waitForHttp();
        // Read right after the send-code reply, when the server has recorded the code.
        String code = server.issuedCode("login", PHONE);
        assertTrue(login.tvGetCode.getText().toString().endsWith("s后重试"));
        assertFalse(login.tvGetCode.isClickable());
        // A full minute of looper time lets the countdown run out and makes the button tappable
        // again.
        idleFor(60000);
        assertEquals("获取验证码", login.tvGetCode.getText().toString());
        assertTrue(login.tvGetCode.isClickable());

        // A code that differs from the issued one must be refused before the real one is tried.
        login.etCdoe.setText("0000");
        click(login.findViewById(R.id.login));
        waitForHttp();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        login.etCdoe.setText(code);
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        nextStarted(MainActivity.class);
        assertEquals(200, answer("/bsyx/api/personalInformation", FileUtil.getString(login, "token")));
    }

    @Test
    public void theAgreementLinksShowTheAgreementTextAndThePrivacyPage() throws Exception {
        LoginActivity login = openLogin();
        // The span's onClick is called directly with the text view, as a tap on that part of the
        // text would call it.
        link(login, "《用户注册服务协议》").onClick(login.tv_xy);
        XieYiActivity agreement = launchNext(XieYiActivity.class);
        assertEquals("协议", agreement.topbarTitle.getText().toString());
        assertEquals(asset("zdjy_xy.txt"), agreement.tvXy.getText().toString());

        link(login, "《隐私政策》").onClick(login.tv_xy);
        YinSiXieYiActivity privacy = launchNext(YinSiXieYiActivity.class);
        assertEquals("隐私政策", privacy.topbarTitle.getText().toString());
        assertEquals(View.VISIBLE, privacy.web.getVisibility());
        // The privacy page is a bundled HTML asset loaded into a WebView, unlike the agreement,
        // which is plain text.
        assertEquals("file:///android_asset/web/ysxy.html", shadowOf(privacy.web).getLastLoadedUrl());
        assertTrue(asset("web/ysxy.html").contains("隐私"));
    }

    private static ClickableSpan link(LoginActivity login, String label) {
        Spanned text = (Spanned) login.tv_xy.getText();
        int at = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(at, at + label.length(), ClickableSpan.class);
        // The span must end exactly where the label ends, so the link found covers this label and
        // not its neighbour.
        assertEquals(at + label.length(), text.getSpanEnd(spans[0]));
        return spans[0];
    }

    private static String asset(String name) throws Exception {
        // The asset is read whole and decoded as UTF-8; try-with-resources closes the stream.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
