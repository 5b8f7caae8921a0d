package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.talnora.liputan6.android.host.AppHost.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.v3.presenter.auth.activity.LoginActivity;
import com.talnora.liputan6.android.v3.presenter.auth.activity.RegisterActivity;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Sign-in and sign-up of the older architecture (C4): the e-mail sign-in screen (LoginActivity, started as the
 * drawer's sign-in item starts it) signs the seed reader in (token and profile kept, the screen closes with
 * RESULT_OK), refuses a wrong password with the error shown, and its register link opens the sign-up form
 * (RegisterActivity), whose new account can then sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

  /** The sign-in screen as the drawer's sign-in item (ArticleSectionContainerFragment) starts it. */
  private static LoginActivity openLogin() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
        .putExtra("bkaal", (String) null).putExtra("bkls", AuthSource.Menu.getValue())
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /** Signs in on a new sign-in screen; true when the screen closed with RESULT_OK. */
  private static boolean signIn(String email, String password) throws InterruptedException {
    LoginActivity login = openLogin();
    type(login, R.id.username, email);
    type(login, R.id.password, password);
    ShadowToast.reset();
    login.findViewById(R.id.loginButton).performClick();
    idleUntil("the sign-in's answer", () -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    return login.isFinishing() && shadowOf(login).getResultCode() == Activity.RESULT_OK;
  }

  @Test
  public void theSeedReaderSignsInAndAWrongPasswordIsRefused() throws Exception {
    assertFalse(signIn("pembaca@newsportal.co.id", "salah-sandi"));
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_auth_response),
        ShadowToast.getTextOfLatestToast());
    assertNull(AuthUtil.getToken());
    // The sign-in's "please wait" is dismissed: no dialog stays over the form.
    assertNull(ShadowDialog.getLatestDialog());

    assertTrue(signIn("pembaca@newsportal.co.id", "rahasia123"));
    assertTrue(AuthUtil.isLoggedIn());
    assertEquals(1001, AuthUtil.getProfile().getId());
    assertEquals("Rina Wulandari", AuthUtil.getProfile().getFullName());
  }

  @Test
  public void aNewReaderRegistersAndThenSignsIn() throws Exception {
    LoginActivity login = openLogin();
    login.findViewById(R.id.registerLink).performClick();
    Intent registerIntent = shadowOf(login).getNextStartedActivity();
    assertEquals(RegisterActivity.class.getName(), registerIntent.getComponent().getClassName());
    RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // Saripaar refuses a confirmation that does not match, before anything is sent.
    type(register, R.id.register_full_name, "Budi Santoso");
    type(register, R.id.register_email, "budi@newsportal.co.id");
    type(register, R.id.register_password, "budi-rahasia1");
    type(register, R.id.register_password_confirmation, "budi-rahasia2");
    register.findViewById(R.id.register_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(register.getString(R.string.pw_does_not_match),
        ((EditText) register.findViewById(R.id.register_password_confirmation)).getError().toString());
    assertFalse(register.isFinishing());

    type(register, R.id.register_password_confirmation, "budi-rahasia1");
    register.findViewById(R.id.register_button).performClick();
    idleUntil("the sign-up", register::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
    assertEquals("budi@newsportal.co.id", AuthUtil.getProfile().getEmail());

    // Signed out, the new reader signs in with the new password only.
    AuthUtil.logout();
    assertFalse(signIn("budi@newsportal.co.id", "salah-sandi"));
    assertTrue(signIn("budi@newsportal.co.id", "budi-rahasia1"));
    assertEquals("Budi Santoso", AuthUtil.getProfile().getFullName());
  }
}
