package com.talnora.liputan6.android.injection.component;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.injection.module.InteractorModule;
import com.talnora.liputan6.android.tracker.ChangePasswordTracker;
import com.talnora.liputan6.android.controllers.VersionController;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.interactor.manager.CategoryManager;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

import dagger.Component;

/**
 * Written from its callers (PublishingApp.getAppComponent()'s: the screens of ui/): the app's graph. It gives what
 * the interactor component gives (its callers ask it for the same trackers, articleTracker(), getArticleTracker(),
 * smartTopicTracker()) and the app's preferences and change-password tracker, and hands on the C4 graph's
 * articleRepository, viewFactory, versionController and categoryManager. Its callers' other accessors (navigator,
 * getPhotoViewTracker) are not here yet (README, "Older architecture (C3/C4)").
 */
@Component(modules = {InteractorModule.class})
public interface AppComponent extends InteractorComponent {

  SharedPreferences sharedPreferences();

  ChangePasswordTracker changePasswordTracker();

  // The C4 graph's (v3/factory/ManagerFactory) members, as the screens name them: the list fragments' article
  // repository is its VideoManager.
  VideoManager articleRepository();

  IViewFactory viewFactory();

  VersionController versionController();

  CategoryManager categoryManager();
}
