/*
 * Supplies a PushNotificationAPI by passing a PublishingService to
 * AdapterModule.providePushNotificationAPI. The service comes from its provider only when get()
 * runs, not when the factory is built. Instances come from create alone, because the constructor
 * is private.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.PushNotificationAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesPushNotificationAPIFactory implements Factory<PushNotificationAPI> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;
  
  private AdapterModule_ProvidesPushNotificationAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Java asserts run only when assertions are enabled. With them off, a null module or provider
    // gets past this point and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }

  @Override
  public final PushNotificationAPI get() {
    PushNotificationAPI result =
        module.providePushNotificationAPI(publishingServiceProvider.get());
    // A null from the module method is raised here, where the binding is named, instead of
    // reaching whatever injected the API.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PushNotificationAPI> create(AdapterModule module,
      Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesPushNotificationAPIFactory(module, publishingServiceProvider);
  }
}
