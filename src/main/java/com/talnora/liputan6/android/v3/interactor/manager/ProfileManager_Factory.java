/*
 * One provider is kept per ProfileManager constructor argument: the profile API adapter, the
 * preference adapter and the scheduler. None of them is called before get(), which queries all
 * three and passes them by position, so their order must match the constructor's parameters.
 * create() is a plain static wrapper over the constructor.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in the form of the generated Dagger factories (DaggerManagerFactory calls it): each get()
 * builds a new ProfileManager from its providers, as its @Inject constructor takes them.
 */
public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<ProfileApiAdapter> profileApiAdapterProvider;
  private final Provider<PreferenceAdapter> preferenceAdapterProvider;
  private final Provider<Scheduler> schedulerProvider;

  public ProfileManager_Factory(Provider<ProfileApiAdapter> profileApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    // These checks are Java asserts, active only with assertions enabled. With assertions off, a
    // null provider is accepted here and throws a NullPointerException when get() first calls it.
    assert profileApiAdapterProvider != null;
    this.profileApiAdapterProvider = profileApiAdapterProvider;
    assert preferenceAdapterProvider != null;
    this.preferenceAdapterProvider = preferenceAdapterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileManager get() {
    return new ProfileManager(profileApiAdapterProvider.get(), preferenceAdapterProvider.get(), schedulerProvider.get());
  }

  public static Factory<ProfileManager> create(Provider<ProfileApiAdapter> profileApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    return new ProfileManager_Factory(profileApiAdapterProvider, preferenceAdapterProvider, schedulerProvider);
  }
}
