/*
 * Debounces clicks by elapsed time, separately for each listener instance; subclasses put their
 * click handling in onMultiClick.
 */
package com.evtevik.feichangyunke.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within MIN_CLICK_DELAY_TIME ms.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -1;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only an accepted click updates lastClickTime: clicks at 1000, 1300 and 1600 ms run the
        // first and the third (300 < 500, 600 >= 500). elapsedRealtime is not affected by changes
        // to the wall clock.
        if (lastClickTime < 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
