package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.database.managers.DataManager;
import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapter;
import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager_Factory;
import com.talnora.liputan6.android.v3.module.AdapterModule;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideCategoryApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideCategoryDbAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvidePreferenceAdapterFactory;
import com.talnora.liputan6.android.v3.module.AndroidModule;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideContextFactory;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideVersionCodeFactory;
import com.talnora.liputan6.android.v3.module.OkClientModule;
import com.talnora.liputan6.android.v3.module.OkClientModule_ProvideOkClientFactory;
import com.talnora.liputan6.android.v3.module.PlentyModule;
import com.talnora.liputan6.android.v3.module.PlentyModule_ProvideAnalisisIODataProviderFactory;
import com.talnora.liputan6.android.v3.module.PreferenceModule;
import com.talnora.liputan6.android.v3.module.PreferenceModule_ProvideSharedPreferencesFactory;
import com.talnora.liputan6.android.v3.module.PreferenceModule_ProvideUserTokenFactory;
import com.talnora.liputan6.android.v3.module.SchedulerModule;
import com.talnora.liputan6.android.v3.module.SchedulerModule_ProvideObserveOnSchedulerFactory;
import com.talnora.liputan6.android.v3.module.ServiceModule;
import com.talnora.liputan6.android.v3.module.ServiceModule_ProvidePublishingServiceFactory;

import javax.inject.Provider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit.client.OkClient;
import rx.Observable;
import rx.Scheduler;
import rx.observers.TestSubscriber;

import stubserver.StubServer;

/**
 * The C4 graph's category job against the stand-in server: CategoryManager, built from the module
 * classes through their generated factories in the order DaggerManagerFactory wires them for
 * categoryManager() (the app's Context from AndroidModule, the OkClient, version code, preferences and
 * user token behind ServiceModule's PublishingService, the category API and database adapters, the
 * main-thread scheduler), fetches the site's categories and stores them; a stored category the API no
 * longer sends is hidden. The controllers read the stored categories back (DataManager). The
 * Application is PublishingApp, whose instance AndroidModule's Context is. (DaggerManagerFactory itself
 * is not in the build yet: its ArticleViewContainerController needs PublishingApp.getAppController().)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublishingApp.class)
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

  /** The category manager as DaggerManagerFactory.initialize builds it, module by module. */
  private static CategoryManager categoryManager() {
    AndroidModule androidModule = new AndroidModule();
    PlentyModule plentyModule = new PlentyModule();
    OkClientModule okClientModule = new OkClientModule();
    PreferenceModule preferenceModule = new PreferenceModule();
    AdapterModule adapterModule = new AdapterModule();
    ServiceModule serviceModule = new ServiceModule();
    SchedulerModule schedulerModule = new SchedulerModule();

    Provider<Context> context = AndroidModule_ProvideContextFactory.create(androidModule);
    Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> analisisIODataProvider =
        PlentyModule_ProvideAnalisisIODataProviderFactory.create(plentyModule, context);
    Provider<OkClient> okClient =
        OkClientModule_ProvideOkClientFactory.create(okClientModule, context, analisisIODataProvider);
    Provider<Integer> versionCode = AndroidModule_ProvideVersionCodeFactory.create(androidModule, context);
    Provider<SharedPreferences> sharedPreferences =
        PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModule, context);
    Provider<PreferenceAdapter> preferenceAdapter =
        AdapterModule_ProvidePreferenceAdapterFactory.create(adapterModule, sharedPreferences);
    Provider<String> userToken = PreferenceModule_ProvideUserTokenFactory.create(preferenceModule, preferenceAdapter);
    Provider<PublishingService> publishingService =
        ServiceModule_ProvidePublishingServiceFactory.create(serviceModule, okClient, versionCode, userToken);
    Provider<Scheduler> observeOnScheduler = SchedulerModule_ProvideObserveOnSchedulerFactory.create(schedulerModule);
    Provider<CategoryDbAdapter> categoryDbAdapter = AdapterModule_ProvideCategoryDbAdapterFactory.create(
        adapterModule, context, CategoryConverter_Factory.create());
    Provider<CategoryApiAdapter> categoryApiAdapter = AdapterModule_ProvideCategoryApiAdapterFactory.create(
        adapterModule, publishingService, CategoryConverter_Factory.create());
    return CategoryManager_Factory.create(categoryDbAdapter, categoryApiAdapter, observeOnScheduler).get();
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
