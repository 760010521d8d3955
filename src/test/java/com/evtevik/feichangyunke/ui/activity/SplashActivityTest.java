/*
 * Tests the launcher. On a first run it shows an agreement dialog and saves the answer, asks for
 * storage, checks the version, and 2.9 s later opens login, or opens main when a token is saved,
 * after applying the theme. denyStorage answers the permission request as newer Android versions
 * do; tests that get past the agreement call it before waiting for the splash to move on.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The splash asks for storage; the answer of Android 13 and later to an app that targets 33 or more: denied, with no dialog. */
    public static void denyStorage(SplashActivity splash) {
        // Robolectric records the request; the assert checks that write-storage was the only
        // permission asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Reading the system request activity also takes it off the started queue, so nextStarted
        // later sees the splash's own next screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // Robolectric shows no permission dialog, so the result callback is called by hand with a
        // denial.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void firstRunAgreeSavesTheFlagAndWithoutTokenOpensLoginAfter2900ms() {
        SplashActivity splash = launch();
        AlertDialog agreement = (AlertDialog) latestDialog();
        assertTrue(agreement.isShowing());
        // The positive button agrees, which must save the flag at once.
        click(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(FileUtil.getBoolean(splash, "is_read_xy"));
        denyStorage(splash);

        waitForHttp(); // the version check: no newer version, so the 2.9 s timer starts
        // Nothing has started at 2800 ms and login has opened by 2900 ms, which pins the delay
        // between those two values.
        idleFor(2800);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idleFor(100);
        nextStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());

        // The second launch finds the saved flag and shows no dialog, so the latest dialog is
        // still the first one.
        launch(); // the next start asks no more
        assertSame(agreement, latestDialog());
        // Drains the second splash's version check so that it does not reach into the next test.
        waitForHttp();
    }

    @Test
    public void refusingTheAgreementCloses() {
        SplashActivity splash = launch();
        // The negative button refuses: the splash finishes, saves no flag, and has still started
        // nothing after three seconds.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
        assertFalse(FileUtil.getBoolean(splash, "is_read_xy"));
        idleFor(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aSavedTokenLoadsTheThemeAndOpensMain() throws Exception {
        logIn();
        String token = MyApplication.TOKEN;
        // Clears the in-memory token so that only the saved one can lead to main, and the splash
        // has to restore it.
        MyApplication.TOKEN = "";
        // Marks the agreement as read, so this launch shows no dialog.
        FileUtil.saveBoolean(RuntimeEnvironment.getApplication(), "is_read_xy", true);
        SplashActivity splash = launch();
        denyStorage(splash);
        waitForHttp();
        idleFor(2900);
        // After the 2.9 s timer, a theme reply may still be pending, so the test waits until some
        // screen has been started.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(MainActivity.class);
        assertEquals(token, MyApplication.TOKEN);
        // The theme color is saved and also applied to the splash background.
        assertEquals("#3A7BF0", FileUtil.getString(splash, "theme_color"));
        assertEquals(Color.parseColor("#3A7BF0"),
                ((ColorDrawable) splash.findViewById(R.id.rl_bg).getBackground()).getColor());
        DiscoverEntry theme = (DiscoverEntry) FileUtil.readSerialLizable(splash, "theme_img");
        assertTrue(theme.checkedHomePageImg.endsWith("/static/tab-home-on.png"));
    }
}
