package com.talnora.liputan6.android.injection.component;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.injection.module.InteractorModule;
import com.talnora.liputan6.android.tracker.ChangePasswordTracker;

import dagger.Component;

/**
 * Written from its callers (PublishingApp.getAppComponent()'s: the screens of ui/): the app's graph. It gives what
 * the interactor component gives (its callers ask it for the same trackers, articleTracker(), getArticleTracker(),
 * smartTopicTracker()) and the app's preferences and change-password tracker. Its callers' other accessors
 * (articleRepository, viewFactory, versionController, categoryManager, navigator, getPhotoViewTracker) have types
 * that are not in the build yet (README, "Older architecture (C3/C4)").
 */
@Component(modules = {InteractorModule.class})
public interface AppComponent extends InteractorComponent {

  SharedPreferences sharedPreferences();

  ChangePasswordTracker changePasswordTracker();
}
