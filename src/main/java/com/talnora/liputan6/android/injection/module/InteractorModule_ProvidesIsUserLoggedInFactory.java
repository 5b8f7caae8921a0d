/*
 * Produces an IsUserLoggedIn by passing a UserStorage from its provider to
 * InteractorModule.providesIsUserLoggedIn on each get call, and it throws if the module returns
 * null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.interactor.IsUserLoggedIn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link IsUserLoggedIn} objects.
 */
public final class InteractorModule_ProvidesIsUserLoggedInFactory implements Factory<IsUserLoggedIn> {

  private final InteractorModule module;

  private final Provider<UserStorage> userStorage;

  /**
   * The user storage is resolved and the module is called again on every invocation, with no
   * caching.
   */
  @Override public IsUserLoggedIn get() {
    IsUserLoggedIn provided = module.providesIsUserLoggedIn(userStorage.get());
    // A null result fails here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesIsUserLoggedInFactory(
      InteractorModule module,
      Provider<UserStorage> userStorage) {  
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;  
    assert userStorage != null;
    this.userStorage = userStorage;  
  }

  /**
   * Construction from outside goes through here.
   */
  public static Factory<IsUserLoggedIn> create(
      InteractorModule module,
      Provider<UserStorage> userStorage) {  
    return new InteractorModule_ProvidesIsUserLoggedInFactory(module, userStorage);
  }
}
