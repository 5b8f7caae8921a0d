package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.entity.VersionUpdateInfo;
import com.talnora.liputan6.android.entity.VersionUpdateType;

public class VersionController extends BaseController {
    private VersionController$ShowDialogListener listener;

    private FirebaseRemoteConfig remoteConfig;

    private SharedPreferences prefs;
    private int currentVersion;

    private VersionUpdateInfo warningInfo;
    private VersionUpdateInfo forceInfo;

    public VersionController(Context context, FirebaseRemoteConfig remoteConfig, SharedPreferences preferences, int version) {
        super(context);

        this.currentVersion = version;
        this.prefs = preferences;
        this.remoteConfig = remoteConfig;

        // Loaded here and again on every check, so remote-config values fetched in between take
        // effect.
        loadUpdateInfo();
    }

    public final void checkForUpdates() {
        loadUpdateInfo();

        // reset if version is different
        if (prefs.getInt("reminded_version", 0) != currentVersion) {
            prefs.edit().remove("version_update_warn_check_count").commit();
            prefs.edit().putInt("reminded_version", currentVersion).commit();
        }

        // A forced update wins over a warning, and the warning counter is left untouched while it
        // applies.
        if (isUpdateRequired(forceInfo)) {
            showUpdateDialog(forceInfo);
        } else if (isUpdateRequired(warningInfo)) {
            // The dialog shows when the stored count is 0 or 5, that is, on the 1st and 6th check.
            // From a count of 6 onward nothing more happens for this version.
            int checkWarnCount = prefs.getInt("version_update_warn_check_count", 0);
            if (checkWarnCount < 6) {
                prefs.edit().putInt("version_update_warn_check_count", checkWarnCount + 1).commit();
                if (checkWarnCount % 5 == 0) {
                    // Without a listener the dialog is skipped, but the count has already been
                    // increased.
                    showUpdateDialog(warningInfo);
                }
            }
        }
    }

    /**
     * Set listener object to class property
     *
     * @param showDialogListener ShowDialogListener object
     * @see VersionController$ShowDialogListener
     */
    public final void setShowDialogListener(VersionController$ShowDialogListener showDialogListener) {
        this.listener = showDialogListener;
    }

    // Helper Methods

    /**
     * Load {@link VersionUpdateInfo} that filled from Firebase remote config
     */
    private void loadUpdateInfo() {
        warningInfo = buildUpdateInfo(VersionUpdateType.WARNING);
        forceInfo = buildUpdateInfo(VersionUpdateType.FORCE);
    }

    /**
     * Check if update required or not
     *
     * @param updateInfo {@link VersionUpdateInfo} object
     * @return Return true if update required, otherwise return false
     */
    private boolean isUpdateRequired(VersionUpdateInfo updateInfo) {
        // A null info means no update. The remote version must be strictly greater than the
        // current one; an equal version does not count.
        return updateInfo != null && (currentVersion < updateInfo.getVersion());
    }

    /**
     * Build update info object from firebase remote config
     *
     * @param updateType {@link VersionUpdateType} to identify the key and msg for {@link VersionUpdateType#FORCE} and {@link VersionUpdateType#WARNING}
     * @return Return {@link VersionUpdateInfo} object
     */
    private VersionUpdateInfo buildUpdateInfo(VersionUpdateType updateType) {
        String msg;
        int version;

        if (updateType == VersionUpdateType.FORCE) {
            // FORCE reads the "message_force" and "version_force" keys; every other type reads the
            // warning keys.
            msg = remoteConfig.getString("message_force", "configns:firebase");
            version = (int) remoteConfig.getLong("version_force", "configns:firebase");
        } else {
            msg = remoteConfig.getString("message_warning", "configns:firebase");
            version = (int) remoteConfig.getLong("version_warning", "configns:firebase");
        }

        return new VersionUpdateInfo(version, msg, updateType);
    }

    /**
     * Method for call listener object, for show dialog in activity
     *
     * @param info {@link VersionUpdateInfo} object
     */
    private void showUpdateDialog(VersionUpdateInfo info) {
        if (listener != null) {
            listener.onShowUpdateDialog(info);
        }
    }
}
