/*
 * Stands in for the maker's utility library (not served): fragment hosting.
 */
package com.hikvision.common.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Helpers for activities that host fragments.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Adds fragment into the container frameId of the activity that owns fragmentManager.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment,
                                             @IdRes int frameId) {
        fragmentManager.beginTransaction()
                .add(frameId, fragment)
                .commit();
    }
}
