/*
 * Runs the app as a scripted session and asserts nothing; its output is the printed trace of
 * screens and texts. start() polls in fixed steps. In each step it lets the app run, then handles
 * what the app produced in a fixed order: a newly shown dialog, a new permission request on the
 * current screen, one newly started activity, and then the login form.
 */
package com.evtevik.feichangyunke;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: Robolectric as the host. It builds the launcher, SplashActivity, runs the
 * main looper and the clock as a device would, follows every screen the app starts and prints each
 * screen and dialog with its texts. It answers a permission request as Android 13 and later answer
 * an app that targets 33 or more asking for storage: denied, with no dialog. The server is
 * -Dfeichangyunke.server, else a stand-in started here. -Dstart.agree=false refuses the first-run
 * agreement; -Dstart.login=phone:password fills and sends the login form; -Dstart.seconds sets how
 * long it runs (default 8).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Set only when this class started the local StubServer, so stopServer leaves alone a server
     * that was given by the property.
     */
    private static StubServer server;

    @BeforeClass
    public static void pointAtServer() throws Exception {
        if (System.getProperty("feichangyunke.server") == null) {
            // Port 0 lets the system pick a free port; the property is set before any test runs.
            server = StubServer.start(0);
            System.setProperty("feichangyunke.server", "http://127.0.0.1:" + server.port());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("server: " + System.getProperty("feichangyunke.server"));
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The last dialog and the last permission request handled, compared by identity so each is
        // acted on only once. loggedIn limits the login to a single attempt.
        Dialog shown = null;
        ShadowActivity.PermissionsRequest answered = null;
        boolean loggedIn = false;
        // Each step covers 100 ms, so the loop runs seconds times 10 steps; the default of 8 gives
        // 80. A missing or unparsable value falls back to 8.
        long steps = Long.getLong("start.seconds", 8) * 10;
        for (long i = 0; i < steps; i++) {
            ServerTestBase.idleFor(100);
            // Gives other threads a few real milliseconds of work between steps.
            Thread.sleep(5);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("dialog: " + ServerTestBase.texts(dialog.getWindow().getDecorView()));
                // Only an AlertDialog whose positive button reads 同意 gets an answer; any other
                // dialog is just printed. Any value of start.agree other than "false" agrees.
                if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) != null
                        && "同意".contentEquals(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText())) {
                    boolean agree = !"false".equals(System.getProperty("start.agree"));
                    System.out.println("  tapped: " + (agree ? "同意" : "不同意"));
                    ((AlertDialog) dialog).getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                }
            }
            // Only the current screen's requests are seen. Every requested permission gets
            // PERMISSION_DENIED, and the result is delivered straight to the activity.
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                System.out.println("permission asked: " + Arrays.toString(asked.requestedPermissions) + " -> denied");
                int[] denied = new int[asked.requestedPermissions.length];
                Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
            }
            // Takes one started intent per step and skips one that has no component. The new
            // activity is built with that intent, so it receives the extras, and it becomes the
            // screen for later steps.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
            String login = System.getProperty("start.login");
            if (screen instanceof LoginActivity && login != null && !loggedIn) {
                loggedIn = true;
                // A limit of 2 keeps any ':' inside the password; a value without ':' fails at
                // phonePassword[1].
                String[] phonePassword = login.split(":", 2);
                ((EditText) screen.findViewById(R.id.et_tel)).setText(phonePassword[0]);
                ((EditText) screen.findViewById(R.id.et_pwd)).setText(phonePassword[1]);
                ((CheckBox) screen.findViewById(R.id.cb_xy)).setChecked(true);
                System.out.println("  login as " + phonePassword[0]);
                screen.findViewById(R.id.login).performClick();
            }
        }
        System.out.println("last screen: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (finished)" : "") + " " + ServerTestBase.texts(screen.getWindow().getDecorView()));
    }

    private static Activity show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName() + " " + ServerTestBase.texts(root));
        return activity;
    }
}
