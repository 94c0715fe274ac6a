/*
 * Runs UpgradeService the way startUpgrade launches it and checks three outcomes against
 * Robolectric's download manager shadow. An already downloaded APK whose MD5 matches is installed
 * without a download. A running earlier download is left as it is. A failed earlier one is
 * removed, together with stray APK files, and replaced by a new request. setUp fills one
 * UpgradeInfo that each test adjusts.
 */
package com.hikvision.park.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hikvision.common.util.MD5Utils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.common.api.bean.UpgradeInfo;
import com.hikvision.park.common.config.AppPaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest {

    /**
     * The APK name the service is expected to use: display name, a dash, the version name and
     * .apk.
     */
    private static final String APK_NAME = "停车-1.0.2.apk";

    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowDownloadManager downloads;

    private UpgradeInfo info;

    @Before
    public void setUp() {
        downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        info = new UpgradeInfo();
        info.setDownloadUrl("http://127.0.0.1:1/app.apk");
        info.setDisplayName("停车");
        info.setVersionName("1.0.2");
        // "0" can never equal a 32-character MD5 digest, so only the install test, which sets the
        // real digest, finds an APK usable.
        info.setMd5("0");
    }

    /** An earlier download with the given status, its id stored as the service stores it. */
    private long storeEarlierDownload(int status) {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric numbers downloads from 0, which the service reads as "none stored".
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:1/other.apk")));
        DownloadManager.Request earlier = new DownloadManager.Request(Uri.parse(info.getDownloadUrl()));
        // After the dummy request, this one gets a nonzero id, which is stored as a long under
        // DOWNLOAD_ID_KEY.
        long id = manager.enqueue(earlier);
        // The status is set on the request's shadow, and the shadow manager reports it when the
        // service queries this id.
        shadowOf(earlier).setStatus(status);
        SPUtils.put(app, UpgradeService.DOWNLOAD_ID_KEY, id);
        return id;
    }

    /** Starts the service the way startUpgrade asks for it. */
    private void runUpgrade() {
        UpgradeService.startUpgrade(app, info);
        Intent intent = shadowOf(app).getNextStartedService();
        // startCommand runs onStartCommand with flags 0 and start id 1 on the intent that
        // startUpgrade built.
        Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void installsADownloadedApkWhoseMd5Matches() throws Exception {
        File apk = new File(AppPaths.APK_DIR + APK_NAME);
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("apk".getBytes());
        }
        // Matching the file's own digest is what makes the service treat the APK as complete.
        info.setMd5(MD5Utils.getMD5(apk));

        runUpgrade();

        assertEquals(0, downloads.getRequestCount());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("file://" + AppPaths.APK_DIR + APK_NAME), install.getData());
    }

    @Test
    public void leavesARunningDownloadAlone() {
        long id = storeEarlierDownload(DownloadManager.STATUS_RUNNING);

        runUpgrade();

        // The two requests are the ones storeEarlierDownload made: the service added none and kept
        // the stored id.
        assertEquals(2, downloads.getRequestCount());
        assertEquals(id, (long) SPUtils.get(app, UpgradeService.DOWNLOAD_ID_KEY, 0L));
    }

    @Test
    public void replacesAnOldDownloadWithANewOne() throws Exception {
        long oldId = storeEarlierDownload(DownloadManager.STATUS_FAILED);
        // A stray file in the APK folder, which is expected to be gone once the service starts
        // over.
        File partial = new File(AppPaths.APK_DIR + "partial.apk");
        partial.getParentFile().mkdirs();
        partial.createNewFile();

        runUpgrade();

        // The old id is removed from the manager. The new stored id names a request for the info's
        // URL, titled from the display name and described by the APK name.
        assertNull(downloads.getRequest(oldId));
        assertFalse(partial.exists());
        long newId = (long) SPUtils.get(app, UpgradeService.DOWNLOAD_ID_KEY, 0L);
        DownloadManager.Request request = downloads.getRequest(newId);
        assertEquals(Uri.parse(info.getDownloadUrl()), shadowOf(request).getUri());
        assertEquals("停车版本更新", shadowOf(request).getTitle().toString());
        assertEquals(APK_NAME, shadowOf(request).getDescription().toString());
    }
}
