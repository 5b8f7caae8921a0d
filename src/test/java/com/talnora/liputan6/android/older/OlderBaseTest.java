/*
 * Tests what the older activity screens rely on after the app's launcher has run once: the client
 * token and headlines held in QTSConstrains, Time_out's message and refresh result, and which
 * token QTSHelp.getToken gives before and after sign-in. One StubServer is started for the class,
 * and its base URL is set as the liputan6.api property before any activity runs. Each test clears
 * the static timeout flag and profile, then opens its screen through startOlder. The get helper
 * reads the server directly, so the tests can compare its answers with what the app stored.
 */
package com.talnora.liputan6.android.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.Time_out;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * What every older screen (activity/) stands on, each started by name after the app's own start:
 * its BaseActivity's client token and headlines, the timeout screen, and the token its requests
 * carry.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderBaseTest {
  /**
   * Shared by every test in the class; started once in startServer and stopped once in stopServer.
   */
  private static StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test method, so each test drives its activities through
   * its own AppHost.
   */
  private final AppHost host = new AppHost();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** A new app process starts with no timeout screen open. */
  @Before
  public void freshProcess() {
    // Both fields are static, so values left by an earlier test in the same JVM would otherwise
    // carry into this one.
    QTSConstrains.checkTimeout = false;
    QTSConstrains.arrProfile = new DataProfile();
  }

  /** The app was opened before (Splash keeps the client token), then the screen is started by name. */
  private Activity startOlder(Intent intent) {
    // The first-open flag is cleared before Splash starts, and whatever Splash launches is
    // dropped, so the returned activity is the one the test asked for.
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    shadowOf(app).clearNextStartedActivities();
    return host.start(intent);
  }

  /**
   * Bypasses the app: sends a GET with the given Authorization header and parses the whole body as
   * one JSON object. An error status makes getInputStream throw, which fails the test.
   */
  private static JsonObject get(String path, String token) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    http.setRequestProperty("Authorization", token);
    try (Reader body = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(body).getAsJsonObject();
    }
  }

  @Test
  public void olderScreenGetsItsClientTokenAndTheTopHeadlines() throws Exception {
    startOlder(new Intent(app, Time_out.class));
    // The token Splash stored in preferences must match the one the base screen holds in memory.
    String client = QTSHelp.getTokenC(app);
    assertEquals(client, QTSConstrains.toKen_Client.getAccessToken());
    JsonObject headlines = get("api/topheadline", "Bearer " + client);
    // The headlines' data is an array of arrays: the first item of the first group must match what
    // the app loaded for it.
    assertEquals(headlines.getAsJsonArray("data").get(0).getAsJsonArray().get(0).getAsJsonObject().get("headline_content").getAsString(),
        QTSConstrains.reponseData.getData().get(0).get(0).getHeadlineContent());
  }

  @Test
  public void timeOutTellsWhyAndRefreshReturnsItsCode() {
    // The int extra 40 is handed back unchanged as the result code when refresh is tapped.
    Activity timeOut = startOlder(new Intent(app, Time_out.class).putExtra("time_out", 40));
    assertTrue(timeOut.findViewById(R.id.ln_time_out).isShown());
    assertTrue(((TextView) timeOut.findViewById(R.id.tv)).getText().toString().startsWith("Proses memuat terlalu lama"));
    timeOut.findViewById(R.id.ln_refresh).performClick();
    assertTrue(timeOut.isFinishing());
    assertEquals(40, shadowOf(timeOut).getResultCode());
  }

  @Test
  public void timeOutRefreshTappedOfflineCanBeTappedAgain() {
    Activity timeOut = startOlder(new Intent(app, Time_out.class).putExtra("time_out", 40));
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo online = connectivity.getActiveNetworkInfo();
    // With no active network the refresh tap must neither finish the screen nor leave the button
    // disabled. Otherwise a reader who taps while offline could not try again.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    timeOut.findViewById(R.id.ln_refresh).performClick();
    assertFalse(timeOut.isFinishing());
    assertTrue(timeOut.findViewById(R.id.ln_refresh).isEnabled());

    // The network info saved before going offline is restored, so the second tap sees the original
    // connection.
    shadowOf(connectivity).setActiveNetworkInfo(online);
    timeOut.findViewById(R.id.ln_refresh).performClick();
    assertTrue(timeOut.isFinishing());
    assertEquals(40, shadowOf(timeOut).getResultCode());
  }

  @Test
  public void signedInRequestsCarryTheUsersTokenAndSignedOutOnesTheClients() throws Exception {
    startOlder(new Intent(app, Time_out.class));
    // With nobody signed in, getToken returns the bare client token, without a Bearer prefix.
    String client = QTSHelp.getToken(app);
    assertFalse(client.startsWith("Bearer"));

    Activity signIn = host.start(new Intent(app, SignIn.class).putExtra("from", "profile"));
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    host.settle();
    assertTrue(QTSHelp.getcheckUser(app));
    // The stored user token carries the "Bearer " prefix, and getToken returns it without that
    // prefix.
    assertEquals(QTSHelp.getUserToken(app), "Bearer " + QTSHelp.getToken(app));

    // Only the signed-in flag is cleared, not the stored user token, and that alone sends getToken
    // back to the client token.
    QTSHelp.setcheckUser(app, false);
    assertFalse(QTSHelp.getcheckUser(app));
    assertEquals(client, QTSHelp.getToken(app));
  }
}
