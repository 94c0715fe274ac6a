/*
 * Builds fixed paths from the external storage root when the class loads. The ad and APK folders
 * share one base folder, and nothing here creates any of them.
 */
package com.hikvision.park.common.config;

import android.os.Environment;

/**
 * The app's folders on external storage. Each ends with "/", since file names are appended to it.
 * APK_DIR is where UpgradeService's DownloadManager request puts the APK (the app's external files
 * folder "SampleCity", then "Upgrade/").
 */
public class AppPaths {

    /**
     * Resolved once, when the class loads; a later change to the storage root is not picked up.
     */
    private static final String APP_FILES_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.hikvision.park/files/SampleCity/";

    public static final String APK_DIR = APP_FILES_DIR + "Upgrade/";

    public static final String AD_CACHE_DIR = APP_FILES_DIR + "AdCache/";
}
