/*
 * Shows an update message whose text and force flag are set before showing and carried across
 * recreation in the saved instance state. onCreateDialog reads both fields once while building the
 * AlertDialog, so setMessage and setForceUpdate must be called before the dialog is created. A
 * forced update makes the dialog non-cancelable, which leaves the buttons as the user's only way
 * out. Each button calls the listener's callback, or dismisses the dialog when no listener is set.
 */
package com.talnora.liputan6.android.v3.factory.view_factory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talnora.liputan6.android.R;

public class VersionUpdateDialog extends DialogFragment {
    ClickListener listener;
    private String message;
    private boolean forceUpdate;

    public final void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the setter values stay in place; after recreation the values
        // come back under the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message");
            forceUpdate = savedInstanceState.getBoolean("force_update");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The listener is not saved, so after recreation clicks only dismiss until setListener is
        // called again.
        outState.putString("message", message);
        outState.putBoolean("force_update", forceUpdate);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For example, forceUpdate true gives setCancelable(false), so back and outside taps are
        // ignored; false keeps the dialog cancelable.
        setCancelable(!forceUpdate);
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(
                        R.string.version_update_update,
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
                .setMessage(message)
                .setNegativeButton(
                        R.string.version_update_close,
                        forceUpdate ? new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener == null) {
                                    dismiss();
                                } else {
                                    listener.onNegativeClick();
                                }
                            }
                        } : new DialogInterface.OnClickListener() {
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
     * Unlike the listener interfaces of the other two dialogs, this one does not extend
     * Serializable.
     */
    public interface ClickListener {
        void onPositiveClick();
        void onNegativeClick();
    }
}
