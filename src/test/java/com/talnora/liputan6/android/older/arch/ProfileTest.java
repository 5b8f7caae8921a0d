package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.talnora.liputan6.android.host.AppHost.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.ui.profile.activities.ChangePasswordActivity;
import com.talnora.liputan6.android.ui.profile.activities.EditProfileActivity;
import com.talnora.liputan6.android.v3.presenter.auth.activity.LoginActivity;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The signed-in reader's profile in the older architecture (C3): the edit-profile screen (EditProfileActivity, as
 * the drawer's sign-in item opens it for a signed-in reader) loads the profile from the stand-in, saves the edited
 * name, bio and phone, and shows them again when opened anew; its menu opens the change-password screen, which
 * refuses a wrong current password on its field and changes the password with the right one, after which only
 * the new password signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  private static final String EMAIL = "pembaca@newsportal.co.id";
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

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static String text(Activity activity, int id) {
    return ((EditText) activity.findViewById(id)).getText().toString();
  }

  /** Signs in on the sign-in screen as the drawer opens it; true when it closed with RESULT_OK. */
  private static boolean signIn(String password) throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
        .putExtra("bkls", AuthSource.Menu.getValue()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    type(login, R.id.username, EMAIL);
    type(login, R.id.password, password);
    ShadowToast.reset();
    login.findViewById(R.id.loginButton).performClick();
    idleUntil("the sign-in's answer", () -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    return login.isFinishing() && shadowOf(login).getResultCode() == Activity.RESULT_OK;
  }

  /** The edit-profile screen as the drawer opens it for a signed-in reader, once the profile has loaded. */
  private static EditProfileActivity openProfile(String fullName) throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    idleUntil("the profile", () -> profile.findViewById(R.id.full_name) != null
        && fullName.equals(text(profile, R.id.full_name)));
    return profile;
  }

  @Test
  public void theProfileIsEditedAndThePasswordChanged() throws Exception {
    assertTrue(signIn("rahasia123"));

    EditProfileActivity profile = openProfile("Rina Wulandari");
    assertEquals(EMAIL, text(profile, R.id.email));
    assertTrue(AppHost.labelContrast(profile.findViewById(R.id.btn_save)) >= 3);
    type(profile, R.id.full_name, "Rina W. Santoso");
    type(profile, R.id.short_bio, "Pembaca setia berita Jakarta.");
    type(profile, R.id.phone_number, "081234567890");
    profile.findViewById(R.id.btn_save).performClick();
    String saved = profile.getString(R.string.msg_success_update_profile);
    idleUntil("the saved profile", () -> saved.equals(ShadowToast.getTextOfLatestToast()));

    // Opened anew, the screen reads the saved profile back from the stand-in.
    profile = openProfile("Rina W. Santoso");
    assertEquals("Pembaca setia berita Jakarta.", text(profile, R.id.short_bio));
    assertEquals("081234567890", text(profile, R.id.phone_number));

    // The menu opens the change-password screen, whose view is tracked.
    assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_change_password));
    Intent next = shadowOf(profile).getNextStartedActivity();
    assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
    ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowLog.getLogsForTag("GATracker").stream().anyMatch(l -> l.msg.contains("Change Password")));
    assertTrue(AppHost.labelContrast(change.findViewById(R.id.submit)) >= 3);

    // A wrong current password is refused on its field.
    type(change, R.id.passwordInput, "bukan-sandinya");
    type(change, R.id.newPasswordInput, "sandi-baru-2024");
    type(change, R.id.confirmPasswordInput, "sandi-baru-2024");
    change.findViewById(R.id.submit).performClick();
    EditText current = change.findViewById(R.id.passwordInput);
    idleUntil("the refusal", () -> current.getError() != null);
    assertEquals("Password lama salah.", current.getError().toString());
    assertFalse(change.isFinishing());

    type(change, R.id.passwordInput, "rahasia123");
    change.findViewById(R.id.submit).performClick();
    idleUntil("the changed password", change::isFinishing);
    assertEquals(change.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());

    // Only the new password signs in now.
    AuthUtil.logout();
    assertFalse(signIn("rahasia123"));
    assertTrue(signIn("sandi-baru-2024"));
  }

  @Test
  public void theChangePasswordFormIsShownOnceAfterRotation() {
    ActivityController<ChangePasswordActivity> change = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
    change.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, change.get().getSupportFragmentManager().getFragments().size());
  }
}
