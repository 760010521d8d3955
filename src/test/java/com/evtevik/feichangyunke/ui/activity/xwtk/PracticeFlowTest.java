/*
 * Drives the question bank end to end under Robolectric. It covers choosing a subject, textbook
 * and volume, the chapter and knowledge-point catalogue, answering single-choice, multiple-choice
 * and photo questions, submitting through the answer card, and the report and analysis screens.
 * The static helpers are also used by the report and wrong-book tests. practise opens
 * QuestionActivity for one knowledge point, submit goes from the last page through the answer card
 * and returns the report, and book reads the unsolved wrong-question records straight from the
 * server. Server state carries through each test, so later assertions check what earlier answers
 * stored.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.MainActivity;
import com.evtevik.feichangyunke.ui.activity.home.MXTKActivity;
import com.evtevik.feichangyunke.ui.activity.xwtk.fragment.QuestionsFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question bank: practice setup, answering and the practice report. */
@RunWith(RobolectricTestRunner.class)
public class PracticeFlowTest extends ServerTestBase {
    /**
     * Top-bar ids come from the R class of another package, not the app's own R.
     */
    static final int TITLE = com.cx.xxx.zdjyuyx.R.id.topbar_title;
    static final int RIGHT_TEXT = com.cx.xxx.zdjyuyx.R.id.topbar_right_text;

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // One entry per adapter position, in order, each the text of the given id in that row.
            out.add(text(itemAt(list, i), id));
        }
        return out;
    }

    /** QuestionActivity with the extras KPointsFragment gives it, its pages built and shown. */
    static QuestionActivity practise(int xopCid, String kpointId) {
        // search_type 1 with the kpoint id as chapterId is the knowledge-point practice mode;
        // compare the chapter practice started from the catalogue, which carries search_type 2.
        QuestionActivity qa = Robolectric.buildActivity(QuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QuestionActivity.class).putExtra("xopCid", xopCid).putExtra("search_type", 1).putExtra("chapterId", kpointId)
                .putExtra("title", "知识点练习")).setup().get();
        // An empty knowledge point finishes without ever creating an adapter, so waiting only for
        // the adapter would never end.
        waitFor(() -> qa.adapter != null || qa.isFinishing());
        idleFor(1600);
        return qa;
    }

    static View page(QuestionActivity qa, int i) {
        // getView is null until the fragment at position i has been created.
        return ((QuestionsFragment) qa.adapter.getItem(i)).getView();
    }

    static void choose(View page, int option) {
        // option is the zero-based row in the page's choice list.
        click(itemAt(page.findViewById(R.id.rv_choose), option));
    }

    /** The stand-in's unsolved wrong-question book records, as qsaId@kpointId. */
    static List<String> book() throws Exception {
        // Only unsolved records are asked for; each entry reads like "5004@403".
        JSONArray data = new JSONObject(post("/bsyx/api/xueke/getWrongQuestions", MyApplication.TOKEN,
                "solve", "false")).getJSONArray("data");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            out.add(data.getJSONObject(i).getInt("xqsaId") + "@" + data.getJSONObject(i).getString("kpointId"));
        }
        return out;
    }

    /** Swipes to the last page, taps 交卷 and 确认交卷 on the answer card; returns the report it opens. */
    static PracticeReportNewActivity submit(QuestionActivity qa) {
        // The confirm button used is the one on the last page.
        qa.viewPager.setCurrentItem(qa.adapter.getCount() - 1);
        click(page(qa, qa.adapter.getCount() - 1).findViewById(R.id.tv_confirm));
        DaTiKaNewActivity card = launchNext(DaTiKaNewActivity.class);
        click(card.findViewById(R.id.tv_confirm));
        waitFor(card::isFinishing);
        // After the card confirms, QuestionActivity must be finishing as well.
        assertTrue(qa.isFinishing());
        MyApplication.lastCloseActivity = null; // a report seen last would close this one
        return launchNext(PracticeReportNewActivity.class);
    }

    @Test
    public void practiceSetupFromHomeTile() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Earlier starts are cleared so launchNext returns the screen this tap opens.
        click(main.findViewById(R.id.ll_tsxl));
        MXTKActivity mx = launchNext(MXTKActivity.class);
        assertEquals("[数学, 英语, 物理]", names(mx, 3));
        click(itemAt(mx.findViewById(R.id.rv), 0));

        JCActivity jc = launchNext(JCActivity.class);
        assertEquals("[人教A版, 北师大版]", names(jc, 2));
        click(jc.findViewById(RIGHT_TEXT));
        // Going on before a textbook is picked only shows a toast and starts nothing.
        assertEquals("请选择教材版本!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(itemAt(jc.findViewById(R.id.rv), 0));
        click(jc.findViewById(RIGHT_TEXT));

        JCVersionActivity jcv = launchNext(JCVersionActivity.class);
        assertEquals("[必修第一册, 必修第二册]", names(jcv, 2));
        click(itemAt(jcv.findViewById(R.id.rv), 0));
        click(jcv.findViewById(RIGHT_TEXT));
        Intent toKpoints = nextStarted(KpointCatlogActivity.class);
        // The chosen volume's id, "301", travels on as infoIds, and both picker screens finish.
        assertEquals("301", toKpoints.getStringExtra("infoIds"));
        assertTrue(jcv.isFinishing() && jc.isFinishing());

        // Built by hand from the captured intent so the catalogue's fragments can be reached.
        KpointCatlogActivity kc = Robolectric.buildActivity(KpointCatlogActivity.class, toKpoints).setup().get();
        RecyclerView chapters = kc.catalogsFragment.getView().findViewById(R.id.rv);
        waitFor(() -> chapters.getAdapter().getItemCount() == 2);
        // The chapter tab (tv_2) is selected when the catalogue opens.
        assertTrue(kc.findViewById(R.id.tv_2).isSelected());
        assertEquals("[第一章 集合与常用逻辑用语, 第二章 一元二次函数、方程和不等式]", rows(chapters, R.id.tv_name).toString());
        // Each chapter opens its own sections.
        RecyclerView children = itemAt(chapters, 0).findViewById(R.id.rv);
        // Both chapters are opened one after the other; the second must not close the first, since
        // both child lists stay visible.
        click(itemAt(chapters, 0).findViewById(R.id.tv_name));
        click(itemAt(chapters, 1).findViewById(R.id.tv_name));
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(View.VISIBLE, itemAt(chapters, 1).findViewById(R.id.rv).getVisibility());
        assertEquals("[1.1 集合的概念, 1.2 集合间的基本关系, 1.3 集合的基本运算]", rows(children, R.id.tv_name).toString());
        click(itemAt(children, 2).findViewById(R.id.ll));
        Intent chapter = nextStarted(QuestionActivity.class);
        // Section 1.3 starts chapter practice: chapterId "13", search_type 2 and the 章节练习 title.
        assertEquals("13 2 章节练习", chapter.getStringExtra("chapterId") + " " + chapter.getIntExtra("search_type", 0)
                + " " + chapter.getStringExtra("title"));

        // tv_1 switches to the knowledge-point list; its first row opens a practice with one
        // single-choice question.
        click(kc.findViewById(R.id.tv_1));
        assertTrue(kc.findViewById(R.id.tv_1).isSelected());
        RecyclerView points = kc.kPointsFragment.getView().findViewById(R.id.rv);
        assertEquals("[集合的含义与表示, 集合间的基本关系, 集合的基本运算, 不等式的性质, 基本不等式]", rows(points, R.id.tv_name).toString());
        click(itemAt(points, 0));
        QuestionActivity qa = launchNext(QuestionActivity.class);
        waitFor(() -> qa.adapter != null);
        assertEquals("知识点练习 1/1 选择题", text(qa, TITLE) + " " + text(qa, R.id.tv_count) + " " + text(qa, R.id.tv_qustype));
    }

    /** The names a screen's list shows once its n rows have loaded. */
    static String names(Activity a, int n) {
        RecyclerView list = a.findViewById(R.id.rv);
        // Waits for exactly n rows, so a list with more or fewer rows never returns.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        return rows(list, R.id.tv_name).toString();
    }

    @Test
    public void answerPageAndSubmit() throws Exception {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Precondition: the record is absent now, so finding it later shows this run's submit
        // added it.
        assertFalse(book().contains("5004@403"));
        QuestionActivity qa = practise(12, "403");
        View root = qa.getWindow().getDecorView();
        assertEquals("1/3 选择题", text(root, R.id.tv_count) + " " + text(root, R.id.tv_qustype));

        View single = page(qa, 0);
        choose(single, 0);
        choose(single, 1);
        // In a single-choice page the second tap replaces the first.
        assertEquals(Arrays.asList(false, true, false, false), selected(single.findViewById(R.id.rv_choose), R.id.tv_name));
        click(single.findViewById(R.id.tv_next1));
        assertEquals("2/3 多选题", text(root, R.id.tv_count) + " " + text(root, R.id.tv_qustype));

        View multiple = page(qa, 1);
        choose(multiple, 0);
        choose(multiple, 2);
        choose(multiple, 2);
        // In a multiple-choice page a second tap on an option clears it, leaving only the first
        // option chosen.
        assertEquals(Arrays.asList(true, false, false, false), selected(multiple.findViewById(R.id.rv_choose), R.id.tv_name));
        // tv_before goes back one page; each page has its own next button (tv_next1 or tv_next2).
        click(multiple.findViewById(R.id.tv_before));
        assertEquals("1/3", text(root, R.id.tv_count));
        click(single.findViewById(R.id.tv_next1));
        click(multiple.findViewById(R.id.tv_next2));
        assertEquals("3/3 填空题", text(root, R.id.tv_count) + " " + text(root, R.id.tv_qustype));

        // A photo answer: the picker's image is shown and uploaded; removing it unanswers the page.
        View photo = page(qa, 2);
        // A small image file in the cache dir serves as what the picker returns.
        File img = new File(qa.getCacheDir(), "answer.png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        pickPhoto(qa, photo, img);
        // Removing the photo leaves page 3 unanswered, which the answer card shows as [true, true,
        // false].
        click(photo.findViewById(R.id.iv_colse));

        click(photo.findViewById(R.id.tv_confirm));
        Intent toCard = nextStarted(DaTiKaNewActivity.class);
        ActivityController<DaTiKaNewActivity> cardScreen = Robolectric.buildActivity(DaTiKaNewActivity.class, toCard).setup();
        DaTiKaNewActivity card = cardScreen.get();
        RecyclerView cells = card.findViewById(R.id.rv);
        assertEquals(Arrays.asList(true, true, false), selected(cells, R.id.tv_num));
        click(card.findViewById(R.id.tv_confirm));
        // Confirming with an unanswered question only shows a toast; the card stays open.
        assertEquals("你还有题没有回答哦!", ShadowToast.getTextOfLatestToast());
        click(itemAt(cells, 0));
        // Robolectric does not deliver activity results on its own, so the card's result for cell
        // 0 is handed to QuestionActivity here, which then shows question 1.
        shadowOf(qa).receiveResult(toCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // The existing comment already states why the card is destroyed before submit builds
        // another.
        cardScreen.pause().stop().destroy(); // closed as the system does, so the next card's submit closes QuestionActivity
        assertEquals("1/3", text(root, R.id.tv_count));
        qa.viewPager.setCurrentItem(2);
        // The photo is picked again so that every page is answered before submitting.
        pickPhoto(qa, photo, img);

        // One answer of three is right: the single choice is right, the multiple choice is wrong
        // and the photo is not marked right.
        assertEquals("1/3", text(submit(qa), R.id.tv_score));
        // The stand-in marked the answers: the wrong multiple choice is now in the book, the photo is stored.
        assertTrue(book().contains("5004@403"));
        assertTrue(new JSONObject(post("/bsyx/api/xueke/getQuestion", MyApplication.TOKEN, "qsaId", "5005"))
                .getJSONObject("data").getString("studentAnswers").contains("/files/"));
    }

    static void pickPhoto(QuestionActivity qa, View photo, File img) {
        click(photo.findViewById(R.id.rl_img));
        ShadowActivity.IntentForResult picker = shadowOf(qa).getNextStartedActivityForResult();
        // The photo page starts the picker for a result; its class name is checked before the
        // result is delivered.
        assertEquals("com.donkingliang.imageselector.ImageSelectorActivity", picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(img.getAbsolutePath()));
        // The picker's result carries the chosen paths in a select_result string list.
        shadowOf(qa).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv_colse).getVisibility());
        // Waits for the upload the pick starts, so the photo's answer is stored before the caller
        // goes on.
        waitForHttp();
    }

    static List<Boolean> selected(RecyclerView list, int id) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // One flag per adapter row, from the selected state of the given view.
            out.add(itemAt(list, i).findViewById(id).isSelected());
        }
        return out;
    }

    @Test
    public void reportWrongOnlyAndAddToBook() throws Exception {
        logIn();
        QuestionActivity qa = practise(14, "421");
        choose(page(qa, 0), 0);
        click(page(qa, 0).findViewById(R.id.tv_next1));
        choose(page(qa, 1), 0);
        View root = submit(qa).getWindow().getDecorView();
        assertEquals("1/2", text(root, R.id.tv_score));
        // 1 of 2 right shows as 50 on the bar.
        assertEquals(50, ((cn.bingoogolapple.progressbar.BGAProgressBar) root.findViewById(R.id.pb1)).getProgress());

        // tv_fail opens the analysis of wrong answers only (one question), tv_all opens all of
        // them (two).
        click(root.findViewById(R.id.tv_fail));
        View w = launchNext(QuestionParseActivity.class).getWindow().getDecorView();
        assertEquals("错题分析 1/1", text(w, TITLE) + " " + text(w, R.id.tv_count));
        assertTrue(texts(w).contains("我的答案：A"));

        click(root.findViewById(R.id.tv_all));
        View a = launchNext(QuestionParseActivity.class).getWindow().getDecorView();
        assertEquals("全部分析 1/2", text(a, TITLE) + " " + text(a, R.id.tv_count));
        // Precondition for the add-to-book check below.
        assertFalse(book().contains("5201@421"));
        click(a.findViewById(RIGHT_TEXT));
        waitForHttp();
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("加入错题本成功\n可在错题本中查看详情"));
        // Adding from the full analysis adds both questions, not only the one answered wrong.
        assertTrue(book().containsAll(Arrays.asList("5201@421", "5202@421")));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        assertEquals("2/2", text(a, R.id.tv_count));
        assertEquals("这已经是最后一题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noQuestionsOrNoWrongAnswers() throws Exception {
        logIn();
        QuestionActivity empty = practise(12, "499");
        // An empty knowledge point closes the practice; the toast uses a custom view, so its text
        // is read from that view.
        assertTrue(empty.isFinishing());
        assertEquals("暂无数据", String.join("", texts(ShadowToast.getLatestToast().getView())));

        QuestionActivity qa = practise(12, "405");
        choose(page(qa, 0), 1);
        View root = submit(qa).getWindow().getDecorView();
        assertEquals("1/1", text(root, R.id.tv_score));
        // With no wrong answer, the wrong-only analysis button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_fail).getVisibility());
        // An analysis opened without questions has nothing to add to the book.
        click(Robolectric.buildActivity(QuestionParseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QuestionParseActivity.class).putExtra("questions", "[]")).setup().get().findViewById(RIGHT_TEXT));
    }

    @Test
    public void refusedUploadTakesThePhotoBack() throws Exception {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QuestionActivity qa = practise(12, "403");
        qa.viewPager.setCurrentItem(2);
        File img = new File(qa.getCacheDir(), "answer.png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // With an expired token the server refuses the upload, so the photo is taken off the page
        // and 上传失败 is shown.
        MyApplication.TOKEN = "expired";
        pickPhoto(qa, page(qa, 2), img);
        assertEquals(View.GONE, page(qa, 2).findViewById(R.id.iv_colse).getVisibility());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }
}
