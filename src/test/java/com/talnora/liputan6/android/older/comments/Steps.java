package com.talnora.liputan6.android.older.comments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.ListKomment;
import com.talnora.liputan6.android.adapter.AdapterCommentExpan;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import stubserver.StubServer;

/**
 * What a reader does around the older comment, story and picture screens: open the app and then
 * a screen by name, sign in on the app's SignIn, find a row by its text; and what the stand-in
 * server keeps, read over HTTP.
 */
public final class Steps {
  public final Application app = RuntimeEnvironment.getApplication();
  public final AppHost host = new AppHost();
  private final StubServer server;

  public Steps(StubServer server) {
    this.server = server;
    // A new app process: no timeout or banner screen open, no reply target left from before.
    QTSConstrains.checkTimeout = false;
    QTSConstrains.checkListComent = false;
    BaseActivity.checkBanner = false;
    ListKomment.id_comment = -1;
    ListKomment.id_comment_repery = -1;
    ListKomment.posi = -1;
    ListKomment.level = null;
    AdapterCommentExpan.listChild3.clear();
    // The reader uses the touch screen (no keyboard selection in lists).
    ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
  }

  /** The app was opened before (Splash keeps the client token), then the screen is started by name. */
  public Activity startOlder(Intent intent) {
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    shadowOf(app).clearNextStartedActivities();
    return host.start(intent);
  }

  /** Signs the seed reader in on the app's SignIn, as the older screens open it. */
  public void signIn() {
    fillSignIn(host.start(new Intent(app, SignIn.class).putExtra("from", "profile")));
  }

  /** Types the seed reader's email and password on an open SignIn and sends them. */
  public Activity fillSignIn(Activity signIn) {
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    host.settle();
    assertTrue(QTSHelp.getcheckUser(app));
    return signIn;
  }

  /** The on-screen row (a direct child of the list) holding the text in its R.id.tv_comment. */
  public static View row(ViewGroup list, String comment) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.tv_comment);
      if (text != null && text.getText().toString().equals(comment)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row shows " + comment);
  }

  /** The screen's visible texts, joined by new lines. */
  public static String seen(Activity screen) {
    return String.join("\n", AppHost.visibleText(screen));
  }

  /** GET of the stand-in API with the token the app holds now. */
  public JsonObject get(String path) throws Exception {
    return call("GET", path);
  }

  private JsonObject call(String method, String path) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    http.setRequestMethod(method);
    http.setRequestProperty("Authorization", "Bearer " + QTSHelp.getToken(app));
    if (method.equals("POST")) {
      http.setDoOutput(true);
      try (OutputStream out = http.getOutputStream()) {
        out.write(new byte[0]);
      }
    }
    try (Reader body = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(body).getAsJsonObject();
    }
  }
}
