/*
 * Asks whether notifications should stay on, using an untitled AlertDialog. Its keep button calls
 * onPositiveClick and its turn-off button calls onNegativeClick on the listener. With no listener
 * set, either button just dismisses the dialog. The dialog keeps the default cancelable state, so
 * back or an outside tap closes it without calling either callback.
 */
package com.talnora.liputan6.android.v3.factory.view_factory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talnora.liputan6.android.R;

import java.io.Serializable;

public class SettingNotificationDialog extends DialogFragment {
    /**
     * Not saved in the instance state, so a recreated dialog has no listener and falls back to
     * dismissing.
     */
    ClickListeners listener;

    public final void setListener(ClickListeners listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.notification_setting_message)
                .setPositiveButton(
                        R.string.notification_setting_keep,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener == null) {
                                    dismiss();
                                } else {
                                    listener.onPositiveClick();
                                }
                            }
                        }
                )
                .setNegativeButton(
                        R.string.notification_setting_turn_off,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener == null) {
                                    dismiss();
                                } else {
                                    listener.onNegativeClick();
                                }
                            }
                        }
                )
                .create();
    }

    /**
     * Its method names match VersionUpdateDialog.ClickListener but not RateDialog.ClickListener,
     * so one class can implement this and the rate listener without the names clashing.
     */
    public interface ClickListeners extends Serializable {
        void onPositiveClick();
        void onNegativeClick();
    }
}
