/*
 * Stands in for the maker's utility library (not served): the app's key-value store.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores values in the app's SharedPreferences. The type a value is read back as follows the type
 * of the default value passed to {@link #get}.
 */
public final class SPUtils {

    private static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean or Long as that type; any other value as its
     * toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads the value stored under key as the type of defaultObject, or defaultObject when nothing
     * is stored.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = preferences(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * Removes the value stored under key.
     */
    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
