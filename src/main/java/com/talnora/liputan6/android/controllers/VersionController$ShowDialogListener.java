/*
 * Callback VersionController uses to ask the screen to show an update dialog.
 */
package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.entity.VersionUpdateInfo;

public interface VersionController$ShowDialogListener {
	void onShowUpdateDialog(VersionUpdateInfo info);
}
