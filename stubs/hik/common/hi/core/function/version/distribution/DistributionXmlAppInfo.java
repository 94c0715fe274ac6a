/*
 * Stands in for the maker's app distribution client's version record (not served): the fields the
 * app reads, filled from the update server's answer.
 */
package hik.common.hi.core.function.version.distribution;

public class DistributionXmlAppInfo {

    public int versionCode;

    public String versionName;

    public String address;

    public String plugfileMD5;

    public String displayName;

    public String updateInfo;

    /**
     * Non-empty when versions below it must update.
     */
    public String minVersionCode;
}
