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
     * 显示权限被拒绝的对话框. One dialog per request code is shown at a time.
     *
     * @param message 提示信息, null 时使用默认提示
     */
    public static void showDeniedDialog(Activity activity, String message, FragmentManager manager,
                                        int requestCode, OnDeniedChoiceListener listener) {
        String tag = "permission_denied_" + requestCode;
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        DeniedDialogFragment fragment = new DeniedDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message != null ? message
                : activity.getString(R.string.permission_denied_hint));
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.show(manager, tag);
    }

    /**
     * 权限被拒绝提示对话框
     */
    public static class DeniedDialogFragment extends DialogFragment {

        private OnDeniedChoiceListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(requireArguments().getString("message"))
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
