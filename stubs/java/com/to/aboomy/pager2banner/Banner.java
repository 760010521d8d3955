// Stand-in for the Pager2Banner library (com.to.aboomy.pager2banner), written from the app's calls:
// a FrameLayout holding an androidx ViewPager2 that shows the given RecyclerView.Adapter's items as
// pages, with the neighbouring pages peeking in (setPageMargin), an outer page callback and optional
// auto-play. Positions handed out are the adapter's own.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private static final int AUTO_PLAY_INTERVAL = 2500;

    private final ViewPager2 mViewPager2;
    private ViewPager2.OnPageChangeCallback mOuterPageChangeListener;
    private boolean mAutoPlay = true;
    private boolean mAttached;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mViewPager2.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = mViewPager2.getCurrentItem() + 1;
                // After the last page this jumps back to page 0 without animation. The library's
                // Banner loops on seamlessly by default, because it wraps the adapter with extra
                // pages at both ends and hands out shifted positions.
                mViewPager2.setCurrentItem(next < count ? next : 0, next < count);
            }
            startAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setId(View.generateViewId());
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * multiWidth: how much of each neighbouring page shows at the sides; pageMargin: the gap
     * between two pages.
     */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        int side = multiWidth + pageMargin;
        recyclerView.setPadding(side, recyclerView.getPaddingTop(), side, recyclerView.getPaddingBottom());
        recyclerView.setClipToPadding(false);
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        startAutoPlay();
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        if (mOuterPageChangeListener != null) {
            mViewPager2.unregisterOnPageChangeCallback(mOuterPageChangeListener);
        }
        mOuterPageChangeListener = listener;
        if (listener != null) {
            mViewPager2.registerOnPageChangeCallback(listener);
        }
        return this;
    }

    public void setAdapter(RecyclerView.Adapter adapter, int position) {
        mViewPager2.setAdapter(adapter);
        mViewPager2.setCurrentItem(position, false);
        startAutoPlay();
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mAttached) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
