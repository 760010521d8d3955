/*
 * Robolectric tests of MainActivity's report, study-history and me tabs, logged in, against the
 * stub server. openTab logs in, builds MainActivity, taps a bottom tab and keeps both the activity
 * and that tab's fragment in fields. Each test waits for the tab's requests, reads texts from its
 * views and checks which screens taps open, with which extras. The history test also stops and
 * restarts the stub server to make a refresh fail.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.MyPurchasedActivity;
import com.evtevik.feichangyunke.ui.activity.SingleSubjectReportActivity;
import com.evtevik.feichangyunke.ui.activity.UserAddressActivity;
import com.evtevik.feichangyunke.ui.activity.me.*;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.WrongMeActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.zxing.QRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

/** The report, study and me tabs of MainActivity, logged in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ServerTestBase {

    /**
     * Kept for its shadow, which gives the started activities and delivers the scan result.
     */
    private MainActivity main;
    /**
     * The fragment of the tapped tab, cast by the tests to reach its fields and methods.
     */
    private Fragment tab;

    private View openTab(int tabId, Class<? extends Fragment> cls) throws Exception {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tabId));
        // findFirst().get() throws if the tap left no fragment of the asked class.
        tab = main.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get();
        return tab.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Locale.ROOT keeps the digits and pattern output free of the device locale; "yyyy-M-d"
        // gives unpadded parts that are split for the date picker.
        return new SimpleDateFormat(pattern, Locale.ROOT).format(c.getTime());
    }

    /** A finger pulls the list down from its top. */
    private static void pull(View list) {
        // Down at y 10, then a move and a release 100dp lower, 20 ms apart; at density 2 the
        // finger ends at 210px.
        float y = 100 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 50, i == 0 ? 10 : 10 + y, 0));
        }
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The five counts with their bars' progress. */
    private static String overview(View v) {
        int[] ids = {R.id.tv_fct_count, R.id.tv_fct_rate, R.id.tv_wk_count, R.id.tv_wk_rate, R.id.tv_qes_count,
                R.id.tv_qest_rate, R.id.tv_exmt_count, R.id.tv_exmt_rate, R.id.tv_ckpt_count, R.id.tv_ckpt_rate};
        StringBuilder out = new StringBuilder();
        // The ids come in count and bar pairs, so stepping by 2 puts ids[i] with ids[i+1]. The
        // result reads like "2@70 3@82 …", and trim drops the last space.
        for (int i = 0; i < ids.length; i += 2) {
            out.append(text(v, ids[i])).append('@').append(((ProgressBar) v.findViewById(ids[i + 1])).getProgress()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void reportOverviewByYear() throws Exception {
        View v = openTab(R.id.rl_find, ZhReportFragment.class);
        RecyclerView subjects = v.findViewById(R.id.rv_subject);
        // The wait also needs the first rate text, since the four subject rows can be bound before
        // their rates arrive.
        waitFor(() -> count(subjects) == 4 && text(itemAt(subjects, 0), R.id.tv_rate).length() > 0);
        assertEquals("2@70 3@82 2@50 2@80 3@78", overview(v));
        View first = itemAt(subjects, 0);
        assertEquals("语文 75.00%", text(first, R.id.tv_name) + " " + text(first, R.id.tv_rate));
        click(first);
        assertEquals("sid=1 s_name=语文", extras(nextStarted(SingleSubjectReportActivity.class), "sid", "s_name"));
        click(v.findViewById(R.id.ll_1));
        assertEquals("type=1 title=随堂测试", extras(nextStarted(TJReportActivity.class), "type", "title"));

        // a year without records empties the overview and the subjects
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 5);
        // The seventh year chip is five years back, which the next assertion checks before it is
        // tapped.
        View chip = itemAt(v.findViewById(R.id.rl_year), 6);
        assertEquals(year, text(chip, R.id.tv_name));
        click(chip);
        waitFor(() -> text(v, R.id.tv_fct_count).equals("0") && count(subjects) == 0);
        // A year with no records gives zero counts and zero bar progress for all five items.
        assertEquals("0@0 0@0 0@0 0@0 0@0", overview(v));
        click(v.findViewById(R.id.ll_4));
        assertEquals("year=" + year, extras(nextStarted(MyTestActivity.class), "year"));
    }

    @Test
    public void courseHistoryFiltersPagingAndRow() throws Exception {
        View v = openTab(R.id.rl_xx, HistoryKBFragment.class);
        RecyclerView rv = v.findViewById(R.id.rv);
        waitForHttp();
        // The size of the first page, which the date filter below returns to.
        int all = count(rv);
        // the first page is short, so scrolling to its end asks for no page 2
        assertTrue(all > 1 && rv.canScrollVertically(1));
        rv.scrollBy(0, 10000);
        waitForHttp();
        assertTrue(ShadowLog.getLogsForTag("feichangyunke").stream().noneMatch(l -> l.msg.contains("\"page\":[\"2\"]")));

        click(v.findViewById(R.id.tv_sj));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        String[] date = day(2, "yyyy-M-d").split("-");
        // DatePickerDialog months start at 0, hence the minus 1.
        picker.updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        click(picker.getButton(BUTTON_POSITIVE));
        assertEquals(day(2, "yyyy-MM-dd"), text(v, R.id.tv_sj));
        waitFor(() -> count(rv) == 1);
        click(v.findViewById(R.id.tv_sj));
        // Opening the picker again and cancelling it clears the date filter, so the label reads
        // "时间" and every row comes back.
        picker.cancel();
        waitFor(() -> count(rv) == all && text(v, R.id.tv_sj).equals("时间"));

        click(v.findViewById(R.id.tv_xk));
        AlertDialog dialog = getLatestAlertDialog();
        // The subject dialog's view is a RecyclerView, and row 3 is physics.
        View physics = itemAt((RecyclerView) shadowOf(dialog).getView(), 3);
        assertEquals("物理", text(physics, R.id.tv_name));
        click(physics);
        click(dialog.getButton(BUTTON_POSITIVE));
        waitFor(() -> count(rv) == 1);
        assertEquals("物理", text(v, R.id.tv_xk));
        View course = itemAt(rv, 0);
        // Only the end of the time text is checked: two spaces, the date two days back and the
        // class's time range.
        assertTrue(text(course, R.id.tv_time).endsWith("  " + day(2, "MM-dd") + " 10:00 -- 10:45"));
        assertEquals("质点 参考系 赵老师 高一(1)班", text(course, R.id.tv_title) + " "
                + text(course, R.id.tv_teachername) + " " + text(course, R.id.tv_nj));
        click(course);
        assertEquals("courseId=104 title=课程回看", extras(nextStarted(KcDetailActivity.class), "courseId", "title"));

        // a leave asked for once a later page was loaded reloads page 1, where the row shows it
        HistoryKBFragment f = (HistoryKBFragment) tab;
        // Page 2 stands for a later page having loaded; askForLeave must still reload page 1,
        // where the row shows watchStatus "-1".
        f.page = 2;
        f.askForLeave("104");
        waitFor(() -> count(rv) == 1 && "-1".equals(f.adapter.getList().get(0).watchStatus));
        // a refresh that fails ends, so the next pull reloads (the restarted stand-in has 104 unwatched)
        int port = server.port();
        // With the server stopped the pull's request fails, and the refresh must still end so that
        // the next pull can start.
        server.stop();
        pull(rv);
        waitForHttp();
        // The restart on the same port has fresh data, so the session is made again and course 104
        // comes back unwatched.
        server = StubServer.start(port);
        logIn();
        pull(rv);
        waitFor(() -> "0".equals(f.adapter.getList().get(0).watchStatus));
    }

    @Test
    public void profileAndMenu() throws Exception {
        View v = openTab(R.id.rl_me, MeFragment.class);
        // slStudentNo is set once the learn info has arrived.
        waitFor(() -> ((MeFragment) tab).slStudentNo != null);
        waitForHttp(); // the user info, which may come after the learn info
        assertEquals("张小明|用户名:zhangxiaoming  学号:S20260101", text(v, R.id.tv_name) + "|" + text(v, R.id.tv_num));
        // The sex icon must be drawn from ic_man for this user.
        assertEquals(R.mipmap.ic_man, shadowOf(((ImageView) v.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        for (int id : new int[]{R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.sycp_ll_all, R.id.mySetting}) {
            assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        }
        // learn info, which comes after the menu, hides 生涯测评 for a student without a number but
        // shows nothing that the menu hid
        v.findViewById(R.id.sycp_ll_all).setVisibility(View.GONE);
        ((MeFragment) tab).getLearInfo();
        waitForHttp();
        assertEquals(View.GONE, v.findViewById(R.id.sycp_ll_all).getVisibility());
    }

    @Test
    public void meActions() throws Exception {
        View v = openTab(R.id.rl_me, MeFragment.class);
        waitFor(() -> ((MeFragment) tab).slStudentNo != null);
        waitForHttp(); // the user info, which may come after the learn info
        click(v.findViewById(R.id.ivScan));
        nextStarted(QRActivity.class);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The scan is started for a result, and the results below are delivered to that same
        // request.
        assertEquals(49374, scan.requestCode);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "class-c1"));
        idleFor(0); // ToastUtils shows its text in a view of its own
        assertEquals("[扫描结果:class-c1]", texts(ShadowToast.getLatestToast().getView()).toString());
        // A cancelled scan with no data still shows a toast, with "null" as its result.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        idleFor(0);
        assertEquals("[扫描结果:null]", texts(ShadowToast.getLatestToast().getView()).toString());

        // Pairs of entry view and expected screen; only the profile and settings screens get the
        // nickname.
        Object[][] entries = {{R.id.ll_info, PersonInfoActivity.class}, {R.id.myAddressManager, UserAddressActivity.class},
                {R.id.myPurchased, MyPurchasedActivity.class}, {R.id.rl_msg, MsgCenterActivity.class},
                {R.id.ll_1, MyCZJLActivity.class}, {R.id.ll_2, MyCollectActivity.class}, {R.id.ll_3, ZhReportActivity.class},
                {R.id.ll_4, WrongMeActivity.class}, {R.id.ll_5, HelpCenterActivity.class}, {R.id.mySetting, SetActivity.class}};
        for (Object[] e : entries) {
            click(v.findViewById((Integer) e[0]));
            @SuppressWarnings("unchecked")
            Intent opened = nextStarted((Class<? extends Activity>) e[1]);
            assertEquals(e[1] == PersonInfoActivity.class || e[1] == SetActivity.class ? "张小明" : null, opened.getStringExtra("nickname"));
        }

        click(v.findViewById(R.id.myClassCoin));
        // This entry opens a dialog instead of a screen, and its message is checked.
        assertTrue(shadowOf(getLatestAlertDialog()).getMessage().toString().contains("你的快递已到达收件地址"));

        click(v.findViewById(R.id.sycp_ll_all));
        waitForHttp();
        Intent web = nextStarted(BaseWebActivity.class);
        assertEquals("生涯测评", web.getStringExtra("BUNDLE_KEY_TITLE"));
        // The page's URL ends with the student number as uid.
        assertTrue(web.getStringExtra("BUNDLE_KEY_URL").endsWith("/dingzhi/eyxedu/login.aspx?uid=S20260101"));
        ((MeFragment) tab).slStudentNo = null; // learn info failed: no page for a null student
        click(v.findViewById(R.id.sycp_ll_all));
        waitForHttp();
        // With no student number, no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(v.findViewById(R.id.myOrder));
        // Tapping the order entry starts no screen; it only writes a debug line to the log, which
        // is checked here.
        assertTrue(ShadowLog.getLogsForTag("feichangyunke").stream()
                .anyMatch(l -> l.type == Log.DEBUG && l.msg.startsWith("The other day,my friends")));
    }
}
