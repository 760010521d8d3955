/*
 * Tests the main shell with its four tabs. Taps and swipes move the pager and the tab selection
 * together, back twice exits, logout asks first and then ends the session both locally and at the
 * server, and a 403 from the server sends the user back to login. Each test logs in through logIn
 * before opening the screen, and the controller field lets closeMain take the activity down after
 * every test.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main shell. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {
    /**
     * Null when a test never opened the screen; closeMain checks it before driving the lifecycle.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Lets its requests answer, then takes it off EventBus, so a later 102 does not reach it. */
    @After
    public void closeMain() {
        // Waiting first lets pending replies arrive while the activity is still alive, before
        // destroy unregisters it.
        waitForHttp();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void assertSelected(MainActivity main, View tab) {
        // t == tab makes the check exact: the given tab is selected and each of the other three is
        // not.
        View[] tabs = {main.rlHome, main.rlFind, main.rl_xx, main.rlMe};
        for (View t : tabs) {
            assertEquals(t == tab, t.isSelected());
        }
    }

    @Test
    public void tabsFollowTapsAndSwipesAndBackTwiceExits() throws Exception {
        logIn();
        MainActivity main = openMain();
        assertSelected(main, main.rlHome);
        View[] tabs = {main.rlHome, main.rlFind, main.rl_xx, main.rlMe};
        // Going from the last tab to the first changes the page on every tap, and page index i
        // matches tabs[i].
        for (int i = 3; i >= 0; i--) {
            click(tabs[i]);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertSelected(main, tabs[i]);
        }
        // a swipe to the left turns to the next page
        main.viewPager.beginFakeDrag();
        main.viewPager.fakeDragBy(-main.viewPager.getWidth() * 0.7f);
        main.viewPager.endFakeDrag();
        // The loop ended on page 0, so the drag must land on page 1 and select the find tab.
        idleFor(1000);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertSelected(main, main.rlFind);

        // The first back only shows a hint and keeps the activity; the immediate second back
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndOpensLogin() throws Exception {
        logIn();
        String token = MyApplication.TOKEN;
        MainActivity main = openMain();
        click(main.login_out);
        // The negative button cancels: no screen starts and the saved token stays.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(token, FileUtil.getString(main, "token"));

        click(main.login_out);
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", MyApplication.TOKEN);
        assertEquals("", FileUtil.getString(main, "token"));
        // The logout request is sent on confirm; once it has been answered, the old token must get
        // 403 from the server.
        waitForHttp();
        assertEquals(403, LoginActivityTest.answer("/bsyx/api/personalInformation", token));
    }

    @Test
    public void aReplyOf403LeadsBackToLogin() throws Exception {
        logIn();
        // Ending the session at the server before main opens makes main's first request come back
        // 403.
        post("/bsyx/api/loginOut", MyApplication.TOKEN); // the session ends at the server
        MainActivity main = openMain();
        waitFor(main::isFinishing);
        assertEquals("亲,登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        nextStarted(LoginActivity.class);
        assertEquals("", FileUtil.getString(main, "token"));
    }
}
