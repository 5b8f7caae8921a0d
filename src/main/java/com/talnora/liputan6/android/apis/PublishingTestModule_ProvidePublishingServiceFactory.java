/*
 * Dagger factory for PublishingTestModule's PublishingService, which uses Retrofit's own client.
 * Each get() calls the module, which builds a new RestAdapter and service; create() is the only
 * way to make the factory.
 */
package com.talnora.liputan6.android.apis;

import dagger.internal.Factory;

/**
 * Supplies the PublishingService of PublishingTestModule. It has no dependencies, and each get() asks the module again.
 */
public final class PublishingTestModule_ProvidePublishingServiceFactory implements Factory<PublishingService> {
  private final PublishingTestModule module;

  private PublishingTestModule_ProvidePublishingServiceFactory(PublishingTestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishingService get() {
    PublishingService result = module.providePublishingService();
    // The binding is not @Nullable, so a null from the module fails here rather than reaching an
    // injection site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PublishingService> create(PublishingTestModule module) {
    return new PublishingTestModule_ProvidePublishingServiceFactory(module);
  }
}
