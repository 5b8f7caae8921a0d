/*
 * Builds the three dialogs that IViewFactory declares. Each method makes a new dialog, sets the
 * given listener on it and returns it unshown, so the caller decides when to show it.
 */
package com.talnora.liputan6.android.v3.factory;

import com.talnora.liputan6.android.v3.factory.view_factory.RateDialog;
import com.talnora.liputan6.android.v3.factory.view_factory.SettingNotificationDialog;
import com.talnora.liputan6.android.v3.factory.view_factory.VersionUpdateDialog;

/**
 * Written from its caller (v3/module/ViewFactoryModule): the IViewFactory the C4 graph provides, a new
 * dialog with its listener on each call.
 */
public class ViewFactory implements IViewFactory {

    @Override
    public RateDialog createRateDialog(RateDialog.ClickListener listener) {
        RateDialog dialog = new RateDialog();
        // The listener is attached before the dialog is returned, so it is already in place
        // whenever the caller shows the dialog; a null listener is passed on unchanged.
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public VersionUpdateDialog createVersionUpdateDialog(VersionUpdateDialog.ClickListener listener) {
        VersionUpdateDialog dialog = new VersionUpdateDialog();
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public SettingNotificationDialog createSettingNotificationDialog(SettingNotificationDialog.ClickListeners listener) {
        SettingNotificationDialog dialog = new SettingNotificationDialog();
        dialog.setListener(listener);
        return dialog;
    }
}
