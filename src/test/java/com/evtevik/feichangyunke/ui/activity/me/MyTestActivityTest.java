/*
 * Tests the exam report screen against the logged-in student's data on the stub server. open logs
 * in, sets the period id, starts the screen with a null year and waits for the first list request,
 * then keeps the decor view and the list for the checks. The tests cover the head chart switch, an
 * exam row's texts and taps, the period, subject and grade filters, the clearing of the grade when
 * the period changes, and the closing of the loading dialog when a request fails.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.OkHttpClient;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

/** The exam report, opened as the report tab's 考试报告 tile opens it for 综合 (year null). */
@RunWith(RobolectricTestRunner.class)
public class MyTestActivityTest extends ServerTestBase {

    /**
     * The window's decor view, so the title bar and the screen body are searched from one root.
     */
    private View screen;
    private RecyclerView list;

    private void open(String period) throws Exception {
        logIn();
        // Each test chooses the period the screen starts with: "3" gives the 高中 label and four
        // items, "" gives five items.
        MyApplication.PERIODID = period; // as learnInformation leaves it
        // The cast selects putExtra(String, String), so the year extra is present with a null
        // value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTestActivity.class).putExtra("year", (String) null);
        screen = Robolectric.buildActivity(MyTestActivity.class, intent).setup().get().getWindow().getDecorView();
        list = screen.findViewById(R.id.recyclerView);
        // The first list request is answered before any test reads the list.
        waitForHttp();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void examListWithChartAndSubjectChips() throws Exception {
        open("3");
        assertEquals("考试报告 高中", text(screen, R.id.topbar_title) + " " + text(screen, R.id.tv_period));
        // The head with the charts sits at position 0, and the exam rows follow it.
        assertEquals(4, list.getAdapter().getItemCount());
        View head = itemAt(list, 0);
        BarChart bar = head.findViewById(R.id.bar_view);
        assertEquals(View.GONE, head.findViewById(R.id.chart_view).getVisibility());
        assertEquals(3, bar.getData().getEntryCount());
        // The highest bar is 464, the same total that the first exam row shows.
        assertEquals(464f, bar.getData().getYMax(), 0f);
        // tv_change swaps the bar chart for the line chart; the head is fetched again because
        // rebinding may give a new view.
        click(head.findViewById(R.id.tv_change));
        head = itemAt(list, 0);
        LineChart line = head.findViewById(R.id.chart_view);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.bar_view).getVisibility());
        assertEquals(3, line.getData().getEntryCount());

        View exam = itemAt(list, 1);
        // The row's update time is expected nine days before today, formatted with Locale.ROOT so
        // the check does not depend on the device locale.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -9);
        assertEquals("[高一第三次月考, 总分:464分, 高一(1)班, 班平均418分, 年级均401分, 语文115分, 数学139分, 英语125分, 物理85分, 更新时间:"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()) + "]", texts(exam).toString());
        // Tapping the second subject chip opens the detail for that subject, while tapping the
        // whole row opens it for all subjects; both use exam id e3.
        click(itemAt(exam.findViewById(R.id.recyclerView), 1));
        assertEquals("id=e3 subject=数学", extras(nextStarted(PrimaryPagerActivity.class), "id", "subject"));
        click(exam);
        assertEquals("id=e3 subject=全科", extras(nextStarted(PrimaryPagerActivity.class), "id", "subject"));
    }

    @Test
    public void periodSubjectAndGradeFilters() throws Exception {
        open("");
        assertEquals(5, list.getAdapter().getItemCount());
        click(screen.findViewById(R.id.tv_subject));
        // The subject filter refuses to open until a period has been chosen.
        assertEquals("请先选择学段", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.tv_period));
        // Choosing period item 1 reloads the list to two items.
        shadowOf(getLatestAlertDialog()).clickOnItem(1);
        waitForHttp();
        assertEquals("初中", text(screen, R.id.tv_period));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("九年级期末考试", text(itemAt(list, 1), R.id.tv_title));

        click(screen.findViewById(R.id.tv_subject));
        // The subject picker is a dialog holding a list; after item 3 is chosen, the row's chips
        // show only that subject's score.
        click(itemAt(latestDialog().findViewById(R.id.rv_shared_list), 3));
        waitForHttp();
        assertEquals("英语", text(screen, R.id.tv_subject));
        assertEquals("[英语110分]", texts(itemAt(list, 1).findViewById(R.id.recyclerView)).toString());

        click(screen.findViewById(R.id.tv_nj));
        // Grade item 0 narrows the list to one item; the negative button below clears the grade
        // back to its placeholder, and the list returns to two items.
        shadowOf(getLatestAlertDialog()).clickOnItem(0);
        waitForHttp();
        assertEquals("七年级", text(screen, R.id.tv_nj));
        assertEquals(1, list.getAdapter().getItemCount());
        click(screen.findViewById(R.id.tv_nj));
        click(getLatestAlertDialog().getButton(BUTTON_NEGATIVE));
        waitForHttp();
        assertEquals("年级", text(screen, R.id.tv_nj));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewPeriodDropsTheOldPeriodsGrade() throws Exception {
        open("2");
        // Under period "2", grade item 2 leaves two items; choosing a new period afterwards resets
        // the grade label and reloads four items.
        click(screen.findViewById(R.id.tv_nj));
        shadowOf(getLatestAlertDialog()).clickOnItem(2);
        waitForHttp();
        assertEquals("九年级 2", text(screen, R.id.tv_nj) + " " + list.getAdapter().getItemCount());
        click(screen.findViewById(R.id.tv_period));
        shadowOf(getLatestAlertDialog()).clickOnItem(2);
        waitForHttp();
        assertEquals("高中 年级 4", text(screen, R.id.tv_period) + " " + text(screen, R.id.tv_nj) + " " + list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedListRequestHidesTheLoadingDialog() throws Exception {
        open("3");
        // Replaces the shared OkGo client with one whose interceptor throws on every call;
        // waitForHttp then watches this new client's dispatcher.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder() // the network is lost
                .addInterceptor(chain -> { throw new IOException("offline"); }).build());
        click(screen.findViewById(R.id.tv_nj));
        shadowOf(getLatestAlertDialog()).clickOnItem(0);
        waitForHttp();
        // The loading dialog shown for the grade change must be dismissed when the request fails.
        assertFalse(latestDialog().isShowing());
    }
}
