/*
 * Tests the checkpoint list: it loads four rows, then a state filter and a subject filter narrow
 * them, and each filter keeps working when the other changes. The state filter is picked from a
 * list dialog. The subject filter is picked by tapping a row in a dialog whose view is a
 * RecyclerView and then confirming. screen is assigned inside the test and read by every helper.
 * rows and titles read the live adapter, so each filter change is followed by waitFor until the
 * expected count appears.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.me.TJReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The checkpoint list with its state and subject filters, as the home tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class ZhiShiChuanGuanActivityTest extends ServerTestBase {

    /**
     * Set by the test before any helper runs; the helpers throw NullPointerException while it is
     * null.
     */
    private ZhiShiChuanGuanActivity screen;

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Reads from the decor view so ids outside the content view, such as the top bar's, are
        // found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    private int rows() {
        return ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(); i++) {
            View row = itemAt(screen.findViewById(R.id.rv), i);
            // Each entry is the title and the state joined by a space, e.g. "集合闯关 已闯关".
            out.add(text(row, R.id.tv_title) + " " + text(row, R.id.tv_state));
        }
        return out;
    }

    private void pickState(int which) {
        click(screen.findViewById(R.id.tv_kc));
        // which is the dialog item index; per the assertions, 0 lists every state and 1 lists only
        // passed ones.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    private void pickSubject(int pos) {
        click(screen.findViewById(R.id.tv_xk));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The subject dialog shows a RecyclerView; the row is tapped first and then the positive
        // button confirms it. Index 1 is 数学 and index 3 is the physics subject.
        click(itemAt((RecyclerView) shadowOf(dialog).getView(), pos));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listWithStateAndSubjectFilters() throws Exception {
        logIn();
        screen = Robolectric.buildActivity(ZhiShiChuanGuanActivity.class).setup().get();
        // Waiting for four rows, then for any other outstanding requests, before reading row
        // views.
        waitFor(() -> rows() == 4);
        waitForHttp();
        assertEquals("知识闯关", text(com.cx.xxx.zdjyuyx.R.id.topbar_title));
        View first = itemAt(screen.findViewById(R.id.rv), 0);
        assertEquals(Arrays.asList("集合闯关", "数学", "已闯关", "10题  总分100  限时20分钟"),
                Arrays.asList(text(first, R.id.tv_title), text(first, R.id.tv_subject), text(first, R.id.tv_state), text(first, R.id.tv_info)));
        // Only the first row, a passed checkpoint, shows tv_best; the second row hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_best).getVisibility());
        assertEquals(View.GONE, itemAt(screen.findViewById(R.id.rv), 1).findViewById(R.id.tv_best).getVisibility());

        pickState(1);
        assertEquals("已闯关", text(R.id.tv_kc));
        waitFor(() -> rows() == 2);
        // The passed state alone leaves two rows from different subjects.
        assertEquals(Arrays.asList("集合闯关 已闯关", "一般现在时闯关 已闯关"), titles());

        pickSubject(1);
        assertEquals("数学", text(R.id.tv_xk));
        waitFor(() -> rows() == 1);
        // Adding the 数学 subject on top of the passed state leaves one row.
        assertEquals(Arrays.asList("集合闯关 已闯关"), titles());

        // nothing passed in physics: the empty view shows; back to every state lists the open one
        pickSubject(3);
        waitFor(() -> rows() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
        // Resetting the state to 0 keeps the physics subject, so the one row is the unpassed
        // physics checkpoint and the empty view hides again.
        pickState(0);
        waitFor(() -> rows() == 1);
        assertEquals(Arrays.asList("运动的描述闯关 未闯关"), titles());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_empty).getVisibility());

        click(screen.findViewById(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1));
        // The top-bar report icon opens TJReportActivity with type "6" and a 闯关报告 title.
        Intent report = nextStarted(TJReportActivity.class);
        assertEquals("6", report.getStringExtra("type"));
        assertEquals("闯关报告", report.getStringExtra("title"));
    }
}
