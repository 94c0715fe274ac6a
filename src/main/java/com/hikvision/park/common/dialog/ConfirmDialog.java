/*
 * The caller sets the message and the listener on the instance before showing it. onCreateDialog
 * then builds a two-button AlertDialog from them.
 */
package com.hikvision.park.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.hikvision.park.R;

/**
 * Asks the user to confirm a message. The listener hears true for the confirm button and false
 * for cancel.
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Read only when the dialog is built, so it must be set before show; while it is null, no
     * message text is shown.
     */
    private String message;

    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Unlike AppUpdateDialog, this dialog stays cancelable, so a back press or an outside tap
        // closes it without calling the listener at all.
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.confirm_dialog_ok, (dialog, which) -> notifyChoice(true))
                .setNegativeButton(R.string.confirm_dialog_cancel, (dialog, which) -> notifyChoice(false))
                .create();
    }

    private void notifyChoice(boolean confirm) {
        // With no listener set, a button click just closes the dialog.
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(confirm);
        }
    }
}
