/*
 * Stands in for the maker's app distribution client (hik.common.hi.core.function.version), which
 * is not served. Only the members the app calls: it asks the update server, through the delegate,
 * for the latest version, and compares version names.
 */
package hik.common.hi.core.function.version;

import hik.common.hi.core.function.version.distribution.DistributionXmlAppInfo;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;

import java.io.IOException;

public class HiVersion {

    private static final HiVersion INSTANCE = new HiVersion();

    private HiMobileDistributionPlatformDelegate delegate;

    private volatile DistributionXmlAppInfo latestVersionInfo;

    public static HiVersion getInstance() {
        return INSTANCE;
    }

    public void setVersionDelegate(HiMobileDistributionPlatformDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Asks the update server for the latest version and keeps its details for
     * {@link #getLatestVersionInfo()}.
     *
     * @return the latest version name
     */
    public String getLatestVersion() throws IOException {
        latestVersionInfo = delegate.fetchLatestVersionInfo();
        return latestVersionInfo.versionName;
    }

    /**
     * @return the details of the version the last {@link #getLatestVersion()} found
     */
    public DistributionXmlAppInfo getLatestVersionInfo() {
        return latestVersionInfo;
    }

    /**
     * Compares dotted version names part by part as numbers.
     *
     * @return true when latest is above current
     */
    public boolean isNeedUpgrade(String current, String latest) {
        if (current == null || latest == null) {
            return false;
        }
        String[] cur = current.split("\\.");
        String[] lat = latest.split("\\.");
        for (int i = 0; i < Math.max(cur.length, lat.length); i++) {
            int c = i < cur.length ? parsePart(cur[i]) : 0;
            int l = i < lat.length ? parsePart(lat[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
