package com.talnora.liputan6.android.v3.factory;

import com.talnora.liputan6.android.v3.factory.view_factory.RateDialog;
import com.talnora.liputan6.android.v3.factory.view_factory.SettingNotificationDialog;
import com.talnora.liputan6.android.v3.factory.view_factory.VersionUpdateDialog;

/**
 * Written from its callers (DashboardActivity, SettingsFragment, v3/module/ViewFactoryModule,
 * ManagerFactory): makes the dialogs the screens show, each telling the given listener of its
 * buttons.
 */
public interface IViewFactory {

    RateDialog createRateDialog(RateDialog.ClickListener listener);

    VersionUpdateDialog createVersionUpdateDialog(VersionUpdateDialog.ClickListener listener);

    SettingNotificationDialog createSettingNotificationDialog(SettingNotificationDialog.ClickListeners listener);
}
