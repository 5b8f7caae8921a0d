/*
 * Checks the wallet web page that WebActDana shows. The test signs in through Splash and SignIn,
 * starts WebActDana directly, and inspects its WebView through Robolectric's shadow. It compares
 * the URL and Authorization header the page was loaded with against the stub server's address and
 * the reader's token. It then fetches the same URLs over HTTP to read what the server holds. A
 * simulated link tap goes through the page's WebViewClient, and the back button must finish the
 * screen with the wallet result code.
 */
package com.talnora.liputan6.android.older.hometabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.WebActDana;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * The DANA page the older profile tab opens for request 1010 (activity/WebActDana), started by
 * name after the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
public class DanaTest {
  /**
   * Shared by every test in the class. It starts once on a free port, because 0 asks for any free
   * port, and its base URL is exported as the API base property before any screen opens.
   */
  private static StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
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

  @Before
  public void freshProcess() {
    // These static flags outlive a single test, so each test clears the timeout and banner checks
    // before starting screens.
    QTSConstrains.checkTimeout = false;
    BaseActivity.checkBanner = false;
  }

  private void signIn() {
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    // Drops what Splash started, so the start queue holds only what the test opens from here on.
    shadowOf(app).clearNextStartedActivities();
    Activity signIn = host.start(new Intent(app, SignIn.class).putExtra("from", "profile"));
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    // Lets the sign-in request and its callbacks complete before the test opens the wallet page.
    host.settle();
  }

  /**
   * Reads the page body as UTF-8 text. The token is sent bare, with no Bearer prefix, exactly as
   * the WebView's extra header carries it.
   */
  private static String page(String url, String token) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
    http.setRequestProperty("Authorization", token);
    try (InputStream body = http.getInputStream()) {
      return new String(body.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * Builds a main-frame GET that has a user gesture and no headers, shaped like a tap on a link
   * inside the page.
   */
  private static WebResourceRequest tap(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  @Test
  public void danaPageShowsTheReadersWalletAndClosesWithResult1010() throws Exception {
    signIn();
    Activity dana = host.start(new Intent(app, WebActDana.class));
    assertEquals("DANA", ((TextView) dana.findViewById(R.id.tv_title)).getText().toString());

    WebView wv = dana.findViewById(R.id.wv);
    ShadowWebView web = shadowOf(wv);
    String token = QTSHelp.getUserToken(app);
    // The page must come from the stub server's dana path, with the user token as the whole
    // Authorization value. Before linking, the fetched page holds the first of the two phrases
    // this test checks.
    assertEquals(server.baseUrl() + "dana", web.getLastLoadedUrl());
    assertEquals(token, web.getLastAdditionalHttpHeaders().get("Authorization"));
    assertTrue(page(web.getLastLoadedUrl(), token).contains("belum terhubung"));

    // The page's link to link the wallet is loaded with the reader's token too.
    String link = server.baseUrl() + "dana/hubungkan";
    // A true result means the client loaded the link itself instead of leaving it to the WebView.
    // That load must reuse the token header. Fetching the link with that header links the wallet
    // and shows a zero balance, after which the main page holds the second phrase.
    assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(wv, tap(link)));
    assertEquals(link, web.getLastLoadedUrl());
    assertTrue(page(link, web.getLastAdditionalHttpHeaders().get("Authorization")).contains("Saldo: <b id=\"saldo\">Rp0</b>"));
    assertTrue(page(server.baseUrl() + "dana", token).contains("sudah terhubung"));

    // Pressing back must end the screen itself and leave RESULT_DANA as its result code.
    dana.findViewById(R.id.bt_back).performClick();
    assertTrue(dana.isFinishing());
    assertEquals(WebActDana.RESULT_DANA, shadowOf(dana).getResultCode());
  }
}
