/*
 * The providers for the sign-up adapter, the preference adapter and the scheduler are stored
 * untouched until get(). get() resolves each one and passes the values to RegisterManager's
 * constructor by position, so the order here must follow its parameter list. create() just calls
 * the constructor.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in the form of the generated Dagger factories (DaggerManagerFactory calls it): each get()
 * builds a new RegisterManager from its providers, as its @Inject constructor takes them.
 */
public final class RegisterManager_Factory implements Factory<RegisterManager> {
  private final Provider<RegisterApiAdapter> registerApiAdapterProvider;
  private final Provider<PreferenceAdapter> preferenceAdapterProvider;
  private final Provider<Scheduler> schedulerProvider;

  public RegisterManager_Factory(Provider<RegisterApiAdapter> registerApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    // Java asserts run only with assertions enabled, so in a normal run a null provider is stored
    // without complaint and fails with a NullPointerException when get() first uses it.
    assert registerApiAdapterProvider != null;
    this.registerApiAdapterProvider = registerApiAdapterProvider;
    assert preferenceAdapterProvider != null;
    this.preferenceAdapterProvider = preferenceAdapterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegisterManager get() {
    return new RegisterManager(registerApiAdapterProvider.get(), preferenceAdapterProvider.get(), schedulerProvider.get());
  }

  public static Factory<RegisterManager> create(Provider<RegisterApiAdapter> registerApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    return new RegisterManager_Factory(registerApiAdapterProvider, preferenceAdapterProvider, schedulerProvider);
  }
}
