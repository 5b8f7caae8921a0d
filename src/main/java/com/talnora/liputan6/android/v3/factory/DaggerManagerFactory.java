/*
 * Wires the app's managers, controllers and Android services from module objects, and hands them
 * out through the ManagerFactory methods. create() makes a Builder, build() fills each module slot
 * with a new module, and the constructor calls initialize() once to link one Provider per
 * dependency. initialize() passes earlier provider fields into later factories: Context feeds
 * preferences, the HTTP client and the database, and those feed the API and storage adapters that
 * each manager takes along with a shared observe-on scheduler. Each accessor then returns its
 * provider's get(). Only the analytics manager is wrapped in ScopedProvider, so it is the one
 * object this class keeps as a single instance.
 */
package com.talnora.liputan6.android.v3.factory;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.analytics.GoogleAnalyticsManager;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.apis.S3Module;
import com.talnora.liputan6.android.apis.VidioService;
import com.talnora.liputan6.android.controllers.ArticleViewContainerController;
import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.controllers.VersionController;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.util.NotificationIdGenerator;
import com.talnora.liputan6.android.util.PushCache;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CommentApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.LoginApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.vidio.VideoApiAdapter;
import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapter;
import com.talnora.liputan6.android.v3.converter.response.AuthenticationConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.AvatarConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.ClipConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.CoverConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter_Factory;
import com.talnora.liputan6.android.v3.converter.response.VideoConverter;
import com.talnora.liputan6.android.v3.converter.response.VideoConverter_Factory;
import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.ArticleManager;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.CommentManager;
import com.talnora.liputan6.android.v3.interactor.manager.CommentManager_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.LoginManager;
import com.talnora.liputan6.android.v3.interactor.manager.LoginManager_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.ProfileManager;
import com.talnora.liputan6.android.v3.interactor.manager.ProfileManager_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.RegisterManager;
import com.talnora.liputan6.android.v3.interactor.manager.RegisterManager_Factory;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager_Factory;
import com.talnora.liputan6.android.v3.module.AdapterModule;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideCategoryApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideCategoryDbAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideClipStorageAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideCommentApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideLoginApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvidePreferenceAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideProfileApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideRegisterApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideVidioApiAdapterFactory;
import com.talnora.liputan6.android.v3.module.AdapterModule_ProvideVidioStorageAdapterFactory;
import com.talnora.liputan6.android.v3.module.AndroidModule;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideContextFactory;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideFirebaseRemoteConfigFactory;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideNotificationManagerFactory;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideVersionCodeFactory;
import com.talnora.liputan6.android.v3.module.ControllerModule;
import com.talnora.liputan6.android.v3.module.ControllerModule_ProvideArticleViewContainerControllerFactory;
import com.talnora.liputan6.android.v3.module.ControllerModule_ProvideSettingsControllerFactory;
import com.talnora.liputan6.android.v3.module.ControllerModule_ProvideVersionControllerFactory;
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
import com.talnora.liputan6.android.v3.module.ServiceModule_ProvideVidioServiceFactory;
import com.talnora.liputan6.android.v3.module.ServiceModule_ProvideVidioServiceWithAuthFactory;
import com.talnora.liputan6.android.v3.module.StorageModule;
import com.talnora.liputan6.android.v3.module.StorageModule_ProvidesDatabaseHelperFactory;
import com.talnora.liputan6.android.v3.module.StorageModule_ProvidesSQLiteDatabaseFactory;
import com.talnora.liputan6.android.v3.module.TrackingModule;
import com.talnora.liputan6.android.v3.module.TrackingModule_ProvideGoogleAnalyticsManagerFactory;
import com.talnora.liputan6.android.v3.module.UtilModule;
import com.talnora.liputan6.android.v3.module.UtilModule_ProvidesNotificationIdGeneratorFactory;
import com.talnora.liputan6.android.v3.module.UtilModule_ProvidesPushCacheFactory;
import com.talnora.liputan6.android.v3.module.ViewFactoryModule;
import com.talnora.liputan6.android.v3.module.ViewFactoryModule_ProvidesIViewFactoryFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.client.OkClient;

import rx.Scheduler;

public final class DaggerManagerFactory implements ManagerFactory {
  /**
   * Root of most chains: the Context feeds the analysis data provider, version code, shared
   * preferences, database helper, notification manager, category DB adapter and all three
   * controllers.
   */
  private Provider<Context> contextProvider;
  private Provider<com.kmklabs.reporting.reporter.AnalisisDotIoReporter.IAnalisisDotIoDataProvider> analisisIODataProvider;
  private Provider<OkClient> okClientProvider;
  private Provider<Integer> versionCodeProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<PreferenceAdapter> preferenceAdapterProvider;
  /**
   * The token is reached through the preference adapter, not read straight from SharedPreferences,
   * and only the publishing service factory takes it.
   */
  private Provider<String> userTokenProvider;
  private Provider<PublishingService> publishingServiceProvider;
  private Provider<RegisterApiAdapter> registerApiAdapterProvider;
  private Provider<Scheduler> observeOnSchedulerProvider;
  private Provider<RegisterManager> registerManagerProvider;
  private Provider<LoginApiAdapter> loginApiAdapterProvider;
  private Provider<LoginManager> loginManagerProvider;
  /**
   * Two VidioService providers from the same module, one plain and one "WithAuth"; the video API
   * adapter receives both.
   */
  private Provider<VidioService> vidioServiceProvider;
  private Provider<VidioService> vidioServiceWithAuthProvider;
  private Provider<VideoConverter> videoConverterProvider;
  private Provider<VideoApiAdapter> vidioApiAdapterProvider;
  /**
   * The helper is used twice: it yields the shared SQLiteDatabase, and getArticleManager() passes
   * it straight to each new ArticleManager.
   */
  private Provider<DatabaseHelper> databaseHelperProvider;
  private Provider<SQLiteDatabase> sqliteDatabaseProvider;
  private Provider<VideoStorageAdapter> vidioStorageAdapterProvider;
  private Provider<ClipStorageAdapter> clipStorageAdapterProvider;
  private Provider<VideoManager> videoManagerProvider;
  /**
   * One provider object is passed to both the comment converter and the profile API adapter, so
   * both convert profiles with the same wiring.
   */
  private Provider<ProfileConverter> profileConverterProvider;
  private Provider<CommentConverter> commentConverterProvider;
  private Provider<CommentApiAdapter> commentApiAdapterProvider;
  private Provider<CommentManager> commentManagerProvider;
  private Provider<ProfileApiAdapter> profileApiAdapterProvider;
  private Provider<ProfileManager> profileManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<CategoryDbAdapter> categoryDbAdapterProvider;
  private Provider<CategoryApiAdapter> categoryApiAdapterProvider;
  private Provider<CategoryManager> categoryManagerProvider;
  /**
   * Unlike the other fields, this holds a ScopedProvider, so its value is kept after the first
   * get().
   */
  private Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;
  private Provider<IViewFactory> viewFactoryProvider;
  private Provider<SettingsController> settingsControllerProvider;
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
  private Provider<VersionController> versionControllerProvider;
  private Provider<ArticleViewContainerController> articleViewContainerControllerProvider;
  private Provider<NotificationIdGenerator> notificationIdGeneratorProvider;
  private Provider<PushCache> pushCacheProvider;

  /**
   * Private, so build() is the only way in. The assert is checked only when assertions are
   * enabled; otherwise a null builder fails on the first module read in initialize().
   */
  private DaggerManagerFactory(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Uses default modules throughout: Builder has a private constructor and no setters, so a caller
   * cannot supply its own modules.
   */
  public static ManagerFactory create() {
    return new Builder().build();
  }

  /**
   * Order matters here: each field's current value is passed when the next factory is created, so
   * a provider must be assigned before any factory that takes it. For example, moving
   * publishingServiceProvider above okClientProvider would hand a null client provider to the
   * service factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = AndroidModule_ProvideContextFactory.create(builder.androidModule);
    this.analisisIODataProvider =
        PlentyModule_ProvideAnalisisIODataProviderFactory.create(
            builder.plentyModule, this.contextProvider);
    // The HTTP client depends on the Context and on the analysis data provider built just above,
    // so both must already be set.
    this.okClientProvider =
        OkClientModule_ProvideOkClientFactory.create(
            builder.okClientModule, this.contextProvider, this.analisisIODataProvider);
    this.versionCodeProvider =
        AndroidModule_ProvideVersionCodeFactory.create(
            builder.androidModule, this.contextProvider);
    this.sharedPreferencesProvider =
        PreferenceModule_ProvideSharedPreferencesFactory.create(
            builder.preferenceModule, this.contextProvider);
    this.preferenceAdapterProvider =
        AdapterModule_ProvidePreferenceAdapterFactory.create(
            builder.adapterModule, this.sharedPreferencesProvider);
    // Chain for the token: Context, then SharedPreferences, then PreferenceAdapter, then the token
    // string.
    this.userTokenProvider =
        PreferenceModule_ProvideUserTokenFactory.create(
            builder.preferenceModule, this.preferenceAdapterProvider);
    // The publishing service combines the client, version code and token, and is the shared
    // backend for five adapters: register, login, comment, profile and category API.
    this.publishingServiceProvider =
        ServiceModule_ProvidePublishingServiceFactory.create(
            builder.serviceModule, this.okClientProvider, this.versionCodeProvider, this.userTokenProvider);
    this.registerApiAdapterProvider =
        AdapterModule_ProvideRegisterApiAdapterFactory.create(
            builder.adapterModule, this.publishingServiceProvider);
    // A single scheduler provider reaches all six managers built below (register, login, video,
    // comment, profile, category), so all of them observe results on the same kind of scheduler.
    this.observeOnSchedulerProvider =
        SchedulerModule_ProvideObserveOnSchedulerFactory.create(builder.schedulerModule);
    this.registerManagerProvider = RegisterManager_Factory.create(this.registerApiAdapterProvider, this.preferenceAdapterProvider, this.observeOnSchedulerProvider);
    this.loginApiAdapterProvider =
        AdapterModule_ProvideLoginApiAdapterFactory.create(
            builder.adapterModule, this.publishingServiceProvider);
    this.loginManagerProvider = LoginManager_Factory.create(this.loginApiAdapterProvider, this.preferenceAdapterProvider, this.observeOnSchedulerProvider);
    this.vidioServiceProvider =
        ServiceModule_ProvideVidioServiceFactory.create(builder.serviceModule);
    this.vidioServiceWithAuthProvider =
        ServiceModule_ProvideVidioServiceWithAuthFactory.create(builder.serviceModule);
    // The video converter wraps the response-package ClipConverter; the API adapter also gets its
    // own separate ClipConverter factory for clips handled outside videos.
    this.videoConverterProvider = VideoConverter_Factory.create(ClipConverter_Factory.create());
    this.vidioApiAdapterProvider =
        AdapterModule_ProvideVidioApiAdapterFactory.create(
            builder.adapterModule,
            this.vidioServiceProvider,
            this.vidioServiceWithAuthProvider,
            this.videoConverterProvider,
            ClipConverter_Factory.create());
    this.databaseHelperProvider =
        StorageModule_ProvidesDatabaseHelperFactory.create(builder.storageModule, this.contextProvider);
    // SQLiteDatabase comes from the helper, and both storage adapters below take this same
    // provider rather than opening their own.
    this.sqliteDatabaseProvider =
        StorageModule_ProvidesSQLiteDatabaseFactory.create(builder.storageModule, this.databaseHelperProvider);
    this.vidioStorageAdapterProvider =
        AdapterModule_ProvideVidioStorageAdapterFactory.create(
            builder.adapterModule,
            this.sqliteDatabaseProvider,
            VidioVideoConverter_Factory.create());
    // The full name picks the storage-package ClipConverter; the imported ClipConverter_Factory
    // refers to the response-package one used for API data.
    this.clipStorageAdapterProvider =
        AdapterModule_ProvideClipStorageAdapterFactory.create(
            builder.adapterModule,
            this.sqliteDatabaseProvider,
            com.talnora.liputan6.android.v3.converter.storage.ClipConverter_Factory.create());
    // VideoManager draws on three sources: the remote API adapter plus the video and clip storage
    // adapters that share one database provider.
    this.videoManagerProvider =
        VideoManager_Factory.create(this.vidioApiAdapterProvider, this.vidioStorageAdapterProvider, this.clipStorageAdapterProvider, this.observeOnSchedulerProvider);
    // The profile converter is assembled from avatar and cover converters; the comment converter
    // needs it because comments carry profile data.
    this.profileConverterProvider = ProfileConverter_Factory.create(AvatarConverter_Factory.create(), CoverConverter_Factory.create());
    this.commentConverterProvider = CommentConverter_Factory.create(this.profileConverterProvider);
    this.commentApiAdapterProvider = AdapterModule_ProvideCommentApiAdapterFactory.create(builder.adapterModule, this.publishingServiceProvider, this.commentConverterProvider);
    this.commentManagerProvider = CommentManager_Factory.create(this.commentApiAdapterProvider, this.preferenceAdapterProvider, this.observeOnSchedulerProvider);
    this.profileApiAdapterProvider = AdapterModule_ProvideProfileApiAdapterFactory.create(builder.adapterModule, this.publishingServiceProvider, this.profileConverterProvider, AuthenticationConverter_Factory.create());
    this.profileManagerProvider = ProfileManager_Factory.create(this.profileApiAdapterProvider, this.preferenceAdapterProvider, this.observeOnSchedulerProvider);
    this.notificationManagerProvider = AndroidModule_ProvideNotificationManagerFactory.create(builder.androidModule, this.contextProvider);
    // The category DB adapter is given the Context, not the shared SQLiteDatabase provider, and
    // each category adapter gets its own CategoryConverter factory instance.
    this.categoryDbAdapterProvider = AdapterModule_ProvideCategoryDbAdapterFactory.create(builder.adapterModule, this.contextProvider, CategoryConverter_Factory.create());
    this.categoryApiAdapterProvider = AdapterModule_ProvideCategoryApiAdapterFactory.create(builder.adapterModule, this.publishingServiceProvider, CategoryConverter_Factory.create());
    this.categoryManagerProvider = CategoryManager_Factory.create(this.categoryDbAdapterProvider, this.categoryApiAdapterProvider, this.observeOnSchedulerProvider);
    // ScopedProvider keeps the first object it makes, so every googleAnalyticsManager() call on
    // this factory returns that same instance.
    this.googleAnalyticsManagerProvider = ScopedProvider.create(TrackingModule_ProvideGoogleAnalyticsManagerFactory.create(builder.trackingModule));
    this.viewFactoryProvider = ViewFactoryModule_ProvidesIViewFactoryFactory.create(builder.viewFactoryModule);
    this.settingsControllerProvider = ControllerModule_ProvideSettingsControllerFactory.create(builder.controllerModule, this.contextProvider);
    this.firebaseRemoteConfigProvider = AndroidModule_ProvideFirebaseRemoteConfigFactory.create(builder.androidModule);
    // The version controller needs remote config, stored preferences and the app's version code
    // together, all from providers set earlier.
    this.versionControllerProvider = ControllerModule_ProvideVersionControllerFactory.create(builder.controllerModule, this.contextProvider, this.firebaseRemoteConfigProvider, this.sharedPreferencesProvider, this.versionCodeProvider);
    this.articleViewContainerControllerProvider = ControllerModule_ProvideArticleViewContainerControllerFactory.create(builder.controllerModule, this.contextProvider);
    this.notificationIdGeneratorProvider = UtilModule_ProvidesNotificationIdGeneratorFactory.create(builder.utilModule);
    // The push cache stores its state through the same SharedPreferences provider used by the
    // preference adapter and version controller.
    this.pushCacheProvider = UtilModule_ProvidesPushCacheFactory.create(builder.utilModule, this.sharedPreferencesProvider);
  }

  @Override
  public RegisterManager registerManager() {
    return registerManagerProvider.get();
  }

  @Override
  public LoginManager loginManager() {
    return loginManagerProvider.get();
  }

  @Override
  public VideoManager videoManager() {
    return videoManagerProvider.get();
  }

  @Override
  public CommentManager commentManager() {
    return commentManagerProvider.get();
  }

  @Override
  public ProfileManager profileManager() {
    return profileManagerProvider.get();
  }

  @Override
  public NotificationManager notificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public CategoryManager categoryManager() {
    return categoryManagerProvider.get();
  }

  /**
   * Reads the same provider as videoManager(), so both methods build from identical adapter and
   * scheduler wiring.
   */
  @Override
  public VideoManager videoManagerOther() {
    return videoManagerProvider.get();
  }

  @Override
  public GoogleAnalyticsManager googleAnalyticsManager() {
    return googleAnalyticsManagerProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public IViewFactory viewFactory() {
    return viewFactoryProvider.get();
  }

  @Override
  public SettingsController settingsController() {
    return settingsControllerProvider.get();
  }

  @Override
  public VersionController versionController() {
    return versionControllerProvider.get();
  }

  /**
   * Not backed by a provider field: every call constructs a new ArticleManager around whatever
   * databaseHelperProvider.get() returns.
   */
  @Override
  public ArticleManager getArticleManager() {
    return new ArticleManager(databaseHelperProvider.get());
  }

  @Override
  public ArticleViewContainerController articleViewContainerController() {
    return articleViewContainerControllerProvider.get();
  }

  @Override
  public NotificationIdGenerator notificationIdGenerator() {
    return notificationIdGeneratorProvider.get();
  }

  @Override
  public PushCache pushCache() {
    return pushCacheProvider.get();
  }

  /**
   * Holds one slot per module. With a private constructor and no setters, every slot is still null
   * when build() runs.
   */
  public static final class Builder {
    private AndroidModule androidModule;
    private ServiceModule serviceModule;
    private OkClientModule okClientModule;
    private PreferenceModule preferenceModule;
    private PlentyModule plentyModule;
    private TrackingModule trackingModule;
    private AdapterModule adapterModule;
    private SchedulerModule schedulerModule;
    private ViewFactoryModule viewFactoryModule;
    private ControllerModule controllerModule;
    private StorageModule storageModule;
    private S3Module s3Module;
    private UtilModule utilModule;

    private Builder() {
    }

    /**
     * Each null slot gets a new module from its no-arg constructor; since nothing can set a slot
     * first, all thirteen are created on every build.
     */
    public ManagerFactory build() {
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (okClientModule == null) {
        this.okClientModule = new OkClientModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (plentyModule == null) {
        this.plentyModule = new PlentyModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (adapterModule == null) {
        this.adapterModule = new AdapterModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (viewFactoryModule == null) {
        this.viewFactoryModule = new ViewFactoryModule();
      }
      if (controllerModule == null) {
        this.controllerModule = new ControllerModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (s3Module == null) {
        this.s3Module = new S3Module();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      // Modules must be filled before this call, because initialize() reads the builder's fields
      // directly and would pass null modules to the factories.
      return new DaggerManagerFactory(this);
    }
  }
}
