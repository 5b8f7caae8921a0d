/*
 * Builds the object graph for AppComponent and everything it inherits from InteractorComponent.
 * create() makes a Builder, which fills every module with a default, and the constructor hands it
 * to initialize. initialize assigns each Provider field once, in dependency order, by passing the
 * module and the fields already set to a factory's create(). After that the accessors only call
 * get() on a stored Provider, except a few that construct an object from other providers' values
 * and four that reach the app's ManagerFactory through PublishingApp at call time.
 */
package com.talnora.liputan6.android.injection.component;

import com.talnora.liputan6.android.interactor.Session;
import com.talnora.liputan6.android.interactor.HasArticleBeenRead;
import com.talnora.liputan6.android.interactor.RegisterForPushNotification;
import com.talnora.liputan6.android.interactor.ShouldReceiveNotification;
import com.talnora.liputan6.android.adapter.api.PushNotificationAPI;
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage;
import com.talnora.liputan6.android.adapter.storage.SettingsStorage;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesPushNotificationAPIFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesPushNotificationStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesSettingsStorageFactory;
import com.talnora.liputan6.android.injection.module.AppModule_ProvideApplicationInfoFactory;
import com.talnora.liputan6.android.injection.module.AppModule_ProvideFirebaseInstanceIdFactory;
import com.talnora.liputan6.android.interactor.StartupWork;
import com.talnora.liputan6.android.adapter.api.FacebookLoginAPI;
import com.talnora.liputan6.android.adapter.api.GoogleLoginAPI;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesFacebookLoginAPIFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesGoogleLoginAPIFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesLoginFacebookFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesLoginGoogleFactory;
import com.talnora.liputan6.android.interactor.LoginFacebook;
import com.talnora.liputan6.android.interactor.LoginGoogle;
import com.talnora.liputan6.android.interactor.GetChannelSponsor;
import com.talnora.liputan6.android.interactor.GetChannelSponsor_Factory;
import com.talnora.liputan6.android.interactor.ShouldShowInterstitialAd;
import com.talnora.liputan6.android.interactor.DelayedAction;
import com.talnora.liputan6.android.interactor.GetInterstitialAd;
import com.talnora.liputan6.android.interactor.SetLastOpenInterstitialAd;
import com.talnora.liputan6.android.tracker.InterstitialAdTracker;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideDelayedActionFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideGetInterstitialAdFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideSetLastOpenInterstitialAdFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesInterstitialAdTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideShouldShowInterstitialAdFactory;
import com.talnora.liputan6.android.interactor.ads.GetMultiPageAdsUnit;
import com.talnora.liputan6.android.tracker.LiveStreamingTracker;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesGetMultiPageAdsFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesLiveStreamingTrackerFactory;
import com.talnora.liputan6.android.tracker.SearchTracker;
import com.talnora.liputan6.android.interactor.SearchArticles_Factory;
import com.talnora.liputan6.android.interactor.SearchArticles;
import com.talnora.liputan6.android.interactor.SaveSiteMap;
import com.talnora.liputan6.android.interactor.SaveRecentSearch_Factory;
import com.talnora.liputan6.android.interactor.SaveRecentSearch;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesSearchTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideSaveSiteMapFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesSiteMapStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesSearchAPIFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvideRecentSearchStorageFactory;
import com.talnora.liputan6.android.adapter.storage.SiteMapStorage;
import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage;
import com.talnora.liputan6.android.adapter.api.SearchAPI;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.Tracker;
import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;
import com.talnora.liputan6.android.adapter.api.ArticleAPI;
import com.talnora.liputan6.android.adapter.api.CommentAPI;
import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.adapter.storage.CategoryStorage;
import com.talnora.liputan6.android.adapter.storage.HistoryStorage;
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage;
import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.adapter.storage.VideoStorage;
import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.injection.module.AdapterModule;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesAdsStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesAppsFlyerProviderFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesArticleAPIFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesCommentAPIFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesArticleStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesCategoryStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesGTMProviderFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesGoogleAnalyticsProviderFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesHistoryStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesPlentyProviderFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesPromotedContentStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesUserStorageFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesVideoStorageFactory;
import com.talnora.liputan6.android.injection.module.AhoyModule;
import com.talnora.liputan6.android.injection.module.AhoyModule_ProvideAhoyDataProviderFactory;
import com.talnora.liputan6.android.injection.module.AppModule;
import com.talnora.liputan6.android.injection.module.AppModule_ProvideContextFactory;
import com.talnora.liputan6.android.injection.module.AppModule_ProvideVersionCodeFactory;
import com.talnora.liputan6.android.injection.module.AuthModule;
import com.talnora.liputan6.android.injection.module.AuthModule_ProvideUserTokenFactory;
import com.talnora.liputan6.android.injection.module.ClientModule;
import com.talnora.liputan6.android.injection.module.ClientModule_ProvideOkClientFactory;
import com.talnora.liputan6.android.injection.module.DatabaseModule;
import com.talnora.liputan6.android.injection.module.DatabaseModule_ProvidesSQLiteDatabaseFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideGetRelatedArticlesFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidePromotedContentTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideSchedulerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesArticleTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesBreakingNewsTrackingFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesChangePasswordTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesCommentTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesFetchAndStoreTopStoriesFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesGetStoredTopStoriesFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesGetStoredPromotedContentFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesGetCategoryNameFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesHistoryTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesLoadMoreArticlesFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesLoginTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesProfileTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesPushNotificationTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesSettingsTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesShareArticleTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesSmartTopicTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesTrendingTagTrackerFactory;
import com.talnora.liputan6.android.injection.module.PreferenceModule;
import com.talnora.liputan6.android.injection.module.PreferenceModule_ProvideSharedPreferencesFactory;
import com.talnora.liputan6.android.injection.module.ServiceModule;
import com.talnora.liputan6.android.injection.module.ServiceModule_ProvideInterceptorFactory;
import com.talnora.liputan6.android.injection.module.ServiceModule_ProvidesPlentyServiceFactory;
import com.talnora.liputan6.android.injection.module.ServiceModule_ProvidesPublishingServiceFactory;
import com.talnora.liputan6.android.injection.module.TrackerModule;
import com.talnora.liputan6.android.injection.module.TrackerModule_ProvidesAppsFlyerLibFactory;
import com.talnora.liputan6.android.injection.module.TrackerModule_ProvidesTrackerFactory;
import com.talnora.liputan6.android.injection.module.TrackerModule_ProvidesTrackingEnabledFactory;
import com.talnora.liputan6.android.interactor.FetchAndStoreTopStories;
import com.talnora.liputan6.android.interactor.GetArticleHistories;
import com.talnora.liputan6.android.interactor.GetArticleHistories_Factory;
import com.talnora.liputan6.android.interactor.DeleteHistoryArticle;
import com.talnora.liputan6.android.interactor.DeleteHistoryArticle_Factory;
import com.talnora.liputan6.android.interactor.ClearAllArticleHistory;
import com.talnora.liputan6.android.interactor.ClearAllArticleHistory_Factory;
import com.talnora.liputan6.android.interactor.GetRelatedArticles;
import com.talnora.liputan6.android.interactor.GetStoredTopStories;
import com.talnora.liputan6.android.interactor.GetStoredPromotedContent;
import com.talnora.liputan6.android.interactor.GetCategory;
import com.talnora.liputan6.android.interactor.GetUserProfile;
import com.talnora.liputan6.android.interactor.GetUserProfile_Factory;
import com.talnora.liputan6.android.interactor.GetComment;
import com.talnora.liputan6.android.interactor.GetComment_Factory;
import com.talnora.liputan6.android.interactor.LoadMoreArticles;
import com.talnora.liputan6.android.interactor.SaveHistoryArticle;
import com.talnora.liputan6.android.interactor.SaveHistoryArticle_Factory;
import com.talnora.liputan6.android.interactor.ads.GetListAds;
import com.talnora.liputan6.android.interactor.ads.GetListAds_Factory;
import com.talnora.liputan6.android.interactor.tracking.BreakingNewsTracking;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.ChangePasswordTracker;
import com.talnora.liputan6.android.tracker.CommentTracker;
import com.talnora.liputan6.android.tracker.HistoryTracker;
import com.talnora.liputan6.android.tracker.LoginTracker;
import com.talnora.liputan6.android.tracker.ProfileTracker;
import com.talnora.liputan6.android.tracker.PromotedContentTracker;
import com.talnora.liputan6.android.tracker.PushNotificationTracker;
import com.talnora.liputan6.android.tracker.SettingsTracker;
import com.talnora.liputan6.android.tracker.ShareArticleTracker;
import com.talnora.liputan6.android.tracker.SmartTopicTracker;
import com.talnora.liputan6.android.tracker.TrendingTagTracker;
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;
import com.talnora.liputan6.android.tracker.provider.PlentyProvider;
import com.talnora.liputan6.android.adapter.api.VideoAPI;
import com.talnora.liputan6.android.adapter.platform.InstalledApp;
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker;
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker;
import com.talnora.liputan6.android.apis.VidioService;
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesGoogleAnalyticsTrackerFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesPlentyTrackerFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvidesVideoApiFactory;
import com.talnora.liputan6.android.injection.module.AppModule_ProvideInstalledAppFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideIsVidioInstalledFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesArticleVideoTrackingFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesLiveStreamTrackingFactory;
import com.talnora.liputan6.android.injection.module.ServiceModule_ProvideVidioServiceFactory;
import com.talnora.liputan6.android.injection.module.ServiceModule_ProvidesVidioInterceptorFactory;
import com.talnora.liputan6.android.interactor.IsVidioInstalled;
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTracking;
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTracking;
import com.talnora.liputan6.android.interactor.video.GetLiveStreamingById;
import com.talnora.liputan6.android.interactor.video.GetLiveStreamingById_Factory;
import com.talnora.liputan6.android.interactor.video.GetVideoHLSUrl;
import com.talnora.liputan6.android.interactor.video.GetVideoHLSUrl_Factory;
import com.talnora.liputan6.android.injection.module.TrackerModule_ProvidesAhoyManagerFactory;

import com.talnora.liputan6.android.injection.module.AppModule_ProvideFirebaseRemoteConfigFactory;
import com.talnora.liputan6.android.injection.module.AdapterModule_ProvideAdRemoteConfigFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvidesMenuTrackerFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideGetHangingAdFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideShouldShowHangingAdFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideSetLastCloseHangingAdFactory;
import com.talnora.liputan6.android.injection.module.InteractorModule_ProvideHangingAdTrackerFactory;
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig;
import com.talnora.liputan6.android.interactor.GetHangingAd;
import com.talnora.liputan6.android.interactor.SetLastCloseHangingAd;
import com.talnora.liputan6.android.interactor.ShouldShowHangingAd;
import com.talnora.liputan6.android.tracker.HangingAdTracker;
import com.talnora.liputan6.android.tracker.MenuTracker;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.controllers.VersionController;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.client.OkClient;

import rx.Scheduler;

/**
 * Dagger implementation of AppComponent, in the form Dagger 2.0 generates (no annotation processor runs in this
 * build): the interactor component's bindings and the app's own. Each binding is a Provider built once in
 * initialize from its module's factory, and each accessor calls get() on it; nothing is scoped.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root input of the graph: preferences, trackers, the database, the HTTP client, version code
   * and installed-app lookups are all built from it.
   */
  private Provider<Context> contextProvider;
  /**
   * Read by the user, ads, settings, push-notification, recent-search and site-map storages and by
   * the user-token binding, so all of them share one preferences source.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * Feeds the analytics providers, GetUserProfile, both login interactors and the Session that
   * sessionInteractor builds.
   */
  private Provider<UserStorage> userStorageProvider;
  /**
   * The analytics Tracker; both googleAnalyticsProvider and googleAnalyticsTrackerProvider are
   * built from it.
   */
  private Provider<Tracker> trackerProvider;
  /**
   * Handed to every analytics provider and to both video-tracking interactors.
   */
  private Provider<Boolean> trackingEnabledProvider;
  private Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;
  private Provider<GTMProvider> gtmProvider;
  /**
   * An AhoyService, though ServiceModule's provides-Plenty-service factory supplies it;
   * plentyProvider and ahoyManagerProvider both take it.
   */
  private Provider<AhoyService> ahoyServiceProvider;
  private Provider<PlentyProvider> plentyProvider;
  private Provider<AppsFlyerLib> appsFlyerLibProvider;
  private Provider<AppsFlyerProvider> appsFlyerProvider;
  private Provider<ArticleTracker> articleTrackerProvider;
  private Provider<BreakingNewsTracking> breakingNewsTrackingProvider;
  private Provider<ChangePasswordTracker> changePasswordTrackerProvider;
  private Provider<CommentTracker> commentTrackerProvider;
  /**
   * Handed only to the OkClient binding.
   */
  private Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> analisisDataProvider;
  private Provider<OkClient> okClientProvider;
  private Provider<Integer> versionCodeProvider;
  private Provider<String> userTokenProvider;
  /**
   * Interceptor of the publishing API, built from the version code and the user token;
   * vidioRequestInterceptorProvider is a separate binding of the same type with no inputs, so the
   * two are told apart only by field.
   */
  private Provider<RequestInterceptor> publishingRequestInterceptorProvider;
  private Provider<PublishingService> publishingServiceProvider;
  private Provider<ArticleAPI> articleAPIProvider;
  /**
   * Shared by the article, promoted-content, category, video and history storages.
   */
  private Provider<SQLiteDatabase> sqliteDatabaseProvider;
  private Provider<ArticleStorage> articleStorageProvider;
  private Provider<PromotedContentStorage> promotedContentStorageProvider;
  private Provider<CategoryStorage> categoryStorageProvider;
  private Provider<VideoStorage> videoStorageProvider;
  private Provider<FetchAndStoreTopStories> fetchAndStoreTopStoriesProvider;
  private Provider<GetStoredTopStories> getStoredTopStoriesProvider;
  private Provider<LoadMoreArticles> loadMoreArticlesProvider;
  private Provider<GetRelatedArticles> getRelatedArticlesProvider;
  private Provider<PromotedContentTracker> promotedContentTrackerProvider;
  private Provider<AdsStorage> adsStorageProvider;
  /**
   * Given to most interactors built here, and read directly by shouldReceiveNotification,
   * hasArticleBeenRead and registerPushToken.
   */
  private Provider<Scheduler> schedulerProvider;
  private Provider<GetListAds> getListAdsProvider;
  private Provider<GetUserProfile> getUserProfileProvider;
  /**
   * Used by the four history interactors and by hasArticleBeenRead.
   */
  private Provider<HistoryStorage> historyStorageProvider;
  /**
   * Read only by shouldReceiveNotification.
   */
  private Provider<SettingsStorage> settingsStorageProvider;
  private Provider<PushNotificationAPI> pushNotificationAPIProvider;
  private Provider<PushNotificationStorage> pushNotificationStorageProvider;
  /**
   * Fully qualified because the app's own ApplicationInfo type is meant; read only by
   * registerPushToken.
   */
  private Provider<com.talnora.liputan6.android.adapter.platform.ApplicationInfo> applicationInfoProvider;
  private Provider<SaveHistoryArticle> saveHistoryArticleProvider;
  private Provider<GetArticleHistories> getArticleHistoriesProvider;
  private Provider<DeleteHistoryArticle> deleteHistoryArticleProvider;
  private Provider<ClearAllArticleHistory> clearAllArticleHistoryProvider;
  private Provider<HistoryTracker> historyTrackerProvider;
  private Provider<ProfileTracker> profileTrackerProvider;
  private Provider<SettingsTracker> settingsTrackerProvider;
  private Provider<ShareArticleTracker> shareArticleTrackerProvider;
  /**
   * Three accessors return from this one provider: smartTopicTracker, smartTagInteractor and
   * getTopicInteractor.
   */
  private Provider<SmartTopicTracker> smartTopicTrackerProvider;
  private Provider<TrendingTagTracker> trendingTagTrackerProvider;
  private Provider<PushNotificationTracker> pushNotificationTrackerProvider;
  private Provider<LoginTracker> loginTrackerProvider;
  private Provider<MenuTracker> menuTrackerProvider;
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
  private Provider<AdRemoteConfig> adRemoteConfigProvider;
  private Provider<GetHangingAd> getHangingAdProvider;
  private Provider<ShouldShowHangingAd> shouldShowHangingAdProvider;
  private Provider<SetLastCloseHangingAd> setLastCloseHangingAdProvider;
  private Provider<HangingAdTracker> hangingAdTrackerProvider;
  private Provider<GetStoredPromotedContent> getStoredPromotedContentProvider;
  private Provider<GetCategory> getCategoryProvider;
  private Provider<CommentAPI> commentAPIProvider;
  private Provider<GetComment> getCommentProvider;
  /**
   * Interceptor for the Vidio service, which gets no OkClient, unlike the publishing service.
   */
  private Provider<RequestInterceptor> vidioRequestInterceptorProvider;
  private Provider<VidioService> vidioServiceProvider;
  private Provider<VideoAPI> videoAPIProvider;
  private Provider<GetVideoHLSUrl> getVideoHLSUrlProvider;
  private Provider<GetLiveStreamingById> getLiveStreamingByIdProvider;
  private Provider<AhoyManager> ahoyManagerProvider;
  private Provider<PlentyTracker> plentyTrackerProvider;
  private Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;
  private Provider<ArticleVideoTracking> articleVideoTrackingProvider;
  private Provider<LiveStreamTracking> liveStreamTrackingProvider;
  private Provider<InstalledApp> installedAppProvider;
  private Provider<IsVidioInstalled> isVidioInstalledProvider;
  private Provider<RecentSearchStorage> recentSearchStorageProvider;
  private Provider<SaveRecentSearch> saveRecentSearchProvider;
  private Provider<SearchAPI> searchAPIProvider;
  private Provider<SearchArticles> searchArticlesProvider;
  private Provider<SearchTracker> searchTrackerProvider;
  private Provider<SiteMapStorage> siteMapStorageProvider;
  private Provider<SaveSiteMap> saveSiteMapProvider;
  private Provider<GetMultiPageAdsUnit> getMultiPageAdsUnitProvider;
  private Provider<LiveStreamingTracker> liveStreamingTrackerProvider;
  private Provider<ShouldShowInterstitialAd> shouldShowInterstitialAdProvider;
  private Provider<GetInterstitialAd> getInterstitialAdProvider;
  private Provider<SetLastOpenInterstitialAd> setLastOpenInterstitialAdProvider;
  private Provider<DelayedAction> delayedActionProvider;
  private Provider<InterstitialAdTracker> interstitialAdTrackerProvider;
  /**
   * Built with no dependencies at all.
   */
  private Provider<GetChannelSponsor> getChannelSponsorProvider;
  private Provider<FacebookLoginAPI> facebookLoginAPIProvider;
  private Provider<LoginFacebook> loginFacebookProvider;
  private Provider<GoogleLoginAPI> googleLoginAPIProvider;
  private Provider<LoginGoogle> loginGoogleProvider;

  /**
   * Only Builder.build() reaches this, with every module set.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when Java assertions are enabled; without them a null builder fails in
    // initialize on its first module read.
    assert builder != null;
    // All wiring happens here, so the component is complete once build() returns and no provider
    // field is read before it is set.
    initialize(builder);
  }

  /**
   * Shortcut for a component made entirely of default module instances.
   */
  public static AppComponent create() {
    // The Builder shown has no module setters and its constructor is private, so every component
    // made through here uses default modules only.
    return new Builder().build();
  }

  /**
   * Order matters: each create() receives the providers already assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Everything that needs the Context takes this provider; it comes first because most of the
    // lines below pass it on.
    this.contextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // Must follow contextProvider, which it receives; the user, ads, settings and search storages
    // below take it in turn.
    this.sharedPreferencesProvider = PreferenceModule_ProvideSharedPreferencesFactory.create(builder.preferenceModule, contextProvider);
    // Assigned before the four analytics providers below, which each take it.
    this.userStorageProvider = AdapterModule_ProvidesUserStorageFactory.create(builder.adapterModule, sharedPreferencesProvider);
    this.trackerProvider = TrackerModule_ProvidesTrackerFactory.create(builder.trackerModule, contextProvider);
    // Takes nothing but the module, so it can come early; five analytics bindings and two video
    // trackings read it.
    this.trackingEnabledProvider = TrackerModule_ProvidesTrackingEnabledFactory.create(builder.trackerModule);
    // The four analytics providers (Google Analytics, GTM, Plenty, AppsFlyer) are built first
    // because the trackers below are combinations of them, e.g. articleTracker takes Google
    // Analytics, GTM and Plenty, commentTracker only Google Analytics.
    this.googleAnalyticsProvider = AdapterModule_ProvidesGoogleAnalyticsProviderFactory.create(builder.adapterModule, trackerProvider, userStorageProvider, trackingEnabledProvider);
    this.gtmProvider = AdapterModule_ProvidesGTMProviderFactory.create(builder.adapterModule, contextProvider, userStorageProvider, trackingEnabledProvider);
    // The AhoyService has to exist before plentyProvider on the next line, and is taken again much
    // later by ahoyManagerProvider.
    this.ahoyServiceProvider = ServiceModule_ProvidesPlentyServiceFactory.create(builder.serviceModule);
    this.plentyProvider = AdapterModule_ProvidesPlentyProviderFactory.create(builder.adapterModule, contextProvider, ahoyServiceProvider, userStorageProvider, trackingEnabledProvider);
    this.appsFlyerLibProvider = TrackerModule_ProvidesAppsFlyerLibFactory.create(builder.trackerModule);
    this.appsFlyerProvider = AdapterModule_ProvidesAppsFlyerProviderFactory.create(builder.adapterModule, contextProvider, appsFlyerLibProvider, trackingEnabledProvider);
    // One provider serves both articleTracker() and getArticleTracker().
    this.articleTrackerProvider = InteractorModule_ProvidesArticleTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider, plentyProvider);
    this.breakingNewsTrackingProvider = InteractorModule_ProvidesBreakingNewsTrackingFactory.create(builder.interactorModule, googleAnalyticsProvider);
    // Kept in its own field because AppComponent exposes changePasswordTracker() directly as well.
    this.changePasswordTrackerProvider = InteractorModule_ProvidesChangePasswordTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    this.commentTrackerProvider = InteractorModule_ProvidesCommentTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider);
    // The data provider goes into the OkClient, so it is assigned just before it.
    this.analisisDataProvider = AhoyModule_ProvideAhoyDataProviderFactory.create(builder.ahoyModule, contextProvider);
    // Only the publishing service uses this client; the Vidio service further down is created
    // without it.
    this.okClientProvider = ClientModule_ProvideOkClientFactory.create(builder.clientModule, contextProvider, analisisDataProvider);
    this.versionCodeProvider = AppModule_ProvideVersionCodeFactory.create(builder.appModule, contextProvider);
    this.userTokenProvider = AuthModule_ProvideUserTokenFactory.create(builder.authModule, sharedPreferencesProvider);
    // The publishing interceptor combines the app's version code with the user token read from
    // shared preferences, so both are assigned on the two lines above.
    this.publishingRequestInterceptorProvider = ServiceModule_ProvideInterceptorFactory.create(builder.serviceModule, versionCodeProvider, userTokenProvider);
    // Every publishing-side API below (article, push notification, comment, search, Facebook and
    // Google login) is created from this service, so it must precede all of them.
    this.publishingServiceProvider = ServiceModule_ProvidesPublishingServiceFactory.create(builder.serviceModule, okClientProvider, publishingRequestInterceptorProvider);
    this.articleAPIProvider = AdapterModule_ProvidesArticleAPIFactory.create(builder.adapterModule, publishingServiceProvider);
    // One database provider backs the article, promoted-content, category and video storages
    // assigned next and the history storage further down.
    this.sqliteDatabaseProvider = DatabaseModule_ProvidesSQLiteDatabaseFactory.create(builder.databaseModule, contextProvider);
    this.articleStorageProvider = AdapterModule_ProvidesArticleStorageFactory.create(builder.adapterModule, sqliteDatabaseProvider);
    this.promotedContentStorageProvider = AdapterModule_ProvidesPromotedContentStorageFactory.create(builder.adapterModule, sqliteDatabaseProvider);
    this.categoryStorageProvider = AdapterModule_ProvidesCategoryStorageFactory.create(builder.adapterModule, sqliteDatabaseProvider);
    this.videoStorageProvider = AdapterModule_ProvidesVideoStorageFactory.create(builder.adapterModule, sqliteDatabaseProvider);
    // Fetching top stories needs the article API and all four database storages, so it comes only
    // after each of them is set.
    this.fetchAndStoreTopStoriesProvider = InteractorModule_ProvidesFetchAndStoreTopStoriesFactory.create(builder.interactorModule, articleAPIProvider, articleStorageProvider, promotedContentStorageProvider, categoryStorageProvider, videoStorageProvider);
    this.getStoredTopStoriesProvider = InteractorModule_ProvidesGetStoredTopStoriesFactory.create(builder.interactorModule, articleStorageProvider, categoryStorageProvider);
    this.loadMoreArticlesProvider = InteractorModule_ProvidesLoadMoreArticlesFactory.create(builder.interactorModule, articleAPIProvider, articleStorageProvider, categoryStorageProvider);
    // Takes the storage before the API, the reverse of the order fetchAndStoreTopStories and
    // loadMoreArticles use.
    this.getRelatedArticlesProvider = InteractorModule_ProvideGetRelatedArticlesFactory.create(builder.interactorModule, articleStorageProvider, articleAPIProvider);
    this.promotedContentTrackerProvider = InteractorModule_ProvidePromotedContentTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    this.adsStorageProvider = AdapterModule_ProvidesAdsStorageFactory.create(builder.adapterModule, sharedPreferencesProvider);
    this.menuTrackerProvider = InteractorModule_ProvidesMenuTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider);
    // Remote config has no inputs; the ad remote config on the next line wraps it, and the hanging
    // and interstitial ad interactors read the latter.
    this.firebaseRemoteConfigProvider = AppModule_ProvideFirebaseRemoteConfigFactory.create(builder.appModule);
    this.adRemoteConfigProvider = AdapterModule_ProvideAdRemoteConfigFactory.create(builder.adapterModule, firebaseRemoteConfigProvider);
    this.hangingAdTrackerProvider = InteractorModule_ProvideHangingAdTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    // Placed after several bindings that do not need it but before the first that does
    // (getHangingAdProvider on the next line); moving it lower would hand that factory and every
    // later one a null provider.
    this.schedulerProvider = InteractorModule_ProvideSchedulerFactory.create(builder.interactorModule);
    this.getHangingAdProvider = InteractorModule_ProvideGetHangingAdFactory.create(builder.interactorModule, adRemoteConfigProvider, schedulerProvider);
    // Whether the hanging ad shows depends on both stored ad state and remote config, so
    // adsStorageProvider and adRemoteConfigProvider must already be set.
    this.shouldShowHangingAdProvider = InteractorModule_ProvideShouldShowHangingAdFactory.create(builder.interactorModule, adsStorageProvider, adRemoteConfigProvider, schedulerProvider);
    this.setLastCloseHangingAdProvider = InteractorModule_ProvideSetLastCloseHangingAdFactory.create(builder.interactorModule, adsStorageProvider, schedulerProvider);
    // These classes are built through their own factories rather than a module; the no-op
    // MembersInjector means nothing is injected into fields after construction, and the raw cast
    // is what the unchecked warning on initialize covers.
    this.getListAdsProvider = GetListAds_Factory.create((MembersInjector) MembersInjectors.noOp(), adsStorageProvider, schedulerProvider);
    this.getUserProfileProvider = GetUserProfile_Factory.create((MembersInjector) MembersInjectors.noOp(), userStorageProvider, schedulerProvider);
    this.historyStorageProvider = AdapterModule_ProvidesHistoryStorageFactory.create(builder.adapterModule, sqliteDatabaseProvider);
    this.settingsStorageProvider = AdapterModule_ProvidesSettingsStorageFactory.create(builder.adapterModule, sharedPreferencesProvider);
    this.pushNotificationAPIProvider = AdapterModule_ProvidesPushNotificationAPIFactory.create(builder.adapterModule, publishingServiceProvider);
    // The Firebase instance-id factory is created inline and kept in no field, since nothing else
    // in this graph needs it.
    this.pushNotificationStorageProvider = AdapterModule_ProvidesPushNotificationStorageFactory.create(builder.adapterModule, sharedPreferencesProvider, AppModule_ProvideFirebaseInstanceIdFactory.create(builder.appModule));
    // Needs nothing but the module; only registerPushToken reads it.
    this.applicationInfoProvider = AppModule_ProvideApplicationInfoFactory.create(builder.appModule);
    // The four history interactors share one storage and one scheduler; only the operation they
    // run on it differs.
    this.saveHistoryArticleProvider = SaveHistoryArticle_Factory.create((MembersInjector) MembersInjectors.noOp(), historyStorageProvider, schedulerProvider);
    this.getArticleHistoriesProvider = GetArticleHistories_Factory.create((MembersInjector) MembersInjectors.noOp(), historyStorageProvider, schedulerProvider);
    this.deleteHistoryArticleProvider = DeleteHistoryArticle_Factory.create((MembersInjector) MembersInjectors.noOp(), historyStorageProvider, schedulerProvider);
    this.clearAllArticleHistoryProvider = ClearAllArticleHistory_Factory.create((MembersInjector) MembersInjectors.noOp(), historyStorageProvider, schedulerProvider);
    this.historyTrackerProvider = InteractorModule_ProvidesHistoryTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    this.profileTrackerProvider = InteractorModule_ProvidesProfileTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    // Settings and share trackers also report to AppsFlyer, which is why appsFlyerProvider had to
    // be built earlier.
    this.settingsTrackerProvider = InteractorModule_ProvidesSettingsTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, appsFlyerProvider, gtmProvider);
    this.shareArticleTrackerProvider = InteractorModule_ProvidesShareArticleTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, appsFlyerProvider, plentyProvider);
    this.smartTopicTrackerProvider = InteractorModule_ProvidesSmartTopicTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    this.trendingTagTrackerProvider = InteractorModule_ProvidesTrendingTagTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    // Push-notification tracking reports to Google Analytics, GTM and Plenty, the same three as
    // articleTracker.
    this.pushNotificationTrackerProvider = InteractorModule_ProvidesPushNotificationTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider, plentyProvider);
    this.loginTrackerProvider = InteractorModule_ProvidesLoginTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider, appsFlyerProvider);
    this.getStoredPromotedContentProvider = InteractorModule_ProvidesGetStoredPromotedContentFactory.create(builder.interactorModule, articleStorageProvider, promotedContentStorageProvider);
    // Stored as getCategoryProvider, although the module factory is the provides-category-name
    // one.
    this.getCategoryProvider = InteractorModule_ProvidesGetCategoryNameFactory.create(builder.interactorModule, categoryStorageProvider);
    this.commentAPIProvider = AdapterModule_ProvidesCommentAPIFactory.create(builder.adapterModule, publishingServiceProvider);
    // Comments go through the publishing service, via commentAPIProvider on the line above.
    this.getCommentProvider = GetComment_Factory.create((MembersInjector) MembersInjectors.noOp(), commentAPIProvider, schedulerProvider);
    // The Vidio chain is self-contained: interceptor, then service, then video API, each taking
    // only the previous one, and the two video interactors below read the API.
    this.vidioRequestInterceptorProvider = ServiceModule_ProvidesVidioInterceptorFactory.create(builder.serviceModule);
    this.vidioServiceProvider = ServiceModule_ProvideVidioServiceFactory.create(builder.serviceModule, vidioRequestInterceptorProvider);
    this.videoAPIProvider = AdapterModule_ProvidesVideoApiFactory.create(builder.adapterModule, vidioServiceProvider);
    this.getVideoHLSUrlProvider = GetVideoHLSUrl_Factory.create((MembersInjector) MembersInjectors.noOp(), videoAPIProvider, schedulerProvider);
    this.getLiveStreamingByIdProvider = GetLiveStreamingById_Factory.create((MembersInjector) MembersInjectors.noOp(), videoAPIProvider, schedulerProvider);
    // AhoyManager takes the same AhoyService as plentyProvider; plentyTrackerProvider on the next
    // line wraps it.
    this.ahoyManagerProvider = TrackerModule_ProvidesAhoyManagerFactory.create(builder.trackerModule, contextProvider, ahoyServiceProvider);
    this.plentyTrackerProvider = AdapterModule_ProvidesPlentyTrackerFactory.create(builder.adapterModule, ahoyManagerProvider);
    // Separate from googleAnalyticsProvider, though both rest on trackerProvider; the two video
    // trackings below take this tracker, not the provider.
    this.googleAnalyticsTrackerProvider = AdapterModule_ProvidesGoogleAnalyticsTrackerFactory.create(builder.adapterModule, trackerProvider);
    // Video and live-stream tracking both check trackingEnabledProvider themselves, next to the
    // Plenty and Google Analytics trackers.
    this.articleVideoTrackingProvider = InteractorModule_ProvidesArticleVideoTrackingFactory.create(builder.interactorModule, plentyTrackerProvider, googleAnalyticsTrackerProvider, trackingEnabledProvider);
    this.liveStreamTrackingProvider = InteractorModule_ProvidesLiveStreamTrackingFactory.create(builder.interactorModule, plentyTrackerProvider, googleAnalyticsTrackerProvider, trackingEnabledProvider);
    this.installedAppProvider = AppModule_ProvideInstalledAppFactory.create(builder.appModule, contextProvider);
    // Rests on installedAppProvider from the line above; getTvStreams() returns it.
    this.isVidioInstalledProvider = InteractorModule_ProvideIsVidioInstalledFactory.create(builder.interactorModule, installedAppProvider, schedulerProvider);
    this.recentSearchStorageProvider = AdapterModule_ProvideRecentSearchStorageFactory.create(builder.adapterModule, sharedPreferencesProvider);
    this.saveRecentSearchProvider = SaveRecentSearch_Factory.create((MembersInjector) MembersInjectors.noOp(), recentSearchStorageProvider, schedulerProvider);
    this.searchAPIProvider = AdapterModule_ProvidesSearchAPIFactory.create(builder.adapterModule, publishingServiceProvider);
    // Search reads the article storage as well as the search API.
    this.searchArticlesProvider = SearchArticles_Factory.create((MembersInjector) MembersInjectors.noOp(), searchAPIProvider, articleStorageProvider, schedulerProvider);
    this.searchTrackerProvider = InteractorModule_ProvidesSearchTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider, appsFlyerProvider);
    this.siteMapStorageProvider = AdapterModule_ProvidesSiteMapStorageFactory.create(builder.adapterModule, sharedPreferencesProvider);
    this.saveSiteMapProvider = InteractorModule_ProvideSaveSiteMapFactory.create(builder.interactorModule, siteMapStorageProvider, schedulerProvider);
    this.getMultiPageAdsUnitProvider = InteractorModule_ProvidesGetMultiPageAdsFactory.create(builder.interactorModule, adsStorageProvider, schedulerProvider);
    this.liveStreamingTrackerProvider = InteractorModule_ProvidesLiveStreamingTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    // Unlike its hanging-ad counterpart, deciding on the interstitial ad takes no scheduler.
    this.shouldShowInterstitialAdProvider = InteractorModule_ProvideShouldShowInterstitialAdFactory.create(builder.interactorModule, adsStorageProvider, adRemoteConfigProvider);
    this.getInterstitialAdProvider = InteractorModule_ProvideGetInterstitialAdFactory.create(builder.interactorModule, adRemoteConfigProvider, schedulerProvider);
    this.setLastOpenInterstitialAdProvider = InteractorModule_ProvideSetLastOpenInterstitialAdFactory.create(builder.interactorModule, adsStorageProvider, schedulerProvider);
    this.delayedActionProvider = InteractorModule_ProvideDelayedActionFactory.create(builder.interactorModule, schedulerProvider);
    this.interstitialAdTrackerProvider = InteractorModule_ProvidesInterstitialAdTrackerFactory.create(builder.interactorModule, googleAnalyticsProvider, gtmProvider);
    // Only the no-op injector is passed; the class needs nothing from the graph.
    this.getChannelSponsorProvider = GetChannelSponsor_Factory.create((MembersInjector) MembersInjectors.noOp());
    this.facebookLoginAPIProvider = AdapterModule_ProvidesFacebookLoginAPIFactory.create(builder.adapterModule, publishingServiceProvider);
    // Both logins call the publishing service through their own API binding and save the result to
    // the same user storage.
    this.loginFacebookProvider = InteractorModule_ProvidesLoginFacebookFactory.create(builder.interactorModule, facebookLoginAPIProvider, userStorageProvider, schedulerProvider);
    this.googleLoginAPIProvider = AdapterModule_ProvidesGoogleLoginAPIFactory.create(builder.adapterModule, publishingServiceProvider);
    this.loginGoogleProvider = InteractorModule_ProvidesLoginGoogleFactory.create(builder.interactorModule, googleLoginAPIProvider, userStorageProvider, schedulerProvider);
  }

  /**
   * articleTracker and getArticleTracker return from the same provider, so callers using either
   * name get the same binding.
   */
  @Override
  public ArticleTracker articleTracker() {
    return articleTrackerProvider.get();
  }

  @Override
  public ArticleTracker getArticleTracker() {
    return articleTrackerProvider.get();
  }

  @Override
  public BreakingNewsTracking breakingNewsTracking() {
    return breakingNewsTrackingProvider.get();
  }

  /**
   * commentTracker and getCommentTracker share one provider, as the article tracker pair above
   * does.
   */
  @Override
  public CommentTracker commentTracker() {
    return commentTrackerProvider.get();
  }

  @Override
  public CommentTracker getCommentTracker() {
    return commentTrackerProvider.get();
  }

  @Override
  public FetchAndStoreTopStories fetchAndStoreTopStories() {
    return fetchAndStoreTopStoriesProvider.get();
  }

  @Override
  public GetStoredTopStories getStoredTopStories() {
    return getStoredTopStoriesProvider.get();
  }

  @Override
  public LoadMoreArticles loadMoreArticles() {
    return loadMoreArticlesProvider.get();
  }

  @Override
  public GetRelatedArticles getRelatedArticles() {
    return getRelatedArticlesProvider.get();
  }

  @Override
  public PromotedContentTracker promotedContentTracker() {
    return promotedContentTrackerProvider.get();
  }

  @Override
  public GetListAds getListAds() {
    return getListAdsProvider.get();
  }

  @Override
  public GetUserProfile getUserProfile() {
    return getUserProfileProvider.get();
  }

  /**
   * The history accessors' names differ from the interactor types, e.g. getLoadHistoriesInteractor
   * returns GetArticleHistories.
   */
  @Override
  public SaveHistoryArticle getSaveHistoryArticle() {
    return saveHistoryArticleProvider.get();
  }

  @Override
  public GetArticleHistories getLoadHistoriesInteractor() {
    return getArticleHistoriesProvider.get();
  }

  @Override
  public DeleteHistoryArticle getDeleteHistoryInteractor() {
    return deleteHistoryArticleProvider.get();
  }

  @Override
  public ClearAllArticleHistory getClearHistoriesInteractor() {
    return clearAllArticleHistoryProvider.get();
  }

  @Override
  public HistoryTracker getHistoryTracker() {
    return historyTrackerProvider.get();
  }

  @Override
  public ProfileTracker getProfileTracker() {
    return profileTrackerProvider.get();
  }

  @Override
  public SettingsTracker settingsTracker() {
    return settingsTrackerProvider.get();
  }

  @Override
  public ShareArticleTracker shareTracker() {
    return shareArticleTrackerProvider.get();
  }

  @Override
  public SmartTopicTracker smartTopicTracker() {
    return smartTopicTrackerProvider.get();
  }

  /**
   * A second name for smartTopicTracker; getTopicInteractor is a third.
   */
  @Override
  public SmartTopicTracker smartTagInteractor() {
    return smartTopicTrackerProvider.get();
  }

  @Override
  public TrendingTagTracker trendingTagTracker() {
    return trendingTagTrackerProvider.get();
  }

  @Override
  public PushNotificationTracker pushNotificationTracker() {
    return pushNotificationTrackerProvider.get();
  }

  /**
   * Returns the login tracker, whatever its name suggests.
   */
  @Override
  public LoginTracker getTrackerInteractor() {
    return loginTrackerProvider.get();
  }

  @Override
  public GetComment getComment() {
    return getCommentProvider.get();
  }

  @Override
  public GetVideoHLSUrl getVideoHLSUrl() {
    return getVideoHLSUrlProvider.get();
  }

  @Override
  public GetLiveStreamingById getLiveStreamingById() {
    return getLiveStreamingByIdProvider.get();
  }

  @Override
  public ArticleVideoTracking getArticleVideoTracking() {
    return articleVideoTrackingProvider.get();
  }

  @Override
  public LiveStreamTracking getLiveStreamTracking() {
    return liveStreamTrackingProvider.get();
  }

  /**
   * Returns IsVidioInstalled under this name.
   */
  @Override
  public IsVidioInstalled getTvStreams() {
    return isVidioInstalledProvider.get();
  }

  @Override
  public SaveRecentSearch saveRecentSearch() {
    return saveRecentSearchProvider.get();
  }

  @Override
  public SearchArticles searchArticles() {
    return searchArticlesProvider.get();
  }

  @Override
  public SearchTracker searchTracker() {
    return searchTrackerProvider.get();
  }

  @Override
  public SaveSiteMap saveSiteMap() {
    return saveSiteMapProvider.get();
  }

  /**
   * Also the source of every preference-backed storage in initialize, so a caller sees the same
   * preferences they do.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public ChangePasswordTracker changePasswordTracker() {
    return changePasswordTrackerProvider.get();
  }

  @Override
  public GetStoredPromotedContent getStoredPromotedContent() {
    return getStoredPromotedContentProvider.get();
  }

  @Override
  public GetCategory getCategory() {
    return getCategoryProvider.get();
  }

  /**
   * Returns the menu tracker.
   */
  @Override
  public MenuTracker drawerTracking() {
    return menuTrackerProvider.get();
  }

  /**
   * The four hanging-ad accessors map as follows: hangingAdInteractor to GetHangingAd,
   * hangingAdFeatureInteractor to ShouldShowHangingAd, hangingAdCloseTimeInteractor to
   * SetLastCloseHangingAd, hangingAdCloseInteractor to HangingAdTracker.
   */
  @Override
  public GetHangingAd hangingAdInteractor() {
    return getHangingAdProvider.get();
  }

  @Override
  public ShouldShowHangingAd hangingAdFeatureInteractor() {
    return shouldShowHangingAdProvider.get();
  }

  @Override
  public SetLastCloseHangingAd hangingAdCloseTimeInteractor() {
    return setLastCloseHangingAdProvider.get();
  }

  @Override
  public HangingAdTracker hangingAdCloseInteractor() {
    return hangingAdTrackerProvider.get();
  }

  /**
   * The C4 graph's members are handed on from the app's ManagerFactory (PublishingApp builds it after this
   * component), looked up on each call.
   */
  @Override
  public VideoManager articleRepository() {
    // Nothing in initialize touches PublishingApp, so the component can exist before the
    // ManagerFactory; only these four accessors need it, and each call asks the factory again.
    return PublishingApp.getInstance().getManagerFactory().videoManager();
  }

  @Override
  public IViewFactory viewFactory() {
    return PublishingApp.getInstance().getManagerFactory().viewFactory();
  }

  @Override
  public VersionController versionController() {
    return PublishingApp.getInstance().getManagerFactory().versionController();
  }

  @Override
  public CategoryManager categoryManager() {
    return PublishingApp.getInstance().getManagerFactory().categoryManager();
  }

  /**
   * The ads-unit interactor reads the ads storage on the scheduler, like GetListAds.
   */
  @Override
  public GetMultiPageAdsUnit getAdsInteractor() {
    return getMultiPageAdsUnitProvider.get();
  }

  @Override
  public LiveStreamingTracker getLiveStreamingClickInteractor() {
    return liveStreamingTrackerProvider.get();
  }

  /**
   * The three interstitial-ad interactors share adsStorageProvider or adRemoteConfigProvider; the
   * tracker after them reports to Google Analytics and GTM.
   */
  @Override
  public ShouldShowInterstitialAd getShouldShowInterstitialAd() {
    return shouldShowInterstitialAdProvider.get();
  }

  @Override
  public GetInterstitialAd getInterstitialAdInteractor() {
    return getInterstitialAdProvider.get();
  }

  @Override
  public SetLastOpenInterstitialAd getSetLastOpenInterstitialAd() {
    return setLastOpenInterstitialAdProvider.get();
  }

  @Override
  public DelayedAction getDelayedAction() {
    return delayedActionProvider.get();
  }

  @Override
  public InterstitialAdTracker getInterstitialAdTracker() {
    return interstitialAdTrackerProvider.get();
  }

  @Override
  public GetChannelSponsor getChannelSponsor() {
    return getChannelSponsorProvider.get();
  }

  /**
   * Returns the Facebook login, while getUserInteractor below returns the Google login.
   */
  @Override
  public LoginFacebook getLoginInteractor() {
    return loginFacebookProvider.get();
  }

  @Override
  public LoginGoogle getUserInteractor() {
    return loginGoogleProvider.get();
  }

  /**
   * No provider backs StartupWork: both this accessor and startupInteractor construct a new one on
   * each call.
   */
  @Override
  public StartupWork dashboardInitInteractor() {
    return new StartupWork();
  }

  @Override
  public StartupWork startupInteractor() {
    return new StartupWork();
  }

  @Override
  public Session sessionInteractor() {
    // Built on each call around the user storage, with no provider of its own.
    return new Session(userStorageProvider.get());
  }

  @Override
  public SmartTopicTracker getTopicInteractor() {
    return smartTopicTrackerProvider.get();
  }

  /**
   * A second name for trendingTagTracker.
   */
  @Override
  public TrendingTagTracker getTagInteractor() {
    return trendingTagTrackerProvider.get();
  }

  @Override
  public ShouldReceiveNotification shouldReceiveNotification() {
    // Constructed directly on each call from the settings storage and the shared scheduler.
    return new ShouldReceiveNotification(settingsStorageProvider.get(), schedulerProvider.get());
  }

  @Override
  public HasArticleBeenRead hasArticleBeenRead() {
    // Constructed on each call from the history storage that the history interactors use too.
    return new HasArticleBeenRead(historyStorageProvider.get(), schedulerProvider.get());
  }

  @Override
  public RegisterForPushNotification registerPushToken() {
    // Needs the push-notification API, its storage, the application info and the scheduler; every
    // one of them is fetched from its provider at call time.
    return new RegisterForPushNotification(pushNotificationAPIProvider.get(), pushNotificationStorageProvider.get(),
        applicationInfoProvider.get(), schedulerProvider.get());
  }

  /**
   * Holds one instance per module; build() fills in each one still null with a default.
   */
  public static final class Builder {
    /**
     * One field per module passed to a factory in initialize; each has to be set when build()
     * hands this Builder to the constructor.
     */
    private InteractorModule interactorModule;
    private AdapterModule adapterModule;
    private TrackerModule trackerModule;
    private ServiceModule serviceModule;
    private PreferenceModule preferenceModule;
    private DatabaseModule databaseModule;
    private AppModule appModule;
    private ClientModule clientModule;
    private AuthModule authModule;
    private AhoyModule ahoyModule;

    /**
     * Private, so create() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * With no setters on this Builder, each check below always finds null and every module is a
     * fresh default instance.
     */
    public AppComponent build() {
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (adapterModule == null) {
        this.adapterModule = new AdapterModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (ahoyModule == null) {
        this.ahoyModule = new AhoyModule();
      }
      // The constructor reads the module fields straight away, so it comes after all defaults are
      // filled in.
      return new DaggerAppComponent(this);
    }
  }
}
