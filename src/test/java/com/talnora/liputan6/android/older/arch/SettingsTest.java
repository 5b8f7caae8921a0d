package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.storage.SettingsStorageImpl;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.ui.editorial.activity.EditorialActivity;
import com.talnora.liputan6.android.ui.settings.activities.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The older architecture's settings, started as the dashboard's menu starts it: switching the notifications off
 * asks first (SettingNotificationDialog); answering "turn off" stores the switch off in the default preferences,
 * which the app reads (SettingsStorageImpl), and the recreated screen shows it off. Its "Redaksi" row starts
 * EditorialActivity with the editorial page's url, which the activity loads into its web view (shown through
 * its data binding, ActivityEditorialBinding over EditorialViewModel).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static Intent settingsIntent() {
    // As ArticleSectionContainerFragment's SETTINGS menu item starts it.
    return new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  private static PreferenceFragment settingsFragment(Activity settings) {
    return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container);
  }

  /** Taps the list row of the preference with that key, as a reader does. */
  private static void tapRow(Activity settings, String key) {
    PreferenceFragment fragment = settingsFragment(settings);
    ListView list = fragment.getView().findViewById(android.R.id.list);
    ListAdapter adapter = list.getAdapter();
    Preference preference = fragment.findPreference(key);
    for (int i = 0; i < adapter.getCount(); i++) {
      if (adapter.getItem(i) == preference) {
        View row = adapter.getView(i, null, list);
        list.performItemClick(row, i, adapter.getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no row for " + key);
  }

  @Test
  public void notificationSwitchIsKeptAndEditorialOpensItsPage() throws Exception {
    AppHost.forgetOpenScreens();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    ActivityController<SettingsActivity> controller =
        Robolectric.buildActivity(SettingsActivity.class, settingsIntent()).setup().visible();
    shadowOf(Looper.getMainLooper()).idle();
    Activity settings = controller.get();
    SwitchPreference notifications = (SwitchPreference) settingsFragment(settings).findPreference("notifications");
    assertTrue(notifications.isChecked());

    // Switching off asks first: the switch stays on until the dialog is answered.
    tapRow(settings, "notifications");
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    assertTrue(notifications.isChecked());
    assertTrue(AppHost.labelContrast(dialog.getButton(DialogInterface.BUTTON_POSITIVE)) >= 3);
    assertTrue(AppHost.labelContrast(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)) >= 3);
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(notifications.isChecked());

    // Kept where the app reads it.
    assertFalse(preferences.getBoolean("notifications", true));
    assertFalse(new SettingsStorageImpl(preferences).isNotificationEnabled().toBlocking().single());

    // The recreated screen reads it back.
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    settings = controller.get();
    assertFalse(((SwitchPreference) settingsFragment(settings).findPreference("notifications")).isChecked());

    // The editorial row opens EditorialActivity on the editorial page.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tapRow(settings, "editorial");
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditorialActivity.class.getName(), started.getComponent().getClassName());
    String url = settings.getString(R.string.editorial_url);
    assertEquals(url, started.getStringExtra(EditorialActivity.URL));

    AppHost host = new AppHost();
    Activity editorial = host.followNext();
    assertTrue(editorial instanceof EditorialActivity);
    WebView webView = editorial.findViewById(R.id.webView);
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    // The binding shows the page (EditorialViewModel finished), not the progress or the failure view.
    assertEquals(View.VISIBLE, webView.getVisibility());
    assertEquals(View.GONE, ((View) editorial.findViewById(R.id.retryButton).getParent()).getVisibility());
  }
}
