/*
 * Binds each interactor and tracker interface of the older screens to a freshly built
 * implementation for InteractorComponent. Dagger treats each @Provides parameter as a dependency
 * and resolves it by type and qualifier from this module, from AdapterModule (which it includes),
 * and from the other modules in the graph. Method names and parameter order play no part in that
 * matching. No method carries a scope, so each injection or component accessor call runs the
 * method again and returns a new instance. The single unqualified Scheduler bound here reaches
 * every interactor that takes one.
 */
package com.talnora.liputan6.android.injection.module

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.talnora.liputan6.android.adapter.api.AdsAPI
import com.talnora.liputan6.android.adapter.api.ArticleAPI
import com.talnora.liputan6.android.adapter.api.LiveStreamAPI
import com.talnora.liputan6.android.adapter.preference.AdsStorage
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig
import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.adapter.storage.CategoryStorage
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage
import com.talnora.liputan6.android.adapter.storage.UserStorage
import com.talnora.liputan6.android.adapter.storage.VersionStorage
import com.talnora.liputan6.android.adapter.storage.VideoStorage
import com.talnora.liputan6.android.interactor.DelayedAction
import com.talnora.liputan6.android.interactor.DelayedActionImpl
import com.talnora.liputan6.android.interactor.FetchAndStoreTopStories
import com.talnora.liputan6.android.interactor.FetchAndStoreTopStoriesImpl
import com.talnora.liputan6.android.interactor.GetCategory
import com.talnora.liputan6.android.interactor.GetCategoryImpl
import com.talnora.liputan6.android.interactor.GetStoredPromotedContent
import com.talnora.liputan6.android.interactor.GetStoredPromotedContentImpl
import com.talnora.liputan6.android.interactor.GetHangingAd
import com.talnora.liputan6.android.interactor.GetHangingAdImpl
import com.talnora.liputan6.android.interactor.GetInterstitialAd
import com.talnora.liputan6.android.interactor.GetInterstitialAdImpl
import com.talnora.liputan6.android.interactor.GetLiveStreams
import com.talnora.liputan6.android.interactor.GetLiveStreamsImpl
import com.talnora.liputan6.android.interactor.GetRelatedArticles
import com.talnora.liputan6.android.interactor.GetRelatedArticlesImpl
import com.talnora.liputan6.android.interactor.GetStoredTopStories
import com.talnora.liputan6.android.interactor.GetStoredTopStoriesImpl
import com.talnora.liputan6.android.interactor.GetVersionUpdateInfo
import com.talnora.liputan6.android.interactor.GetVersionUpdateInfoImpl
import com.talnora.liputan6.android.interactor.IsUserLoggedIn
import com.talnora.liputan6.android.interactor.IsUserLoggedInImpl
import com.talnora.liputan6.android.interactor.LoadMoreArticles
import com.talnora.liputan6.android.interactor.LoadMoreArticlesImpl
import com.talnora.liputan6.android.interactor.SetLastCloseHangingAd
import com.talnora.liputan6.android.interactor.SetLastCloseHangingAdImpl
import com.talnora.liputan6.android.interactor.SetLastOpenInterstitialAd
import com.talnora.liputan6.android.interactor.SetLastOpenInterstitialAdImpl
import com.talnora.liputan6.android.interactor.ShouldShowHangingAd
import com.talnora.liputan6.android.interactor.ShouldShowHangingAdImpl
import com.talnora.liputan6.android.interactor.ShouldShowInterstitialAd
import com.talnora.liputan6.android.interactor.ShouldShowInterstitialAdImpl
import com.talnora.liputan6.android.interactor.ads.GetMultiPageAdsUnit
import com.talnora.liputan6.android.interactor.ads.UpdateAds
import com.talnora.liputan6.android.interactor.ads.UpdateAdsImpl
import com.talnora.liputan6.android.interactor.tracking.BreakingNewsTracking
import com.talnora.liputan6.android.interactor.tracking.BreakingNewsTrackingImpl
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTracking
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTrackingImpl
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTracking
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTrackingImpl
import com.talnora.liputan6.android.interactor.IsVidioInstalled
import com.talnora.liputan6.android.interactor.IsVidioInstalledImpl
import com.talnora.liputan6.android.interactor.LoginFacebook
import com.talnora.liputan6.android.interactor.LoginFacebookImpl
import com.talnora.liputan6.android.interactor.LoginGoogle
import com.talnora.liputan6.android.interactor.LoginGoogleImpl
import com.talnora.liputan6.android.adapter.api.FacebookLoginAPI
import com.talnora.liputan6.android.adapter.api.GoogleLoginAPI
import com.talnora.liputan6.android.adapter.platform.InstalledApp
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker
import com.talnora.liputan6.android.tracker.AdTracker
import com.talnora.liputan6.android.tracker.AdTrackerImpl
import com.talnora.liputan6.android.tracker.MenuTracker
import com.talnora.liputan6.android.tracker.MenuTrackerImpl
import com.talnora.liputan6.android.tracker.ArticleTracker
import com.talnora.liputan6.android.tracker.ArticleTrackerImpl
import com.talnora.liputan6.android.tracker.ChangePasswordTracker
import com.talnora.liputan6.android.tracker.ChangePasswordTrackerImpl
import com.talnora.liputan6.android.tracker.CommentTracker
import com.talnora.liputan6.android.tracker.CommentTrackerImpl
import com.talnora.liputan6.android.tracker.ExploreTracker
import com.talnora.liputan6.android.tracker.ExploreTrackerImpl
import com.talnora.liputan6.android.tracker.HangingAdTracker
import com.talnora.liputan6.android.tracker.HangingAdTrackerImpl
import com.talnora.liputan6.android.tracker.HistoryTracker
import com.talnora.liputan6.android.tracker.HistoryTrackerImpl
import com.talnora.liputan6.android.tracker.InterstitialAdTracker
import com.talnora.liputan6.android.tracker.InterstitialAdTrackerImpl
import com.talnora.liputan6.android.tracker.LiveStreamingTracker
import com.talnora.liputan6.android.tracker.LiveStreamingTrackerImpl
import com.talnora.liputan6.android.tracker.LoginTracker
import com.talnora.liputan6.android.tracker.LoginTrackerImpl
import com.talnora.liputan6.android.tracker.ProfileTracker
import com.talnora.liputan6.android.tracker.ProfileTrackerImpl
import com.talnora.liputan6.android.tracker.PromotedContentTracker
import com.talnora.liputan6.android.tracker.PromotedContentTrackerImpl
import com.talnora.liputan6.android.tracker.PushNotificationTracker
import com.talnora.liputan6.android.tracker.PushNotificationTrackerImpl
import com.talnora.liputan6.android.tracker.SearchTracker
import com.talnora.liputan6.android.tracker.SearchTrackerImpl
import com.talnora.liputan6.android.tracker.SettingsTracker
import com.talnora.liputan6.android.tracker.SettingsTrackerImpl
import com.talnora.liputan6.android.tracker.ShareArticleTracker
import com.talnora.liputan6.android.tracker.ShareArticleTrackerImpl
import com.talnora.liputan6.android.tracker.SmartTopicTracker
import com.talnora.liputan6.android.tracker.SmartTopicTrackerImpl
import com.talnora.liputan6.android.tracker.TrendingTagTracker
import com.talnora.liputan6.android.tracker.TrendingTagTrackerImpl
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider
import com.talnora.liputan6.android.tracker.provider.PlentyProvider
import com.talnora.liputan6.android.v3.adapter.tracking.tracker.AppsFlyerTracker

import dagger.Module
import dagger.Provides

import javax.inject.Named

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import com.talnora.liputan6.android.adapter.storage.SiteMapStorage
import com.talnora.liputan6.android.interactor.SaveSiteMap
import com.talnora.liputan6.android.adapter.api.PushNotificationAPI
import com.talnora.liputan6.android.adapter.platform.ApplicationInfo
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage
import com.talnora.liputan6.android.interactor.RetryRegisterPushNotification
import com.talnora.liputan6.android.interactor.RetryRegisterPushNotificationImpl

/**
 * Written from its factories (InteractorModule_*Factory): each interactor and tracker of the older architecture
 * built as its implementation over the adapters AdapterModule gives. The factories of the interactors that are not
 * in the tree (GetInterstitialAd, IsVidioInstalled, SaveSiteMap, SetLastOpenInterstitialAd, ShouldShowInterstitialAd,
 * ArticleVideoTracking, LiveStreamTracking, LoginFacebook, LoginGoogle,
 * UpdateAds) have no method here yet.
 *
 * [provideScheduler] (with InteractorModule_ProvideSchedulerFactory, written with it): the scheduler the
 * interactors deliver on, the main thread; no committed factory supplies the Scheduler they take.
 */
@Module(includes = arrayOf(AdapterModule::class))
class InteractorModule {

    /**
     * Every unqualified Scheduler parameter in the graph resolves to this binding. A second
     * unqualified Scheduler provider in any included module would make Dagger report a duplicate
     * binding at compile time. Anything an interactor schedules on it runs on the Android main
     * looper's thread.
     */
    @Provides
    fun provideScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * DelayedActionImpl receives nothing but the main-thread scheduler. InterstitialAdActivity
     * gets it through the component's getDelayedAction and hands it to InterstitialAdViewModel.
     */
    @Provides
    fun provideDelayedAction(scheduler: Scheduler): DelayedAction = DelayedActionImpl(scheduler)

    /**
     * The hanging ad itself comes from AdRemoteConfig. Whether it may show and when it last closed
     * are separate bindings over AdsStorage, and DashboardActivity takes all of them together with
     * the tracker.
     */
    @Provides
    fun provideGetHangingAd(adRemoteConfig: AdRemoteConfig, scheduler: Scheduler): GetHangingAd =
            GetHangingAdImpl(adRemoteConfig, scheduler)

    /**
     * Mirrors the hanging-ad binding: interstitial content comes from AdRemoteConfig, and the
     * last-open time goes through provideSetLastOpenInterstitialAd.
     */
    @Provides
    fun provideGetInterstitialAd(adRemoteConfig: AdRemoteConfig, scheduler: Scheduler): GetInterstitialAd =
            GetInterstitialAdImpl(adRemoteConfig, scheduler)

    /**
     * Dagger matches the GetLiveStreams return type, not this method's singular name, so the name
     * has no effect on which binding a GetLiveStreams parameter receives.
     */
    @Provides
    fun provideGetLiveStream(liveStreamAPI: LiveStreamAPI, scheduler: Scheduler): GetLiveStreams =
            GetLiveStreamsImpl(liveStreamAPI, scheduler)

    /**
     * Unlike most interactors here, it gets no Scheduler from this module, and it combines the
     * article storage with the article API.
     */
    @Provides
    fun provideGetRelatedArticles(articleStorage: ArticleStorage, articleAPI: ArticleAPI): GetRelatedArticles =
            GetRelatedArticlesImpl(articleStorage, articleAPI)

    /**
     * Hanging-ad events go only to Google Analytics and GTM. DashboardActivity reaches this
     * through the component accessor hangingAdCloseInteractor.
     */
    @Provides
    fun provideHangingAdTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider): HangingAdTracker =
            HangingAdTrackerImpl(gaProvider, gtmProvider)

    /**
     * Uses the same two providers as the hanging-ad tracker: Google Analytics and GTM.
     */
    @Provides
    fun providePromotedContentTracker(gaProvider: GoogleAnalyticsProvider,
                                      gtmProvider: GTMProvider): PromotedContentTracker =
            PromotedContentTrackerImpl(gaProvider, gtmProvider)

    /**
     * Takes the same AdsStorage type that provideShouldShowHangingAd reads from, so both work
     * against whatever store AdapterModule binds for it.
     */
    @Provides
    fun provideSetLastCloseHangingAd(adsStorage: AdsStorage, scheduler: Scheduler): SetLastCloseHangingAd =
            SetLastCloseHangingAdImpl(adsStorage, scheduler)

    /**
     * Interstitial counterpart of provideSetLastCloseHangingAd, built over AdsStorage and the
     * main-thread scheduler.
     */
    @Provides
    fun provideSetLastOpenInterstitialAd(adsStorage: AdsStorage, scheduler: Scheduler): SetLastOpenInterstitialAd =
            SetLastOpenInterstitialAdImpl(adsStorage, scheduler)

    /**
     * Receives both the locally kept ad state (AdsStorage) and the remote settings
     * (AdRemoteConfig), the two inputs available to the show decision.
     */
    @Provides
    fun provideShouldShowHangingAd(adsStorage: AdsStorage, adRemoteConfig: AdRemoteConfig,
                                   scheduler: Scheduler): ShouldShowHangingAd =
            ShouldShowHangingAdImpl(adsStorage, adRemoteConfig, scheduler)

    /**
     * AdTracker reports through Plenty alone.
     */
    @Provides
    fun providesAdTracker(plentyProvider: PlentyProvider): AdTracker = AdTrackerImpl(plentyProvider)

    /**
     * MenuTracker reports through Google Analytics alone. The component exposes it as
     * drawerTracking.
     */
    @Provides
    fun provideMenuTracker(gaProvider: GoogleAnalyticsProvider): MenuTracker = MenuTrackerImpl(gaProvider)

    @Provides
    fun providesAppsFlyer(context: Context, appsFlyerLib: AppsFlyerLib,
                          @Named("trackingEnabled") trackingEnabled: Boolean): AppsFlyerTracker =
            AppsFlyerTracker(context, appsFlyerLib, trackingEnabled)

    /**
     * Article events fan out to three providers: Google Analytics, GTM and Plenty. The component
     * exposes this binding twice, as articleTracker and getArticleTracker, and since it is
     * unscoped each accessor builds its own instance.
     */
    @Provides
    fun providesArticleTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider,
                               plentyProvider: PlentyProvider): ArticleTracker =
            ArticleTrackerImpl(gaProvider, gtmProvider, plentyProvider)

    /**
     * BreakingNewsTracking reports to Google Analytics only.
     */
    @Provides
    fun providesBreakingNewsTracking(gaProvider: GoogleAnalyticsProvider): BreakingNewsTracking =
            BreakingNewsTrackingImpl(gaProvider)

    /**
     * InteractorComponent declares no accessor for ChangePasswordTracker, so it reaches callers
     * only through injection elsewhere in the graph.
     */
    @Provides
    fun providesChangePasswordTracker(gaProvider: GoogleAnalyticsProvider,
                                      gtmProvider: GTMProvider): ChangePasswordTracker =
            ChangePasswordTrackerImpl(gaProvider, gtmProvider)

    /**
     * Comment events report through Google Analytics only.
     */
    @Provides
    fun providesCommentTracker(gaProvider: GoogleAnalyticsProvider): CommentTracker = CommentTrackerImpl(gaProvider)

    /**
     * ExploreTracker reports through Google Analytics and GTM.
     */
    @Provides
    fun providesExploreTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider): ExploreTracker =
            ExploreTrackerImpl(gaProvider, gtmProvider)

    /**
     * Fetching top stories needs the API plus four storages: articles, promoted content,
     * categories and videos. The article, promoted-content and category storage types are the same
     * ones that GetStoredTopStories and GetStoredPromotedContent take.
     */
    @Provides
    fun providesFetchAndStoreTopStories(articleAPI: ArticleAPI, articleStorage: ArticleStorage,
                                        promotedContentStorage: PromotedContentStorage,
                                        categoryStorage: CategoryStorage,
                                        videoStorage: VideoStorage): FetchAndStoreTopStories =
            FetchAndStoreTopStoriesImpl(articleAPI, articleStorage, promotedContentStorage, categoryStorage,
                    videoStorage)

    /**
     * GetMultiPageAdsUnit is a concrete class built directly, with no interface in front of it.
     * ArticleViewTextFragment gets it as getAdsInteractor to load the second page's ad unit.
     */
    @Provides
    fun providesGetMultiPageAds(adsStorage: AdsStorage, scheduler: Scheduler): GetMultiPageAdsUnit =
            GetMultiPageAdsUnit(adsStorage, scheduler)

    /**
     * UpdateAds is the only ad binding here that takes AdsAPI, and it receives no Scheduler.
     */
    @Provides
    fun provideUpdateAds(adsApi: AdsAPI, adsStorage: AdsStorage): UpdateAds = UpdateAdsImpl(adsApi, adsStorage)

    /**
     * Takes only the article and category storages and no API, so its result comes from storage
     * alone.
     */
    @Provides
    fun providesGetStoredTopStories(articleStorage: ArticleStorage,
                                    categoryStorage: CategoryStorage): GetStoredTopStories =
            GetStoredTopStoriesImpl(articleStorage, categoryStorage)

    @Provides
    fun providesGetVersionUpdateInfo(versionStorage: VersionStorage,
                                     @Named("versionCode") versionCode: Int): GetVersionUpdateInfo =
            GetVersionUpdateInfoImpl(versionStorage, versionCode)

    /**
     * History events go to Google Analytics and GTM.
     */
    @Provides
    fun providesHistoryTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider): HistoryTracker =
            HistoryTrackerImpl(gaProvider, gtmProvider)

    /**
     * Interstitial-ad events go to Google Analytics and GTM. InterstitialAdActivity passes this
     * tracker to InterstitialAdViewModel.
     */
    @Provides
    fun providesInterstitialAdTracker(gaProvider: GoogleAnalyticsProvider,
                                      gtmProvider: GTMProvider): InterstitialAdTracker =
            InterstitialAdTrackerImpl(gaProvider, gtmProvider)

    /**
     * IsUserLoggedIn reads only UserStorage. InteractorComponent has no accessor for it.
     */
    @Provides
    fun providesIsUserLoggedIn(userStorage: UserStorage): IsUserLoggedIn = IsUserLoggedInImpl(userStorage)

    /**
     * The component exposes this as getLiveStreamingClickInteractor, which tracks the click on a
     * live stream.
     */
    @Provides
    fun providesLiveStreamingTracker(gaProvider: GoogleAnalyticsProvider,
                                     gtmProvider: GTMProvider): LiveStreamingTracker =
            LiveStreamingTrackerImpl(gaProvider, gtmProvider)

    /**
     * Loading more articles needs the API plus the same article and category storage types that
     * the stored-top-stories reader takes.
     */
    @Provides
    fun providesLoadMoreArticles(articleAPI: ArticleAPI, articleStorage: ArticleStorage,
                                 categoryStorage: CategoryStorage): LoadMoreArticles =
            LoadMoreArticlesImpl(articleAPI, articleStorage, categoryStorage)

    /**
     * Login events reach Google Analytics, GTM and AppsFlyer.
     */
    @Provides
    fun providesLoginTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider,
                             afProvider: AppsFlyerProvider): LoginTracker =
            LoginTrackerImpl(gaProvider, gtmProvider, afProvider)

    /**
     * Profile events go to Google Analytics and GTM.
     */
    @Provides
    fun provideProfileTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider): ProfileTracker =
            ProfileTrackerImpl(gaProvider, gtmProvider)

    /**
     * Push-notification events reach Google Analytics, GTM and Plenty.
     */
    @Provides
    fun providePushNotificationTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider,
                                       plentyProvider: PlentyProvider): PushNotificationTracker =
            PushNotificationTrackerImpl(gaProvider, gtmProvider, plentyProvider)

    /**
     * Search events go to Google Analytics, GTM and AppsFlyer.
     */
    @Provides
    fun provideSearchTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider,
                             afProvider: AppsFlyerProvider): SearchTracker =
            SearchTrackerImpl(gaProvider, gtmProvider, afProvider)

    /**
     * The parameters are declared as GA, AppsFlyer, GTM but passed on as GA, GTM, AppsFlyer.
     * Dagger binds by type, so the declared order does not matter. The constructor call's order is
     * checked by the compiler, since the three types differ.
     */
    @Provides
    fun provideSettingsTracker(gaProvider: GoogleAnalyticsProvider, afProvider: AppsFlyerProvider,
                               gtmProvider: GTMProvider): SettingsTracker =
            SettingsTrackerImpl(gaProvider, gtmProvider, afProvider)

    /**
     * Share events go to Google Analytics, AppsFlyer and Plenty, without the GTM provider most
     * trackers here take.
     */
    @Provides
    fun provideShareArticleTracker(gaProvider: GoogleAnalyticsProvider, afProvider: AppsFlyerProvider,
                                   plentyProvider: PlentyProvider): ShareArticleTracker =
            ShareArticleTrackerImpl(gaProvider, afProvider, plentyProvider)

    /**
     * The component's smartTopicTracker, smartTagInteractor and getTopicInteractor accessors all
     * resolve here, and each call builds a separate instance.
     */
    @Provides
    fun provideSmartTopicTracker(gaProvider: GoogleAnalyticsProvider, gtmProvider: GTMProvider): SmartTopicTracker =
            SmartTopicTrackerImpl(gaProvider, gtmProvider)

    /**
     * Also sits behind the component's trendingTagTracker and getTagInteractor accessors.
     */
    @Provides
    fun provideTrendingTagTracker(gaProvider: GoogleAnalyticsProvider,
                                  gtmProvider: GTMProvider): TrendingTagTracker =
            TrendingTagTrackerImpl(gaProvider, gtmProvider)

    /**
     * SaveSiteMap is built as a concrete class over SiteMapStorage and the main-thread scheduler.
     */
    @Provides
    fun provideSaveSiteMap(siteMapStorage: SiteMapStorage, scheduler: Scheduler): SaveSiteMap =
            SaveSiteMap(siteMapStorage, scheduler)

    /**
     * The method name mentions a category name, but what it binds is the GetCategory type.
     * GetCategoryImpl reads only CategoryStorage.
     */
    @Provides
    fun providesGetCategoryName(categoryStorage: CategoryStorage): GetCategory = GetCategoryImpl(categoryStorage)

    /**
     * Promoted content is assembled from two stores: the promoted-content entries and the article
     * storage.
     */
    @Provides
    fun providesGetStoredPromotedContent(articleStorage: ArticleStorage,
                                         promotedContentStorage: PromotedContentStorage): GetStoredPromotedContent =
            GetStoredPromotedContentImpl(articleStorage, promotedContentStorage)

    @Provides
    fun providesArticleVideoTracking(plentyTracker: PlentyTracker, gaTracker: GoogleAnalyticsTracker,
                                     @Named("trackingEnabled") trackingEnabled: Boolean): ArticleVideoTracking =
            ArticleVideoTrackingImpl(plentyTracker, gaTracker, trackingEnabled)

    /**
     * Takes the same inputs as providesArticleVideoTracking. VideoViewActivity hands both trackers
     * to VideoViewPresenterImpl.
     */
    @Provides
    fun providesLiveStreamTracking(plentyTracker: PlentyTracker, gaTracker: GoogleAnalyticsTracker,
                                   @Named("trackingEnabled") trackingEnabled: Boolean): LiveStreamTracking =
            LiveStreamTrackingImpl(plentyTracker, gaTracker, trackingEnabled)

    /**
     * Checks installed apps through InstalledApp, which AppModule builds over the application
     * Context.
     */
    @Provides
    fun provideIsVidioInstalled(installedApp: InstalledApp, scheduler: Scheduler): IsVidioInstalled =
            IsVidioInstalledImpl(installedApp, scheduler)

    /**
     * Gets no Scheduler from this module. ArticleViewContainerFragment asks it whether to load the
     * full-screen ad.
     */
    @Provides
    fun provideShouldShowInterstitialAd(adsStorage: AdsStorage, adRemoteConfig: AdRemoteConfig): ShouldShowInterstitialAd =
            ShouldShowInterstitialAdImpl(adsStorage, adRemoteConfig)

    // The sign-in services are stand-ins that refuse every sign-in (no social sign-in endpoint is served), so the
    // API and the user storage the factories hand over go unused.
    @Provides
    fun providesLoginFacebook(facebookLoginApi: FacebookLoginAPI, userStorage: UserStorage,
                              scheduler: Scheduler): LoginFacebook =
            LoginFacebookImpl(scheduler)

    @Provides
    fun providesLoginGoogle(googleLoginApi: GoogleLoginAPI, userStorage: UserStorage,
                            scheduler: Scheduler): LoginGoogle =
            LoginGoogleImpl(scheduler)

    /**
     * Combines the push API, the push-notification storage, the ApplicationInfo that AppModule
     * constructs, and the main-thread scheduler.
     */
    @Provides
    fun provideRetryRegisterPushNotification(pushNotificationApi: PushNotificationAPI,
                                             pushNotificationStorage: PushNotificationStorage,
                                             applicationInfo: ApplicationInfo,
                                             scheduler: Scheduler): RetryRegisterPushNotification =
            RetryRegisterPushNotificationImpl(pushNotificationApi, pushNotificationStorage, applicationInfo, scheduler)
}
