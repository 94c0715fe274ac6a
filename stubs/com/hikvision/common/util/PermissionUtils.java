/*
 * Stands in for the maker's utility library (not served): runtime permission checks.
 */
package com.hikvision.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the permission group a request code names and asks for the ones not yet granted.
 * <p>
 * Request codes: 0 location, 3 phone state, 4 storage.
 */
public final class PermissionUtils {

    private static final int CODE_LOCATION = 0;
    private static final int CODE_PHONE = 3;
    private static final int CODE_STORAGE = 4;

    /**
     * Told when every permission of the checked group is already granted, so nothing was asked.
     * When some are missing they are requested instead, and the answer arrives in the activity's
     * onRequestPermissionsResult with the same request code.
     */
    public interface OnPermissionStateListener {

        /**
         * @param requestCode the code that was checked
         * @param permissions the permissions of that code's group, all granted
         */
        void onPermissionGranted(int requestCode, String[] permissions);
    }

    private PermissionUtils() {
    }

    public static void checkPermissionStatus(Activity activity, int requestCode,
                                             OnPermissionStateListener listener) {
        String[] permissions = permissionsOf(requestCode);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted(requestCode, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    private static String[] permissionsOf(int requestCode) {
        switch (requestCode) {
            case CODE_LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
            case CODE_PHONE:
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            case CODE_STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[0];
        }
    }
}
