/*
 * Builds a new GetUserProfile on each get() call from a UserStorage and a Scheduler taken from
 * their providers, then runs the members injector on it. The constructor is private, so create()
 * is the only way to get this factory, and each get() call returns a different instance.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds a fresh GetUserProfile per call. Written in the form of the committed factories (GetUserProfile has an
 * {@code @Inject} constructor; the interactor component builds it through this).
 */
public final class GetUserProfile_Factory implements Factory<GetUserProfile> {
  private final MembersInjector<GetUserProfile> membersInjector;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetUserProfile_Factory(MembersInjector<GetUserProfile> membersInjector,
      Provider<UserStorage> userStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // These checks run only when assertions are enabled, so otherwise a null argument is caught
    // only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetUserProfile get() {  
    // Both providers are asked again on every call, so the instance gets whatever they supply at
    // that moment.
    GetUserProfile instance = new GetUserProfile(userStorageProvider.get(), schedulerProvider.get());
    // Injection comes after construction, so any injected members are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetUserProfile> create(MembersInjector<GetUserProfile> membersInjector, Provider<UserStorage> userStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new GetUserProfile_Factory(membersInjector, userStorageProvider, schedulerProvider);
  }
}
