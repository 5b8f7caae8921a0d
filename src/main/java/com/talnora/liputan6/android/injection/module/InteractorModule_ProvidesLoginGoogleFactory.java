/*
 * Creates LoginGoogle objects from a GoogleLoginAPI, a UserStorage and an RxJava Scheduler through
 * InteractorModule.providesLoginGoogle. create stores the module and the three providers. Every
 * get resolves them in that order, delegates to the module, and refuses a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.GoogleLoginAPI;
import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.interactor.LoginGoogle;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link dagger.internal.Factory} for creating {@link LoginGoogle} objects.
 */
public final class InteractorModule_ProvidesLoginGoogleFactory implements Factory<LoginGoogle> {

  /**
   * Module whose providesLoginGoogle performs the construction.
   */
  private final InteractorModule module;

  private final Provider<GoogleLoginAPI> googleLoginApi;

  private final Provider<UserStorage> userStorage;

  /**
   * The scheduler is whatever the bound provider returns; this factory does not choose it.
   */
  private final Provider<Scheduler> scheduler;

  /**
   * Dependencies are looked up again on each call, and the returned object is not cached.
   */
  @Override public LoginGoogle get() {
    LoginGoogle provided = module.providesLoginGoogle(googleLoginApi.get(), userStorage.get(), scheduler.get());
    // A null from the module fails here rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesLoginGoogleFactory(
      InteractorModule module,
      Provider<GoogleLoginAPI> googleLoginApi,
      Provider<UserStorage> userStorage,
      Provider<Scheduler> scheduler) {  
    // These asserts only run when assertions are enabled.
    assert module != null;
    this.module = module;  
    assert googleLoginApi != null;
    this.googleLoginApi = googleLoginApi;  
    assert userStorage != null;
    this.userStorage = userStorage;  
    assert scheduler != null;
    this.scheduler = scheduler;  
  }

  /**
   * Public construction path that forwards its arguments in the same order.
   */
  public static Factory<LoginGoogle> create(
      InteractorModule module,
      Provider<GoogleLoginAPI> googleLoginApi,
      Provider<UserStorage> userStorage,
      Provider<Scheduler> scheduler) {  
    return new InteractorModule_ProvidesLoginGoogleFactory(module, googleLoginApi, userStorage, scheduler);
  }
}
