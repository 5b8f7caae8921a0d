package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.database.managers.DataManager;
import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;

import stubserver.StubServer;

/**
 * The C4 graph's category job against the stand-in server: CategoryManager, from the graph the running app
 * built (PublishingApp.getManagerFactory(), DaggerManagerFactory: the app's Context from AndroidModule, the
 * OkClient, version code, preferences and user token behind ServiceModule's PublishingService, the category API
 * and database adapters, the main-thread scheduler), fetches the site's categories and stores them; a stored
 * category the API no longer sends is hidden. The controllers read the stored categories back (DataManager).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryManagerTest {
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

  /** The category manager of the app's C4 graph. */
  private static CategoryManager categoryManager() {
    return PublishingApp.getInstance().getManagerFactory().categoryManager();
  }

  /** Subscribes and runs the main looper (the manager's scheduler) until the job has ended. */
  private static <T> TestSubscriber<T> run(Observable<T> observable) throws InterruptedException {
    TestSubscriber<T> subscriber = new TestSubscriber<>();
    observable.subscribe(subscriber);
    long deadline = System.currentTimeMillis() + 10_000;
    while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
        && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    return subscriber;
  }

  private static Cursor category(int id) {
    Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(CategoriesProvider.CONTENT_URI,
        null, "_id = ?", new String[]{String.valueOf(id)}, null);
    assertNotNull(cursor);
    return cursor;
  }

  @Test
  public void syncCategoriesStoresTheSiteCategoriesAndHidesTheOthers() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof PublishingApp);
    ContentValues gone = new ContentValues();
    gone.put("_id", 999);
    gone.put("name", "Arsip");
    gone.put("hidden", false);
    RuntimeEnvironment.getApplication().getContentResolver().insert(CategoriesProvider.CONTENT_URI, gone);

    TestSubscriber<Void> subscriber = run(categoryManager().syncCategories());
    subscriber.assertNoErrors();
    subscriber.assertCompleted();
    assertEquals(1, subscriber.getOnNextEvents().size());

    // The channels in menu order (categories.json), then their sections (publishing.json).
    String[] channels = {"News", "Bola", "TV", "Bisnis", "ShowBiz", "Tekno", "Foto", "Otomotif", "Health"};
    for (int i = 0; i < channels.length; i++) {
      try (Cursor cursor = category(i + 1)) {
        assertTrue(channels[i], cursor.moveToFirst());
        CategoryApiResponse stored = new CategoryApiResponse(cursor);
        assertEquals(channels[i], stored.getName());
        assertEquals(i + 1, stored.getOrder());
        assertFalse(stored.isHidden());
      }
    }
    try (Cursor cursor = category(202)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("Liga 1", new CategoryApiResponse(cursor).getName());
      assertFalse(new CategoryApiResponse(cursor).isHidden());
    }
    try (Cursor cursor = category(999)) {
      assertTrue(cursor.moveToFirst());
      assertTrue(new CategoryApiResponse(cursor).isHidden());
    }

    // The controllers' reader of the stored categories sees them.
    DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
    assertEquals("Bisnis", dataManager.getCategoryById(4).getName());
    assertNull(dataManager.getCategoryById(12345));
  }
}
