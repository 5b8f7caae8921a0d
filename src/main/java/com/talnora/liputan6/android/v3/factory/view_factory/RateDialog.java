/*
 * Shows a rating prompt as an AlertDialog with a title, a message and three buttons. The rate-now
 * and no-thanks buttons call the listener's positive and negative callbacks, or dismiss the dialog
 * when no listener has been set. The later button has no handler, so pressing it only closes the
 * dialog.
 */
package com.talnora.liputan6.android.v3.factory.view_factory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talnora.liputan6.android.R;

import java.io.Serializable;

public class RateDialog extends DialogFragment {
    /**
     * Kept only in this field, not in arguments or saved state, so after the framework recreates
     * the fragment it is null until setListener runs again.
     */
    ClickListener listener;

    public final void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setNeutralButton(R.string.rate_later, null)
                .setPositiveButton(
                        R.string.rate_now,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Read when the button is pressed, not when the dialog is built,
                                // so a listener set after showing still gets the click.
                                if (listener == null) {
                                    dismiss();
                                } else {
                                    listener.onPositiveClick2();
                                }
                            }
                        }
                )
                .setNegativeButton(
                        R.string.rate_no_thanks,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener == null) {
                                    dismiss();
                                } else {
                                    listener.onNegativeClick2();
                                }
                            }
                        }
                )
                .create();
    }

    public interface ClickListener extends Serializable {
        void onPositiveClick2();
        void onNegativeClick2();
    }
}
