/*
 * Keeps its own copy of the tab labels and writes them onto the tabs whenever either the labels or
 * the pager change, so setTitles and setupWithViewPager work in either order.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab row over a ViewPager whose tab labels are given with setTitles (the pager's adapter has no
 * page titles).
 */
public class XhlTabLayout extends TabLayout {

    private final List<String> titles = new ArrayList<>();

    public XhlTabLayout(Context context) {
        super(context);
    }

    public XhlTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        applyTitles();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the pager's adapter, so the saved labels are
        // applied again afterwards.
        applyTitles();
    }

    private void applyTitles() {
        // Labels min(tab count, title count) tabs: with 3 tabs and 5 titles, the last two titles
        // go unused, and any extra tabs keep their text.
        for (int i = 0; i < getTabCount() && i < titles.size(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setText(titles.get(i));
            }
        }
    }
}
