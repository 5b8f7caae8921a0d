/*
 * Dagger module that binds each adapter interface the app uses to one concrete implementation.
 * Each implementation is built from lower-level objects supplied by the included modules. API
 * adapters wrap a Retrofit service, storage adapters wrap either SharedPreferences or an
 * SQLiteDatabase, and trackers and tracking providers wrap analytics SDK objects. No method here
 * carries a scope annotation, so Dagger runs the method again for every request of its type and
 * hands out a new wrapper each time.
 */
package com.talnora.liputan6.android.injection.module

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.analytics.Tracker
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talnora.liputan6.android.adapter.api.AdsAPI
import com.talnora.liputan6.android.adapter.api.AdsAPIImpl
import com.talnora.liputan6.android.adapter.api.ArticleAPI
import com.talnora.liputan6.android.adapter.api.ArticleAPIImpl
import com.talnora.liputan6.android.adapter.api.CommentAPI
import com.talnora.liputan6.android.adapter.api.CommentAPIImpl
import com.talnora.liputan6.android.adapter.api.FacebookLoginAPI
import com.talnora.liputan6.android.adapter.api.FacebookLoginAPIImpl
import com.talnora.liputan6.android.adapter.api.GoogleLoginAPI
import com.talnora.liputan6.android.adapter.api.GoogleLoginAPIImpl
import com.talnora.liputan6.android.adapter.api.LiveStreamAPI
import com.talnora.liputan6.android.adapter.api.LiveStreamAPIImpl
import com.talnora.liputan6.android.adapter.api.PushNotificationAPI
import com.talnora.liputan6.android.adapter.api.PushNotificationAPIImpl
import com.talnora.liputan6.android.adapter.api.SearchAPI
import com.talnora.liputan6.android.adapter.api.SearchAPIImpl
import com.talnora.liputan6.android.adapter.api.TrendingTagApi
import com.talnora.liputan6.android.adapter.api.TrendingTagApiImpl
import com.talnora.liputan6.android.adapter.api.VideoAPI
import com.talnora.liputan6.android.adapter.api.VideoAPIImpl
import com.talnora.liputan6.android.adapter.preference.AdsStorage
import com.talnora.liputan6.android.adapter.preference.AdsStorageImpl
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig
import com.talnora.liputan6.android.adapter.remote.FirebaseAdRemoteConfig
import com.talnora.liputan6.android.adapter.storage.ArticleStorage
import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl
import com.talnora.liputan6.android.adapter.storage.CategoryStorage
import com.talnora.liputan6.android.adapter.storage.CategoryStorageImpl
import com.talnora.liputan6.android.adapter.storage.HistoryStorage
import com.talnora.liputan6.android.adapter.storage.HistoryStorageImpl
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorageImpl
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorageImpl
import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage
import com.talnora.liputan6.android.adapter.storage.RecentSearchStorageImpl
import com.talnora.liputan6.android.adapter.storage.SettingsStorage
import com.talnora.liputan6.android.adapter.storage.SettingsStorageImpl
import com.talnora.liputan6.android.adapter.storage.SiteMapStorage
import com.talnora.liputan6.android.adapter.storage.SiteMapStorageImpl
import com.talnora.liputan6.android.adapter.storage.UserStorage
import com.talnora.liputan6.android.adapter.storage.UserStorageImpl
import com.talnora.liputan6.android.adapter.storage.VersionStorage
import com.talnora.liputan6.android.adapter.storage.VersionStorageImpl
import com.talnora.liputan6.android.adapter.storage.VideoStorage
import com.talnora.liputan6.android.adapter.storage.VideoStorageImpl
import com.talnora.liputan6.android.adapter.tracker.AppsFlyerTracker
import com.talnora.liputan6.android.adapter.tracker.AppsFlyerTrackerImpl
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTrackerImpl
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker
import com.talnora.liputan6.android.adapter.tracker.PlentyTrackerImpl
import com.talnora.liputan6.android.apis.AhoyService
import com.talnora.liputan6.android.apis.PublishingService
import com.talnora.liputan6.android.apis.VidioService
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager
import com.talnora.liputan6.android.etc.AhoyUtil
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProviderImpl
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GTMProviderImpl
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProviderImpl
import com.talnora.liputan6.android.tracker.provider.PlentyProvider
import com.talnora.liputan6.android.tracker.provider.PlentyProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * TrackerModule supplies Tracker, AppsFlyerLib, AhoyManager and the trackingEnabled flag, and
 * ServiceModule supplies the Retrofit services and the Ahoy service. Every other input used below,
 * such as Context, SharedPreferences, SQLiteDatabase, FirebaseInstanceId and FirebaseRemoteConfig,
 * must come from the remaining included modules, or the graph will not resolve.
 */
@Module(includes = arrayOf(
    TrackerModule::class,
    ServiceModule::class,
    PreferenceModule::class,
    DatabaseModule::class,
    AppModule::class
))
class AdapterModule {
    /**
     * PlentyTracker depends on AhoyManager, which TrackerModule builds from Context and
     * AhoyService. This binding therefore needs the Ahoy RestAdapter setup in ServiceModule as
     * well.
     */
    @Provides
    fun providePlentyTracker(ahoyManager: AhoyManager): PlentyTracker =
            PlentyTrackerImpl(ahoyManager)

    /**
     * Because provideTracker is unscoped, each GoogleAnalyticsTracker made here causes a fresh
     * newTracker call on the shared GoogleAnalytics instance, with the same settings each time.
     */
    @Provides
    fun provideGoogleAnalyticsTracker(tracker: Tracker): GoogleAnalyticsTracker =
            GoogleAnalyticsTrackerImpl(tracker)

    /**
     * AppsFlyerLib comes from the SDK's getInstance, so every AppsFlyerTrackerImpl shares one SDK
     * object even though the wrapper itself is new each time.
     */
    @Provides
    fun provideAppsFlyerTracker(context: Context, appsFlyerLib: AppsFlyerLib): AppsFlyerTracker =
            AppsFlyerTrackerImpl(context, appsFlyerLib)

    /**
     * Every API adapter except VideoAPI is built on PublishingService. They all go through the
     * injected OkClient and the publishing interceptor, so they carry its headers, including the
     * bearer token whenever the user has one.
     */
    @Provides
    fun provideTrendingTagApi(service: PublishingService): TrendingTagApi = TrendingTagApiImpl(service)

    /**
     * VideoAPI alone uses VidioService. That service runs through VidioRequestInterceptor and
     * Retrofit's default client instead of the injected OkClient.
     */
    @Provides
    fun provideVideoAPI(vidioService: VidioService): VideoAPI = VideoAPIImpl(vidioService)

    @Provides
    fun provideCommentAPI(service: PublishingService): CommentAPI = CommentAPIImpl(service)

    @Provides
    fun provideAdsAPI(publishingService: PublishingService): AdsAPI = AdsAPIImpl(publishingService)

    @Provides
    fun provideSearchAPI(publishingService: PublishingService): SearchAPI = SearchAPIImpl(publishingService)

    @Provides
    fun provideArticleAPI(publishingService: PublishingService): ArticleAPI = ArticleAPIImpl(publishingService)

    /**
     * Both login adapters, Facebook and Google, call the same publishing backend as the content
     * APIs rather than a separate service.
     */
    @Provides
    fun provideFacebookLoginAPI(publishingService: PublishingService): FacebookLoginAPI
            = FacebookLoginAPIImpl(publishingService)

    @Provides
    fun provideGoogleLoginAPI(publishingService: PublishingService): GoogleLoginAPI
            = GoogleLoginAPIImpl(publishingService)

    @Provides
    fun providePushNotificationAPI(publishingService: PublishingService): PushNotificationAPI
            = PushNotificationAPIImpl(publishingService)

    @Provides
    fun provideLiveStreamAPI(publishingService: PublishingService): LiveStreamAPI
            = LiveStreamAPIImpl(publishingService)

    /**
     * The preference-backed storages all read and write through the one SharedPreferences binding.
     * Changing that binding moves every one of them together.
     */
    @Provides
    fun provideRecentSearchStorage(preferences: SharedPreferences): RecentSearchStorage =
            RecentSearchStorageImpl(preferences)

    /**
     * Push notification storage is the only storage here that pairs preferences with
     * FirebaseInstanceId. This gives it access both to locally saved push state and to the
     * Firebase instance.
     */
    @Provides
    fun providePushNotificationStorage(
            preferences: SharedPreferences,
            firebaseInstanceId: FirebaseInstanceId): PushNotificationStorage =
            PushNotificationStorageImpl(preferences, firebaseInstanceId)

    @Provides
    fun provideAdsStorage(sharedPreferences: SharedPreferences): AdsStorage = AdsStorageImpl(sharedPreferences)

    @Provides
    fun provideUserStorage(sharedPreferences: SharedPreferences): UserStorage = UserStorageImpl(sharedPreferences)

    @Provides
    fun provideSettingsStorage(sharedPreferences: SharedPreferences): SettingsStorage =
            SettingsStorageImpl(sharedPreferences)

    @Provides
    fun provideSiteMapStorage(sharedPreferences: SharedPreferences): SiteMapStorage =
            SiteMapStorageImpl(sharedPreferences)

    /**
     * The video, article, history, category and promoted-content storages all share the injected
     * SQLiteDatabase, so their reads and writes go through the same database handle.
     */
    @Provides
    fun provideVideoStorage(sqLiteDatabase: SQLiteDatabase): VideoStorage = VideoStorageImpl(sqLiteDatabase)

    @Provides
    fun provideArticleStorage(sqLiteDatabase: SQLiteDatabase): ArticleStorage = ArticleStorageImpl(sqLiteDatabase)

    @Provides
    fun provideHistoryStorage(sqLiteDatabase: SQLiteDatabase): HistoryStorage = HistoryStorageImpl(sqLiteDatabase)

    @Provides
    fun provideCategoryStorage(sqLiteDatabase: SQLiteDatabase): CategoryStorage = CategoryStorageImpl(sqLiteDatabase)

    @Provides
    fun providePromotedContentStorage(sqLiteDatabase: SQLiteDatabase): PromotedContentStorage =
            PromotedContentStorageImpl(sqLiteDatabase)

    /**
     * VersionStorage combines Firebase Remote Config with local preferences. Both inputs must be
     * bound before it can be built.
     */
    @Provides
    fun provideVersionStorage(firebaseRemoteConfig: FirebaseRemoteConfig,
                              sharedPreferences: SharedPreferences): VersionStorage =
            VersionStorageImpl(firebaseRemoteConfig, sharedPreferences)

    @Provides
    fun provideGoogleAnalyticsProvider(tracker: Tracker, userStorage: UserStorage,
                                       @Named("trackingEnabled") trackingEnabled: Boolean): GoogleAnalyticsProvider =
            GoogleAnalyticsProviderImpl(tracker, userStorage, trackingEnabled)

    /**
     * Like the Google Analytics provider, GTM reads UserStorage. That UserStorage is itself built
     * from SharedPreferences through provideUserStorage above.
     */
    @Provides
    fun provideGTMProvider(context: Context, userStorage: UserStorage,
                           @Named("trackingEnabled") trackingEnabled: Boolean): GTMProvider =
            GTMProviderImpl(context, userStorage, trackingEnabled)

    @Provides
    fun provideAppsFlyerProvider(context: Context, appsFlyerLib: AppsFlyerLib,
                                 @Named("trackingEnabled") trackingEnabled: Boolean): AppsFlyerProvider =
            AppsFlyerProviderImpl(context, appsFlyerLib, trackingEnabled)

    /**
     * Each call creates a new AhoyUtil from the same Context. Unlike PlentyTracker, this provider
     * is handed AhoyService directly rather than going through AhoyManager.
     */
    @Provides
    fun providePlentyProvider(context: Context, ahoyService: AhoyService, userStorage: UserStorage,
                              @Named("trackingEnabled") trackingEnabled: Boolean): PlentyProvider =
            PlentyProviderImpl(context, AhoyUtil(context), ahoyService, userStorage, trackingEnabled)

    /**
     * FirebaseAdRemoteConfig is the only AdRemoteConfig implementation bound here, so ad settings
     * come from Firebase Remote Config.
     */
    @Provides
    fun provideAdRemoteConfig(remoteConfig: FirebaseRemoteConfig): AdRemoteConfig =
            FirebaseAdRemoteConfig(remoteConfig)

}
