/*
 * Drives the course-detail screen under Robolectric against a local HTTP server. It checks the
 * texts the screen shows, the prompt it raises, the collect star, the practice button and the
 * watch status recorded when the screen stops. Each test logs in first. open then builds the
 * activity with the courseId and title extras and waits for its requests before returning.
 * lookBack posts to the server directly, so a test can check what was stored and not only what the
 * views show. The second test replaces OkGo's client with one whose interceptor throws, so every
 * request the app sends through OkGo fails.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Course detail, opened as a course history row opens it. */
@RunWith(RobolectricTestRunner.class)
public class KcDetailActivityTest extends ServerTestBase {

    private ActivityController<KcDetailActivity> open(String courseId) throws Exception {
        // The title extra becomes the top bar text, which is why the first assertion's expected
        // string begins with 课程回看.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KcDetailActivity.class)
                .putExtra("courseId", courseId).putExtra("title", "课程回看");
        // setup() runs create, start and resume, so the detail request has been sent by the time
        // waitForHttp is called.
        ActivityController<KcDetailActivity> c = Robolectric.buildActivity(KcDetailActivity.class, intent).setup();
        waitForHttp();
        return c;
    }

    /** What the stand-in's lookBack says of the course now. */
    private static String lookBack(String courseId, String key) throws Exception {
        // The key is read from the reply's data object as text, so a boolean compares as "false"
        // and a number as "0"; a reply without data or without the key throws JSONException.
        return new JSONObject(post("/app/api/lookBack", MyApplication.TOKEN, "courseId", courseId)).getJSONObject("data").getString(key);
    }

    private static String shown(View root, int... ids) {
        // Each text is followed by '|', so views reading a, b and c give "a|b|c|"; every id must
        // be a TextView or the cast throws.
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(((TextView) root.findViewById(id)).getText()).append('|');
        }
        return out.toString();
    }

    /** Taps the collect star and tells its icon after the answer. */
    private static int tapStar(View star) {
        click(star);
        waitForHttp();
        // The icon is read only after waitForHttp, so the result reflects the screen once the
        // collect reply has been handled, not only the tap.
        return shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailCollectPracticeProfilePromptAndPlayEnd() throws Exception {
        logIn();
        ActivityController<KcDetailActivity> c = open("101");
        View d = c.get().getWindow().getDecorView();
        // The expected time line uses today's date in the same yyyy-MM-dd form; Locale.ROOT keeps
        // the digits independent of the machine's locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals("课程回看|集合的基本运算|时间：" + today + " 08:00 ~ 08:45|主讲教师：王老师|知识点：集合的基本运算|"
                        + "听课班级：高一(1)班，数学提高班|数学|课程介绍：\n交集、并集与补集的概念和运算。|",
                shown(d, R.id.topbar_title, R.id.tv_title, R.id.tv_time, R.id.tv_teacher, R.id.tv_kp, R.id.tv_class,
                        R.id.tv_tag, R.id.tv_content));

        // The prompt is already showing once the detail has loaded; its positive button must lead
        // to PersonInfoActivity.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("回看提示", shadowOf(prompt).getTitle().toString());
        click(prompt.getButton(BUTTON_POSITIVE));
        nextStarted(PersonInfoActivity.class);

        assertEquals(R.mipmap.ic_collect2, tapStar(d.findViewById(R.id.topbar_right_iv1)));
        // opened again, the course shows as collected, and a tap there uncollects it
        View again = open("101").get().findViewById(R.id.topbar_right_iv1);
        assertEquals(R.mipmap.ic_collect2, shadowOf(((ImageView) again).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_collect1, tapStar(again));
        // Checks that the uncollect reached the server, not just that the icon changed.
        assertEquals("false", lookBack("101", "isCollect"));

        // d still belongs to the first activity; its login button starts the practice with the
        // extras checked next.
        click(d.findViewById(R.id.login));
        assertEquals("chapterId=403 sid=2 type=1 tk_type=2 search_type=3 title=巩固练习", extras(
                nextStarted(QuestionListActivity.class), "chapterId", "sid", "type", "tk_type", "search_type", "title"));

        assertEquals("0", lookBack("101", "watchStatus"));
        // watchStatus is "0" before and "1" after, so stopping the screen is what records the
        // playback end.
        c.pause().stop();
        waitForHttp();
        assertEquals("1", lookBack("101", "watchStatus"));
    }

    @Test
    public void aTapOnTheStarWhenTheDetailFailedDoesNothing() throws Exception {
        logIn();
        // Every call through OkGo now throws, so the detail load fails as well as the later
        // collect tap.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder() // the network is lost
                .addInterceptor(chain -> { throw new IOException("offline"); }).build());
        View star = open("101").get().findViewById(R.id.topbar_right_iv1);
        // Both the icon and the server's isCollect stay uncollected after the tap.
        assertEquals(R.mipmap.ic_collect1, tapStar(star));
        assertEquals("false", lookBack("101", "isCollect"));
    }
}
