/*
 * Each getter reads its property on every call, so a property set while the app runs takes effect
 * on the next call.
 */
package com.hikvision.park.common.config;

/**
 * Where the app's servers are. Each address is a setting (a system property) with the app's own
 * address as its default, so a run or a test can point the app at another server.
 */
public class ServerConfig {

    public static final String KEY_API_URL = "park.api.url";

    public static final String KEY_EXPORT_APP_URL = "park.export.url";

    /**
     * The default is returned only when the property is not set at all.
     */
    public static String getApiBaseUrl() {
        return System.getProperty(KEY_API_URL, "https://park.example/");
    }

    public static String getExportAppUrl() {
        return System.getProperty(KEY_EXPORT_APP_URL, "https://update.example/api/1.0/exportApp");
    }
}
