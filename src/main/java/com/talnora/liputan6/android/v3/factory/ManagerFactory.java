/*
 * Declares the component that callers use to obtain managers, controllers, analytics and Android
 * services, with DaggerManagerFactory as its implementation. That class links every method here to
 * a provider built from the listed modules, and callers reach it through
 * DaggerManagerFactory.create().
 */
package com.talnora.liputan6.android.v3.factory;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.talnora.liputan6.android.analytics.GoogleAnalyticsManager;
import com.talnora.liputan6.android.apis.S3Module;
import com.talnora.liputan6.android.controllers.ArticleViewContainerController;
import com.talnora.liputan6.android.controllers.SettingsController;
import com.talnora.liputan6.android.controllers.VersionController;
import com.talnora.liputan6.android.util.NotificationIdGenerator;
import com.talnora.liputan6.android.util.PushCache;
import com.talnora.liputan6.android.v3.interactor.manager.ArticleManager;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;
import com.talnora.liputan6.android.v3.interactor.manager.CommentManager;
import com.talnora.liputan6.android.v3.interactor.manager.LoginManager;
import com.talnora.liputan6.android.v3.interactor.manager.ProfileManager;
import com.talnora.liputan6.android.v3.interactor.manager.RegisterManager;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;
import com.talnora.liputan6.android.v3.module.AdapterModule;
import com.talnora.liputan6.android.v3.module.AndroidModule;
import com.talnora.liputan6.android.v3.module.ControllerModule;
import com.talnora.liputan6.android.v3.module.SchedulerModule;
import com.talnora.liputan6.android.v3.module.ServiceModule;
import com.talnora.liputan6.android.v3.module.StorageModule;
import com.talnora.liputan6.android.v3.module.TrackingModule;
import com.talnora.liputan6.android.v3.module.UtilModule;
import com.talnora.liputan6.android.v3.module.ViewFactoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidModule.class, ServiceModule.class, TrackingModule.class, AdapterModule.class, SchedulerModule.class, ViewFactoryModule.class, ControllerModule.class, StorageModule.class, S3Module.class, UtilModule.class})
public interface ManagerFactory {

  // In DaggerManagerFactory the register, login, comment and profile managers each receive the
  // preference adapter and the shared observe-on scheduler.
  RegisterManager registerManager();

  LoginManager loginManager();

  VideoManager videoManager();

  CommentManager commentManager();

  ProfileManager profileManager();

  // The NotificationManager is obtained from the Context provider rather than built by the app's
  // own classes.
  NotificationManager notificationManager();

  CategoryManager categoryManager();

  // Served from the same provider as videoManager(), with the same API and storage adapters.
  VideoManager videoManagerOther();

  GoogleAnalyticsManager googleAnalyticsManager();

  // The same SharedPreferences that backs the preference adapter, user token, version controller
  // and push cache.
  SharedPreferences sharedPreferences();

  IViewFactory viewFactory();

  SettingsController settingsController();

  VersionController versionController();

  ArticleViewContainerController articleViewContainerController();

  NotificationIdGenerator notificationIdGenerator();

  // Built on the shared SharedPreferences provider.
  PushCache pushCache();

  // BaseArticleListFragment marks a stored list's opened articles read again with it.
  ArticleManager getArticleManager();
}
