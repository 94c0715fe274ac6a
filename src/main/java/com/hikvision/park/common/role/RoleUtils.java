/*
 * Reads the stored role to decide dealer status and whether ads may be shown. init must run first
 * so the preferences can be opened.
 */
package com.hikvision.park.common.role;

import android.content.Context;

import com.hikvision.common.util.SPUtils;

/**
 * The signed-in user's role, stored at login under USER_ROLE. Dealer users have a balance account
 * and see no start-screen ads.
 */
public class RoleUtils {

    public static final String KEY_USER_ROLE = "USER_ROLE";

    /**
     * 车主
     */
    public static final int ROLE_DRIVER = 0;

    /**
     * 经销商
     */
    public static final int ROLE_DEALER = 1;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isDealerUser() {
        // With no role stored, the default is driver, so a fresh install is treated as not a
        // dealer.
        return ROLE_DEALER == (int) SPUtils.get(appContext, KEY_USER_ROLE, ROLE_DRIVER);
    }

    public static boolean canShowAd() {
        return !isDealerUser();
    }
}
