package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.talnora.liputan6.android.adapter.api.ArticleAPI;
import com.talnora.liputan6.android.adapter.api.ArticleAPIImpl;
import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl;
import com.talnora.liputan6.android.adapter.storage.CategoryStorageImpl;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.entity.Article;
import com.talnora.liputan6.android.entity.PromotedContent;
import com.talnora.liputan6.android.interactor.GetRelatedArticlesImpl;
import com.talnora.liputan6.android.interactor.GetStoredTopStoriesImpl;
import com.talnora.liputan6.android.interactor.LoadMoreArticlesImpl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.client.OkClient;

import rx.Observable;

import stubserver.StubServer;

/**
 * The older architecture's article interactors, built by hand over ArticleAPIImpl (against the stand-in server) and
 * the storages on the DatabaseHelper's database: GetStoredTopStoriesImpl reads back a channel's stored top stories,
 * LoadMoreArticlesImpl serves them again with the older articles it loads,
 * GetRelatedArticlesImpl fetches an article's related articles, stores and links them, then serves them from storage.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractorTest {
  private static final long HOME = 188;
  private static final long BISNIS = 4;
  private static StubServer server;

  private final SQLiteDatabase database =
      DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
  private final ArticleStorageImpl articleStorage = new ArticleStorageImpl(database);
  private final CategoryStorageImpl categoryStorage = new CategoryStorageImpl(database);

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static ArticleAPIImpl api() {
    return new ArticleAPIImpl(new PublishingModule().providePublishingService(new OkClient(new OkHttpClient())));
  }

  private static List<Long> ids(List<Article> articles) {
    return articles.stream().map(Article::getId).collect(Collectors.toList());
  }

  /** The home channel, and Bisnis with its sections (publishing.json) as child categories. */
  private void storeCategories() throws Exception {
    insertCategory(HOME, "Home", 0);
    insertCategory(BISNIS, "Bisnis", 0);
    JsonObject sections = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data", "publishing.json")),
        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("sections").getAsJsonObject("Bisnis");
    for (Map.Entry<String, JsonElement> section : sections.entrySet()) {
      insertCategory(section.getValue().getAsLong(), section.getKey(), BISNIS);
    }
  }

  private void insertCategory(long id, String name, long parentId) {
    ContentValues values = new ContentValues();
    values.put("_id", id);
    values.put("name", name);
    values.put("parentId", parentId);
    database.insertWithOnConflict("categories", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /**
   * A channel's top stories stored the way FetchAndStoreTopStoriesImpl stores them (without their promoted content;
   * AppGraphTest runs the interactor itself): all saved, the old headline places cleared, the headlines saved
   * with their places, and the channel's oldest date moved to the oldest article without a place.
   */
  private List<Article> fetchAndStore(long channelId) {
    List<Article> articles = api().getTopStoriesWithPromotedContent(channelId).toBlocking().single().getFirst();
    articleStorage.saveArticles(articles).toBlocking().single();
    List<Long> categoryIds = categoryStorage.getCategoryIds(channelId).toBlocking().single();
    if (channelId == HOME) {
      articleStorage.resetHomeHeadlinePosition().toBlocking().single();
      articleStorage.saveHomeArticles(articles).toBlocking().single();
    } else {
      articleStorage.resetChannelHeadlinePosition(categoryIds).toBlocking().single();
      articleStorage.saveChannelArticles(articles).toBlocking().single();
    }
    long oldest = articles.stream()
        .filter(a -> (channelId == HOME ? a.getHeadlinePositionInHomepage() : a.getHeadlinePositionInChannel()) == 9999)
        .mapToLong(Article::getPublishedDate).min().getAsLong();
    long stored = categoryStorage.getOldestPublishDate(channelId).toBlocking().single();
    categoryStorage.setOldestPublishDate(channelId, Math.min(stored, oldest)).toBlocking().single();
    return articles;
  }

  @Test
  public void storedTopStoriesAreTheHeadlinesByPlaceThenTheLatest() throws Exception {
    storeCategories();
    GetStoredTopStoriesImpl getStoredTopStories = new GetStoredTopStoriesImpl(articleStorage, categoryStorage);

    // The stand-in gives the headlines by place, then the latest others newest first: the order storage reads.
    List<Article> home = fetchAndStore(HOME);
    assertEquals(1, home.get(0).getHeadlinePositionInHomepage());
    assertEquals(ids(home), ids(getStoredTopStories.invoke(HOME).toBlocking().single()));

    // A channel reads its own and its sections' articles, by the channel's places.
    List<Article> bisnis = fetchAndStore(BISNIS);
    List<Article> stored = getStoredTopStories.invoke(BISNIS).toBlocking().single();
    assertEquals(ids(bisnis), ids(stored));
    for (Article a : stored) assertEquals("Bisnis", a.getChannelName());
    assertEquals(1, stored.get(0).getHeadlinePositionInChannel());
  }

  @Test
  public void loadMoreServesTheTopStoriesWithTheOlderArticlesItLoaded() throws Exception {
    articleStorage.removeAll().toBlocking().single();
    storeCategories();
    fetchAndStore(HOME);
    long oldest = categoryStorage.getOldestPublishDate(HOME).toBlocking().single();
    List<Long> older = ids(api().getMoreArticles(oldest, HOME).toBlocking().single());
    assertFalse(older.isEmpty());

    List<Article> served = new LoadMoreArticlesImpl(api(), articleStorage, categoryStorage).invoke(HOME)
        .toBlocking().single();
    assertTrue(ids(served).containsAll(older));
  }

  @Test
  public void relatedArticlesAreFetchedStoredAndThenReadFromStorage() throws Exception {
    ArticleAPIImpl api = api();
    Article article = api.getMoreArticles(1, HOME).toBlocking().single().get(0);
    // The database outlives a test class (DatabaseHelper's one instance): screens tested before may have linked it.
    articleStorage.removeAll().toBlocking().single();
    articleStorage.saveArticles(Collections.singletonList(article)).toBlocking().single();
    List<Long> expected = ids(api.getRelatedArticles(article.getId()).toBlocking().single());
    assertFalse(expected.isEmpty());

    List<Article> related = new GetRelatedArticlesImpl(articleStorage, api).invoke(article.getId())
        .toBlocking().single();
    assertEquals(expected, ids(related));
    assertEquals(expected.stream().sorted().collect(Collectors.toList()),
        ids(articleStorage.getRelatedArticles(article.getId()).toBlocking().single()).stream().sorted()
            .collect(Collectors.toList()));

    // Linked less than 30 minutes ago: served from storage, the API is not asked.
    ArticleAPI noRequests = new ArticleAPI() {
      @Override public Observable<List<Article>> getRelatedArticles(long id) {
        throw new AssertionError("asked the API for related articles");
      }

      @Override public Observable<Pair<List<Article>, PromotedContent>> getTopStoriesWithPromotedContent(long id) {
        throw new AssertionError();
      }

      @Override public Observable<List<Article>> getMoreArticles(long page, long categoryId) {
        throw new AssertionError();
      }
    };
    List<Article> again = new GetRelatedArticlesImpl(articleStorage, noRequests).invoke(article.getId())
        .toBlocking().single();
    assertEquals(expected.stream().sorted().collect(Collectors.toList()),
        ids(again).stream().sorted().collect(Collectors.toList()));
  }
}
