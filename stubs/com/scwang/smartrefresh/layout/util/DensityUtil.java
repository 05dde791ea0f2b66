/*
 * Stand-in for com.scwang.smartrefresh.layout.util.DensityUtil of SmartRefreshLayout 1.x, which is
 * not served (the served 2.x has other packages). Only the dp-to-pixel conversion that the app calls.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Converts dp to whole pixels with the system display density, rounded to the nearest pixel
     * (e.g. 24dp at density 3 gives 72).
     */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
