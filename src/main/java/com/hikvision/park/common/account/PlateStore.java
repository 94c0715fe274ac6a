/*
 * Keeps login state and the current plate in preferences. init stores the application context,
 * which the static and instance methods below read. The token in AppPreferences decides the login
 * state. The current plate is stored as Gson JSON, and clearLoginInfo removes both tokens, the
 * plate and the role.
 */
package com.hikvision.park.common.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.role.RoleUtils;
import com.hikvision.park.common.util.AppPreferences;

/**
 * The signed-in user's login state and current plate, kept in the app's preferences.
 */
public class PlateStore {

    private static final String KEY_CURRENT_PLATE = "current_plate";

    /**
     * Null until init runs; isLoggedIn and the plate methods need init first.
     */
    private static Context appContext;

    private static final PlateStore INSTANCE = new PlateStore();

    public static void init(Context context) {
        // The application context is kept, not the caller's, so no activity is held.
        appContext = context.getApplicationContext();
    }

    public static PlateStore getInstance() {
        return INSTANCE;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppPreferences.getToken(appContext));
    }

    /**
     * Uses the caller's context, so it works even before init.
     */
    public static void clearLoginInfo(Context context) {
        AppPreferences.setToken(context, "");
        AppPreferences.setRefreshToken(context, "");
        SPUtils.remove(context, KEY_CURRENT_PLATE);
        SPUtils.remove(context, RoleUtils.KEY_USER_ROLE);
    }

    public PlateInfo getCurrentPlate() {
        String json = (String) SPUtils.get(appContext, KEY_CURRENT_PLATE, "");
        // A missing or empty entry gives null, not an empty plate.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PlateInfo.class);
    }

    public void setCurrentPlate(PlateInfo plate) {
        // null removes the entry, so the next getCurrentPlate returns null.
        if (plate == null) {
            SPUtils.remove(appContext, KEY_CURRENT_PLATE);
        } else {
            SPUtils.put(appContext, KEY_CURRENT_PLATE, new Gson().toJson(plate));
        }
    }
}
