package com.talnora.liputan6.android;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.talnora.liputan6.android.injection.component.AppComponent;
import com.talnora.liputan6.android.injection.component.DaggerAppComponent;
import com.talnora.liputan6.android.v3.factory.DaggerManagerFactory;
import com.talnora.liputan6.android.v3.factory.DaggerNavigatorFactory;
import com.talnora.liputan6.android.v3.factory.ManagerFactory;
import com.talnora.liputan6.android.v3.factory.NavigatorFactory;
import com.talnora.liputan6.android.v3.factory.WrapperFactory;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;

/**
 * The older architecture's Application (C3/C4), written from its callers; the app's Application
 * ({@code activities/AnalyticsApplication}) extends it, so it is the running application. It keeps itself as the
 * instance and builds the app's Dagger graph ({@link #getAppComponent()}) and the C4 graph
 * ({@link #getManagerFactory()}, {@link #getComponent()}, {@link #getNavigatorFactory()}) when it is created.
 */
public class PublishingApp extends Application {

    private static PublishingApp instance;

    private AppComponent appComponent;

    private ManagerFactory managerFactory;

    private Component component;

    private NavigatorFactory navigatorFactory;

    private WrapperFactory wrapperFactory;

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

    /** The C4 graph (v3/factory): managers, controllers and the Android services. */
    public ManagerFactory getManagerFactory() {
        return managerFactory;
    }

    /** The Android service wrappers (the push notifications' builder). */
    public WrapperFactory getWrapperFactory() {
        return wrapperFactory;
    }

    /** The screens' navigator graph (v3/navigator). */
    public NavigatorFactory getNavigatorFactory() {
        return navigatorFactory;
    }

    /** The screens' navigator graph, as DashboardActivity names it. */
    public NavigatorFactory getNavigatorComponent() {
        return navigatorFactory;
    }

    /** What the app's receivers and controllers take from the C4 graph. */
    public Component getComponent() {
        return component;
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
        managerFactory = DaggerManagerFactory.create();
        component = new Component(managerFactory);
        navigatorFactory = DaggerNavigatorFactory.create();
        wrapperFactory = new WrapperFactory(this);
    }

    /**
     * The part of the C4 graph its callers reach through {@link #getComponent()}, handed on from the
     * manager factory: the categories (fetched from the news API and stored) and the notification manager.
     */
    public static final class Component {

        private final ManagerFactory managerFactory;

        Component(ManagerFactory managerFactory) {
            this.managerFactory = managerFactory;
        }

        public CategoryManager getCategoryInteractor() {
            return managerFactory.categoryManager();
        }

        public NotificationManager notificationManager() {
            return managerFactory.notificationManager();
        }
    }
}
