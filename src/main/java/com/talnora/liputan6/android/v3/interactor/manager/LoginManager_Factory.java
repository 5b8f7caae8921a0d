/*
 * Providers are kept for the sign-in adapter, the preference adapter and the scheduler, and none
 * of them is resolved before get(). get() calls each provider in turn and hands the three values
 * to LoginManager's constructor in parameter order. create() only wraps the constructor.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.LoginApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in the form of the generated Dagger factories (DaggerManagerFactory calls it): each get()
 * builds a new LoginManager from its providers, as its @Inject constructor takes them.
 */
public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<LoginApiAdapter> loginApiAdapterProvider;
  private final Provider<PreferenceAdapter> preferenceAdapterProvider;
  private final Provider<Scheduler> schedulerProvider;

  public LoginManager_Factory(Provider<LoginApiAdapter> loginApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    // Java asserts are checked only when assertions are enabled at run time. Without them a null
    // provider is kept and fails with a NullPointerException on the first get() rather than here.
    assert loginApiAdapterProvider != null;
    this.loginApiAdapterProvider = loginApiAdapterProvider;
    assert preferenceAdapterProvider != null;
    this.preferenceAdapterProvider = preferenceAdapterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginManager get() {
    return new LoginManager(loginApiAdapterProvider.get(), preferenceAdapterProvider.get(), schedulerProvider.get());
  }

  public static Factory<LoginManager> create(Provider<LoginApiAdapter> loginApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    return new LoginManager_Factory(loginApiAdapterProvider, preferenceAdapterProvider, schedulerProvider);
  }
}
