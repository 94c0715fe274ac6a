/*
 * Builds an AlertDialog from the UpgradeInfo in its arguments. The host sets the listener before
 * showing the dialog, and both button clicks pass through notifyChoice.
 */
package com.hikvision.park.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.UpgradeInfo;

/**
 * Offers the new version in the "update_info" argument. The listener hears true for "update now"
 * and false for "later". It can't be dismissed otherwise, so the choice always arrives.
 */
public class AppUpdateDialog extends DialogFragment {

    private OnUpdateChoiceListener onUpdateChoiceListener;

    public interface OnUpdateChoiceListener {
        void onUpdateChoice(boolean confirm);
    }

    public void setOnUpdateChoiceListener(OnUpdateChoiceListener onUpdateChoiceListener) {
        this.onUpdateChoiceListener = onUpdateChoiceListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so the caller must put an
        // UpgradeInfo under "update_info" before showing the dialog.
        UpgradeInfo info = (UpgradeInfo) requireArguments().getSerializable("update_info");
        // When the dialog can't be cancelled, back presses and outside taps do not close it, so
        // only the two buttons end it.
        setCancelable(false);
        // The title is the string resource formatted with versionName, and the body is updateInfo
        // exactly as given.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.app_update_new_version_s, info.getVersionName()))
                .setMessage(info.getUpdateInfo())
                .setPositiveButton(R.string.app_update_now, (dialog, which) -> notifyChoice(true))
                .setNegativeButton(R.string.app_update_later, (dialog, which) -> notifyChoice(false))
                .create();
    }

    private void notifyChoice(boolean confirm) {
        // With no listener set, a button click just closes the dialog.
        if (onUpdateChoiceListener != null) {
            onUpdateChoiceListener.onUpdateChoice(confirm);
        }
    }
}
