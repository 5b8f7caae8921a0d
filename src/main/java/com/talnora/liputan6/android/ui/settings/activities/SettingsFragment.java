package com.talnora.liputan6.android.ui.settings.activities;

import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.view.View;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.SettingsTracker;
import com.talnora.liputan6.android.ui.common.BasePreferenceFragment;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.factory.ManagerFactory;
import com.talnora.liputan6.android.v3.factory.view_factory.SettingNotificationDialog;
import com.talnora.liputan6.android.v3.navigator.Navigator;

/**
 * Settings screen. It fills in the version and device id, wires the share, copy and editorial
 * rows, and sends notification switch changes through SettingNotificationDialog.
 */
public class SettingsFragment extends BasePreferenceFragment implements SettingNotificationDialog.ClickListeners {
    public IViewFactory viewFactory;
    public SettingsController controller;
    private Navigator navigator;
    SettingsTracker tracker;
    /**
     * Counts taps on the version row; SettingsFragment$6 keeps it in 0..9.
     */
    int clickCount = 0;
    SwitchPreference notificationPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be inflated here, before onViewCreated looks them up by key.
        addPreferencesFromResource(R.xml.settings);
        final PublishingApp app = PublishingApp.getInstance();
        ManagerFactory managerFactory = app.getManagerFactory();
        viewFactory = managerFactory.viewFactory();
        controller = managerFactory.settingsController();
        tracker = ApplicationExtensionsKt.getInteractorComponent().settingsTracker();
        navigator = app.getNavigatorFactory().navigator();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tracker.trackSectionView();

        // These keys must exist in R.xml.settings, because findPreference gives null for a missing
        // key and these calls would then throw. Only "editorial" may be absent.
        findPreference("app_version_name").setSummary(AndroidUtils.getVersionName(getActivity()));
        Preference deviceIdPreference = findPreference("device_id");
        deviceIdPreference.setSummary(AndroidUtils.getDeviceUuid(getActivity()));
        deviceIdPreference.setOnPreferenceClickListener(new SettingsFragment$4(this));

        findPreference("share_twitter").setOnPreferenceClickListener(new SettingsFragment$3(this));
        findPreference("share_facebook").setOnPreferenceClickListener(new SettingsFragment$2(this));

        notificationPreference = (SwitchPreference) findPreference("notifications");
        notificationPreference.setOnPreferenceChangeListener(new SettingsFragment$1(this));
        findPreference("app_version_name").setOnPreferenceClickListener(new SettingsFragment$6(this));

        Preference editorial = findPreference("editorial");
        if (editorial != null) {
            editorial.setOnPreferenceClickListener(new SettingsFragment$5(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looks the dialog up by the same tag showNotificationDialog uses, so a recreated dialog
        // sends its answer to this fragment again.
        SettingNotificationDialog notificationDialog = (SettingNotificationDialog)
                getFragmentManager().findFragmentByTag(SettingNotificationDialog.class.getSimpleName());
        if (notificationDialog != null) {
            notificationDialog.setListener(this);
        }
    }

    /**
     * Declining records notifications as off and unchecks the switch.
     */
    @Override
    public final void onNegativeClick() {
        setNotificationsEnabled(false);
        notificationPreference.setChecked(false);
    }

    /**
     * Confirming re-checks the switch only on JELLY_BEAN and earlier; newer versions change
     * nothing here.
     */
    @Override
    public final void onPositiveClick() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            notificationPreference.setChecked(true);
        }
    }

    // Switch handling that always lets the preference change.
    static boolean acceptNotificationChange(SettingsFragment fragment, SwitchPreference preference, boolean enabled) {
        // Nothing happens when the new value equals the current state. Switching off opens the
        // dialog, and switching on is tracked at once.
        if (preference.isChecked() != enabled) {
            if (!enabled) {
                fragment.showNotificationDialog();
            } else {
                fragment.setNotificationsEnabled(true);
            }
        }
        return true;
    }

    // Switch handling that holds back switching off until the dialog is answered.
    static boolean handleNotificationChange(SettingsFragment fragment, SwitchPreference preference, boolean enabled) {
        boolean accepted = true;
        // Switching off a checked switch is refused, so it stays on until the dialog answers.
        // Switching on is tracked and accepted.
        if (!enabled && preference.isChecked()) {
            fragment.showNotificationDialog();
            accepted = false;
        } else if (enabled) {
            fragment.setNotificationsEnabled(true);
        }
        return accepted;
    }

    /**
     * The tag is the dialog's simple class name, which onResume uses to find it.
     */
    final void showNotificationDialog() {
        viewFactory.createSettingNotificationDialog(SettingsFragment.this).show(getFragmentManager(), SettingNotificationDialog.class.getSimpleName
                ());
    }

    /**
     * Only reports the choice to the tracker; nothing is stored here.
     */
    final void setNotificationsEnabled(boolean enabled) {
        tracker.trackPushNotificationToggle(enabled);
    }
}
