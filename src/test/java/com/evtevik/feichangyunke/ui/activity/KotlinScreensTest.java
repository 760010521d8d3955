/*
 * Checks screens reached from the manifest and the me tab. Each order tab reloads once on a
 * pull-down, a class-detail fragment survives the activity being recreated, the word-card counter
 * follows the page, and the address screen's next button returns OK. pullDown builds a finger
 * gesture by hand and counts full adapter refreshes, so a test can tell one reload from none or
 * two.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.fragment.NewClassDetailFragment;
import com.evtevik.feichangyunke.ui.weight.XhlTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Kotlin screens, as the manifest and the me tab start them: orders, the word cards and the address choice. */
@RunWith(RobolectricTestRunner.class)
public class KotlinScreensTest extends ServerTestBase {

    /** A finger pulls the list down from its top; tells how often the list was reloaded. */
    private static int pullDown(RecyclerView list) {
        // A one-element array, so the anonymous observer can increment a count that the method
        // returns afterwards.
        int[] reloads = {0};
        // Only onChanged is counted, which is the notifyDataSetChanged path; range notifications
        // such as item inserts leave the count unchanged.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Y positions scale by density so the pull is the same in dp on any screen; at density 1
        // they are 10, 30, 210 and 410 pixels.
        float dp = list.getResources().getDisplayMetrics().density;
        float[] ys = {10, 10 + 20 * dp, 10 + 200 * dp, 10 + 400 * dp};
        // One down, two moves and one up, with the moves 20, 200 and then 400 dp below the start.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        // Each event is sent to the list's grandparent, 20 ms after the previous one, so the
        // SwipeRefreshLayout between them sees the pull as it would in a real touch.
        for (int i = 0; i < ys.length; i++) {
            ((View) list.getParent().getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], 50, ys[i], 0));
        }
        // Half a second of looper time lets the refresh and its reload run before the count is
        // read.
        idleFor(500);
        return reloads[0];
    }

    @Test
    public void myOrderTabsRefresh() {
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        XhlTabLayout tabs = a.findViewById(R.id.xhlTabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
            click(tabs.getTabAt(i).view);
            // FragmentPagerAdapter tags each page fragment as android:switcher:<pager
            // id>:<position>, so tab i's fragment is found by that tag.
            RecyclerView rows = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i)
                    .getView().findViewById(R.id.rvMyOrder);
            // Exactly one reload per pull; none or a double reload fails here.
            assertEquals(1, pullDown(rows));
            assertEquals(3, rows.getChildCount());
            assertFalse(((SwipeRefreshLayout) rows.getParent()).isRefreshing());
            assertEquals(View.GONE, ((ViewGroup) rows.getParent().getParent()).getChildAt(0).getVisibility()); // header
        }
        assertEquals("全部 待付款 待收货 已完成 已取消 ", titles.toString());
    }

    @Test
    public void classDetailComesBackWhenTheSystemRecreatesIt() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Hosted in a bare FragmentActivity, so that recreate() rebuilds the fragment only through
        // the fragment manager's own restore.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewClassDetailFragment(null)).commitNow();
        c.recreate();
        assertTrue(c.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof NewClassDetailFragment);
    }

    @Test
    public void wordCardsCounterFollowsPage() {
        UnLearnWordDetailActivity a = Robolectric.buildActivity(UnLearnWordDetailActivity.class).setup().get();
        // A zero-length idle runs the tasks already posted, so the counter has been set before it
        // is read.
        idleFor(0);
        TextView counter = a.findViewById(R.id.tvWordPosition);
        assertEquals("1/20", counter.getText().toString());
        // The banner's first child is the ViewPager2 that the test drags directly.
        ViewPager2 cards = (ViewPager2) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(20, cards.getAdapter().getItemCount());
        for (int page = 2; page <= 3; page++) {
            cards.beginFakeDrag();
            // Dragging more than half a page width toward the next card, then one second of
            // settling, moves the counter from 1/20 to 2/20 and then to 3/20.
            cards.fakeDragBy(-cards.getWidth() * 0.6f);
            cards.endFakeDrag();
            idleFor(1000);
            assertEquals(page + "/20", counter.getText().toString());
        }
    }

    @Test
    public void addressChoiceNextReturnsOk() {
        UserAddressActivity a = Robolectric.buildActivity(UserAddressActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcAddressList);
        // With no saved addresses, the list holds only the add-new row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[+ 新增收货地址]", texts(itemAt(list, 0)).toString());
        click(a.findViewById(R.id.tvNext));
        // Next with no address chosen still sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
