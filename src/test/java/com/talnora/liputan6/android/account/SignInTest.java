/*
 * Tests the SignIn screen under Robolectric against a StubServer whose base URL is published as
 * the liputan6.api system property before any test runs. Each test reaches SignIn either directly
 * or through Splash and onboarding. It types into the email and password fields, clicks, and lets
 * AppHost settle. It then checks what QTSHelp stored (token and profile), the field errors, the
 * latest toast and dialog, and the next started intent. Tests that point the API at an unreachable
 * address restore the server's URL in a finally block, so later tests in the class still reach the
 * server.
 */
package com.talnora.liputan6.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.Profile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 2: signing in by email and password, and by a Google token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
  /**
   * Shared by every test in the class. It is started once in startServer and stopped once in
   * stopServer.
   */
  private static StubServer server;
  /**
   * JUnit builds a new test instance for each test method, so each test gets its own AppHost.
   */
  private final AppHost host = new AppHost();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // Set before any screen starts, so each test's requests go to this server unless a test
    // repoints the property for a while.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /**
   * Opens SignIn directly with the given "from" extra. Tests pass null to open it with no origin.
   */
  private Activity signIn(String from) {
    Application app = RuntimeEnvironment.getApplication();
    return host.start(new Intent(app, SignIn.class).putExtra("from", from));
  }

  private void submit(Activity screen, String email, String password) {
    ((EditText) screen.findViewById(R.id.edt_email)).setText(email);
    ((EditText) screen.findViewById(R.id.edt_pw)).setText(password);
    // Fields are filled before the click, so the screen validates and sends exactly these values.
    screen.findViewById(R.id.bt_sign_in).performClick();
    // The test asserts only after host.settle, so whatever the click set off has had its chance to
    // run before toasts, dialogs and stored values are checked.
    host.settle();
  }

  /**
   * Returns the error text the TextInputLayout with this id is showing, or null when it shows
   * none.
   */
  private static CharSequence error(Activity screen, int layout) {
    return ((TextInputLayout) screen.findViewById(layout)).getError();
  }

  private static Intent nextStarted() {
    // Robolectric removes the intent it returns, so each call sees only starts not yet read. It
    // returns null when nothing was started, which tests use to show that no navigation happened.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void signInFromOnboardingStoresTokenAndProfileAndOpensHome() {
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    // The first followNext is the onboarding screen Splash started; its sign_in_button is what
    // opens SignIn.
    host.followNext().findViewById(R.id.sign_in_button).performClick();
    Activity screen = host.followNext();
    submit(screen, "pembaca@newsportal.co.id", "rahasia123");

    Intent next = nextStarted();
    assertEquals(Home.class.getName(), next.getComponent().getClassName());
    // The stored token carries the "Bearer " prefix, not just the raw value from the server.
    assertTrue(QTSHelp.getUserToken(screen).startsWith("Bearer "));
    Profile profile = QTSHelp.getUserProfile(screen);
    assertEquals("Rina Wulandari", profile.getFullName());
    assertEquals("pembaca@newsportal.co.id", profile.getEmail());
    // Starting Home from the captured intent checks that Home opens with the token and profile
    // just stored.
    assertNotNull(host.start(next));
  }

  @Test
  public void badFieldsAreRefusedAndWrongPasswordShowsServerMessage() {
    Activity screen = signIn(null);
    // An empty email fails before any request, as does one with no dot after the at sign on the
    // next try.
    submit(screen, "", "rahasia123");
    assertEquals("Email tidak valid", error(screen, R.id.ip_email));
    submit(screen, "pembaca@newsportal", "rahasia123");
    assertEquals("Email tidak valid", error(screen, R.id.ip_email));
    // "rahasia" is 7 characters, one short of the 8 the password rule demands.
    submit(screen, "pembaca@newsportal.co.id", "rahasia");
    assertEquals("Password minimal 8 karakter", error(screen, R.id.ip_pw));
    // No dialog at all means none of the refused attempts reached the request stage where the
    // progress dialog appears.
    assertNull(ShadowDialog.getLatestDialog());

    // Well-formed credentials that the server rejects: its own message comes back as the toast.
    submit(screen, "pembaca@newsportal.co.id", "salahsekali");
    assertEquals("Email atau password salah.", ShadowToast.getTextOfLatestToast());
    // Token stays the empty string, no screen is started, and the progress dialog is dismissed
    // rather than left up.
    assertEquals("", QTSHelp.getUserToken(screen));
    assertNull(nextStarted());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void failedRequestShowsErrorAndHidesProgress() {
    // Port 1 on the loopback address, where the request is expected to fail to connect.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      Activity screen = signIn(null);
      submit(screen, "pembaca@newsportal.co.id", "rahasia123");
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    // Only the presence of a toast is checked, not its text.
    assertNotNull(ShadowToast.getTextOfLatestToast());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    // The application context is used because screen is scoped to the try block.
    assertEquals("", QTSHelp.getUserToken(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void googleSignInExchangesTheCodeAndOpensHomeSignedIn() throws Exception {
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    host.followNext().findViewById(R.id.sign_in_button).performClick();
    Activity screen = host.followNext();
    screen.findViewById(R.id.bt_google).performClick();
    ShadowActivity.IntentForResult google = shadowOf(screen).getNextStartedActivityForResult();
    // Feeding back RESULT_CANCELED for the Google picker request must hide the progress dialog the
    // click raised.
    shadowOf(screen).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // A code the stand-in never gave out is refused at the exchange.
    screen.findViewById(R.id.bt_google).performClick();
    // answerGoogleSignIn hands the screen a Google account result carrying this code, which the
    // server never issued, so the exchange fails.
    host.answerGoogleSignIn(screen, "sari@gmail.test", "Sari Dewi", "4/kode-palsu");
    assertEquals("Token Google tidak valid.", ShadowToast.getTextOfLatestToast());
    assertEquals("", QTSHelp.getUserToken(screen));

    screen.findViewById(R.id.bt_google).performClick();
    // server.googleCode issues a code the server will accept for this account, so the exchange
    // succeeds and Home opens.
    host.answerGoogleSignIn(screen, "sari@gmail.test", "Sari Dewi", server.googleCode("sari@gmail.test", "Sari Dewi"));
    Activity home = host.followNext();
    assertEquals(Home.class, home.getClass());
    assertTrue(QTSHelp.getUserToken(home).startsWith("Bearer "));
    assertEquals("Sari Dewi", QTSHelp.getUserProfile(home).getFullName());
  }

  @Test
  public void theFocusedFieldsLabelIsReadableInLightAndDarkMode() throws Exception {
    // The block runs once in light mode and once in dark mode, each time on a fresh SignIn.
    AppHost.inLightAndDarkMode(() -> {
      Activity screen = signIn(null);
      assertTrue(screen.findViewById(R.id.edt_pw).requestFocus());
      TextInputLayout field = screen.findViewById(R.id.ip_pw);
      // The focused label ("Password") on the field's box.
      int label = field.getHintTextColor().getDefaultColor();
      // Contrast between the focused label color and the box background must be at least 3:1.
      assertTrue(ColorUtils.calculateContrast(label, field.getBoxBackgroundColor()) >= 3);
    });
  }
}
