/*
 * Runs the older article reader, ReadPage, against a stub HTTP server shared by the class, handing
 * it each article in the form the list endpoint returns. Each test starts from reset statics: a
 * new Steps plus the reader's own flags. It opens Splash so the client token exists, optionally
 * signs in, then starts ReadPage and inspects the HTML given to its WebViews, the text on screen,
 * drawables by resource id, and which activity a tap starts. Server-side effects such as like
 * counts, coins and comments are read back through Steps.get. Failure cases redirect the API base
 * property and restore it in finally.
 */
package com.talnora.liputan6.android.older.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activity.FeedTag;
import com.talnora.liputan6.android.activity.KoinHistory;
import com.talnora.liputan6.android.activity.ListKomment;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.TrendingList;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Trending;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.older.comments.Steps;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The older article reader (activity/ReadPage) opened as the article lists open it, with the
 * list's article as its "data" extra: the four kinds of article, liking one, its tag's and
 * publisher's feeds (TrendingList, FeedTag), the coins for reading it to the end, and its
 * comments as the comment thread (ListKomment) keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadPageTest {
  private static StubServer server;
  /**
   * Rebuilt before each test, because its constructor resets the shared static flags that the
   * older screens read.
   */
  private Steps steps;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** A new app process: no profile, no article handed over, no page to close on return. */
  @Before
  public void freshProcess() {
    steps = new Steps(server);
    // An empty profile object, not null, so screens start from a blank profile.
    QTSConstrains.arrProfile = new DataProfile();
    QTSConstrains.datum = null;
    QTSConstrains.check_show = false;
    QTSConstrains.checkReload = false;
  }

  /** The app was opened before (Splash keeps the client token); the reader signs in if asked. */
  private void openApp(boolean signIn) {
    QTSHelp.setFirstOpenApp(steps.app, false);
    steps.host.start(new Intent(steps.app, Splash.class));
    if (signIn) {
      steps.signIn();
    }
    // Cleared last, so followNext sees only activities started by the test's taps, not those
    // started by Splash or SignIn.
    shadowOf(steps.app).clearNextStartedActivities();
  }

  /** The article as the server's lists give it, which is what the lists put in ReadPage's Intent. */
  private Datum listed(int id) throws Exception {
    // Searches the first 50 articles, and an id outside them fails the test instead of returning
    // null.
    for (JsonElement e : steps.get("api/article?limit=50").getAsJsonArray("data")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) {
        return new Gson().fromJson(e, Datum.class);
      }
    }
    throw new AssertionError("no article " + id);
  }

  private Activity read(int id) throws Exception {
    Activity page = steps.host.start(new Intent(steps.app, ReadPage.class).putExtra("data", listed(id)));
    steps.host.finishWebPages(page);
    return page;
  }

  private static String html(WebView web) {
    // Returns the HTML the reader last passed to loadDataWithBaseURL. If that method was never
    // called, the shadow returns null and this throws a NullPointerException.
    return shadowOf(web).getLastLoadDataWithBaseURL().data;
  }

  private JsonObject article(int id) throws Exception {
    // Reads the article's current server record, such as its like count, from the response's data
    // object.
    return steps.get("api/article/" + id).getAsJsonObject("data");
  }

  @Test
  public void textPagedPhotoAndVideoArticlesShowTheirContent() throws Exception {
    openApp(false);

    Activity text = read(5001);
    assertTrue(Steps.seen(text).contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    assertTrue(html(text.findViewById(R.id.webview)).contains("Petugas Dinas Sumber Daya Air mengerahkan pompa bergerak"));
    assertTrue(Steps.seen(text).contains("Berita Terkait"));

    // A paged article shows each of its five pages once: the first above, the other four below,
    // and its reporter once; opened from a push, its bar counts the five.
    Activity paged = read(5007);
    // The first of the five pages renders in the main WebView, so text from a later page must be
    // absent from it.
    assertTrue(html(paged.findViewById(R.id.webview)).contains("Pilih jalur alternatif"));
    assertFalse(html(paged.findViewById(R.id.webview)).contains("BMKG mengingatkan"));
    ViewGroup pages = paged.findViewById(R.id.ln_group);
    // The four rows hold pages 2 to 5, so row 1 is page 3, whose HTML is checked below.
    assertEquals(4, pages.getChildCount());
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < pages.getChildCount(); i++) {
      titles.add(((TextView) pages.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
    }
    assertEquals("2. Cuaca ekstrem hingga akhir pekan", titles.get(0));
    assertEquals("5. Ponsel lipat makin murah", titles.get(3));
    assertTrue(html(pages.getChildAt(1).findViewById(R.id.webview)).contains("pasokan cabai rawit"));
    // Counts occurrences by splitting with limit -1, which keeps trailing empty parts. Text with
    // one label splits into 2 parts, and 2 minus 1 gives 1.
    assertEquals(1, Steps.seen(paged).split("Reporter:", -1).length - 1);
    // the dot of a page below (none selected) is not drawn as the selected one
    RecyclerView dots = pages.getChildAt(0).findViewById(R.id.rcv_dot);
    assertNotEquals(R.drawable.ic_rectangle_page_paging,
        shadowOf(((ImageView) dots.getChildAt(0).findViewById(R.id.img_dot)).getDrawable()).getCreatedFromResId());
    Activity pushed = steps.host.start(new Intent(steps.app, ReadPage.class).putExtra("data", listed(5007)).putExtra("pushNoti", "1"));
    assertTrue(Steps.seen(pushed).contains("dari 5 halaman"));
    // One whose cover has no caption reads the same.
    assertTrue(html(read(5405).findViewById(R.id.webview)).contains("Lagu balada dan pop riang"));
    // One given without its page count (as a link gives it) reads again when pulled down.
    Datum linked = new Gson().fromJson("{\"id\":5001,\"type\":{\"type_name\":\"Text\"}}", Datum.class);
    Activity pulled = steps.host.start(new Intent(steps.app, ReadPage.class).putExtra("data", linked));
    steps.host.pull(pulled.findViewById(R.id.swipe_reload));
    steps.host.finishWebPages(pulled);
    assertTrue(html(pulled.findViewById(R.id.webview)).contains("Petugas Dinas Sumber Daya Air"));

    Activity photo = read(5005);
    // The photo count label and the horizontal strip's adapter must both report three images.
    assertEquals("3", ((TextView) photo.findViewById(R.id.tv_number_photo)).getText().toString());
    assertEquals(3, ((RecyclerView) photo.findViewById(R.id.rcv_imagehorizontal)).getAdapter().getItemCount());
    assertTrue(Steps.seen(photo).contains("Foto: Suasana Terminal Kampung Rambutan Jelang Puncak Mudik"));

    Activity video = read(5004);
    // The video goes into the second WebView as a video element, while the story text stays in the
    // first. The loading overlay must be hidden.
    assertTrue(html(video.findViewById(R.id.webview2)).contains("<video"));
    assertFalse(video.findViewById(R.id.ln_load_video).isShown());
    assertTrue(html(video.findViewById(R.id.webview)).contains("membersihkan lumpur"));
  }

  /** Taps "continue" under each page in turn, as a reader opened from a push does; the pages' titles. */
  private static List<String> tapThrough(Activity page) {
    // Clicks rl_push on each row in order, reading that row's title after its click, so the
    // returned list follows row order.
    ViewGroup pages = page.findViewById(R.id.ln_group);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < pages.getChildCount(); i++) {
      pages.getChildAt(i).findViewById(R.id.rl_push).performClick();
      titles.add(((TextView) pages.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
    }
    return titles;
  }

  @Test
  public void aPagedArticleFromAPushShowsAPageATapAlsoWhenItsFirstAnswerIsLost() throws Exception {
    openApp(false);
    List<String> pages = Arrays.asList("2. Cuaca ekstrem hingga akhir pekan", "3. Harga cabai naik",
        "4. Skuad Garuda diumumkan", "5. Ponsel lipat makin murah");
    Intent push = new Intent(steps.app, ReadPage.class).putExtra("data", listed(5007)).putExtra("pushNoti", "1");
    assertEquals(pages, tapThrough(steps.host.start(push)));

    // The connection of the first answer drops (the socket closes unanswered); the reader asks again.
    Activity retried;
    // A loopback socket that never accepts, on a free port. The OS queues the app's connection but
    // no reply ever comes, and closing the socket drops it, so the first request fails on a lost
    // answer rather than a refused connection.
    ServerSocket lost = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    try {
      System.setProperty("liputan6.api", "http://127.0.0.1:" + lost.getLocalPort() + "/");
      retried = steps.host.start(push);
    } finally {
      // The base is restored and the socket closed before settling, so the reader's second request
      // reaches the stub server and the rows fill in.
      System.setProperty("liputan6.api", server.baseUrl());
      lost.close();
    }
    steps.host.settle();
    assertEquals(pages, tapThrough(retried));
  }

  @Test
  public void likingAnArticleChangesItsCountOnTheServer() throws Exception {
    openApp(true);
    // Signed in, the article starts with no likes on the server. One tap must show the liked icon
    // and raise the count to 1.
    assertEquals(0, article(5003).get("like").getAsInt());

    Activity page = read(5003);
    page.findViewById(R.id.ln_like).performClick();
    steps.host.settle();
    ImageView like = page.findViewById(R.id.img_like);
    assertEquals(R.drawable.menu_liked_read_page, shadowOf(like.getDrawable()).getCreatedFromResId());
    assertEquals(1, article(5003).get("like").getAsInt());

    // A fresh reader must show the liked state read from the server, and a tap there must bring
    // the count back to 0.
    Activity again = read(5003);
    assertEquals(R.drawable.menu_liked_read_page,
        shadowOf(((ImageView) again.findViewById(R.id.img_like)).getDrawable()).getCreatedFromResId());
    again.findViewById(R.id.ln_like).performClick();
    steps.host.settle();
    assertEquals(0, article(5003).get("like").getAsInt());
  }

  @Test
  public void theTagAndThePublisherOpenTheirFeeds() throws Exception {
    openApp(false);
    Activity page = read(5001);

    RecyclerView tags = page.findViewById(R.id.rcv_tag);
    // Tapping the first tag opens TrendingList. Its text must start with the tag's title and
    // include that tag's video and photo articles, but not the publisher's summary article.
    tags.getChildAt(0).performClick();
    Activity tag = steps.host.followNext();
    assertEquals(TrendingList.class, tag.getClass());
    String tagFeed = Steps.seen(tag);
    assertTrue(tagFeed.startsWith("Banjir"));
    assertTrue(tagFeed.contains("Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir"));
    assertTrue(tagFeed.contains("Foto: Deretan Penampilan Memukau di Konser Amal Akhir Pekan"));
    assertFalse(tagFeed.contains("Ringkasan Pagi"));
    // a row that showed a Stories item, bound to a trending one, loads the trending badge anew
    Datum story = listed(5001), trending = listed(5001);
    story.getType().setTypeName("Stories");
    story.setTrending(false);
    trending.setTrending(true);
    RecyclerView_Adapter_Trending rows = new RecyclerView_Adapter_Trending(tag, Arrays.asList(story, trending));
    // Uses view type 0 with the tag feed's list as the parent, so the holder is inflated the way
    // the feed's rows are.
    RecyclerView_Adapter_Trending.RecyclerViewHolder row = rows.createViewHolder(tag.findViewById(R.id.rc_lv), 0);
    ImageView badge = row.itemView.findViewById(R.id.img_trending);
    rows.bindViewHolder(row, 0);
    steps.host.settle();
    Drawable storyIcon = badge.getDrawable();
    rows.bindViewHolder(row, 1);
    steps.host.settle();
    assertNotNull(storyIcon);
    assertNotNull(badge.getDrawable());
    // assertNotSame compares instances, so a drawable left over from the first bind fails even
    // though both are non-null.
    assertNotSame(storyIcon, badge.getDrawable());

    page.findViewById(R.id.tv_source_web).performClick();
    Activity publisher = steps.host.followNext();
    assertEquals(FeedTag.class, publisher.getClass());
    String publisherFeed = Steps.seen(publisher);
    assertTrue(publisherFeed.contains("NewsPortal Berita"));
    assertTrue(publisherFeed.contains("1250 Followers"));
    assertTrue(publisherFeed.contains("Ringkasan Pagi: Lima Hal yang Perlu Kamu Tahu Hari Ini"));
    // Further down: its TV programme, and nothing of the other publishers.
    RecyclerView feed = publisher.findViewById(R.id.rcv_feed_tag);
    // Scrolling to position 3 and then settling binds the lower rows, which the next text checks
    // depend on.
    feed.scrollToPosition(3);
    steps.host.settle();
    publisherFeed = Steps.seen(publisher);
    assertTrue(publisherFeed.contains("Liputan Khusus: Jalur Alternatif Mudik via Pantura"));
    assertFalse(publisherFeed.contains("Timnas Indonesia"));
  }

  @Test
  public void aPublisherFeedWithNoConnectionStopsItsSpinner() throws Exception {
    openApp(false);
    Activity page = read(5001);
    page.findViewById(R.id.tv_source_web).performClick();
    // getNextStartedActivity takes the feed's Intent without starting it, so the feed starts only
    // after the base points at the unreachable address.
    Intent feed = shadowOf(page).getNextStartedActivity();
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      Activity publisher = steps.host.start(feed);
      // The progress bar must be hidden once the failed load has been handled.
      assertFalse(publisher.findViewById(R.id.probar_feed_tag).isShown());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void aLikeInThePublisherFeedThatCannotBeSentIsUndone() throws Exception {
    openApp(true);
    Activity page = read(5001);
    page.findViewById(R.id.tv_source_web).performClick();
    Activity publisher = steps.host.followNext();
    likeOfflineIsUndone(publisher.findViewById(R.id.rcv_feed_tag));
  }

  @Test
  public void aLikeInTheTagFeedThatCannotBeSentIsUndone() throws Exception {
    openApp(true);
    Activity page = read(5001);
    ((RecyclerView) page.findViewById(R.id.rcv_tag)).getChildAt(0).performClick();
    Activity tag = steps.host.followNext();
    likeOfflineIsUndone(tag.findViewById(R.id.rc_lv));
  }

  /** Likes the feed's first row with no server to take it: the row must show unliked again. */
  private void likeOfflineIsUndone(RecyclerView feed) {
    // Only the like tap runs against the unreachable address, because the feed already loaded from
    // the server.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      feed.getChildAt(0).findViewById(R.id.img_book_mark).performClick();
      steps.host.settle();
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    // Looked up again after settling, since rebinding may give position 0 a new view. The icon
    // must be back to the unliked drawable.
    ImageView like = feed.getChildAt(0).findViewById(R.id.img_book_mark);
    assertEquals(R.drawable.menu_like, shadowOf(like.getDrawable()).getCreatedFromResId());
  }

  /** Scrolls the article down by dy, as the reader's finger does. */
  private void scroll(Activity page, int dy) {
    NestedScrollView scroll = page.findViewById(R.id.nest_scrow);
    // Scrolls to the current offset plus dy, then idles the main looper so queued main-thread
    // work, such as scroll callbacks, runs before the test continues.
    scroll.scrollTo(0, scroll.getScrollY() + dy);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void readingAnArticleToTheEndEarnsItsCoinsOnce() throws Exception {
    // The coin programme as the app's configuration sets it (nothing in the tree fetches it):
    // running, programme 1 of the server, 5 coins, 0.1 s of reading per word.
    steps.app.getSharedPreferences(QTSConstrains.SHAREPRE_ID, Context.MODE_PRIVATE).edit()
        .putBoolean("CoinEnable", true).putInt("id_programs", 1).putString("program_reward", "5")
        .putString("program_min_terms", "0.1").putInt("MaxArticle", 5).apply();
    // apply() updates the in-memory preferences at once, so the coin settings are in place before
    // the app and the reader start.
    openApp(true);

    Activity page = read(5006);
    // The first scroll must show the reading timer bar. The three settles let it run, and the
    // second scroll reaches the end, where the panel must report 5 coins earned.
    scroll(page, 200);
    assertTrue(page.findViewById(R.id.probar_time).isShown());
    steps.host.settle();
    steps.host.settle();
    steps.host.settle();
    scroll(page, 200);
    steps.host.settle();
    assertTrue(page.findViewById(R.id.rl_plus_coin).isShown());
    assertTrue(((TextView) page.findViewById(R.id.tv_coins)).getText().toString().startsWith("Kamu telah mendapatkan 5 Koin"));

    page.findViewById(R.id.tv_cek_koin_saya).performClick();
    steps.host.settle();
    // The coin history must list the reading award exactly once, and the server balance must be
    // 155: the earlier balance plus the 5 coins.
    Activity history = steps.host.followNext();
    assertEquals(KoinHistory.class, history.getClass());
    List<String> seen = AppHost.visibleText(history);
    assertEquals(1, Collections.frequency(seen, "Dapat 5 koin dari Membaca artikel"));
    assertEquals(155, steps.get("api/user").getAsJsonObject("data").get("coins").getAsInt());

    // Reading the same article to the end again must show no panel and leave the balance at 155,
    // so the award is paid once per article.
    Activity again = read(5006);
    scroll(again, 200);
    steps.host.settle();
    steps.host.settle();
    steps.host.settle();
    scroll(again, 200);
    steps.host.settle();
    assertFalse(again.findViewById(R.id.rl_plus_coin).isShown());
    assertEquals(155, steps.get("api/user").getAsJsonObject("data").get("coins").getAsInt());
  }

  @Test
  public void aCommentPostedInTheThreadShowsUnderTheArticle() throws Exception {
    openApp(true);
    Activity page = read(5002);
    // Before posting, the link counts one comment, and that comment shows under the article.
    assertEquals("Lihat semua komentar (1)", ((TextView) page.findViewById(R.id.tv_count_komment)).getText().toString());
    assertTrue(Steps.seen(page).contains("Nelayan di kampung saya sudah tidak melaut sejak kemarin."));

    page.findViewById(R.id.tv_count_komment).performClick();
    Activity thread = steps.host.followNext();
    assertEquals(ListKomment.class, thread.getClass());
    ((EditText) thread.findViewById(R.id.edt_komentar)).setText("Semoga cuaca cepat membaik untuk para nelayan.");
    // tv_post sends the text typed in the thread. Reopening the reader must raise the count to 2
    // and show the new text.
    thread.findViewById(R.id.tv_post).performClick();
    steps.host.settle();

    Activity again = read(5002);
    assertEquals("Lihat semua komentar (2)", ((TextView) again.findViewById(R.id.tv_count_komment)).getText().toString());
    assertTrue(Steps.seen(again).contains("Semoga cuaca cepat membaik untuk para nelayan."));
  }

  @Test
  public void aSwipeToTheLeftOpensTheCommentsOfAllCommenters() throws Exception {
    openApp(false);
    Activity page = read(5001);
    View root = page.findViewById(R.id.rootLayout);
    // The root's touch listener is taken from its shadow and called directly, so the gesture
    // reaches it without normal touch dispatch through child views.
    View.OnTouchListener finger = shadowOf(root).getOnTouchListener();
    float x = root.getWidth() - 10f;
    float y = root.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    finger.onTouch(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      // Ten moves, 20 ms apart, each 6% of the width further left, starting 10 px inside the right
      // edge. The finger then lifts 60% of the width to the left at 220 ms. On a 1000 px root:
      // down at x 990, moves to 930, 870 and so on to 390, and up at 390.
      finger.onTouch(root, MotionEvent.obtain(down, down + 20L * i, MotionEvent.ACTION_MOVE, x - root.getWidth() * 0.06f * i, y, 0));
    }
    finger.onTouch(root, MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x - root.getWidth() * 0.6f, y, 0));
    steps.host.settle();
    View panel = page.findViewById(R.id.layout_load_more_comment);
    assertTrue(panel.isShown());
    // The first page's ten, Sari's among them: her place has no province.
    assertEquals(10, ((ListView) panel.findViewById(R.id.lv_komentar)).getAdapter().getCount());
  }
}
