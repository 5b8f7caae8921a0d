package com.talnora.liputan6.android;

import android.app.Application;
import android.content.Context;

import com.talnora.liputan6.android.injection.component.AppComponent;
import com.talnora.liputan6.android.injection.component.DaggerAppComponent;

/**
 * The older architecture's Application (C3/C4), written from its callers; the app's Application
 * ({@code activities/AnalyticsApplication}) extends it, so it is the running application. It keeps itself as the
 * instance and builds the app's Dagger graph ({@link #getAppComponent()}) when it is created. Of its callers'
 * other members, {@code getComponent()}, {@code getNavigatorComponent()}, {@code getManagerFactory()} and
 * {@code getNavigatorFactory()} give types that are not in the build yet.
 */
public class PublishingApp extends Application {

    private static PublishingApp instance;

    private AppComponent appComponent;

    // The article cache is cleared once per run of the app, on the first list load (ArticleListController).
    private boolean articleCacheReset;

    public static PublishingApp getInstance() {
        return instance;
    }

    /** The application's context, the instance itself. */
    public static Context getAppContext() {
        return instance;
    }

    /** The application's context, the instance itself. */
    public static Context getContext() {
        return instance;
    }

    /** The instance, which answers for the app's state (the article cache). */
    public static PublishingApp getAppController() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** True until {@link #markArticleCacheReset()} in this run of the app. */
    public boolean shouldResetArticleCache() {
        return !articleCacheReset;
    }

    public void markArticleCacheReset() {
        articleCacheReset = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.create();
    }
}
