package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.controllers.ArticleListLatestController;
import com.talnora.liputan6.android.database.managers.DataManager;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.factory.ManagerFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A list controller of the older architecture at work in the running app, against the stand-in server:
 * ArticleListLatestController, given the C4 graph's VideoManager (PublishingApp.getManagerFactory()), asks the
 * news API for a section's latest articles; its callback clears the article cache (once a run) and stores them
 * through UpdateCategoryOldestAndNewestPublishDateAsyncTask and SaveArticlesAsyncTask, which post
 * BusEvents.OnArticlesStored; the controller's own loader reads them back through the ArticlesProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListControllerTest {
  /**
   * A section of the Bola channel: the C4 category sync stores no parent ids, so a channel's loader would miss its
   * sections' articles.
   */
  private static final int SEPAK_BOLA_INDONESIA = 201;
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

  /** Takes the stored-articles events EventBus posts (a public class: EventBus calls onEvent by reflection). */
  public static class StoredEvents {
    final List<BusEvents.OnArticlesStored> events = new CopyOnWriteArrayList<>();

    public void onEvent(BusEvents.OnArticlesStored event) {
      events.add(event);
    }
  }

  /** Runs the main looper (Retrofit's callbacks, the tasks' onPostExecute) until done or 10 seconds. */
  private static void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
  }

  @Test
  public void latestControllerStoresTheSectionsLatestArticlesAndReadsThemBack() throws Exception {
    PublishingApp app = (PublishingApp) RuntimeEnvironment.getApplication();
    ManagerFactory graph = app.getManagerFactory();

    ArticleListLatestController controller = new ArticleListLatestController(app, graph.videoManager());
    controller.setCategoryId(SEPAK_BOLA_INDONESIA);
    assertTrue(app.shouldResetArticleCache());

    StoredEvents stored = new StoredEvents();
    EventBus.getDefault().register(stored);
    try {
      controller.refresh();
      runUntil(() -> !stored.events.isEmpty());
    } finally {
      EventBus.getDefault().unregister(stored);
    }

    assertEquals(1, stored.events.size());
    BusEvents.OnArticlesStored event = stored.events.get(0);
    assertEquals(-2, event.getPosition());
    List<Article> served = event.getArticles();
    assertNotNull(served);
    // The stand-in's articles of the section, at most the controller's limit of 10.
    assertFalse(served.isEmpty());
    assertTrue(served.size() <= 10);
    // The first list load of the run cleared the article cache.
    assertFalse(app.shouldResetArticleCache());

    // The section's oldest publish date moved to the page's last article: the loader's lower bound.
    long oldest = served.get(served.size() - 1).getPublishDate();
    assertEquals(oldest, new DataManager(app).getOldestArticlePublishDate(SEPAK_BOLA_INDONESIA));

    List<Integer> servedIds = new ArrayList<>();
    for (Article a : served) servedIds.add(a.getId());
    List<Integer> storedIds = new ArrayList<>();
    try (Cursor cursor = controller.createLoader().loadInBackground()) {
      assertNotNull(cursor);
      while (cursor.moveToNext()) {
        storedIds.add(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        assertFalse(cursor.getString(cursor.getColumnIndexOrThrow("title")).isEmpty());
      }
    }
    assertEquals(servedIds, storedIds);
  }
}
