package com.talnora.liputan6.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** What a person does on the account screens, for the Profile, Settings and Contributor tests. */
final class ProfileSteps {
  final AppHost host = new AppHost();

  /** Opens the app as a returning reader does: Splash, then Home, which is returned. */
  Activity startApp() {
    QTSHelp.setFirstOpenApp(RuntimeEnvironment.getApplication(), false);
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    return host.followNext();
  }

  /** Signs in on the sign-in screen, opened as the profile tab opens it. */
  void signIn(String email, String password) {
    waitFinished(trySignIn(email, password));
  }

  Activity trySignIn(String email, String password) {
    Activity signIn = host.start(new Intent(RuntimeEnvironment.getApplication(), SignIn.class)
        .putExtra("from", "profile"));
    type(signIn, R.id.edt_email, email);
    type(signIn, R.id.edt_pw, password);
    click(signIn, R.id.bt_sign_in);
    return signIn;
  }

  /** The user's profile as the server keeps it. */
  static JsonObject serverProfile(StubServer server, String token) throws IOException {
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/user").openConnection();
    http.setRequestProperty("Authorization", token);
    try (Reader body = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(body).getAsJsonObject().getAsJsonObject("data");
    }
  }

  /** The dialog or popup shown last. */
  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  /** Makes an account on the server as the sign-up screen does; it starts unverified. */
  static void register(StubServer server, String email, String password) throws IOException {
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/user/register/email").openConnection();
    http.setDoOutput(true);
    http.getOutputStream().write(("email=" + email + "&password=" + password + "&password_confirmation=" + password)
        .getBytes(StandardCharsets.UTF_8));
    assertEquals(200, http.getResponseCode());
  }

  /** The intent of the screen the app started last. */
  static Intent started() {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    return intent;
  }

  /** The intent of the screen the app started last, once it is the given screen. */
  Intent started(Class<? extends Activity> screen) {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    until(() -> app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() != null
        && app.peekNextStartedActivity().getComponent().getClassName().equals(screen.getName()));
    Intent intent = started();
    assertEquals(screen.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
    return intent;
  }

  /** Waits for a toast holding the text. */
  void assertToast(String text) {
    until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    assertTrue(ShadowToast.getTextOfLatestToast() + " lacks " + text, String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
  }

  /** Hands a finished screen's result back to the screen that started it, as Android does. */
  void returnResult(Activity caller, Intent started, Activity callee) {
    waitFinished(callee);
    shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    host.settle();
  }

  void waitFinished(Activity activity) {
    until(activity::isFinishing);
    assertTrue(activity.getClass().getSimpleName() + " still open; toast: " + ShadowToast.getTextOfLatestToast(),
        activity.isFinishing());
  }

  /** Lets the app run until the condition holds, or for a while when it never does. */
  void until(BooleanSupplier condition) {
    for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
      host.settle();
    }
  }

  void click(View root, int id) {
    tap(root.findViewById(id));
  }

  void tap(View view) {
    assertNotNull(view);
    view.performClick();
    host.settle();
  }

  void click(Activity activity, int id) {
    click(activity.getWindow().getDecorView(), id);
  }

  static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
