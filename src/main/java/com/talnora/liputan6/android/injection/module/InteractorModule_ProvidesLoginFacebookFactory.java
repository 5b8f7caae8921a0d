/*
 * Creates LoginFacebook objects from a FacebookLoginAPI, a UserStorage and an RxJava Scheduler
 * through InteractorModule.providesLoginFacebook. create stores the module and the three
 * providers. Each get resolves them in that order, calls the module again, and throws if the
 * module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.FacebookLoginAPI;
import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.interactor.LoginFacebook;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link dagger.internal.Factory} for creating {@link LoginFacebook} objects.
 */
public final class InteractorModule_ProvidesLoginFacebookFactory implements Factory<LoginFacebook> {

  /**
   * Module whose providesLoginFacebook builds the result.
   */
  private final InteractorModule module;

  private final Provider<FacebookLoginAPI> facebookLoginApi;

  private final Provider<UserStorage> userStorage;

  /**
   * Which Scheduler arrives here depends on the binding behind this provider, not on this factory.
   */
  private final Provider<Scheduler> scheduler;

  /**
   * All three dependencies are resolved on every call, and nothing is cached.
   */
  @Override public LoginFacebook get() {
    LoginFacebook provided = module.providesLoginFacebook(facebookLoginApi.get(), userStorage.get(), scheduler.get());
    // A null module result is rejected with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesLoginFacebookFactory(
      InteractorModule module,
      Provider<FacebookLoginAPI> facebookLoginApi,
      Provider<UserStorage> userStorage,
      Provider<Scheduler> scheduler) {  
    // These null checks are active only with assertions enabled; otherwise a null is stored and
    // surfaces later in get.
    assert module != null;
    this.module = module;  
    assert facebookLoginApi != null;
    this.facebookLoginApi = facebookLoginApi;  
    assert userStorage != null;
    this.userStorage = userStorage;  
    assert scheduler != null;
    this.scheduler = scheduler;  
  }

  /**
   * Only public way to construct this factory, because the constructor is private.
   */
  public static Factory<LoginFacebook> create(
      InteractorModule module,
      Provider<FacebookLoginAPI> facebookLoginApi,
      Provider<UserStorage> userStorage,
      Provider<Scheduler> scheduler) {  
    return new InteractorModule_ProvidesLoginFacebookFactory(module, facebookLoginApi, userStorage, scheduler);
  }
}
