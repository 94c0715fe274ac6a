/*
 * Finds out whether a newer app version exists and returns it as an UpgradeInfo inside a Single.
 * It has two sources: the export server queried by branch sign, whose XML reply parseUpgradeInfo
 * reads, and the HiVersion distribution platform. Both do their blocking work when the Single is
 * subscribed, so the caller picks the thread. Both return an info with needUpgrade false when
 * nothing newer is found, and either way a non-empty minVersionCode marks the update as forced.
 */
package com.hikvision.park.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.hikvision.common.logging.PLog;
import com.hikvision.common.util.AppUtils;
import com.hikvision.park.common.api.bean.UpgradeInfo;
import com.hikvision.park.common.config.ServerConfig;

import io.reactivex.Single;

import hik.common.hi.core.function.version.HiVersion;
import hik.common.hi.core.function.version.distribution.DistributionXmlAppInfo;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;

import java.io.InputStream;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

public class UpgradeInfoLoader {

    /**
     * Sent as the platform query parameter of the branch-sign request.
     */
    public static final String PLATFORM_ID = "1";

    /**
     * 获取升级信息
     *
     * @param context 上下文
     */
    public static Single<UpgradeInfo> loadByBranchSign(Context context,
                                                   String branchSign) {
        // The default result, used when the reply can't be parsed or its status isn't 200, so the
        // caller simply sees no upgrade.
        return Single.create(e -> {
            UpgradeInfo info = new UpgradeInfo();
            info.setNeedUpgrade(false);
            OkHttpClient client = new OkHttpClient();
            HttpUrl httpUrl = HttpUrl.get(ServerConfig.getExportAppUrl())
                    .newBuilder()
                    .addQueryParameter("appID", context.getPackageName())
                    .addQueryParameter("platform", PLATFORM_ID)
                    .addQueryParameter("branchSign", branchSign)
                    .build();
            Request request = new Request.Builder().url(httpUrl)
                    .get()
                    .build();

            // A blocking call; an IO failure here escapes the lambda, and Single.create delivers
            // it as onError, unlike parse failures, which are swallowed below.
            Response response = client.newCall(request).execute();
            UpgradeInfo vo = null;
            try {
                // Any parse failure, including a non-numeric VersionCode, is only printed; the
                // response is closed in every case.
                vo = parseUpgradeInfo(Objects.requireNonNull(response.body()).byteStream(), context);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                response.close();
            }
            e.onSuccess(vo != null ? vo : info);
        });
    }

    public static Single<UpgradeInfo> loadLatestVersion(Context context) {
        // The installed version name is read once, when the Single is built, not when it runs.
        String cur = AppUtils.getVersionName(context);
        HiVersion version = HiVersion.getInstance();
        version.setVersionDelegate(new HiMobileDistributionPlatformDelegate());
        return Single.create(e -> {
            String latest = version.getLatestVersion();
            // HiVersion compares version names; the latest-version details are fetched only when
            // it reports an upgrade, and null details still mean no upgrade.
            boolean needUpgrade = version.isNeedUpgrade(cur, latest);
            PLog.d("latest version : " + latest + ", current version : " + cur + "," + "is need upgrade: " + needUpgrade);

            UpgradeInfo upgradeInfo = new UpgradeInfo();
            upgradeInfo.setNeedUpgrade(false);
            if (needUpgrade) {
                DistributionXmlAppInfo latestVersionInfo = version.getLatestVersionInfo();
                if (latestVersionInfo != null) {
                    upgradeInfo.setNeedUpgrade(true);
                    upgradeInfo.setMd5(latestVersionInfo.plugfileMD5);
                    upgradeInfo.setDisplayName(latestVersionInfo.displayName);
                    upgradeInfo.setDownloadUrl(latestVersionInfo.address);
                    upgradeInfo.setUpdateInfo(latestVersionInfo.updateInfo);
                    // Any non-empty minVersionCode marks the update as forced (1), the value
                    // SplashActivity uses to close after the dialog.
                    upgradeInfo.setForceUpdate(!TextUtils.isEmpty(latestVersionInfo.minVersionCode) ? 1 : 0);
                    upgradeInfo.setVersionCode(String.valueOf(latestVersionInfo.versionCode));
                    upgradeInfo.setVersionName(latestVersionInfo.versionName);
                }
            }
            e.onSuccess(upgradeInfo);
        });
    }

    /**
     * Walks the XML with a pull parser, filling one UpgradeInfo from known tags and ignoring
     * unknown ones.
     */
    public static UpgradeInfo parseUpgradeInfo(InputStream inputStream, Context context) throws
            Throwable {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int event = parser.getEventType();
        UpgradeInfo vo = null;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT is the parser's first event, so vo exists before any tag is
                    // read.
                    vo = new UpgradeInfo();
                    break;
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if (TextUtils.equals("Status", name)) {
                        String text = parser.nextText();
                        // Any Status other than 200 abandons the reply and returns null, which
                        // loadByBranchSign turns into its default.
                        if (TextUtils.equals(text, "200")) {
                            vo.setFileSize(String.valueOf(inputStream.available()));
                        } else {
                            return null;
                        }
                    }
                    if (TextUtils.equals("VersionCode", name)) {
                        vo.setVersionCode(parser.nextText());
                        // needUpgrade is set only when the server code is greater than the
                        // installed one, e.g. 105 against 104; an equal or lower code leaves it
                        // unset.
                        if (Integer.parseInt(vo.getVersionCode()) > AppUtils.getVersionCode(context)) {
                            vo.setNeedUpgrade(true);
                        }
                    } else if (TextUtils.equals("VersionName", name)) {
                        vo.setVersionName(parser.nextText());
                    } else if (TextUtils.equals("Address", name)) {
                        vo.setDownloadUrl(parser.nextText());
                    } else if (TextUtils.equals("PlugfileMD5", name)) {
                        vo.setMd5(parser.nextText());
                    } else if (TextUtils.equals("UpdateInfo", name)) {
                        vo.setUpdateInfo(parser.nextText());
                    } else if (TextUtils.equals("DisplayName", name)) {
                        vo.setDisplayName(parser.nextText());
                    } else if (TextUtils.equals("minVersionCode", name)) {
                        String minVersionStr = parser.nextText();
                        if (!TextUtils.isEmpty(minVersionStr)) {
                            vo.setForceUpdate(1);
                        } else {
                            vo.setForceUpdate(0);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;

            }
            // nextText has already moved past a handled element's end tag, so next() carries on
            // from there.
            event = parser.next();
        }
        return vo;
    }
}
