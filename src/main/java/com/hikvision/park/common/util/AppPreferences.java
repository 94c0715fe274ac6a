/*
 * Wraps SPUtils with typed getters and setters for the login tokens and the start-screen ad
 * rotation. Each getter gives a default when nothing is stored.
 */
package com.hikvision.park.common.util;

import android.content.Context;

import com.hikvision.common.util.SPUtils;

/**
 * The app's own stored values, over SPUtils.
 */
public class AppPreferences {

    /**
     * Read by ParkApi's interceptor on each request; an empty value means no token header is sent.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    /**
     * The start-screen ads, a JSON list of AdInfo.
     */
    public static final String KEY_AD_LIST_JSON = "ad_list_json";
    private static final String KEY_AD_INDEX = "ad_index";

    public static String getToken(Context context) {
        // Empty when never set.
        return (String) SPUtils.get(context, KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        SPUtils.put(context, KEY_TOKEN, token);
    }

    public static String getRefreshToken(Context context) {
        return (String) SPUtils.get(context, KEY_REFRESH_TOKEN, "");
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        SPUtils.put(context, KEY_REFRESH_TOKEN, refreshToken);
    }

    public static String getAdListJson(Context context) {
        // Empty, not null, when no ads are stored.
        return (String) SPUtils.get(context, KEY_AD_LIST_JSON, "");
    }

    /**
     * @return the index of the ad to show next
     */
    public static int getAdIndex(Context context) {
        // 0 when unset, so the rotation starts at the first ad.
        return (int) SPUtils.get(context, KEY_AD_INDEX, 0);
    }

    public static void setAdIndex(Context context, int index) {
        SPUtils.put(context, KEY_AD_INDEX, index);
    }
}
