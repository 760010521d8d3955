/*
 * Robolectric tests of MainActivity's home tab, logged in, against the stub server. openHome
 * builds MainActivity and finds its HomeFragment. It then waits until every list, the banner, the
 * user name, the wrong-question count, the class spinner and the period id have arrived, so the
 * tests can read them at once. The first test checks the loaded content, switching class and pull
 * to refresh. The second taps each entry and checks which activity starts and with which extras.
 * closeMain ends the activity after each test.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.FinishInClassActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.home.TimeTableActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgListActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.activity.study.MyKBActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.activity.study.ZhiShiChuanGuanActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.WrongMeActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.FileUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab of MainActivity, logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTestBase {

    /**
     * The fragment's root view, set by openHome; count, banner and item all read from it, so
     * openHome must run before them.
     */
    private View home;
    private HomeFragment fragment;
    /**
     * Kept so closeMain can finish the lifecycle; it stays null if a test fails before openHome
     * builds the activity.
     */
    private ActivityController<MainActivity> controller;

    /** Off EventBus again, so a later test's event 102 does not reach this screen. */
    @After
    public void closeMain() {
        // The null check covers a test that failed in logIn, before any activity was built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs in, opens MainActivity on its first tab and waits for every home section to arrive. */
    private void openHome() throws Exception {
        logIn();
        // Clearing the static period id means the wait's last condition can only pass once this
        // load has set it to "3".
        MyApplication.PERIODID = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // If no fragment is a HomeFragment, home stays null and the wait below fails on its first
        // lookup.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                fragment = (HomeFragment) f;
                home = f.getView();
            }
        }
        // The expected sizes are those of the stub server's data for this user: 2 courses today, 3
        // recommended courses, 4 message kinds, 4 shortcut entries, 1 discover page and 2 classes.
        waitFor(() -> count(R.id.rv_jrkc) == 2 && count(R.id.rv_3) == 3 && count(R.id.rv_1) == 4
                && count(R.id.rv_jingang) == 4 && count(R.id.rv_dicover) == 1 && banner().getAdapter() != null
                && text(home, R.id.tv_username).length() > 0 && text(home, R.id.tv_ctb_rate).length() > 0
                && ((AppCompatSpinner) home.findViewById(R.id.sp_school)).getCount() == 2
                && "3".equals(MyApplication.PERIODID));
        waitForHttp();
    }

    /**
     * Gives 0 while no adapter is set, so the polling wait can run before a list has loaded.
     */
    private int count(int listId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) home.findViewById(listId)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    private ViewPager banner() {
        // The banner's ViewPager is taken as the first child of the banner container.
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_guide_content)).getChildAt(0);
    }

    private View item(int listId, int pos) {
        return itemAt(home.findViewById(listId), pos);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A finger dragging the page down from its top. SwipeRefreshLayout calls its listener when its
     * spinner's animation ends, from View.onAnimationEnd, which a drawn frame calls; Robolectric steps
     * the animation but draws no frame, so the spinner is told here, as that frame would.
     */
    private static void pullDown(SwipeRefreshLayout v) throws Exception {
        // Density turns the drag into pixels. At density 2 each of the ten moves goes 60px further
        // down, from y 20 to 620, at 10 ms steps, and the release comes at 120 ms.
        float density = v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 20 + 30 * density * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 20 + 300 * density, 0));
        // Idling 500 ms lets Robolectric step the spinner's animation, which must be running for
        // isRefreshing to be true.
        idleFor(500);
        assertTrue("the pull did not start a refresh", v.isRefreshing());
        // onAnimationEnd is not public, so reflection opens it; the spinner child is found by its
        // simple class name.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                end.invoke(v.getChildAt(i));
            }
        }
    }

    @Test
    public void homeLoadsItsSectionsSwitchesClassAndRefreshes() throws Exception {
        openHome();
        assertEquals("zhangxiaoming", text(home, R.id.tv_username));
        // 3 banner items give 3 indicator dots, and the first dot starts selected.
        assertEquals(3, banner().getAdapter().getCount());
        assertEquals(3, count(R.id.rv_point));
        assertTrue(item(R.id.rv_point, 0).findViewById(R.id.v_point).isSelected());
        assertEquals(Arrays.asList("函数的单调性精讲", "数学", "王老师", "1280人观看"), texts(item(R.id.rv_3, 0)));
        AppCompatSpinner classes = home.findViewById(R.id.sp_school);
        assertEquals("高一(1)班", text(classes.getSelectedView(), R.id.tv_name));

        View first = item(R.id.rv_jrkc, 0);
        assertEquals("集合的基本运算", text(first, R.id.tv_title));
        assertEquals("王老师", text(first, R.id.tv_teachername));
        assertEquals("数学", text(first, R.id.tv_subject));
        assertEquals("高一(1)班", text(first, R.id.tv_nj));
        assertEquals("今天08:00~08:45", text(first, R.id.tv_time));
        assertEquals("Unit 1 阅读课", text(item(R.id.rv_jrkc, 1), R.id.tv_title));

        // class c1's past courses: 103 (watched), 104, 105, 107, and today's 101 and 102 once begun
        LocalTime now = LocalTime.now();
        // Counts c1's held courses as four earlier ones, plus 101 from 08:00 and plus 102 from
        // 19:30, with one of them watched. Past 4 gives 10000/4 = 2500, then 25.00, shown as
        // "25%". Past 5 gives "20%". Past 6 gives 1666.67, rounded to 1667, then 16.67, shown as
        // "17%".
        int past = 4 + (now.isBefore(LocalTime.of(8, 0)) ? 0 : 1) + (now.isBefore(LocalTime.of(19, 30)) ? 0 : 1);
        assertEquals(String.format("%.0f%%", Math.round(10000.0 / past) / 100.0), text(home, R.id.tv_kchk_rate));
        // The practice rate, the special-training count, the knowledge-point ratio and the
        // wrong-question count, all as the stub server returns them.
        assertEquals(Arrays.asList("82%", "4", "2/4", "2"), Arrays.asList(text(home, R.id.tv_khlx_rate),
                text(home, R.id.tv_tsxl_rate), text(home, R.id.tv_zszb_rate), text(home, R.id.tv_ctb_rate)));

        View courses = item(R.id.rv_1, 0);
        assertEquals("课程消息", text(courses, R.id.tv_type));
        assertEquals("1", text(courses, R.id.tv_count));
        assertEquals("今日课程提醒", text(courses, R.id.tv_title));
        assertEquals("系统通知", text(item(R.id.rv_1, 3), R.id.tv_title));
        assertEquals("最新内容", text(item(R.id.rv_jingang, 1), R.id.tv));
        // The discover list holds pages, and each page is its own grid; the first page has 8
        // entries.
        RecyclerView page = (RecyclerView) item(R.id.rv_dicover, 0).findViewById(R.id.rv);
        assertEquals(8, page.getAdapter().getItemCount());
        assertEquals("知识闯关", text(itemAt(page, 1), R.id.tv));
        assertEquals(1, count(R.id.rv_xmpoint));

        // choosing the other class (what a dropdown row's tap does) saves it and reloads for it
        classes.setSelection(1);
        // Class c2 has one course today, so a list of 1 shows that the reload for c2 is done.
        waitFor(() -> count(R.id.rv_jrkc) == 1);
        waitForHttp();
        assertEquals("c2", MyApplication.IDS);
        // The chosen class is kept in storage under "ids", with its name under "schoolname",
        // besides the static field.
        assertEquals("c2", FileUtil.getString(home.getContext(), "ids"));
        assertEquals("数学提高班", FileUtil.getString(home.getContext(), "schoolname"));
        assertEquals("集合的基本运算", text(item(R.id.rv_jrkc, 0), R.id.tv_title));

        // a wrong question added elsewhere shows after a pull to refresh
        post("/bsyx/api/xueke/addWrongQuestion", MyApplication.TOKEN, "qsaId", "5001", "kpointId", "401");
        pullDown(home.findViewById(R.id.swipeRefresh));
        waitFor(() -> text(home, R.id.tv_ctb_rate).equals("3"));
    }

    @Test
    public void everyTapOpensItsScreen() throws Exception {
        openHome();
        click(item(R.id.rv_jrkc, 0));
        assertEquals("101", nextStarted(KcDetailActivity.class).getStringExtra("courseId"));
        click(home.findViewById(R.id.ll_tsxl));
        nextStarted(MXTKActivity.class);
        click(home.findViewById(R.id.ll_ctb));
        nextStarted(WrongMeActivity.class);
        click(home.findViewById(R.id.ll_zszb));
        nextStarted(ZhiShiChuanGuanActivity.class);
        click(home.findViewById(R.id.iv_left_1));
        nextStarted(TimeTableActivity.class);
        click(home.findViewById(R.id.iv_msg));
        nextStarted(MsgCenterActivity.class);
        click(home.findViewById(R.id.tv_jp_more));
        nextStarted(JingPingJiaoChengActivity.class);
        click(home.findViewById(R.id.ll_jrkc));
        // The two entries open the same schedule screen, told apart by "type": 1 for today's
        // courses and 2 for practice.
        assertEquals("1", nextStarted(MyKBActivity.class).getStringExtra("type"));
        click(home.findViewById(R.id.ll_khlx));
        assertEquals("2", nextStarted(MyKBActivity.class).getStringExtra("type"));

        // a banner with a link opens the web page and the tap is counted at the server; the session
        // goes only to links on the app's own server
        click(banner().getChildAt(0));
        Intent web = nextStarted(BaseWebActivity.class);
        // The link keeps no token or ids because it is not under the app's server root, unlike the
        // entry built further down.
        assertEquals("http://127.0.0.1:" + server.port() + "/page/plan.html", web.getStringExtra("BUNDLE_KEY_URL"));
        assertEquals("秋季学习计划", web.getStringExtra("BUNDLE_KEY_TITLE"));
        assertTrue(web.getBooleanExtra("BUNDLE_KEY_ISSHARE", false));
        waitForHttp();
        // Posting to the counter returns its total; the expected 2 takes in the banner tap's count
        // and this post.
        JSONObject clicks = new JSONObject(post("/index/index/bannerclicktotal.html", MyApplication.TOKEN, "a_id", "b1"));
        assertEquals(2, clicks.getJSONObject("data").getInt("clicks"));
        // This second banner has no link, so its skipTypeId 2 chooses the course list screen
        // instead.
        click(banner().getChildAt(1)); // no link, skipTypeId 2
        nextStarted(JingPingJiaoChengActivity.class);

        click(item(R.id.rv_3, 0));
        assertEquals("901", nextStarted(KcJinPinTjActivity.class).getStringExtra("ecId"));
        click(item(R.id.rv_1, 2));
        assertEquals("3", nextStarted(MsgListActivity.class).getStringExtra("msgType"));
        click(item(R.id.rv_jingang, 1));
        Intent latest = nextStarted(WeiNiTuijianActivity.class);
        assertEquals(Arrays.asList("2", "7", "学习方法"), Arrays.asList(latest.getStringExtra("type"),
                latest.getStringExtra("sonType"), latest.getStringExtra("sonTypeName")));
        click(item(R.id.rv_jingang, 3));
        assertEquals("学习计划", nextStarted(BaseWebActivity.class).getStringExtra("BUNDLE_KEY_TITLE"));
        // An entry with skipTypeId "-1" whose link is under URL_ROOT has "?token=…&ids=c1" added,
        // so the page gets the session.
        BannerAdEntry own = new BannerAdEntry();
        own.skipTypeId = "-1";
        own.advertisementUrl = ApiConstants.URL_ROOT + "bsyx/statics/html/tjkc.html";
        // refresh replaces the shortcut list, so this entry becomes item 0.
        fragment.jingangquAdapter.refresh(Arrays.asList(own));
        click(item(R.id.rv_jingang, 0));
        assertEquals(own.advertisementUrl + "?token=" + MyApplication.TOKEN + "&ids=c1",
                nextStarted(BaseWebActivity.class).getStringExtra("BUNDLE_KEY_URL"));

        RecyclerView page = (RecyclerView) item(R.id.rv_dicover, 0).findViewById(R.id.rv);
        // Grid entries 3, 6 and 7 of the first discover page open the recommendation list with
        // type "0", the finished-class screen and the growth-record screen.
        click(itemAt(page, 3));
        assertEquals("0", nextStarted(WeiNiTuijianActivity.class).getStringExtra("type"));
        click(itemAt(page, 6));
        nextStarted(FinishInClassActivity.class);
        click(itemAt(page, 7));
        nextStarted(MyCZJLActivity.class);
    }
}
