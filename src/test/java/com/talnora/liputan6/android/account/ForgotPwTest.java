/*
 * Walks the password reset from the sign-in screen through the emailed code to the new password,
 * against a stub server started once for the class. A second test checks the refusals for a
 * malformed email, an unknown account and a reset token the stub never issued. The helpers share
 * one AppHost per test: click settles it after each tap, and followNext opens the screen the
 * previous step started. nextStarted pops the app's queue of started intents, so each call
 * consumes one.
 */
package com.talnora.liputan6.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.ForgotPw;
import com.talnora.liputan6.android.activities.authentication.ResetPw;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activities.authentication.Verification;
import com.talnora.liputan6.android.host.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 4: a forgotten password is reset through the emailed code, and the new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPwTest {
  private static final String EMAIL = "pembaca@newsportal.co.id";
  private static StubServer server;
  private final AppHost host = new AppHost();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // Port 0 picks a free port. The property points the app's API base at the stub and is set
    // before any screen starts.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static void type(Activity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }

  private void click(Activity screen, int button) {
    screen.findViewById(button).performClick();
    // Settling after the click lets the click handler's queued work and any request replies finish
    // before the test reads the screen.
    host.settle();
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The app's start, which fetches the client token the reset request is sent with. */
  private Activity signInFromOnboarding() {
    // This takes the first-open path: Splash leads to the onboarding screen, whose sign-in button
    // leads to the sign-in screen that is returned.
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    click(host.followNext(), R.id.sign_in_button);
    return host.followNext();
  }

  private void setPasswords(Activity reset, String password, String confirm) {
    type(reset, R.id.edt_pw, password);
    type(reset, R.id.edt_cf_pw, confirm);
  }

  @Test
  public void resetThroughCodeThenNewPasswordSignsIn() {
    click(signInFromOnboarding(), R.id.tv_forgot_pw);
    Activity forgot = host.followNext();
    assertEquals(ForgotPw.class, forgot.getClass());
    type(forgot, R.id.email_input, EMAIL);
    click(forgot, R.id.submit_button);

    Activity verification = host.followNext();
    assertEquals(Verification.class, verification.getClass());
    ((EditText) ((ViewGroup) verification.findViewById(R.id.code_input)).getChildAt(1)).setText(server.sentCode(EMAIL));
    click(verification, R.id.verify_button);

    Activity reset = host.followNext();
    assertEquals(ResetPw.class, reset.getClass());
    setPasswords(reset, "rahasiaBaru9", "rahasiaBaru9");
    click(reset, R.id.bt_save);
    // The success toast is shown before the app moves on to the sign-in screen.
    assertEquals("Password berhasil diperbarui", ShadowToast.getTextOfLatestToast());

    Activity signIn = host.followNext();
    assertEquals(SignIn.class, signIn.getClass());
    type(signIn, R.id.edt_email, EMAIL);
    type(signIn, R.id.edt_pw, "rahasiaBaru9");
    click(signIn, R.id.bt_sign_in);
    // Signing in with the new password starts Home, which shows the reset took effect on the
    // server.
    assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void badEmailUnknownAccountAndBadNewPasswordAreRefused() {
    click(signInFromOnboarding(), R.id.tv_forgot_pw);
    Activity forgot = host.followNext();
    type(forgot, R.id.email_input, "pembaca@");
    click(forgot, R.id.submit_button);
    // The malformed address is caught on the form and shown on the field. The unknown address
    // below comes back as a toast instead.
    assertEquals("Email tidak valid", ((TextInputLayout) forgot.findViewById(R.id.email_layout)).getError());
    type(forgot, R.id.email_input, "belum.ada@contoh.id");
    click(forgot, R.id.submit_button);
    assertEquals("Pengguna tidak ditemukan", ShadowToast.getTextOfLatestToast());
    // Neither refusal starts a screen.
    assertNull(nextStarted());

    // The reset screen is opened directly with a token the stub never issued.
    Activity reset = host.start(new Intent(RuntimeEnvironment.getApplication(), ResetPw.class).putExtra("token", "Bearer kedaluwarsa"));
    setPasswords(reset, "rahasia", "rahasia");
    // Seven-character passwords keep save disabled. The twelve-character pair enables it even
    // though the two differ, and the refusal then shown is the invalid-link toast.
    assertFalse(reset.findViewById(R.id.bt_save).isEnabled());
    setPasswords(reset, "rahasiaBaru9", "rahasiaBaru8");
    assertTrue(reset.findViewById(R.id.bt_save).isEnabled());
    click(reset, R.id.bt_save);
    assertEquals("Tautan atur ulang password tidak valid atau sudah dipakai.", ShadowToast.getTextOfLatestToast());
    // After the refusal, no screen is started.
    assertNull(nextStarted());
  }
}
