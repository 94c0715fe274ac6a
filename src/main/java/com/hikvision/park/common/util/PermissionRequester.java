/*
 * Shows a dialog fragment that tells the user a permission was refused, with a go-to-settings
 * button and a cancel button, and reports which one was pressed to a listener. showDeniedDialog
 * creates the fragment, sets its listener field directly and shows it. The fragment builds its
 * AlertDialog when shown and sends both buttons through notifyChoice.
 */
package com.hikvision.park.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hikvision.park.R;

/**
 * Tells the user that a permission was refused and offers to open the app's settings.
 */
public class PermissionRequester {

    /**
     * 用户选择的回调
     */
    public interface OnDeniedChoiceListener {
        /**
         * @param needOpenSetting true 为用户选择去设置
         */
        void onChoice(boolean needOpenSetting);
    }

    /**
     * 显示权限被拒绝的对话框, with the default hint.
     */
    public static void showDeniedDialog(Activity activity, String message, FragmentManager manager,
                                        int requestCode, OnDeniedChoiceListener listener) {
        DeniedDialogFragment fragment = new DeniedDialogFragment();
        fragment.listener = listener;
        // The tag includes the request code, so each request code gets its own fragment tag in the
        // manager.
        fragment.show(manager, "permission_denied_" + requestCode);
    }

    /**
     * 权限被拒绝提示对话框
     */
    public static class DeniedDialogFragment extends DialogFragment {

        /**
         * Private to the nested class, so it is set only from PermissionRequester before show;
         * while it is null, button presses report nothing.
         */
        private OnDeniedChoiceListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.permission_denied_hint)
                    .setPositiveButton(R.string.go_to_setting, (dialog, which) -> notifyChoice(true))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> notifyChoice(false))
                    .create();
        }

        private void notifyChoice(boolean needOpenSetting) {
            if (listener != null) {
                listener.onChoice(needOpenSetting);
            }
        }
    }
}
