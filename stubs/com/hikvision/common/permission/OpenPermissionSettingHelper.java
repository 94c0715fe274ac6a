/*
 * Stands in for the maker's utility library (not served): the way to the permission settings.
 */
package com.hikvision.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where the user can grant permissions by hand.
 */
public class OpenPermissionSettingHelper {

    public void openPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
