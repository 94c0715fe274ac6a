/*
 * Stands in for the maker's utility library (not served): dp to pixel conversion.
 */
package com.hikvision.common.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * @return dp in pixels at the density of res, rounded to the nearest pixel
     */
    public static int dp2px(Resources res, float dp) {
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
