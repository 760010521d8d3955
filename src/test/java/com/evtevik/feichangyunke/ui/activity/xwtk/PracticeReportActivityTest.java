/*
 * Opens the report screen directly with an ewId and a type and checks what it shows for the same
 * submitted task as a practice report (type 1) and as a test report (type 2): title, score,
 * progress bar, per-knowledge-point rows and per-question scores. It also checks the intents its
 * analysis buttons start, and that an unknown report closes with the server's message. head waits
 * until the score is filled in before reading the header, because the report arrives over HTTP.
 * The text helpers and TITLE are shared with PracticeFlowTest.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionResolveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.TITLE;
import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.rows;
import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.text;
import static org.junit.Assert.assertEquals;

/** PracticeReportActivity, started from the manifest with a submitted task's ewId. */
@RunWith(RobolectricTestRunner.class)
public class PracticeReportActivityTest extends ServerTestBase {

    static PracticeReportActivity open(String ewId, String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PracticeReportActivity.class)
                .putExtra("ewId", ewId).putExtra("type", type);
        // Returns as soon as setup is done; callers wait for the data through head or waitFor.
        return Robolectric.buildActivity(PracticeReportActivity.class, i).setup().get();
    }

    /** Title, score and the percentage the given bar shows, once the report has loaded. */
    static String head(View report, int bar) {
        // A non-empty score is the sign that the report has loaded; the bar id differs, pb_2 for a
        // practice and pb1 for a test.
        waitFor(() -> text(report, R.id.tv_score).length() > 0);
        return text(report, TITLE) + " " + text(report, R.id.tv_score) + " " + ((BGAProgressBar) report.findViewById(bar)).getProgress();
    }

    @Test
    public void practiceAndTestReportsOpenTheirAnalysis() throws Exception {
        logIn();
        // Task 1: 5003 answered wrong, 5004 right, the photo question 5005 left open.
        View practice = open("1", "1").getWindow().getDecorView();
        // 1 of 3 right gives a bar value of 33, the percentage without its fraction.
        assertEquals("练习报告 1/3 33", head(practice, R.id.pb_2));
        // The average-score row is hidden for a practice report and shown for a test report.
        assertEquals(View.GONE, practice.findViewById(R.id.ll_pjf).getVisibility());
        RecyclerView knowledge = practice.findViewById(R.id.rv_2);
        // Each knowledge point has its own count and rate: 1 of 3 right is 33.3% and 1 of 1 is
        // 100.0%.
        assertEquals("[集合的基本运算, 集合间的基本关系] [共3题  答对1题, 共1题  答对1题] [33.3%, 100.0%]",
                rows(knowledge, R.id.tv_name) + " " + rows(knowledge, R.id.tv_count) + " " + rows(knowledge, R.id.tv_rate));
        click(practice.findViewById(R.id.tv_fail));
        Intent wrong = nextStarted(QuestionResolveActivity.class);
        // The wrong-only analysis is asked for with isCorrect "0".
        assertEquals("1 0", wrong.getStringExtra("ewId") + " " + wrong.getStringExtra("isCorrect"));
        assertEquals("错题分析", text(Robolectric.buildActivity(QuestionResolveActivity.class, wrong).setup().get(), TITLE));

        View test = open("1", "2").getWindow().getDecorView();
        // The test report scores points (5 of 15) and its bar still shows 33.
        assertEquals("测验报告 5/15 33", head(test, R.id.pb1));
        assertEquals(View.VISIBLE, test.findViewById(R.id.ll_pjf).getVisibility());
        assertEquals("5.0", text(test, R.id.tv_pjf));
        assertEquals("[0分, 5分, 0分]", rows(test.findViewById(R.id.rv_1), R.id.tv_score).toString());
        click(test.findViewById(R.id.tv_all));
        Intent all = nextStarted(QuestionResolveActivity.class);
        // The full analysis sends an empty isCorrect, hence the two spaces in "1  全部分析".
        assertEquals("1  全部分析", all.getStringExtra("ewId") + " " + all.getStringExtra("isCorrect") + " " + all.getStringExtra("title"));
    }

    @Test
    public void unknownReportShowsTheMessageAndCloses() throws Exception {
        logIn();
        PracticeReportActivity report = open("99", "1");
        // An unknown ewId closes the screen and shows the server's 报告不存在 message.
        waitFor(report::isFinishing);
        assertEquals("报告不存在", ShadowToast.getTextOfLatestToast());
    }
}
