/*
 * Read-only ad entry; every field has only a getter.
 */
package com.hikvision.park.common.api.bean.vo;

import com.cloud.api.bean.BaseBean;

/**
 * A start-screen ad, read from the cached ad list JSON. Its file is cached under
 * AppPaths.AD_CACHE_DIR, named by the MD5 of its url.
 */
public class AdInfo extends BaseBean {

    /**
     * The MD5 of this url names the cached file, so a changed url leads to a different cache file.
     */
    private String url;

    /**
     * Seconds the ad is shown.
     */
    private int duration;

    /**
     * 0 image, 1 animated image, 2 video.
     */
    private int type;

    /**
     * 0 a web page or an APK url, 1 a mini program ("userName,path").
     */
    private int linkType;

    /**
     * Read together with linkType. For linkType 1 both parts sit in one string, for example
     * "name,/page" gives the userName name and the path /page.
     */
    private String linkContent;

    public String getUrl() {
        return url;
    }

    /**
     * In seconds, so 5 keeps the ad on screen for five seconds.
     */
    public int getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkContent() {
        return linkContent;
    }
}
