/*
 * Tests the settings screens against a stub server started once for the class. It covers account
 * data, the contact page, changing and then using a new password, logout, and account deletion. It
 * also covers a deletion refused for a session the server no longer knows, the date picker's
 * button contrast in both modes, the app mode popup, and the change-password form's checks. Tests
 * reach Settings from Home's profile tab and hand each sub-screen's result back with
 * steps.returnResult. Night mode is process-wide, so the @After step resets it and forgets open
 * screens before the next test.
 */
package com.talnora.liputan6.android.account;

import static com.talnora.liputan6.android.account.ProfileSteps.dialog;
import static com.talnora.liputan6.android.account.ProfileSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AccountData;
import com.talnora.liputan6.android.activities.ChangePW;
import com.talnora.liputan6.android.activities.DeleteAccount;
import com.talnora.liputan6.android.activities.Settings;
import com.talnora.liputan6.android.activities.WebAct;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 6: settings (account data, password, account deletion, contact page, logout) and the app mode popup. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private static StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private final ProfileSteps steps = new ProfileSteps();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // The property is the app's API base, and tests that switch it away restore this value in a
    // finally block.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** The night mode is process-wide; a new app process starts without one. */
  @After
  public void noNightMode() throws Exception {
    AppHost.forgetOpenScreens();
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
  }

  @Test
  public void settingsSaveDataChangePasswordLogOutAndDeleteTheAccount() throws Exception {
    String email = "hapus@pembaca.co.id";
    ProfileSteps.register(server, email, "rahasia123");
    Activity home = steps.startApp();
    steps.signIn(email, "rahasia123");
    steps.click(home, R.id.bt_profile);
    steps.click(home, R.id.bt_setting);
    // Settings is started by the profile tab's settings button and opened from that intent.
    Activity settings = steps.host.start(steps.started(Settings.class));

    // Account data: gender from the popup, birth date from the picker, saved on the server.
    steps.click(settings, R.id.rl_data);
    Intent toData = steps.started(AccountData.class);
    Activity data = steps.host.start(toData);
    steps.click(data, R.id.edt_gender);
    // The gender popup's male button is what the server later stores as "m".
    steps.tap(dialog().findViewById(R.id.bt_male));
    steps.click(data, R.id.edt_date);
    DatePickerDialog picker = (DatePickerDialog) dialog();
    // Picker months are zero-based, so month 1 is February and the server holds month 02, day 03.
    picker.updateDate(1990, 1, 3);
    steps.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    steps.click(data, R.id.bt_save);
    steps.returnResult(settings, toData, data);
    // The profile is read straight from the stub with the token the app stored.
    JsonObject saved = ProfileSteps.serverProfile(server, QTSHelp.getUserToken(app));
    assertEquals("m", saved.get("gender").getAsString());
    assertEquals("1990-02-03", saved.get("dob").getAsString());

    steps.click(settings, R.id.rl_review);
    Activity web = steps.host.start(steps.started(WebAct.class));
    // The contact page opens in the in-app web view with its title set and the contact address
    // loaded.
    assertEquals("NewsPortal", ProfileSteps.text(web.getWindow().getDecorView(), R.id.tv_title));
    assertEquals("https://app.newsportal.example/contact", shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());

    steps.click(settings, R.id.rl_reset_pw);
    Activity changePw = steps.host.start(steps.started(ChangePW.class));
    type(changePw, R.id.edt_old_pw, "rahasia123");
    type(changePw, R.id.edt_pw, "rahasiabaru");
    type(changePw, R.id.edt_cf_pw, "rahasiabaru");
    steps.click(changePw, R.id.bt_save);
    // The screen finishing shows the change was accepted. The sign-in with the new password
    // further down confirms it on the server.
    steps.waitFinished(changePw);

    // Logout clears the stored user (the older screens' copy too); the new password signs in again.
    assertEquals(email, QTSHelp.getarrProfile(app).getEmail());
    // Before logout, the older profile store still holds the email. The checks below show logout
    // emptied both stores and the token, and finished Settings.
    steps.click(settings, R.id.rl_logout);
    steps.tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    assertNull(QTSHelp.getUserProfile(app));
    assertNull(QTSHelp.getarrProfile(app).getId());
    assertEquals("", QTSHelp.getUserToken(app));
    assertTrue(settings.isFinishing());
    // signIn waits for the sign-in screen to finish, so this step fails if the new password is
    // refused.
    steps.signIn(email, "rahasiabaru");

    // Deleting: the agreement enables next, the reason is sent, the account is gone.
    steps.click(home, R.id.bt_setting);
    // Settings is opened again because logout finished the first one.
    settings = steps.host.start(steps.started(Settings.class));
    steps.click(settings, R.id.rl_delete);
    Intent toDelete = steps.started(DeleteAccount.class);
    Activity delete = steps.host.start(toDelete);
    agreeGiveAReasonAndDelete(delete);
    // Returning the delete screen's result finishes Settings and clears both stored profiles.
    steps.returnResult(settings, toDelete, delete);
    assertTrue(settings.isFinishing());
    assertNull(QTSHelp.getUserProfile(app));
    assertNull(QTSHelp.getarrProfile(app).getId());
    // The deleted account can no longer sign in: the server refuses it and the sign-in screen
    // stays open.
    Activity signIn = steps.trySignIn(email, "rahasiabaru");
    steps.assertToast("Email atau password salah.");
    assertFalse(signIn.isFinishing());

    // Back on Home (which the host never pauses) the profile tab asks to sign in again.
    steps.click(home, R.id.bt_home);
    steps.click(home, R.id.bt_profile);
    // After leaving the tab and tapping it again, the profile tab shows the signed-out view.
    assertTrue(home.findViewById(R.id.rl_non_login).isShown());
  }

  /** The delete screen's steps: the agreement enables next, a reason is picked, the dialog confirms. */
  private void agreeGiveAReasonAndDelete(Activity delete) {
    View agree = topFragment(delete);
    // Next starts disabled, and tapping the agreement text enables it.
    assertFalse(agree.findViewById(R.id.btSelanjutnya).isEnabled());
    steps.click(agree, R.id.tvCheck);
    steps.click(agree, R.id.btSelanjutnya);
    // After next, the last fragment is the reason step, so it is looked up again.
    View reason = topFragment(delete);
    steps.click(reason, R.id.ln1);
    steps.click(reason, R.id.btSelanjutnya);
    // The confirmation dialog's delete button sends the request.
    steps.tap(dialog().findViewById(R.id.tvDelete));
  }

  @Test
  public void deletingAfterTheSessionEndedSaysItFailedAndKeepsTheReader() throws Exception {
    steps.startApp();
    steps.signIn("pembaca@newsportal.co.id", "rahasia123");
    // A restarted server no longer knows the session and answers 401.
    StubServer restarted = StubServer.start(0);
    // The app is pointed at the new server, which holds no session for the signed-in reader.
    System.setProperty("liputan6.api", restarted.baseUrl());
    try {
      Activity delete = steps.host.start(new Intent(app, DeleteAccount.class));
      agreeGiveAReasonAndDelete(delete);
      steps.assertToast("Gagal menghapus akun");
      // The failure shows as a toast and the delete screen stays open. After the finally block,
      // the stored profile is still there.
      assertFalse(delete.isFinishing());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
      // The property goes back to the class's server before the restarted one is stopped, even
      // when a step fails.
      restarted.stop();
    }
    assertNotNull(QTSHelp.getUserProfile(app));
  }

  @Test
  public void theBirthDatePickersButtonsAreReadableInLightAndDarkMode() throws Exception {
    // The block runs once per mode. The picker is dismissed at the end, so each run's dialog()
    // returns that run's own picker.
    AppHost.inLightAndDarkMode(() -> {
      Activity data = steps.host.start(new Intent(app, AccountData.class));
      steps.click(data, R.id.edt_date);
      DatePickerDialog picker = (DatePickerDialog) dialog();
      // labelContrast must be at least 3 for both the positive and the negative button.
      assertTrue(AppHost.labelContrast(picker.getButton(DialogInterface.BUTTON_POSITIVE)) >= 3);
      assertTrue(AppHost.labelContrast(picker.getButton(DialogInterface.BUTTON_NEGATIVE)) >= 3);
      picker.dismiss();
    });
  }

  @Test
  public void modePopupSetsTheNightModeAndTheNextStartKeepsIt() throws Exception {
    // Screens left open by earlier tests are forgotten before this test starts Home.
    AppHost.forgetOpenScreens();
    Activity home = steps.startApp();
    steps.click(home, R.id.bt_profile);
    steps.click(home, R.id.bt_mode);
    steps.tap(dialog().findViewById(R.id.ll_dark));
    // Tapping the dark option sets the process-wide default to MODE_NIGHT_YES.
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

    // Resetting the default mimics a new process, so startApp must restore dark mode from the
    // app's saved choice.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    home = steps.startApp();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

    steps.click(home, R.id.bt_profile);
    steps.click(home, R.id.bt_mode);
    steps.tap(dialog().findViewById(R.id.ll_auto));
    // The automatic option follows the system, and the saved flags record it: system mode on, dark
    // mode off.
    assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    assertTrue(QTSHelp.getModeSystem(app));
    assertFalse(QTSHelp.getDarkModeApp(app));
  }

  @Test
  public void changePasswordChecksTheFormThenTheOldPasswordAndReportsFailures() {
    steps.startApp();
    steps.signIn("pembaca@newsportal.co.id", "rahasia123");
    Activity changePw = steps.host.start(new Intent(app, ChangePW.class));
    // Each row holds the old, new and confirm passwords, the layout expected to show the error,
    // and the message. The message is a string resource id, or in the last row the stub's literal
    // text for a wrong old password. The rows cover an empty old password, a seven-character old
    // one, a short new one, an empty confirmation, a mismatch, a new password equal to the old
    // one, and a wrong old password.
    Object[][] cases = {
        {"", "rahasiabaru", "rahasiabaru", R.id.ip_old_pw, R.string.password_belum_diisi},
        {"rahasia", "rahasiabaru", "rahasiabaru", R.id.ip_old_pw, R.string.password_minimal_8_karakter2},
        {"rahasia123", "pendek", "pendek", R.id.ip_pw, R.string.password_minimal_8_karakter2},
        {"rahasia123", "rahasiabaru", "", R.id.ip_cf_pw, R.string.konfirmasi_password_baru_belum_diisi},
        {"rahasia123", "rahasiabaru", "rahasialain", R.id.ip_cf_pw, R.string.password_yang_dimasukkan_tidak_cocok},
        {"rahasia123", "rahasia123", "rahasia123", R.id.ip_pw, R.string.password_baru_sama_dengan_password_lama},
        {"salahsekali", "rahasiabaru", "rahasiabaru", R.id.ip_old_pw, "Password Lama salah."},
    };
    for (Object[] c : cases) {
      type(changePw, R.id.edt_old_pw, (String) c[0]);
      type(changePw, R.id.edt_pw, (String) c[1]);
      type(changePw, R.id.edt_cf_pw, (String) c[2]);
      steps.click(changePw, R.id.bt_save);
      TextInputLayout field = changePw.findViewById((int) c[3]);
      // Integer entries are resolved through the app's resources, and string entries are used as
      // they are.
      String expected = c[4] instanceof String ? (String) c[4] : app.getString((int) c[4]);
      // The wait covers errors that come back from the server, as in the last row.
      steps.until(() -> expected.equals(String.valueOf(field.getError())));
      // The failure message names the row by its three passwords.
      assertEquals(c[0] + "/" + c[1] + "/" + c[2], expected, String.valueOf(field.getError()));
      // Clearing the error keeps one row's message from satisfying the next row's wait.
      field.setError(null);
    }
    // None of the rows finishes the screen.
    assertFalse(changePw.isFinishing());

    // No server: the failure shows and the typed values stay.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      // Only the old password is retyped; the new and confirm fields still hold the last row's
      // values.
      type(changePw, R.id.edt_old_pw, "rahasia123");
      steps.click(changePw, R.id.bt_save);
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    steps.assertToast("127.0.0.1");
    // The failure toast names the unreachable host, and the screen stays open with the typed
    // values.
    assertFalse(changePw.isFinishing());
  }

  private static View topFragment(Activity activity) {
    List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
    // The fragment last in the manager's list is taken as the current step; an empty list would
    // throw here.
    return fragments.get(fragments.size() - 1).getView();
  }
}
