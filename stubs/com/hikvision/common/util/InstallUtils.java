/*
 * Stands in for the maker's utility library (not served): APK installation.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a downloaded APK to the system installer.
 */
public final class InstallUtils {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private InstallUtils() {
    }

    /**
     * Starts the installer for the APK at apkUri.
     */
    public static void installApk(Context context, Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
