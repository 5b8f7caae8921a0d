/*
 * Tests the sign-up journey under Robolectric: the SignUp form, then Verification, then
 * PersonalData, then Home. A shared StubServer records each verification code it sends, so the
 * test reads the right code with server.sentCode and enters it. Helpers fill fields, click, and
 * let AppHost settle before assertions. Besides the happy path, tests cover local field checks, an
 * email that is already registered, a replaced code, a taken username, a PersonalData save with no
 * session, and a connection failure, which points the API at port 1 and then restores the server
 * URL in a finally block.
 */
package com.talnora.liputan6.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.PersonalData;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activities.authentication.SignUp;
import com.talnora.liputan6.android.activities.authentication.Verification;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.Profile;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 3: sign up, verify the emailed code, fill in the personal data and land in Home signed in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
  /**
   * Started once for the class and stopped in stopServer; all tests share its accounts and sent
   * codes.
   */
  private static StubServer server;
  private final AppHost host = new AppHost();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // Published before any screen starts, so each test's requests go to this server by default.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /**
   * All three fields are set on every call, so each attempt fully replaces the previous input.
   */
  private void submit(Activity screen, String email, String password, String confirm) {
    ((EditText) screen.findViewById(R.id.email_input)).setText(email);
    ((EditText) screen.findViewById(R.id.password_input)).setText(password);
    ((EditText) screen.findViewById(R.id.confirm_password_input)).setText(confirm);
    screen.findViewById(R.id.sign_up_button).performClick();
    // Assertions after submit depend on host.settle having let the click's work run.
    host.settle();
  }

  private void enterCode(Activity verification, String code) {
    ((EditText) ((ViewGroup) verification.findViewById(R.id.code_input)).getChildAt(1)).setText(code);
    verification.findViewById(R.id.verify_button).performClick();
    host.settle();
  }

  /**
   * Sets text only; nothing is clicked or settled.
   */
  private static void type(Activity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }

  private static CharSequence error(Activity screen, int layout) {
    return ((TextInputLayout) screen.findViewById(layout)).getError();
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** SignUp reached from the first open's slides. */
  private Activity signUpFromOnboarding() {
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    host.followNext().findViewById(R.id.sign_up_button).performClick();
    return host.followNext();
  }

  @Test
  public void signUpVerifyAndPersonalDataOpenHomeSignedIn() {
    submit(signUpFromOnboarding(), "dewi@contoh.id", "rahasia456", "rahasia456");
    Activity verification = host.followNext();
    assertEquals(Verification.class, verification.getClass());
    // sentCode returns the code the server issued for this email during the submit above.
    enterCode(verification, server.sentCode("dewi@contoh.id"));

    Activity data = host.followNext();
    assertEquals(PersonalData.class, data.getClass());
    // PersonalData arrives with the email from sign-up already filled in.
    assertEquals("dewi@contoh.id", ((TextView) data.findViewById(R.id.email_input)).getText().toString());
    type(data, R.id.name_input, "Dewi Lestari");
    type(data, R.id.user_name_input, "dewil");
    type(data, R.id.phone_input, "081298765432");
    data.findViewById(R.id.gender_input).performClick();
    // Choosing bt_female in the gender dialog is what later reads back as gender "f".
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_female).performClick();
    data.findViewById(R.id.dob_input).performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so (2001, 2, 5) is 5 March 2001, which the profile stores
    // as "2001-03-05".
    picker.updateDate(2001, 2, 5);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs whatever the positive button posted to the main looper before the form is saved.
    shadowOf(Looper.getMainLooper()).idle();
    data.findViewById(R.id.save_button).performClick();
    host.settle();

    Intent home = nextStarted();
    assertEquals(Home.class.getName(), home.getComponent().getClassName());
    Profile profile = QTSHelp.getUserProfile(data);
    assertEquals("Dewi Lestari", profile.getFullName());
    assertEquals("f", profile.getGender());
    assertEquals("2001-03-05", profile.getBirthday());
    assertEquals(2, profile.getVerified());
    assertTrue(QTSHelp.getUserToken(data).startsWith("Bearer "));
    assertNotNull(host.start(home));
  }

  @Test
  public void badFieldsAreRefusedRegisteredEmailOffersSignInAndFailureEndsLoading() {
    Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), SignUp.class));
    // An empty email and one with no at sign are refused locally.
    submit(screen, "", "rahasia456", "rahasia456");
    assertEquals("Email tidak valid", error(screen, R.id.email_layout));
    submit(screen, "dewi.contoh.id", "rahasia456", "rahasia456");
    assertEquals("Email tidak valid", error(screen, R.id.email_layout));
    // "rahasia" is 7 characters, below the 8-character minimum.
    submit(screen, "dewi@contoh.id", "rahasia", "rahasia");
    assertEquals("Password minimal 8 karakter", error(screen, R.id.password_layout));
    // The passwords differ only in the last digit, which is enough for a mismatch.
    submit(screen, "dewi@contoh.id", "rahasia456", "rahasia457");
    assertEquals("Password tidak cocok", error(screen, R.id.confirm_password_layout));
    // No dialog shows, so none of the four refused attempts reached the server.
    assertNull(ShadowDialog.getLatestDialog());

    // This email already has an account on the server, so the reply is a dialog naming it instead
    // of the verification step.
    submit(screen, "pembaca@newsportal.co.id", "rahasia456", "rahasia456");
    Dialog exists = ShadowDialog.getLatestDialog();
    assertTrue(((TextView) exists.findViewById(R.id.tv_des)).getText().toString().contains("pembaca@newsportal.co.id"));
    // bt_to_login opens SignIn with the registered email passed along as the "email" extra.
    exists.findViewById(R.id.bt_to_login).performClick();
    Intent signIn = nextStarted();
    assertEquals(SignIn.class.getName(), signIn.getComponent().getClassName());
    assertEquals("pembaca@newsportal.co.id", signIn.getStringExtra("email"));

    // Port 1 on loopback, where the request is expected to fail; the URL is restored in finally.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      // A new SignUp is started because the earlier one has navigated away through the dialog.
      submit(host.start(new Intent(RuntimeEnvironment.getApplication(), SignUp.class)), "dewi@contoh.id", "rahasia456", "rahasia456");
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    assertNotNull(ShadowToast.getTextOfLatestToast());
    // The progress dialog must be dismissed after the failure, not left showing.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void wrongOrReplacedCodeAndTakenUsernameAreRefused() {
    Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), SignUp.class));
    submit(screen, "budi@contoh.id", "rahasia456", "rahasia456");
    Activity verification = host.followNext();
    View errorText = verification.findViewById(R.id.error_text);
    String first = server.sentCode("budi@contoh.id");
    // Picks a code that surely differs from the real one: "222222" if the sent code is "111111",
    // else "111111".
    enterCode(verification, first.equals("111111") ? "222222" : "111111");
    assertEquals(View.VISIBLE, errorText.getVisibility());
    // A wrong code shows the error text and starts nothing.
    assertNull(nextStarted());

    // after the three-minute wait a new code can be asked for; the old one then no longer works
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    verification.findViewById(R.id.resend_button).performClick();
    host.settle();
    String second = server.sentCode("budi@contoh.id");
    // The old code is only tried when the server issued a different one, since an equal code would
    // still be valid.
    if (!second.equals(first)) {
      enterCode(verification, first);
      assertEquals(View.VISIBLE, errorText.getVisibility());
    }
    enterCode(verification, second);
    Activity data = host.followNext();
    assertEquals(PersonalData.class, data.getClass());

    type(data, R.id.name_input, "Budi");
    // "rinawulan" is a username the server already holds, so the save is refused server-side
    // later.
    type(data, R.id.user_name_input, "rinawulan");
    type(data, R.id.phone_input, "08123456");
    // No settle here: the phone check is local, and it refuses the 8-digit "08123456".
    data.findViewById(R.id.save_button).performClick();
    assertEquals("Nomor telepon wajib diisi", error(data, R.id.phone_layout));
    // The 9-digit number passes the local check, so this save reaches the server and hits the
    // taken username.
    type(data, R.id.phone_input, "081234567");
    data.findViewById(R.id.save_button).performClick();
    host.settle();
    assertEquals("Username sudah dipakai.", ShadowToast.getTextOfLatestToast());
    assertNull(nextStarted());
  }

  @Test
  public void personalDataRefusedWithoutSessionShowsMessageAndEndsLoading() {
    // PersonalData is opened directly, without sign-up or verification, so there is no session to
    // send with the save.
    Activity data = host.start(new Intent(RuntimeEnvironment.getApplication(), PersonalData.class));
    type(data, R.id.name_input, "Dewi Lestari");
    type(data, R.id.user_name_input, "dewil");
    type(data, R.id.phone_input, "081298765432");
    data.findViewById(R.id.save_button).performClick();
    host.settle();
    // The server's refusal is shown as a toast, the progress dialog ends, and no screen is
    // started.
    assertNotNull(ShadowToast.getTextOfLatestToast());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNull(nextStarted());
  }
}
