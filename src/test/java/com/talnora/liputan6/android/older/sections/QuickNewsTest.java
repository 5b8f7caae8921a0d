/*
 * Robolectric tests that open the pushed quick news screen against a stub HTTP server and check
 * what it shows. The stub server is started once for the class, and its base URL is stored in the
 * liputan6.api system property. Before each test the static timeout and banner flags are switched
 * off. startOlder then runs Splash with the first-open flag cleared before starting the screen
 * under test. One test takes an article from the seed file and expects its title, category, body,
 * coin offer and close button to work; the other passes an unknown id and expects the not-found
 * state.
 */
package com.talnora.liputan6.android.older.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.PushQuickNew;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A pushed quick news item (PushQuickNew), started by name with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class QuickNewsTest {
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
    // Static fields keep their values from one test to the next in the same run, so both flags are
    // reset before every test rather than once per class.
    QTSConstrains.checkTimeout = false;
    BaseActivity.checkBanner = false;
  }

  private Activity startOlder(Intent intent) {
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    // Empties the queue of started activities so that whatever Splash launched is not mistaken for
    // a screen the test opens later.
    shadowOf(app).clearNextStartedActivities();
    return host.start(intent);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void quickNewsShowsTheArticleAndTheCoinsAfterSigningUp() throws Exception {
    // The path is relative to the working directory of the test run, and index 1 takes the second
    // entry of the articles array, so the file must hold at least two articles.
    JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/articles.json")),
        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("articles").get(1).getAsJsonObject();
    Activity news = startOlder(new Intent(app, PushQuickNew.class)
        .putExtra("id", seed.get("id").getAsString()).putExtra("coin_register", "25"));

    assertEquals(seed.get("title").getAsString(), text(news, R.id.tv_title));
    assertEquals(seed.get("category").getAsString(), text(news, R.id.tv_category));
    // Only a prefix is compared, so the body may show more text after the seed's description.
    assertTrue(text(news, R.id.tv_body).startsWith(seed.get("description").getAsString()));
    assertTrue(news.findViewById(R.id.tv_coin_register).isShown());
    // The amount comes from the coin_register extra, "25" here, and must appear in the line as "25
    // koin".
    assertTrue(text(news, R.id.tv_coin_register).contains("25 koin"));
    assertFalse(news.findViewById(R.id.tv_not_found).isShown());

    news.findViewById(R.id.img_close).performClick();
    assertTrue(news.isFinishing());
  }

  @Test
  public void quickNewsOfAnUnknownArticleSaysItIsNotFound() {
    // The id is one the seed is expected not to hold, and no coin_register extra is passed, so the
    // coin line must stay hidden.
    Activity news = startOlder(new Intent(app, PushQuickNew.class).putExtra("id", "999999"));
    assertTrue(news.findViewById(R.id.tv_not_found).isShown());
    assertEquals("", text(news, R.id.tv_title));
    assertFalse(news.findViewById(R.id.tv_coin_register).isShown());
  }
}
