/*
 * Exercises the read-later screen Koleksi_Saya against a stub HTTP server that the whole class
 * shares. Each test signs in through Splash and SignIn, then changes what the reader keeps, either
 * by tapping in the article reader and publisher feed or by calling the server directly. It then
 * starts Koleksi_Saya by name and checks its two tabs: kept articles and followed channels.
 * Failure cases point the API base property at an address that cannot be reached, or plant a
 * different token, then assert that spinners stop and that a failed removal is rolled back.
 */
package com.talnora.liputan6.android.older.hometabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.FeedTag;
import com.talnora.liputan6.android.activity.Koleksi_Saya;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The read-later screen the older profile tab opens (activity/Koleksi_Saya), started by name
 * after the app's own start: what the reader kept in the article reader shows in its two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadLaterTest {
  /**
   * Title of an article that the followed channel's feed also lists, so it must appear both in the
   * kept tab and after opening the channel.
   */
  private static final String TIMNAS = "Timnas Indonesia Panggil 26 Pemain untuk Laga Kualifikasi";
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
    QTSConstrains.checkTimeout = false;
    // Static fields survive between tests in one class run, so each test clears the handed-over
    // article and the show and reload flags before starting screens.
    QTSConstrains.datum = null;
    QTSConstrains.check_show = false;
    QTSConstrains.checkReload = false;
    BaseActivity.checkBanner = false;
  }

  private void openAppAndSignIn() {
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    Activity signIn = host.start(new Intent(app, SignIn.class).putExtra("from", "profile"));
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    host.settle();
    // Cleared after sign-in, so a later followNext finds only activities started by the test's own
    // taps.
    shadowOf(app).clearNextStartedActivities();
  }

  /**
   * Calls a stub-server path with the token the app stores at that moment, so results reflect the
   * signed-in reader. The body must be a JSON object.
   */
  private JsonObject get(String path) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    http.setRequestProperty("Authorization", "Bearer " + QTSHelp.getToken(app));
    try (Reader body = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(body).getAsJsonObject();
    }
  }

  /** The article reader, opened with the article as the lists hand it over. */
  private Activity read(int id) throws Exception {
    // Looks up the article among the first 50 from the list endpoint and hands it over as a
    // Gson-built Datum, the same shape the lists put in the Intent.
    for (JsonElement e : get("api/article?limit=50").getAsJsonArray("data")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) {
        Activity page = host.start(new Intent(app, ReadPage.class)
            .putExtra("data", new Gson().fromJson(e, Datum.class)));
        host.finishWebPages(page);
        return page;
      }
    }
    throw new AssertionError("no article " + id);
  }

  /**
   * Returns the ids the server lists as kept for the current token, as strings, so they compare
   * directly with literals such as "5001".
   */
  private List<String> keptIds() throws Exception {
    List<String> ids = new java.util.ArrayList<>();
    for (JsonElement e : get("api/user/articles").getAsJsonArray("data")) {
      ids.add(e.getAsJsonObject().get("id").getAsString());
    }
    return ids;
  }

  @Test
  public void readLaterShowsTheArticlesKeptAndTheChannelsFollowedInTheReader() throws Exception {
    openAppAndSignIn();
    // In the reader: keep the article (like) and follow its publisher from the publisher's feed.
    Activity page = read(5101);
    // A like in the reader is what puts the article into read-later. Settling lets the request
    // finish before the next tap.
    page.findViewById(R.id.ln_like).performClick();
    host.settle();
    page.findViewById(R.id.tv_source_web).performClick();
    // Opens the activity that the publisher tap queued, which must be the publisher feed that
    // holds the follow button.
    Activity publisher = host.followNext();
    assertEquals(FeedTag.class, publisher.getClass());
    publisher.findViewById(R.id.tv_follow).performClick();
    host.settle();

    Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
    // The kept tab must list the liked article and must not list an article this test never liked.
    List<String> seen = AppHost.visibleText(koleksi);
    assertTrue(seen.toString(), seen.contains(TIMNAS));
    assertFalse(seen.contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));

    ((ViewPager) koleksi.findViewById(R.id.vpg_koleksi)).setCurrentItem(1);
    // After the pager moves to its second page, the channels tab must list the publisher followed
    // above.
    host.settle();
    assertTrue(AppHost.visibleText(koleksi).contains("NewsPortal Bola"));
    // A followed channel opens its feed.
    shadowOf(app).clearNextStartedActivities();
    // The first channel row is the one followed above, and tapping it must open that channel's
    // feed, which includes the kept article.
    RecyclerView channels = koleksi.findViewById(R.id.rcv_tag);
    channels.getChildAt(0).performClick();
    Activity feed = host.followNext();
    assertEquals(FeedTag.class, feed.getClass());
    assertTrue(AppHost.visibleText(feed).contains(TIMNAS));
  }

  @Test
  public void pullingTheChannelsWithNoNetworkStopsTheSpinner() throws Exception {
    openAppAndSignIn();
    Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
    // Switched only after the screen has loaded, so just the pull's request goes to the
    // unreachable address. The finally block restores the stub server for the tests that follow.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      assertFalse(pullChannels(koleksi).isRefreshing());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void pullingTheChannelsWithAnExpiredTokenStopsTheSpinner() throws Exception {
    openAppAndSignIn();
    Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
    // Replaces the token that sign-in stored, so the pull's request goes out with a token the
    // server did not issue.
    QTSHelp.setUserToken(app, "expired");
    assertFalse(pullChannels(koleksi).isRefreshing());
  }

  /** Opens the channels tab and pulls it down as a finger would. */
  private SwipeRefreshLayout pullChannels(Activity koleksi) throws Exception {
    ((ViewPager) koleksi.findViewById(R.id.vpg_koleksi)).setCurrentItem(1);
    host.settle();
    // The channel list's parent is its SwipeRefreshLayout. host.pull drives it, and the caller
    // then checks that the spinner has stopped.
    SwipeRefreshLayout pull = (SwipeRefreshLayout) koleksi.findViewById(R.id.rcv_tag).getParent();
    host.pull(pull);
    return pull;
  }

  @Test
  public void takingAnArticleOutOfReadLaterTellsTheServer() throws Exception {
    openAppAndSignIn();
    read(5001).findViewById(R.id.ln_like).performClick();
    host.settle();
    // Confirms the like reached the server first, so the later absence can only come from the
    // removal call.
    assertTrue(keptIds().contains("5001"));

    Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
    RecyclerView kept = koleksi.findViewById(R.id.rcv_Nasional);
    // Clicks the bookmark on each bound row whose title starts with the article's opening words.
    // Only on-screen children are searched, so the row must already be bound.
    for (int i = 0; i < kept.getChildCount(); i++) {
      View row = kept.getChildAt(i);
      if (((TextView) row.findViewById(R.id.title)).getText().toString().startsWith("Hujan Deras Semalaman")) {
        row.findViewById(R.id.img_book_mark).performClick();
      }
    }
    host.settle();
    assertFalse(keptIds().contains("5001"));
  }

  @Test
  public void aTakeOutTheServerDoesNotGetLeavesTheArticleMarkedKept() throws Exception {
    openAppAndSignIn();
    read(5001).findViewById(R.id.ln_like).performClick();
    host.settle();

    Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
    RecyclerView kept = koleksi.findViewById(R.id.rcv_Nasional);
    // Only the bookmark tap runs against the unreachable address, so the screen's first load has
    // succeeded and only the removal request fails.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      hujanRow(kept).findViewById(R.id.img_book_mark).performClick();
      host.settle();
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    // The row is looked up again after settling, since the list may have rebound it. The icon must
    // be back to the kept drawable, and the server must still list the article.
    ImageView mark = hujanRow(kept).findViewById(R.id.img_book_mark);
    assertEquals(R.drawable.menu_liked, shadowOf(mark.getDrawable()).getCreatedFromResId());
    assertTrue(keptIds().contains("5001"));
  }

  @Test
  public void aRefusedListStopsTheSpinner() {
    // Signed out, the server refuses the reader's list (401).
    host.start(new Intent(app, Splash.class));
    // Without sign-in the list request is refused, yet the spinner wrapped around the kept list
    // must have stopped.
    Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
    RecyclerView kept = koleksi.findViewById(R.id.rcv_Nasional);
    assertFalse(((SwipeRefreshLayout) kept.getParent()).isRefreshing());
  }

  @Test
  public void aRefreshedListShowsEachKeptArticleOnce() throws Exception {
    openAppAndSignIn();
    List<String> liked = new java.util.ArrayList<>();
    // Likes each of the first 12 articles not yet kept, so the kept list outgrows a single load.
    // The ids are recorded so the finally block can unlike them, leaving the shared server as
    // other tests expect it.
    for (JsonElement e : get("api/article?limit=12").getAsJsonArray("data")) {
      String id = e.getAsJsonObject().get("id").getAsString();
      if (!keptIds().contains(id)) {
        get("api/article/" + id + "/like");
        liked.add(id);
      }
    }
    try {
      // Takes the total from the pagination metadata. If the refresh and the next-page load both
      // added the same page, the adapter count would exceed this total.
      int total = get("api/user/articles").getAsJsonObject("meta").getAsJsonObject("pagination").get("total").getAsInt();
      Activity koleksi = host.start(new Intent(app, Koleksi_Saya.class));
      RecyclerView kept = koleksi.findViewById(R.id.rcv_Nasional);
      // Pulled down once the next page is waiting, then scrolled to the end.
      host.pull((View) kept.getParent());
      // A large scroll reaches the end of the list, so the next page is requested after the pull.
      kept.scrollBy(0, 100000);
      host.settle();
      assertEquals(total, kept.getAdapter().getItemCount());
    } finally {
      for (String id : liked) {
        get("api/article/" + id + "/unlike");
      }
    }
  }

  /**
   * Returns the first on-screen row whose title starts with the article's opening words, and fails
   * the test if no such row is bound.
   */
  private static View hujanRow(RecyclerView list) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (((TextView) row.findViewById(R.id.title)).getText().toString().startsWith("Hujan Deras Semalaman")) {
        return row;
      }
    }
    throw new AssertionError("no row Hujan Deras Semalaman");
  }
}
