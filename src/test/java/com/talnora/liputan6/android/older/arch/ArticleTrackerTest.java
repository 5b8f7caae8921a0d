/*
 * The tracker is built from working providers: an analytics tracker from the app's tracker config,
 * the Tag Manager provider, and a lambda that records the third sink's events. All of them read
 * the login state from user storage seeded in the default preferences. One article open is then
 * checked in three places: the newest GATracker log entry, the data layer's pushed maps, and the
 * recorded events. Counts are taken before the call, so the asserts still hold if setup has
 * already logged or pushed something.
 */
package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.storage.UserStorageImpl;
import com.talnora.liputan6.android.entity.Article;
import com.talnora.liputan6.android.entity.ArticleType;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.ArticleTrackerImpl;
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant;
import com.talnora.liputan6.android.tracker.provider.GTMProviderImpl;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProviderImpl;
import com.talnora.liputan6.android.tracker.provider.PlentyConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The older architecture's article tracking as the article screen starts it: an opened article is sent, as its
 * read screen, to Google Analytics (the stand-in's logged hits), to the Tag Manager data layer and to Plenty, with
 * the signed-in reader's login state from the user storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTrackerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The map is keyed by event name, and the final size check shows that exactly one event was
   * recorded.
   */
  private final Map<String, Map<String, String>> plentyEvents = new LinkedHashMap<>();

  /** The Tag Manager provider pushes on the io scheduler: here it runs on the calling thread. */
  @Before
  public void ioOnTheCallingThread() {
    // The io scheduler is swapped for the immediate one, so data layer pushes are done before
    // trackArticleOpen returns and the asserts can see them.
    RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
  }

  @After
  public void resetHooks() {
    // Resetting the hook gives later tests the normal io scheduler back.
    RxJavaHooks.reset();
  }

  private static Article article(long id, String title, String slug) {
    // Only id, title and slug vary; the expected screen name is built as "[Read] - " plus the
    // title, " - " and the slug.
    return new Article(id, title, "Ratusan rumah terendam.", "<p>Hujan deras sejak pagi.</p>",
        Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), 0L, 1700000000L,
        Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), 12L, 0, ArticleType.TEXT,
        "https://www.newsportal.example/read/" + id + "/" + slug, "News", "Jakarta", false, false, 9999, 9999,
        false, slug, 1, false);
  }

  @Test
  public void openedArticleReachesAnalyticsTagManagerAndPlentyAsItsReadScreen() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    UserStorageImpl users = new UserStorageImpl(preferences);
    // Both saves block, so the token and the user exist before the providers read the login state;
    // user id 77 is later expected as the data layer's userId.
    users.saveToken("token-77").toBlocking().single();
    users.saveUser("{\"id\":77,\"name\":\"Pembaca\",\"avatar\":{\"url\":\"\"}}").toBlocking().single();

    Tracker analytics = GoogleAnalytics.getInstance(app).newTracker(R.xml.global_tracker);
    DataLayer dataLayer = TagManager.getInstance(app).getDataLayer();
    // Counts taken before the call keep the asserts relative to whatever the data layer and the
    // log already hold.
    int pushedBefore = dataLayer.getPushed().size();
    int hitsBefore = ShadowLog.getLogsForTag("GATracker").size();
    // The third argument is a lambda that only records each event name with its values into
    // plentyEvents.
    ArticleTracker tracker = new ArticleTrackerImpl(new GoogleAnalyticsProviderImpl(analytics, users, true),
        new GTMProviderImpl(app, users, true), (name, values) -> plentyEvents.put(name, values));

    tracker.trackArticleOpen(article(501, "Banjir rendam Jakarta Utara", "banjir-rendam-jakarta-utara"));

    String screenName = "[Read] - Banjir rendam Jakarta Utara - banjir-rendam-jakarta-utara";
    List<ShadowLog.LogItem> hits = new ArrayList<>(ShadowLog.getLogsForTag("GATracker"));
    assertEquals(hitsBefore + 1, hits.size());
    String hit = hits.get(hits.size() - 1).msg;
    // The hit is checked as parameter pairs: t for the hit type, cd for the screen name, and cd
    // followed by the login-status index for that dimension.
    assertTrue(hit, hit.contains("&t=screenview"));
    assertTrue(hit, hit.contains("&cd=" + screenName));
    assertTrue(hit, hit.contains("&cd" + AnalyticConstant.CD_LOGIN_STATUS + "=" + AnalyticConstant.LOGGED_IN));

    List<Map<String, Object>> pushed = dataLayer.getPushed();
    // An open gives two pushes: first the screen event, then a push that clears its keys, checked
    // below.
    assertEquals(pushedBefore + 2, pushed.size());
    Map<String, Object> openScreen = pushed.get(pushedBefore);
    assertEquals("openScreen", openScreen.get("event"));
    assertEquals(screenName, openScreen.get("screenName"));
    assertEquals("logged_in", openScreen.get("loginStatus"));
    assertEquals("77", openScreen.get("userId"));
    // The next push clears the screen's keys again.
    assertNull(dataLayer.get("screenName"));
    assertNull(dataLayer.get("userId"));

    // The article-view event carries only the article id, as the string "501".
    assertEquals(Collections.singletonMap(PlentyConstant.KEY_ARTICLE_ID, "501"),
        plentyEvents.get(PlentyConstant.EVENT_ARTICLE_VIEW));
    assertEquals(1, plentyEvents.size());
  }
}
