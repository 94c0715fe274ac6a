/*
 * Stands in for the maker's utility library (not served): short toasts.
 */
package com.hikvision.common.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Shows short toasts. The success flag tells whether the message reports a success or a failure;
 * both kinds are shown as a plain short toast here.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, String message, boolean isSuccess) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, @StringRes int messageResId, boolean isSuccess) {
        showShortToast(context, context.getString(messageResId), isSuccess);
    }
}
