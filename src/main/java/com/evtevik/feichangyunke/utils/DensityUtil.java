/*
 * Converts dp to pixels using a density held in a static field, which stays 1 until a DensityUtil
 * is constructed.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

public class DensityUtil {
    private static float density = 1f;

    public DensityUtil(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dpValue) {
        // Rounds half up: 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
        return (int) (dpValue * density + 0.5f);
    }
}
