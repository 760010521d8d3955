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

import java.util.Arrays;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.rows;
import static com.evtevik.feichangyunke.ui.activity.xwtk.PracticeFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20: PracticeReportActivity, started from the manifest with a submitted task's ewId. */
@RunWith(RobolectricTestRunner.class)
public class PracticeReportActivityTest extends ServerTestBase {

    static PracticeReportActivity open(String ewId, String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PracticeReportActivity.class)
                .putExtra("ewId", ewId).putExtra("type", type);
        return Robolectric.buildActivity(PracticeReportActivity.class, i).setup().get();
    }

    static int progress(View root, int id) {
        return ((BGAProgressBar) root.findViewById(id)).getProgress();
    }

    @Test
    public void practiceAndTestReportsOpenTheirAnalysis() throws Exception {
        logIn();
        // Task 1: 5003 answered wrong, 5004 right, the photo question 5005 left open.
        View practice = open("1", "1").getWindow().getDecorView();
        waitFor(() -> text(practice, R.id.tv_score).length() > 0);
        assertEquals("练习报告", text(practice, com.cx.xxx.zdjyuyx.R.id.topbar_title));
        assertEquals("1/3", text(practice, R.id.tv_score));
        assertEquals(33, progress(practice, R.id.pb_2));
        assertEquals(View.GONE, practice.findViewById(R.id.ll_pjf).getVisibility());
        RecyclerView knowledge = practice.findViewById(R.id.rv_2);
        assertEquals("[集合的基本运算, 集合间的基本关系] [共3题  答对1题, 共1题  答对1题] [33.3%, 100.0%]",
                rows(knowledge, R.id.tv_name) + " " + rows(knowledge, R.id.tv_count) + " " + rows(knowledge, R.id.tv_rate));
        click(practice.findViewById(R.id.tv_fail));
        Intent wrong = nextStarted(QuestionResolveActivity.class);
        assertEquals("1", wrong.getStringExtra("ewId"));
        assertEquals("0", wrong.getStringExtra("isCorrect"));
        View analysis = Robolectric.buildActivity(QuestionResolveActivity.class, wrong).setup().get().getWindow().getDecorView();
        assertEquals("错题分析", text(analysis, com.cx.xxx.zdjyuyx.R.id.topbar_title));

        View test = open("1", "2").getWindow().getDecorView();
        waitFor(() -> text(test, R.id.tv_score).length() > 0);
        assertEquals("测验报告", text(test, com.cx.xxx.zdjyuyx.R.id.topbar_title));
        assertEquals("5/15", text(test, R.id.tv_score));
        assertEquals(View.VISIBLE, test.findViewById(R.id.ll_pjf).getVisibility());
        assertEquals("5.0", text(test, R.id.tv_pjf));
        assertEquals(33, progress(test, R.id.pb1));
        assertEquals(Arrays.asList("0分", "5分", "0分"), rows(test.findViewById(R.id.rv_1), R.id.tv_score));
        click(test.findViewById(R.id.tv_all));
        Intent all = nextStarted(QuestionResolveActivity.class);
        assertEquals("1", all.getStringExtra("ewId"));
        assertEquals("", all.getStringExtra("isCorrect"));
        assertEquals("全部分析", all.getStringExtra("title"));
    }

    @Test
    public void unknownReportShowsTheMessageAndCloses() throws Exception {
        logIn();
        PracticeReportActivity report = open("99", "1");
        waitFor(report::isFinishing);
        assertEquals("报告不存在", ShadowToast.getTextOfLatestToast());
    }
}
