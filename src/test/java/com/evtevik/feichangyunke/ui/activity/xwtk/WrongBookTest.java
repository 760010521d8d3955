/*
 * Covers the wrong-question book: the subject list opened from home, the list screen with its 未解决
 * and 已解决 tabs and its filter popup, and the detail screen that swipes between questions, marks
 * one solved and starts practice. Tests use the server's seeded records and add more through
 * direct posts. tab waits twice after a tap because the tab first loads its lists and then the
 * questions of their first entry. fling feeds a horizontal swipe to the detail as touch events.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.fragment.WrongFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.rows;
import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.TITLE;
import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wrong-question book. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest extends ServerTestBase {

    static WrongMeActivity openFromHome(MainActivity main) {
        // Earlier starts are cleared so launchNext returns the book this tap opens, and the rows
        // are awaited so counts can be read right away.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_ctb));
        WrongMeActivity book = launchNext(WrongMeActivity.class);
        waitFor(() -> ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return book;
    }

    /** Name, unsolved and solved count of the first subject (数学). */
    static String counts(WrongMeActivity book) {
        View math = itemAt(book.findViewById(R.id.recyclerView), 0);
        // Reads name, unsolved count and solved count, e.g. "数学 1 1".
        return text(math, R.id.tv_subject) + " " + text(math, R.id.tv_no_count) + " " + text(math, R.id.tv_yes_count);
    }

    /** The texts of a page's rows, or "" when its empty view shows. */
    static String shown(WrongFragment page, int id) {
        View v = page.getView();
        // A page whose empty view shows gives "", otherwise the row texts joined by commas.
        return v.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE ? "" : String.join(",", rows(v.findViewById(R.id.rv), id));
    }

    @Test
    public void subjectsListDetailSolveAndPractise() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WrongMeActivity book = openFromHome(main);
        assertEquals("数学 1 1", counts(book));
        click(itemAt(book.findViewById(R.id.recyclerView), 0));
        WrongListNewActivity list = launchNext(WrongListNewActivity.class);
        waitForHttp();
        assertEquals("数学错题", text(list, TITLE));
        // The first load's replies may come back in any order; the 未解决 tab loads its lists again.
        tab(list, R.id.ll_wjj);
        assertEquals("练习 1.3 集合的基本运算 集合的基本运算", shown(list.fragment1, R.id.tv_title) + " "
                + shown(list.fragment1, R.id.tv_content) + " " + shown(list.fragment1, R.id.tv_tips));

        // 已解决 lists the solved knowledge points: 5002's.
        tab(list, R.id.ll_yjj);
        // The 已解决 tab lists the solved knowledge point 集合间的基本关系.
        assertEquals("集合间的基本关系", shown(list.fragment1, R.id.tv_tips));
        tab(list, R.id.ll_wjj);

        click(itemAt(list.fragment1.getView().findViewById(R.id.rv), 0));
        WrongInfoActivity info = launchNext(WrongInfoActivity.class);
        waitFor(() -> info.findViewById(R.id.root_ll).getVisibility() == View.VISIBLE);
        assertEquals("错题详情 我的答案：A 正确答案:\nB", text(info, TITLE) + " " + text(info, R.id.tv_myans) + " " + text(info, R.id.tv_ans));
        click(info.findViewById(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("标记该错题已解决吗？"));
        // Confirming marks the shown question solved; the success toast shows that the reply has
        // come back.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));

        tab(list, R.id.ll_yjj);
        assertTrue(list.findViewById(R.id.tv_yjj).isSelected());
        // After being marked solved, the point appears under 已解决 and the 未解决 page shows its empty
        // view.
        assertEquals("集合的基本运算", shown(list.fragment1, R.id.tv_tips));
        tab(list, R.id.ll_wjj);
        assertEquals("", shown(list.fragment1, R.id.tv_tips));
        // Reopening the book from home gives the new counts: 0 unsolved and 2 solved.
        assertEquals("数学 0 2", counts(openFromHome(main)));

        // The detail is still open, so its study button can start a practice for the question's
        // knowledge point, a practice with three questions.
        click(info.findViewById(R.id.btn_study));
        QuestionActivity qa = Robolectric.buildActivity(QuestionActivity.class, nextStarted(QuestionActivity.class)).setup().get();
        waitFor(() -> qa.adapter != null);
        assertEquals("知识点练习 1/3", text(qa, TITLE) + " " + text(qa, R.id.tv_count));
    }

    @Test
    public void detailSwipesBetweenTheListsQuestions() throws Exception {
        logIn();
        // As a row of a list of task 2's wrong answers opens it: 5101 answered A, 5103 answered AC.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WrongInfoActivity.class).putExtra("pos", 0)
                .putExtra("xqsaId", 5101).putExtra("xqsaIds", new int[]{5101, 5103}).putExtra("type", "2");
        WrongInfoActivity info = Robolectric.buildActivity(WrongInfoActivity.class, i).setup().get();
        waitForHttp();
        assertEquals("我的答案：A", text(info, R.id.tv_myans));
        // A swipe from x 600 to 100 moves to the next question; at the last one it shows a toast
        // instead; 100 to 600 goes back.
        fling(info, 600, 100);
        assertEquals("我的答案：AC", text(info, R.id.tv_myans));
        fling(info, 600, 100);
        assertEquals("这已经是最后一题", ShadowToast.getTextOfLatestToast());
        fling(info, 100, 600);
        assertEquals("我的答案：A", text(info, R.id.tv_myans));
    }

    @Test
    public void detailActsOnTheQuestionShown() throws Exception {
        logIn();
        // 5201 answered with a photo (so wrong), 5202 added unanswered: both under 质点与参考系.
        String task = new JSONObject(post("/bsyx/api/xueke/getTask", MyApplication.TOKEN, "xopCid", "14", "kpointId", "421"))
                .getJSONObject("data").getString("taskId");
        // The answer is uploaded with a plain OkHttp call as a JSON body, so 5201 is recorded with
        // a photo answer for the task just fetched.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().header("token", MyApplication.TOKEN)
                .url("http://127.0.0.1:" + server.port() + "/bsyx/api/xueke/uploadTaskAnswer?taskId=" + task)
                .post(okhttp3.RequestBody.create("{\"questions\":[{\"qsaId\":\"5201\",\"answers\":\"http://127.0.0.1/a.png\"}]}",
                        okhttp3.MediaType.get("application/json"))).build()).execute().close();
        post("/bsyx/api/xueke/addWrongQuestion", MyApplication.TOKEN, "qsaId", "5202", "xopCid", "14", "kpointId", "421");
        WrongListNewActivity list = Robolectric.buildActivity(WrongListNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WrongListNewActivity.class).putExtra("xopCid", 14)).setup().get();
        waitForHttp();
        tab(list, R.id.ll_wjj);
        click(itemAt(list.fragment1.getView().findViewById(R.id.rv), 0));
        WrongInfoActivity info = launchNext(WrongInfoActivity.class);
        waitForHttp();
        // A photo answer shows the image, and the unanswered 5202 hides it.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_img).getVisibility());
        fling(info, 600, 100);
        assertEquals("我的答案：", text(info, R.id.tv_myans));
        assertEquals(View.GONE, info.findViewById(R.id.iv_img).getVisibility());
        click(info.findViewById(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitForHttp();
        // Marking solved acts on the question shown, 5202, so only 5201 remains unsolved under
        // 421.
        assertEquals("[5201@421]", PracticeFlowTest.book().stream().filter(b -> b.endsWith("@421")).collect(Collectors.toList()).toString());
    }

    @Test
    public void filterPopupLateRepliesAndFailedLoad() throws Exception {
        logIn();
        ActivityController<WrongListNewActivity> screen = Robolectric.buildActivity(WrongListNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WrongListNewActivity.class).putExtra("xopCid", 12)).setup();
        WrongListNewActivity list = screen.get();
        waitForHttp();
        click(list.findViewById(R.id.ll_3));
        // Tapping ll_3 opens the filter popup and a second tap closes it.
        assertTrue(list.popupWindow.isShowing());
        click(list.findViewById(R.id.ll_3));
        assertFalse(list.popupWindow.isShowing());
        // Closed before the lists 已解决 asks for arrive.
        list.findViewById(R.id.ll_yjj).performClick();
        screen.pause().stop().destroy();
        waitForHttp();
        // A load refused (the session ended) takes its progress down.
        MyApplication.TOKEN = "expired";
        Robolectric.buildActivity(WrongMeActivity.class).setup();
        waitForHttp();
        assertFalse(latestDialog().isShowing());
    }

    /** A tap on 未解决 or 已解决: its lists arrive, then the questions their first entry asks for. */
    static void tab(WrongListNewActivity list, int id) {
        click(list.findViewById(id));
        waitForHttp();
        waitForHttp();
    }

    static void fling(WrongInfoActivity info, float fromX, float toX) {
        // The three events are 10 ms apart at y 400, with the move halfway between fromX and toX.
        long t = SystemClock.uptimeMillis();
        info.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 400, 0));
        info.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
        info.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 400, 0));
        waitForHttp();
    }
}
