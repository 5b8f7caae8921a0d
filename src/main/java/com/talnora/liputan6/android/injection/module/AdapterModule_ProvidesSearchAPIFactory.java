/*
 * Gives out a SearchAPI that AdapterModule.provideSearchAPI makes from a PublishingService taken
 * from its provider on each get(). Apart from its two final references the factory holds no state,
 * so one instance can serve any number of get() calls. A null from the module ends the call with a
 * NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.SearchAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesSearchAPIFactory implements Factory<SearchAPI> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;
  
  private AdapterModule_ProvidesSearchAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }

  @Override
  public final SearchAPI get() {
    // If publishingServiceProvider.get() throws, the exception leaves get() as it is and
    // provideSearchAPI is not reached.
    SearchAPI result = module.provideSearchAPI(publishingServiceProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SearchAPI> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesSearchAPIFactory(module, publishingServiceProvider);
  }
}
