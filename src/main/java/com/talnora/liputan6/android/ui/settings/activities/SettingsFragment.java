/*
 * Runs the settings preference list. onCreate loads the rows from XML and takes a view factory,
 * controller, tracker and navigator from the app; onViewCreated fills in the version and device-ID
 * summaries and attaches one small static listener per row, each keeping the fragment and reaching
 * back into its fields. The notifications switch goes through one of two static handlers picked by
 * platform version, and switching off opens a SettingNotificationDialog whose answers return
 * through onNegativeClick and onPositiveClick. onResume reattaches the fragment as listener to a
 * dialog the fragment manager still holds under the class-name tag.
 */
package com.talnora.liputan6.android.ui.settings.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.SettingsTracker;
import com.talnora.liputan6.android.ui.common.BasePreferenceFragment;
import com.talnora.liputan6.android.ui.editorial.activity.EditorialActivity;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.factory.ManagerFactory;
import com.talnora.liputan6.android.v3.factory.view_factory.SettingNotificationDialog;
import com.talnora.liputan6.android.v3.navigator.Navigator;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;

public class SettingsFragment extends BasePreferenceFragment implements SettingNotificationDialog.ClickListeners {
    public IViewFactory viewFactory;
    public SettingsController controller;
    private Navigator navigator;
    /**
     * Receives the section view, share taps and notification toggles; the listener classes read it
     * directly, so it must be set in onCreate before any row is used.
     */
    SettingsTracker tracker;
    /**
     * Counts taps on the version row; VersionTapClickListener keeps it in 0..9.
     */
    int clickCount = 0;
    /**
     * Set in onViewCreated; the dialog callbacks change its checked state, so they assume the view
     * exists.
     */
    SwitchPreference notificationPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows must be loaded before onViewCreated looks them up by key.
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

        // Only the editorial row is checked for null; the other keys used here must exist in the
        // settings XML, since their lookups are used without a check.
        findPreference("app_version_name").setSummary(AndroidUtils.getVersionName(getActivity()));
        Preference deviceIdPreference = findPreference("device_id");
        deviceIdPreference.setSummary(AndroidUtils.getDeviceUuid(getActivity()));
        deviceIdPreference.setOnPreferenceClickListener(new DeviceIdCopyClickListener(this));

        findPreference("share_twitter").setOnPreferenceClickListener(new TwitterShareClickListener(this));
        findPreference("share_facebook").setOnPreferenceClickListener(new FacebookShareClickListener(this));

        notificationPreference = (SwitchPreference) findPreference("notifications");
        notificationPreference.setOnPreferenceChangeListener(new NotificationSwitchListener(this));
        // clickCount lives on the fragment, so a listener made for a new view continues the same
        // count.
        findPreference("app_version_name").setOnPreferenceClickListener(new VersionTapClickListener(this));

        Preference editorial = findPreference("editorial");
        if (editorial != null) {
            editorial.setOnPreferenceClickListener(new EditorialClickListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag is the one showNotificationDialog uses, so a dialog restored by the fragment
        // manager is pointed back at this fragment.
        SettingNotificationDialog notificationDialog = (SettingNotificationDialog)
                getFragmentManager().findFragmentByTag(SettingNotificationDialog.class.getSimpleName());
        if (notificationDialog != null) {
            notificationDialog.setListener(this);
        }
    }

    @Override
    public final void onNegativeClick() {
        // On later platform versions the switch was held on while the dialog was open, so it is
        // turned off here; up to Jelly Bean it is already off.
        setNotificationsEnabled(false);
        notificationPreference.setChecked(false);
    }

    @Override
    public final void onPositiveClick() {
        // Up to Jelly Bean the switch already went off, so keeping notifications means checking it
        // again; setChecked does not call the change listener, so no toggle is tracked.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            notificationPreference.setChecked(true);
        }
    }

    // Switch handling that always lets the preference change.
    static boolean acceptNotificationChange(SettingsFragment fragment, SwitchPreference preference, boolean enabled) {
        // Acts only on a real change: checked with enabled false opens the dialog, unchecked with
        // enabled true tracks the enable, and a repeat of the current state does nothing.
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
        // Checked with enabled false shows the dialog and returns false, so the switch stays on
        // until onNegativeClick clears it; enabled true tracks the enable even when already
        // checked, and unchecked with false is simply accepted.
        if (!enabled && preference.isChecked()) {
            fragment.showNotificationDialog();
            accepted = false;
        } else if (enabled) {
            fragment.setNotificationsEnabled(true);
        }
        return accepted;
    }

    final void showNotificationDialog() {
        // The fragment is passed as the dialog's listener, and the class-name tag is what onResume
        // searches for.
        viewFactory.createSettingNotificationDialog(SettingsFragment.this).show(getFragmentManager(), SettingNotificationDialog.class.getSimpleName
                ());
    }

    final void setNotificationsEnabled(boolean enabled) {
        // Only reports the new state to the tracker.
        tracker.trackPushNotificationToggle(enabled);
    }

    /**
     * The notifications switch's change listener. Written from its callers (SettingsFragment, which sets it on
     * its "notifications" switch and has the two ways of handling a change, and onPositiveClick, which re-checks
     * the switch on Jelly Bean and earlier only): up to Jelly Bean the switch is let go off at once and turned
     * back on if the dialog is answered "keep"; on later versions switching off waits for the dialog.
     */
    static class NotificationSwitchListener implements Preference.OnPreferenceChangeListener {

        final SettingsFragment fragment;

        NotificationSwitchListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // A SwitchPreference supplies its new value as a Boolean.
            boolean enabled = (Boolean) newValue;
            // This version check must match the one in onPositiveClick, which undoes the early
            // switch-off on the same versions.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                return SettingsFragment.acceptNotificationChange(fragment, (SwitchPreference) preference, enabled);
            }
            return SettingsFragment.handleNotificationChange(fragment, (SwitchPreference) preference, enabled);
        }
    }

    static class FacebookShareClickListener implements Preference.OnPreferenceClickListener {

        final SettingsFragment fragment;

        FacebookShareClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // For a device UUID u the medium reads app%20share-u, so each share carries the
            // sharing device's ID.
            String url = "http://play.google.com/store/apps/details?id=com.talnora.liputan6.android" +
                    "&utm_source=liputan6%20app&utm_medium=app%20share-" + AndroidUtils.getDeviceUuid
                    (fragment.getActivity()) + "&utm_campaign=android";
            fragment.tracker.trackFacebookShare();
            // With the Facebook app installed the link goes to it; otherwise the web sharer is
            // opened.
            if (SettingsController.isFacebookInstalled(fragment.getActivity())) {
                Navigator.shareOnFacebook(fragment.getActivity(), url);
            } else {
                Navigator.openFacebookSharer(fragment.getActivity(), url);
            }
            // False reports the click as not handled, so the preference's default click handling
            // still runs.
            return false;
        }
    }

    /**
     * Twitter share row. It builds the same store link as FacebookShareClickListener, with the device UUID in
     * utm_medium.
     */
    static class TwitterShareClickListener implements Preference.OnPreferenceClickListener {

        final SettingsFragment fragment;

        TwitterShareClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            String url = "http://play.google.com/store/apps/details?id=com.talnora.liputan6.android" +
                    "&utm_source=liputan6%20app&utm_medium=app%20share-" + AndroidUtils.getDeviceUuid
                    (fragment.getActivity()) + "&utm_campaign=android";
            Log.v("SHARE", "Share Link to Other");
            fragment.tracker.trackTwitterShare();
            // Same app-or-web fallback as the Facebook row, checked against the Twitter app.
            if (SettingsController.isTwitterInstalled(fragment.getActivity())) {
                Navigator.shareOnTwitter(fragment.getActivity(), url);
            } else {
                Navigator.openTwitterSharer(fragment.getActivity(), url);
            }
            return false;
        }
    }

    static class DeviceIdCopyClickListener implements Preference.OnPreferenceClickListener {

        final SettingsFragment fragment;

        DeviceIdCopyClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Copies the same UUID shown as the row's summary, then confirms with a short toast.
            AndroidUtils.copyToClipboard(AndroidUtils.getDeviceUuid(fragment.getActivity()));
            Toast.makeText(fragment.getActivity(), R.string.copied, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    static class EditorialClickListener implements Preference.OnPreferenceClickListener {

        final SettingsFragment fragment;

        EditorialClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            Intent intent = new Intent(fragment.getActivity(), EditorialActivity.class);
            // The editorial page address comes from a string resource and travels as the url
            // extra.
            intent.putExtra("url", fragment.getString(R.string.editorial_url));
            fragment.startActivity(intent);
            return true;
        }
    }

    static class VersionTapClickListener implements Preference.OnPreferenceClickListener {

        final SettingsFragment fragment;

        VersionTapClickListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            final Context context = fragment.getActivity();
            // Without an activity the tap is ignored and not counted.
            if (context != null) {
                // Every tenth tap copies the value emitted by PreferenceValuesJson to the clipboard
                fragment.clickCount++;
                // Taps one to nine leave the count at 1..9; the tenth gives 10 % 10 = 0, which
                // copies and starts the cycle again.
                fragment.clickCount = fragment.clickCount % 10;
                if (fragment.clickCount == 0) {
                    // The preferences are read on the io scheduler while the UI thread waits;
                    // single needs exactly one value, which PreferenceValuesJson always emits.
                    String json = BlockingObservable.from(Observable.create(
                            new PreferenceValuesJson(fragment))
                            .subscribeOn(Schedulers.io()))
                            .single();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The JSON text is both the clip label and its content.
                    ClipData clip = ClipData.newPlainText(json, json);
                    clipboard.setPrimaryClip(clip);
                }
            }
            return false;
        }
    }

    /**
     * The text the version row copies on every tenth tap. Written from its caller (VersionTapClickListener, which
     * subscribes to it on the io scheduler, waits for one String and puts it on the clipboard as JSON): the
     * app's stored switches and numbers (the boolean and numeric default preferences, such as the notification
     * switch; text values such as the signed-in user and the token are left out) as a JSON object, key by key,
     * for support to read.
     */
    static class PreferenceValuesJson implements Observable.OnSubscribe<String> {

        final SettingsFragment fragment;

        PreferenceValuesJson(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            Context context = fragment.getActivity();
            // A TreeMap sorts the keys, so the JSON lists them alphabetically, e.g.
            // {"a":true,"b":3}.
            Map<String, Object> values = new TreeMap<>();
            // With no activity the map stays empty and the text is {}.
            if (context != null) {
                for (Map.Entry<String, ?> entry : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
                    // Integer, Long and Float values count as Number; strings and string sets are
                    // skipped.
                    if (entry.getValue() instanceof Boolean || entry.getValue() instanceof Number) {
                        values.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Exactly one value followed by completion, as single() in VersionTapClickListener
            // requires.
            subscriber.onNext(new Gson().toJson(values));
            subscriber.onCompleted();
        }
    }
}
