/*
 * Runs the splash screen against the local park server held by ParkServerRule and checks what it
 * starts next: the update offer, the token refresh, the guide and permission pages, a cached
 * splash ad and the main screen. Tests seed shared preferences before building the activity,
 * because the activity reads them as it starts. waitFor polls until the effect of a server answer
 * shows on the main thread. The helpers find the update dialog among the fragments, press its
 * buttons, store and cache one ad, and check that main is the only activity started.
 */
package com.hikvision.park.splash;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hikvision.common.util.FileUtils;
import com.hikvision.common.util.MD5Utils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.common.account.PlateStore;
import com.hikvision.park.common.api.bean.UpgradeInfo;
import com.hikvision.park.common.config.AppPaths;
import com.hikvision.park.common.dialog.AppUpdateDialog;
import com.hikvision.park.common.util.AppPreferences;
import com.hikvision.park.guide.GuideActivity;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.permissiondesc.PermissionDescriptionActivity;
import com.hikvision.park.upgrade.UpgradeService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The Robolectric application whose preferences, started activities and started services every
     * test reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    /**
     * Scans the fragments currently in the manager. Null means no update dialog is shown, which
     * the tests use both to wait for the offer and to prove it is gone.
     */
    private static AppUpdateDialog updateDialog(SplashActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppUpdateDialog) {
                return (AppUpdateDialog) fragment;
            }
        }
        return null;
    }

    private static void choose(AppUpdateDialog dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        // Idling the main looper lets the click's effects, such as dismissal and the next step of
        // start-up, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No update offered, no guide or permission page; the ad list holds one ad of the server's. */
    private String storeOneAd(int duration, int type) {
        SPUtils.put(app, "branch_sign", "none");
        SPUtils.put(app, "GUIDE_VERSION", "1");
        SPUtils.put(app, "IS_FIRST_OPEN_APP", false);
        String adUrl = park.server().baseUrl() + "ad/1.png";
        // The list is a JSON array with one entry, and duration and type are written unquoted. So
        // storeOneAd(3, 0) stores duration 3 and type 0, and the video test passes type 2.
        SPUtils.put(app, AppPreferences.KEY_AD_LIST_JSON, "[{\"url\":\"" + adUrl + "\",\"duration\":"
                + duration + ",\"type\":" + type + ",\"linkType\":0,\"linkContent\":\"\"}]");
        return adUrl;
    }

    private static File cache(String adUrl) throws Exception {
        // The file is named by the MD5 of the ad URL inside AppPaths.AD_CACHE_DIR, and the tests
        // rely on the activity finding the ad under that name. The three bytes written are not a
        // real image or video.
        File adFile = new File(AppPaths.AD_CACHE_DIR + MD5Utils.getMD5(adUrl));
        // Needed because the cache folder may be missing, as one test arranges on purpose.
        adFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(adFile)) {
            out.write(new byte[]{1, 2, 3});
        }
        return adFile;
    }

    private void assertOnlyMainStarted() {
        // getNextStartedActivity pops intents one at a time, so the first call must give
        // MainActivity and the second must find none left.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startRefreshesTheTokenOffersTheUpdateAndOpensMain() throws Exception {
        // Both tokens are stored before building, so the start-up refresh sends rt-seed-1001. The
        // test then expects the server's new pair to be saved locally.
        AppPreferences.setToken(app, "tk-old");
        AppPreferences.setRefreshToken(app, "rt-seed-1001");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The offer depends on the server's answer, so the test polls instead of asserting at
        // once.
        waitFor(() -> updateDialog(activity) != null);
        UpgradeInfo offered = (UpgradeInfo) updateDialog(activity).requireArguments()
                .getSerializable("update_info");
        assertEquals("1.0.2", offered.getVersionName());
        // Declining with the negative button lets start-up go on to its next screens.
        choose(updateDialog(activity), AlertDialog.BUTTON_NEGATIVE);

        waitFor(activity::isFinishing);
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // newest first
            started.add(0, intent.getComponent().getClassName());
        }
        // In start order the activity opened the permission page, then the guide, then main, and
        // then finished.
        assertEquals(Arrays.asList(MainActivity.class.getName(), GuideActivity.class.getName(),
                PermissionDescriptionActivity.class.getName()), started);
        // The expected token is read from the server's own user state, so the check holds whatever
        // value the server made. It must differ from the seeded one and equal what the app saved.
        String serverToken = park.server().state("user").getAsJsonObject().get("token").getAsString();
        assertNotEquals("tk-old", serverToken);
        assertEquals(serverToken, AppPreferences.getToken(app));
        assertEquals(park.server().state("user").getAsJsonObject().get("refreshToken").getAsString(),
                AppPreferences.getRefreshToken(app));
    }

    @Test
    public void aRejectedRefreshClearsTheLogin() throws Exception {
        AppPreferences.setToken(app, "tk-old");
        AppPreferences.setRefreshToken(app, "rt-expired");
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The server is expected to reject rt-expired, after which the app is logged out and its
        // stored refresh token reads as an empty string.
        waitFor(() -> !PlateStore.isLoggedIn());
        assertEquals("", AppPreferences.getRefreshToken(app));
    }

    @Test
    public void returningToTheStartScreenOffersTheUpdateOnce() throws Exception {
        // The screen leaves and comes back while the dialog is up. Afterwards there must still be
        // one dialog to decline, and none may remain once the activity finishes.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        waitFor(() -> updateDialog(activity) != null);
        controller.pause().stop().restart().start().resume();

        choose(updateDialog(activity), AlertDialog.BUTTON_NEGATIVE);
        waitFor(activity::isFinishing);
        assertNull(updateDialog(activity));
    }

    @Test
    public void anUpdateAnsweredWhileTheScreenIsAwayIsOfferedOnReturn() throws Exception {
        // Stopped before the server answers: the dialog fragment must already be there while the
        // screen is away and still work once it is resumed.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class)
                .create().start().stop();
        SplashActivity activity = controller.get();
        waitFor(() -> updateDialog(activity) != null);
        controller.restart().start().resume();

        choose(updateDialog(activity), AlertDialog.BUTTON_NEGATIVE);
        waitFor(activity::isFinishing);
    }

    @Test
    public void aForcedUpdateStartsTheDownloadAndFinishes() throws Exception {
        // The beta branch sign makes the server offer an update for that branch, and its positive
        // button starts UpgradeService with that branch's APK URL.
        SPUtils.put(app, "branch_sign", "beta");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> updateDialog(activity) != null);
        choose(updateDialog(activity), AlertDialog.BUTTON_POSITIVE);

        // No waitFor is needed here: the click and the looper idle in choose already ran the
        // finish.
        assertTrue(activity.isFinishing());
        Intent upgrade = shadowOf(app).getNextStartedService();
        assertEquals(park.server().baseUrl() + "apk/park-1.0.3-beta.apk",
                upgrade.getStringExtra(UpgradeService.DOWNLOAD_URL_KEY));
        // Going to the download starts no activity, not even main.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCachedAdShowsBeforeMain() throws Exception {
        // A branch sign with no published version: no update, so the jump follows.
        cache(storeOneAd(3, 0));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The ad view turns visible once the cached file is found. The static splash image is then
        // hidden, and the skip label starts from the stored duration 3.
        waitFor(() -> activity.findViewById(R.id.simple_draw_view_ad).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_splash).getVisibility());
        assertEquals("跳过 3", ((TextView) activity.findViewById(R.id.tv_skip)).getText().toString());
        assertFalse(activity.isFinishing());

        // After two more seconds of main-looper time, the test expects the countdown to be over
        // and main to be the only screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertOnlyMainStarted();
    }

    @Test
    public void anAdIndexPastAShorterListStartsOver() throws Exception {
        cache(storeOneAd(3, 0));
        // A stored index of 3 points past the one-ad list. The activity is expected to start over
        // at the first ad, and the stored index then reads 1.
        AppPreferences.setAdIndex(app, 3);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> activity.findViewById(R.id.simple_draw_view_ad).getVisibility() == View.VISIBLE);
        assertEquals(1, AppPreferences.getAdIndex(app));
    }

    @Test
    public void aStoredAdListWithNoCacheFolderOpensMain() throws Exception {
        storeOneAd(3, 0);
        // The ad list stays stored but the folder goes. Children are deleted first because
        // File.delete removes only empty folders.
        File cacheDir = new File(AppPaths.AD_CACHE_DIR);
        FileUtils.deleteAllChildFiles(cacheDir);
        cacheDir.delete();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(activity::isFinishing);
        assertOnlyMainStarted();
    }

    @Test
    public void anAdWithNoDurationStillEndsInMain() throws Exception {
        // A duration of 0 must not leave the screen waiting forever; it still ends in main.
        cache(storeOneAd(0, 0));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(activity::isFinishing);
        assertOnlyMainStarted();
    }

    @Test
    public void anUnreadableVideoAdStillCountsDownToMain() throws Exception {
        // Type 2 is shown in the video frame. The shadow retriever is told to throw for this file,
        // so reading its metadata fails and the countdown must still run to main.
        File video = cache(storeOneAd(3, 2));
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getPath()),
                new IllegalArgumentException("not a video"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> activity.findViewById(R.id.fl_video).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertOnlyMainStarted();
    }
}
