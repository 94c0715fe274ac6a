/*
 * Shows the launch screen. On create it refreshes the saved login token and checks for an app
 * upgrade in parallel, and only the upgrade result decides when navigation happens. Unless an
 * upgrade dialog holds the user, scheduleJump waits on a Timer and then either shows a cached ad
 * or goes straight to the main screens. A cached ad is picked by rotating a stored index through
 * the saved ad list and is shown as an image, an animation or a video with a skip countdown;
 * clicking it opens its link. Every path ends in goToMain, which stacks the main, guide and
 * permission screens and finishes this one.
 */
package com.hikvision.park.splash;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cloud.api.exception.ApiException;
import com.cloud.api.exception.NetworkUnavailableException;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.MD5Utils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.R;
import com.hikvision.park.adbanner.cityservice.AdApkDownloadService;
import com.hikvision.park.common.account.PlateStore;
import com.hikvision.park.common.account.token.TokenSync;
import com.hikvision.park.common.activity.CommonWebViewActivity;
import com.hikvision.park.common.api.bean.UpgradeInfo;
import com.hikvision.park.common.api.bean.param.RefreshTokenParam;
import com.hikvision.park.common.api.bean.param.WebViewParam;
import com.hikvision.park.common.api.bean.vo.AdInfo;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.common.config.AppPaths;
import com.hikvision.park.common.dialog.AppUpdateDialog;
import com.hikvision.park.common.net.ParkApi;
import com.hikvision.park.common.role.RoleUtils;
import com.hikvision.park.common.util.AppPreferences;
import com.hikvision.park.guide.GuideActivity;
import com.hikvision.park.main.MainActivity;
import com.hikvision.park.permissiondesc.PermissionDescriptionActivity;
import com.hikvision.park.upgrade.UpgradeInfoLoader;
import com.hikvision.park.upgrade.UpgradeService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import hik.common.hi.core.function.version.HiVersion;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    /**
     * Holds the token and upgrade subscriptions so onDestroy can drop them, and their callbacks
     * never reach a destroyed screen.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ParkApi accountApi;

    private ImageView splashImage;
    private TextView skipText;
    private SimpleDraweeView adImage;
    private FrameLayout videoContainer;
    private VideoView adVideo;

    /**
     * Timer for the delayed jump; it runs its task on its own background thread rather than the UI
     * thread, and each scheduleJump replaces any earlier one.
     */
    private Timer splashTimer;
    // 倒计时
    private SkipCountDownTimer countDownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // Hides the status and navigation bars and lets the layout draw under them for a
        // full-screen splash.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        splashImage = findViewById(R.id.iv_splash);
        skipText = findViewById(R.id.tv_skip);
        adImage = findViewById(R.id.simple_draw_view_ad);
        videoContainer = findViewById(R.id.fl_video);
        adVideo = findViewById(R.id.video_view_ad);
    }

    @Override
    protected void initData() {
        accountApi = ParkApi.getInstance(this);
        // Sets the same delegate type that loadLatestVersion also installs before it queries the
        // latest version.
        HiVersion.getInstance().setVersionDelegate(new HiMobileDistributionPlatformDelegate());
        // Any value stored under this key is dropped on every launch.
        SPUtils.remove(this, "NOTIFICATION_ENABLE_TIP_CLOSE_FLAG");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logAppStart();
        // 刷新token
        refreshToken();
        // Runs alongside the token refresh without waiting for it; only this check leads on to
        // scheduleJump or the update dialog, so navigation never waits on the token.
        checkUpgrade();
    }

    private void logAppStart() {
        PLog.i("app start, version code:[10001], version name:[1.0.1], build time:[202106090936], baseline version:[V2.4.1]");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending token and upgrade callbacks, and cancelling both timers keeps a
        // late jump or tick from starting screens after this one is gone.
        disposables.dispose();
        if (null != splashTimer) {
            splashTimer.cancel();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != adVideo) {
            adVideo.suspend();
        }
    }

    /**
     * Does anything only for a logged-in user; it trades the stored refresh token for a new token
     * pair.
     */
    private void refreshToken() {
        // 登录成功
        if (PlateStore.isLoggedIn()) {
            String refreshToken = AppPreferences.getRefreshToken(this);
            RefreshTokenParam request = new RefreshTokenParam();
            request.setRefreshToken(refreshToken);
            disposables.add(accountApi.refreshToken(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        // Both tokens are saved before TokenSync is told, so anything it notifies
                        // reads the new values.
                        AppPreferences.setToken(this, info.getToken());
                        AppPreferences.setRefreshToken(this, info.getRefreshToken());
                        TokenSync.onTokenRefreshed();
                    }, t -> {
                        // Only these server error codes drop the stored login, so the user starts
                        // logged out; network and other failures keep the login and are just
                        // logged.
                        if (t instanceof ApiException) {
                            String errorCode = ((ApiException) t).getErrorCode();
                            if (TextUtils.equals(errorCode, "209") || TextUtils.equals(errorCode, "401")) {
                                PlateStore.clearLoginInfo(this);
                            }
                            if (TextUtils.equals(errorCode, "0xd12501001")) {
                                PlateStore.clearLoginInfo(this);
                            }
                        }
                        logLoginError(t);
                    }));
        }
    }

    /**
     * 记录登录错误
     *
     * @param t 异常
     */
    private void logLoginError(Throwable t) {
        // Picks the message by error type: the server's own message for API errors, and fixed
        // strings for no network and for everything else; the full throwable is logged afterwards.
        if (t instanceof ApiException) {
            PLog.e("Login failed at app start, " + ((ApiException) t).getErrorMessage());
        } else if (t instanceof NetworkUnavailableException) {
            PLog.e("Login failed at app start, " + getString(R.string.network_not_connected));
        } else {
            PLog.e("Login failed at app start, " + getString(R.string.server_or_network_error));
        }
        PLog.e(t);
    }

    /**
     * Cancels any earlier timer so at most one jump is pending; delay is in milliseconds, e.g.
     * 1000 after a check that finds no upgrade and 0 after a failed check.
     */
    private void scheduleJump(int delay) {
        if (null != splashTimer) {
            splashTimer.cancel();
        }
        splashTimer = new Timer();
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; showCachedAd switches to the UI thread only to show an
                // ad.
                if (RoleUtils.canShowAd()) {
                    showCachedAd();
                } else {
                    goToMain();
                }
            }
        }, delay);
    }

    private void checkUpgrade() {
        // A stored branch sign switches the check from the distribution platform's latest release
        // to the export server query for that branch.
        String branchSign = (String) SPUtils.get(this, "branch_sign", "");

        // 检查升级
        if (TextUtils.isEmpty(branchSign)) {
            disposables.add(UpgradeInfoLoader.loadLatestVersion(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        // An upgrade holds the splash on the dialog; otherwise the splash stays
                        // for one second. On error the jump is immediate, so a failed check never
                        // blocks start-up.
                        if (info.isNeedUpgrade()) {
                            showUpdateDialog(info);
                        } else {
                            scheduleJump(1000);
                        }
                    }, t -> {
                        logLoginError(t);
                        scheduleJump(0);
                    }));
        } else {
            // Handled the same way as the branch-less path; the two differ only in where the
            // upgrade info comes from.
            disposables.add(UpgradeInfoLoader.loadByBranchSign(this, branchSign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        if (info.isNeedUpgrade()) {
                            showUpdateDialog(info);
                        } else {
                            scheduleJump(1000);
                        }
                    }, t -> {
                        logLoginError(t);
                        scheduleJump(0);
                    }));
        }
    }

    /**
     * The dialog reads the upgrade info from its arguments under the key update_info.
     */
    private void showUpdateDialog(UpgradeInfo info) {
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("update_info", info);
        appUpdateDialog.setArguments(bundle);
        appUpdateDialog.setOnUpdateChoiceListener(confirm -> {
            // Choosing to update hands the download to UpgradeService; declining starts nothing.
            if (confirm) {
                UpgradeService.startUpgrade(this, info);
            }
            // A forced update (1) closes the splash whatever the choice, so the app is not entered
            // on the old version; any other value continues after one second.
            if (info.getForceUpdate() == 1) {
                finish();
            } else {
                scheduleJump(1000);
            }
        });
        // Also while the screen is away (the answer may come after it stopped); shown on return.
        getSupportFragmentManager().beginTransaction().add(appUpdateDialog, null).commitAllowingStateLoss();
    }

    /**
     * startActivities puts the last intent on top, so with every condition true the permission
     * page shows first, then the guide, with the main screen beneath both.
     */
    private void goToMain() {
        // 启动界面跳转
        List<Intent> intentList = new ArrayList<>();
        Intent homeIntent = new Intent(this, MainActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentList.add(homeIntent);

        String localGuideVersion = (String) SPUtils.get(getApplicationContext(), "GUIDE_VERSION", "");
        // The guide is added unless GUIDE_VERSION is stored as exactly "1"; the empty default
        // means it shows on a fresh install.
        if (!TextUtils.equals(localGuideVersion, "1")) {
            Intent guideIntent = new Intent(this, GuideActivity.class);
            intentList.add(guideIntent);
        }
        // Defaults to true, so a missing key counts as a first open.
        boolean isFirstOpenApp = (boolean) SPUtils.get(getApplicationContext(), "IS_FIRST_OPEN_APP", true);
        if (isFirstOpenApp) {
            // 授权说明页面
            Intent permissionIntent = new Intent(this, PermissionDescriptionActivity.class);
            intentList.add(permissionIntent);
        }
        startActivities(intentList.toArray(new Intent[intentList.size()]));
        // Finishing removes the splash, so pressing back from main leaves the app instead of
        // returning here.
        finish();
    }

    /**
     * Picks the next cached ad, starting at the stored index and wrapping round the list. It falls
     * through to goToMain when no list is saved, the cache directory can't be listed, or no ad has
     * a cached file.
     */
    private void showCachedAd() {
        String adListJson = AppPreferences.getAdListJson(this);
        if (!TextUtils.isEmpty(adListJson)) {
            List<AdInfo> adList = new Gson().fromJson(adListJson,
                    new TypeToken<List<AdInfo>>() {
                    }.getType());
            int index = AppPreferences.getAdIndex(this);
            // A stored index past the end, e.g. after the list got shorter, restarts at the first
            // ad.
            index = index >= adList.size() ? 0 : index;
            File[] files = new File(AppPaths.AD_CACHE_DIR).listFiles();

            int times = 0;

            // Each ad is tried at most once: with 3 ads and index 2 it checks 2, wraps to check 0
            // and then 1, and breaks when times reaches 3.
            while (files != null && index < adList.size()) {
                String md5 = MD5Utils.getMD5(adList.get(index).getUrl());
                for (File file : files) {
                    // An ad counts as cached when any file path in the cache directory contains
                    // the MD5 of its URL.
                    if (file.getAbsolutePath().contains(md5)) {
                        // The loop variable keeps changing, so a final copy is captured for the
                        // UI-thread lambda.
                        int finalIndex = index;
                        // Returns at once so goToMain below is not also called.
                        runOnUiThread(() -> showAd(adList.get(finalIndex), finalIndex));
                        return;
                    }
                }
                index++;
                times++;
                if (times == adList.size()) {
                    break;
                }
                index = index == adList.size() ? 0 : index;
            }
        }
        goToMain();
    }

    /**
     * Runs on the UI thread; the ad duration is in seconds and becomes the countdown length, e.g.
     * 5 gives 5000 ms ticking every 1000 ms.
     */
    private void showAd(AdInfo ad, int index) {
        splashImage.setVisibility(View.GONE);
        countDownTimer = new SkipCountDownTimer(ad.getDuration() * 1000, 1000);
        skipText.setVisibility(View.VISIBLE);
        // Skip jumps at once; finishing then lets onDestroy cancel the countdown.
        skipText.setOnClickListener(view -> goToMain());

        // 是不是视频广告
        if (ad.getType() == 2) {
            videoContainer.setVisibility(View.VISIBLE);
            String path = AppPaths.AD_CACHE_DIR + MD5Utils.getMD5(ad.getUrl());
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(path);
                // A frame near the start becomes the view background so the area isn't blank
                // before playback; a failure to read it is only logged, and playback still goes
                // on.
                Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                adVideo.setBackground(new BitmapDrawable(Resources.getSystem(), bitmap));
            } catch (RuntimeException e) {
                PLog.e(e);
            }
            try {
                media.release();
            } catch (IOException e) {
                PLog.e(e);
            }
            adVideo.setVideoPath(path);
            adVideo.setOnPreparedListener(mediaPlayer ->
                    mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                        // Once frames are drawing, the still background is cleared so it no longer
                        // covers the video.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            adVideo.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }));
            // The click listener is set on the container rather than on the VideoView.
            videoContainer.setOnClickListener(view -> handleAdClick(ad.getLinkType(), ad.getLinkContent()));
            adVideo.start();
        } else {
            adImage.setVisibility(View.VISIBLE);
            if (ad.getType() == 0) {
                // Cached files are named by the MD5 of the ad URL inside AD_CACHE_DIR.
                adImage.setImageURI("file://" + AppPaths.AD_CACHE_DIR + MD5Utils.getMD5(ad.getUrl()));
            } else if (ad.getType() == 1) {
                // Animated images go through a controller built with auto-play turned on.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri("file://" + AppPaths.AD_CACHE_DIR + MD5Utils.getMD5(ad.getUrl()))
                        .setAutoPlayAnimations(true)
                        .build();
                adImage.setController(controller);
            }
            adImage.setOnClickListener(view -> {
                handleAdClick(ad.getLinkType(), ad.getLinkContent());
            });
        }
        // 开始倒计时
        countDownTimer.start();
        // Stores the next index so the following launch starts from the ad after this one;
        // showCachedAd wraps it back to 0 once it passes the end.
        AppPreferences.setAdIndex(this, index + 1);
    }

    /**
     * Link type 0 is a web or APK link and type 1 a mini program; empty content or any other type
     * does nothing, and the countdown keeps running.
     */
    private void handleAdClick(int type, String content) {
        if (type == 0) {
            if (!TextUtils.isEmpty(content)) {
                // An .apk link is downloaded in the background, keyed by the MD5 of its URL, and
                // the user goes straight to main.
                if (content.endsWith(".apk")) {
                    String md5 = MD5Utils.getMD5(content);
                    AdApkDownloadService.startDownload(this, md5, content);
                    goToMain();
                } else {
                    Intent webIntent = new Intent(this, CommonWebViewActivity.class);
                    webIntent.putExtra("web_info", new WebViewParam().setUrl(content)
                            .setTitle(getString(R.string.advertising))
                            .setShareable(false));
                    // The main screens are started first, so the web page sits on top of them and
                    // back from it lands on main.
                    goToMain();
                    startActivity(webIntent);
                }
                // Cancelling stops the countdown from calling goToMain a second time.
                countDownTimer.cancel();
            }
        } else if (type == 1) {
            if (!TextUtils.isEmpty(content)) {
                // Content is "userName,path"; with no comma the request path is left null.
                String[] paths = content.split(",");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = paths[0];
                req.path = paths.length > 1 ? paths[1] : null;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                IWXAPI api = WXAPIFactory.createWXAPI(this, "");
                api.sendReq(req);
                goToMain();
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Updates the skip label on every tick and leaves for main when the count reaches 1 or the
     * timer ends.
     */
    class SkipCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down, so 2999 ms shows as 2.
            long second = millisUntilFinished / 1000L;
            skipText.setText(getString(R.string.skip_ad_count_down_s, second));
            // Jumping at 1 means the user leaves about a second before the full duration; onFinish
            // only covers a run whose ticks never hit that value.
            if (second == 1) {
                cancel();
                goToMain();
            }
        }

        @Override
        public void onFinish() {
            goToMain();
        }
    }

}
