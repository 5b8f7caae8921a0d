package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.okhttp.OkHttpClient;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.adapter.api.ArticleAPIImpl;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.entity.Article;
import com.talnora.liputan6.android.entity.PromotedContent;
import com.talnora.liputan6.android.injection.component.AppComponent;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.client.OkClient;

import stubserver.StubServer;

/**
 * The older architecture's Dagger graph as the running app builds it (PublishingApp, which the app's
 * AnalyticsApplication extends): its FetchAndStoreTopStories, over the graph's PublishingService (against the
 * stand-in server), storages and database, fetches the home channel's top stories and promoted content, stores them
 * and reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
  private static final long HOME = 188;
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static List<Long> ids(List<Article> articles) {
    return articles.stream().map(Article::getId).collect(Collectors.toList());
  }

  private static List<Long> sortedIds(List<Article> articles) {
    return ids(articles).stream().sorted().collect(Collectors.toList());
  }

  @Test
  public void fetchAndStoreTopStoriesFromTheAppGraphStoresTheHomeChannelAndReadsItBack() {
    PublishingApp app = (PublishingApp) RuntimeEnvironment.getApplication();
    AppComponent graph = app.getAppComponent();

    // The home channel's category row, whose oldest publish date the interactor moves.
    ContentValues home = new ContentValues();
    home.put("_id", HOME);
    home.put("name", "Home");
    home.put("parentId", 0);
    DatabaseHelper.getInstance(app).getWritableDatabase()
        .insertWithOnConflict("categories", null, home, SQLiteDatabase.CONFLICT_REPLACE);

    Pair<List<Article>, PromotedContent> served =
        new ArticleAPIImpl(new PublishingModule().providePublishingService(new OkClient(new OkHttpClient())))
            .getTopStoriesWithPromotedContent(HOME).toBlocking().single();
    assertFalse(served.getSecond().getArticles().isEmpty());

    Pair<List<Article>, PromotedContent> stored = graph.fetchAndStoreTopStories().invoke(HOME).toBlocking().single();

    // The top stories as stored: the headlines by place, then the latest, as the stand-in serves them.
    assertEquals(ids(served.getFirst()), ids(stored.getFirst()));
    assertEquals(1, stored.getFirst().get(0).getHeadlinePositionInHomepage());
    // The promoted content under the channel, its articles read back whole by their stored ids.
    PromotedContent promoted = stored.getSecond();
    assertEquals(HOME, promoted.getChannelId());
    assertEquals(served.getSecond().getDisplayName(), promoted.getDisplayName());
    assertEquals(served.getSecond().getName(), promoted.getName());
    assertEquals(sortedIds(served.getSecond().getArticles()), sortedIds(promoted.getArticles()));
    for (Article a : promoted.getArticles()) assertFalse(a.getTitle().isEmpty());

    // The same graph's GetStoredTopStories reads them from storage.
    assertEquals(ids(served.getFirst()), ids(graph.getStoredTopStories().invoke(HOME).toBlocking().single()));
  }
}
