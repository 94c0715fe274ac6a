/*
 * startDownload puts the md5 and url into an intent and starts this service. onStartCommand turns
 * them into a DownloadManager request and stops at once, because the system DownloadManager
 * carries on the download and shows its notification.
 */
package com.hikvision.park.adbanner.cityservice;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Downloads the APK an ad links to through the DownloadManager, named by the MD5 of its url.
 */
public class AdApkDownloadService extends Service {

    public static final String APK_MD5_KEY = "apk_md5";

    public static final String DOWNLOAD_URL_KEY = "download_url";

    public static void startDownload(Context context, String md5, String url) {
        Intent intent = new Intent(context, AdApkDownloadService.class);
        intent.putExtra(APK_MD5_KEY, md5);
        intent.putExtra(DOWNLOAD_URL_KEY, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent that arrived is enqueued; the start is stopped below either way.
        if (intent != null) {
            String url = intent.getStringExtra(DOWNLOAD_URL_KEY);
            // The file name is the md5 extra plus ".apk", so "abc" is saved as AdApk/abc.apk in
            // the app's external files directory.
            String apkName = intent.getStringExtra(APK_MD5_KEY) + ".apk";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The notification title is the url's last path segment, e.g. "app.apk" for a url
            // ending in /app.apk.
            request.setTitle(Uri.parse(url).getLastPathSegment());
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(this, "SampleCity", "AdApk/" + apkName);
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        }
        // stopSelf(startId) stops only if no later start has come in, so two quick downloads are
        // both enqueued.
        stopSelf(startId);
        // Not restarted if killed; the enqueued download goes on without this service.
        return START_NOT_STICKY;
    }

    /**
     * Start-only service; binding is not supported.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
