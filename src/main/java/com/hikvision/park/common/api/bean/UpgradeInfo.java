/*
 * Holds one upgrade offer, with a plain getter and setter for each field except fileSize, which
 * can only be set. AppUpdateDialog reads it back from its "update_info" argument and uses
 * versionName for the title and updateInfo for the message. No field is checked or derived from
 * another here; each one holds exactly what was set.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * An app version offered for upgrade: read from the export XML or from the distribution client,
 * handed to AppUpdateDialog and UpgradeService.
 */
public class UpgradeInfo extends BaseBean {

    /**
     * Defaults to false until setNeedUpgrade is called.
     */
    private boolean needUpgrade;

    /**
     * Kept as text, so ordering versions needs parsing first: compared as strings, "10" sorts
     * before "9".
     */
    private String versionCode;

    private String versionName;

    private String downloadUrl;

    /**
     * Kept as text; nothing in this class computes or checks it.
     */
    private String md5;

    private String updateInfo;

    private String displayName;

    /**
     * Only a setter exists, so nothing reads fileSize through this class.
     */
    private String fileSize;

    /**
     * 1 for a forced update, 0 otherwise.
     */
    private int forceUpdate;

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the raw int, so callers that test for a forced update compare it with 1; it is 0
     * until set.
     */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
