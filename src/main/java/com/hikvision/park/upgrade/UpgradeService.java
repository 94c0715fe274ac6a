/*
 * Downloads and installs an upgrade APK. startUpgrade packs the download URL, a file name built
 * from the display and version names, and the expected MD5 into the start intent. Each command
 * either installs a file that already matches the MD5, leaves a running download alone, or removes
 * the old download, clears the APK directory and enqueues a new one with the system
 * DownloadManager, saving its ID in preferences. The service stops itself after every command,
 * while the download itself runs in DownloadManager.
 */
package com.hikvision.park.upgrade;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.FileUtils;
import com.hikvision.common.util.InstallUtils;
import com.hikvision.common.util.MD5Utils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.UpgradeInfo;
import com.hikvision.park.common.config.AppPaths;

import java.io.File;

public class UpgradeService extends Service {

    /**
     * Preferences key for the last enqueued download ID; 0 means none was stored.
     */
    public static final String DOWNLOAD_ID_KEY = "DOWNLOAD_ID";

    public static final String DOWNLOAD_URL_KEY = "download_url";

    public static final String APK_NAME_KEY = "apk_name";

    public static final String APK_MD5_KEY = "apk_md5";

    private DownloadManager downloadManager;

    /**
     * A file counts as downloaded only if it exists and its MD5 equals the expected one, so a
     * partial or stale file is treated as absent.
     */
    private boolean isApkDownloaded(String apkName, String apkMd5) {
        String filePathStr = AppPaths.APK_DIR + apkName;
        File apkFile = new File(filePathStr);
        boolean isExists = apkFile.exists();
        return isExists && TextUtils.equals(apkMd5, MD5Utils.getMD5(apkFile));
    }

    /**
     * Only pending or running counts as downloading; paused, failed, successful or unknown IDs
     * return false and lead to a fresh download, as does a failed query.
     */
    private boolean isDownloading(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        boolean isDownloading = false;
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(
                        cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                isDownloading = DownloadManager.STATUS_PENDING == status
                        || DownloadManager.STATUS_RUNNING == status;
            }
        } catch (Exception e) {
            PLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isDownloading;
    }

    private void startDownload(String downloadUrl, String apkName) {
        long downloadId = enqueueDownload(downloadUrl, apkName);
        SPUtils.put(
                getApplicationContext(),
                DOWNLOAD_ID_KEY,
                downloadId);
    }

    /**
     * Called once from onCreate, so the APK directory is in place before any command checks or
     * clears it.
     */
    private void prepareDownloadDir() {
        File apkDir = new File(AppPaths.APK_DIR);
        if (apkDir.exists()) {
            String[] children = apkDir.list();
            if (children != null && children.length > 0) {
                apkDir.delete();
            }
        }
        apkDir.mkdir();
    }

    /**
     * Allows Wi-Fi and mobile data, shows a notification while downloading, and saves under
     * SampleCity/Upgrade in the app's external files directory.
     */
    private long enqueueDownload(String url, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getString(R.string.app_update_format, getString(R.string.app_name)));
        request.setDescription(apkName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalFilesDir(this,
                "SampleCity", "Upgrade/" + apkName);
        return downloadManager.enqueue(request);
    }

    public static void startUpgrade(Context context, UpgradeInfo upgradeInfo) {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra(DOWNLOAD_URL_KEY, upgradeInfo.getDownloadUrl());
        // E.g. display name Park and version 1.2.0 give Park-1.2.0.apk; this same name is checked
        // on disk before downloading again.
        intent.putExtra(APK_NAME_KEY, upgradeInfo.getDisplayName() + "-" + upgradeInfo.getVersionName() + ".apk");
        intent.putExtra(APK_MD5_KEY, upgradeInfo.getMd5());
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        prepareDownloadDir();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent can't carry the download details, so the command throws.
        if (intent == null) {
            PLog.e("Upgrade service intent is null");
            throw new RuntimeException("Upgrade service intent is null");
        }
        String downloadUrl = intent.getStringExtra(DOWNLOAD_URL_KEY);
        String apkName = intent.getStringExtra(APK_NAME_KEY);
        String apkMd5 = intent.getStringExtra(APK_MD5_KEY);
        // 已经下载可直接安装
        if (isApkDownloaded(apkName, apkMd5)) {
            InstallUtils.installApk(this, Uri.parse("file://" + AppPaths.APK_DIR + apkName));
        } else {
            // 未下载状态
            long downloadId = (long) SPUtils.get(
                    getApplicationContext(),
                    DOWNLOAD_ID_KEY,
                    0L);
            // 下载中状态
            if (0L != downloadId && isDownloading(downloadId)) {
                PLog.d("Apk is downloading ...");
            } else {
                // A finished, failed or stale download is removed from DownloadManager before the
                // directory is cleared and a new one is enqueued.
                if (0L != downloadId) {
                    downloadManager.remove(downloadId);
                }
                // 删除未下载完成的文件，重新下载
                FileUtils.deleteAllChildFiles(new File(AppPaths.APK_DIR));
                startDownload(downloadUrl, apkName);
            }
        }
        // The download keeps going in DownloadManager after the service stops.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
