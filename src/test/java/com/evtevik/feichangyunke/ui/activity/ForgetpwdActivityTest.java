/*
 * Drives the forgot-password screen against the stub server. One test goes from the login screen
 * through the code request, the issued code and the reset, then checks that the old password is
 * refused and the new one logs in. The other test gives the screen an unregistered phone, a wrong
 * code and a blank password, and checks that each is reported and the screen stays usable.
 */
package com.evtevik.feichangyunke.ui.activity;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Forgot password from the login screen; the new password then logs in. (Own class: it changes the stand-in's password.) */
@RunWith(RobolectricTestRunner.class)
public class ForgetpwdActivityTest extends ServerTestBase {

    @Test
    public void aCheckedCodeResetsThePasswordAndTheNewOneLogsIn() {
        LoginActivity login = LoginActivityTest.openLogin();
        click(login.findViewById(R.id.tv_forget));
        ForgetpwdActivity forget = launchNext(ForgetpwdActivity.class);
        // A nine-digit number leaves the get-code view unclickable; only the full phone below
        // makes it tappable.
        forget.etTel.setText("555010012");
        assertFalse(forget.tvGetCode.isClickable());
        forget.etTel.setText(LoginActivityTest.PHONE);
        click(forget.tvGetCode);
        // The send-code reply arrives on another thread; waiting lets its callback start the
        // countdown on the main looper.
        waitForHttp();
        assertTrue(forget.tvGetCode.getText().toString().endsWith("s后重试"));
        assertFalse(forget.tvGetCode.isClickable());

        // The server records the code it issued for the forget flow under this phone, so the test
        // reads it from there.
        forget.etCdoe.setText(server.issuedCode("forget", LoginActivityTest.PHONE));
        forget.etPwd.setText("newpass9");
        click(forget.findViewById(R.id.login));
        // The screen finishing is the sign that the reset went through; the toast is read only
        // after that.
        waitFor(forget::isFinishing);
        assertEquals("重新设置密码成功", ShadowToast.getTextOfLatestToast());

        // The login screen opened at the start is still alive under the finished reset screen, so
        // it is reused: first the old password, which must now be refused.
        LoginActivityTest.submit(login, "abc12345", true);
        waitForHttp();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.submit(login, "newpass9", true);
        waitFor(login::isFinishing);
        nextStarted(MainActivity.class);
    }

    @Test
    public void anUnknownPhoneAWrongCodeAndABlankPasswordAreToldAndFreeTheScreen() {
        // Built directly, without the login screen, since only this screen's error handling is
        // checked.
        ForgetpwdActivity forget = Robolectric.buildActivity(ForgetpwdActivity.class).setup().get();
        forget.etTel.setText("5550100999");
        click(forget.tvGetCode);
        waitForHttp();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // The button text returns to its idle label, so no countdown was started for the refused
        // phone.
        assertEquals("获取验证码", forget.tvGetCode.getText().toString());

        forget.etTel.setText(LoginActivityTest.PHONE);
        click(forget.tvGetCode);
        waitForHttp();
        // A real code was just sent, but this one differs from it.
        forget.etCdoe.setText("999");
        forget.etPwd.setText("newpass9");
        click(forget.findViewById(R.id.login));
        waitForHttp();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown for the check must also be dismissed on the error path.
        assertFalse(latestDialog().isShowing());

        forget.etCdoe.setText(server.issuedCode("forget", LoginActivityTest.PHONE));
        forget.etPwd.setText("");
        click(forget.findViewById(R.id.login));
        waitForHttp();
        waitForHttp(); // the reset, sent from the code check's reply
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        assertFalse(latestDialog().isShowing());
        // The screen stays open so the user can enter a password and try again.
        assertFalse(forget.isFinishing());
    }
}
