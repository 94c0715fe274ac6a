/*
 * Feeds hand-built XML responses to UpgradeInfoLoader.parseUpgradeInfo and checks the UpgradeInfo
 * it builds. The helper varies only the status, the version code and minVersionCode, and fixes
 * every other field. The need-upgrade flag is judged against the app's version code, and
 * minVersionCode decides forceUpdate.
 */
package com.hikvision.park.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hikvision.park.common.api.bean.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UpgradeInfoLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The export XML; the app's own version code is 10001 (the manifest's). */
    private UpgradeInfo parse(String status, int versionCode, String minVersionCode) throws Throwable {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response>"
                + "<Status>" + status + "</Status>"
                + "<VersionCode>" + versionCode + "</VersionCode>"
                + "<VersionName>1.0.2</VersionName>"
                + "<Address>http://127.0.0.1:1/app.apk</Address>"
                + "<PlugfileMD5>abc123</PlugfileMD5>"
                + "<UpdateInfo>修复已知问题</UpdateInfo>"
                + "<DisplayName>停车</DisplayName>"
                + "<minVersionCode>" + minVersionCode + "</minVersionCode>"
                + "</Response>";
        return UpgradeInfoLoader.parseUpgradeInfo(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), context);
    }

    @Test
    public void aHigherVersionCodeNeedsUpgrade() throws Throwable {
        // 10002 is above the app's 10001, so an upgrade is needed. The version code comes back as
        // a string, and with no minVersionCode forceUpdate stays 0.
        UpgradeInfo info = parse("200", 10002, "");
        assertTrue(info.isNeedUpgrade());
        assertEquals("10002", info.getVersionCode());
        assertEquals("1.0.2", info.getVersionName());
        assertEquals("http://127.0.0.1:1/app.apk", info.getDownloadUrl());
        assertEquals("abc123", info.getMd5());
        assertEquals("修复已知问题", info.getUpdateInfo());
        assertEquals("停车", info.getDisplayName());
        assertEquals(0, info.getForceUpdate());
    }

    @Test
    public void theSameVersionCodeNeedsNone() throws Throwable {
        // An equal code is not an upgrade.
        assertFalse(parse("200", 10001, "").isNeedUpgrade());
    }

    @Test
    public void aMinVersionCodeForcesTheUpdate() throws Throwable {
        // With minVersionCode 10001 and an app at 10001, the test expects forceUpdate 1.
        assertEquals(1, parse("200", 10002, "10001").getForceUpdate());
    }

    @Test
    public void aStatusOtherThan200GivesNothing() throws Throwable {
        // Any status but 200 makes the parser return null instead of an UpgradeInfo, even with a
        // newer version in the body.
        assertNull(parse("404", 10002, ""));
    }
}
