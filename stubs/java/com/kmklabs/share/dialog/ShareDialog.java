// Stand-in for KMK Labs' share dialog (com.kmklabs.share): not served by the Maven registry here; only the members
// this app calls (Builder, ShareListener, show). It offers "copy link" and the system share sheet; a share through the
// sheet is reported as platform "other", completed.
package com.kmklabs.share.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that shares a url.
 */
public class ShareDialog extends DialogFragment {

    /** Told when the link is copied or shared. */
    public interface ShareListener {
        void onCopyLink();

        void onShare(String platform, boolean completed);
    }

    private String title;
    private String url;
    private UtmUrlProcessor utmUrlProcessor;
    private ShareListener shareListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setItems(new CharSequence[] {"Copy link", "Share"}, (dialog, which) -> {
                    if (which == 0) {
                        if (shareListener != null) {
                            shareListener.onCopyLink();
                        }
                    } else {
                        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, url);
                        startActivity(Intent.createChooser(send, title));
                        if (shareListener != null) {
                            shareListener.onShare("other", true);
                        }
                    }
                })
                .create();
    }

    /** Builds a ShareDialog. */
    public static class Builder {
        private final ShareDialog dialog = new ShareDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            dialog.url = url;
            return this;
        }

        public Builder setUtmUrlProcessor(UtmUrlProcessor processor) {
            dialog.utmUrlProcessor = processor;
            return this;
        }

        public Builder setShareListener(ShareListener listener) {
            dialog.shareListener = listener;
            return this;
        }

        public ShareDialog build() {
            return dialog;
        }
    }
}
