/*
 * Robolectric tests of the update offer at start-up. Each test sets the system property
 * stubserver.version to 18, builds SplashActivity, accepts the first dialog and waits for the
 * upgrade dialog that replaces it. One test confirms the update and follows the download through
 * the progress dialog to a saved APK, then to the unknown-sources settings screen and the
 * installer intent. The other declines and expects LoginActivity. latestDialog, click, waitFor,
 * idleFor, texts, nextStarted and server come from ServerTestBase.
 */
package com.evtevik.feichangyunke.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.SplashActivity;
import com.evtevik.feichangyunke.ui.activity.SplashActivityTest;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app update: the stand-in offers a newer, optional (type 2) version; 确认 downloads it with its progress dialog, 取消 goes on. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest extends ServerTestBase {

    /**
     * Clears the version property after each test so that it does not carry over into later tests
     * in the same JVM.
     */
    @After
    public void noNewerVersion() {
        System.clearProperty("stubserver.version");
    }

    @Test
    public void aNewerVersionDownloadsWithProgressAndIsOfferedForInstall() throws Exception {
        System.setProperty("stubserver.version", "18");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system binds FileDownloader's service when it asks
        Class<? extends Service> service = FileDownloadService.SeparateProcessService.class;
        // The binder comes from a service that Robolectric creates and binds. The mapping is
        // registered before the splash screen is built, so it is already in place when the
        // download starts after 确认.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                Robolectric.setupService(service).onBind(new Intent(app, service)));
        // Reset so that the wait below ends only when this download records its path, not because
        // of a path left by an earlier test.
        MyApplication.lastPath = null;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = latestDialog();
        click(((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE));
        // The upgrade dialog appears only after the version reply arrives, so the test polls until
        // the newest dialog is no longer the agreement dialog.
        waitFor(() -> latestDialog() != agreement);
        AlertDialog upgrade = (AlertDialog) latestDialog();
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("系统升级提示"));
        assertEquals("取消", upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(upgrade.getButton(DialogInterface.BUTTON_POSITIVE)); // 确认

        IosPopupDialog progress = (IosPopupDialog) latestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.mpb_update_app_progress));
        waitFor(() -> {
            idleFor(10); // FileDownloader hands its messages to the main thread 10 ms apart
            return MyApplication.lastPath != null;
        });
        // The progress dialog must be dismissed once the download has finished.
        assertFalse(progress.isShowing());
        // Fetches the same APK straight from the test server and compares it byte for byte with
        // the file at MyApplication.lastPath.
        okhttp3.Request apk = new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/download/feichangyunke-release.apk").build();
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(apk).execute()) {
            assertArrayEquals(served.body().bytes(), Files.readAllBytes(Paths.get(MyApplication.lastPath)));
        }

        // installs from unknown sources are off: their settings screen first (for result 111), then the installer
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Feeding RESULT_OK back for the settings intent is what makes the splash start the
        // installer next.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI under the app's own FileProvider authority.
        assertEquals("com.evtevik.feichangyunke.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void decliningAnOptionalUpdateGoesOnToTheNextScreen() {
        System.setProperty("stubserver.version", "18");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = latestDialog();
        click(((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE));
        // No permission is granted in this test. SplashActivityTest.denyStorage runs on the splash
        // before the wait, and the upgrade dialog must still come up.
        SplashActivityTest.denyStorage(splash);
        waitFor(() -> latestDialog() != agreement);
        AlertDialog upgrade = (AlertDialog) latestDialog();
        assertEquals("确认", upgrade.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(upgrade.getButton(DialogInterface.BUTTON_NEGATIVE)); // 取消
        // LoginActivity is expected to be the next started activity only after idleFor(2900).
        idleFor(2900);
        nextStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
