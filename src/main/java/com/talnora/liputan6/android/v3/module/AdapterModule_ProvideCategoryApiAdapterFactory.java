/*
 * Builds CategoryApiAdapter instances for Dagger by calling the module's provideCategoryApiAdapter
 * with a PublishingService and a CategoryConverter drawn from their providers. Callers obtain it
 * through create, since the constructor is private.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapter;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideCategoryApiAdapterFactory implements Factory<CategoryApiAdapter> {
  private final AdapterModule module;

  private final Provider<PublishingService> publishingServiceProvider;

  private final Provider<CategoryConverter> categoryConverterProvider;

  @Override
  public CategoryApiAdapter get() {
    CategoryApiAdapter provided = module.provideCategoryApiAdapter(publishingServiceProvider.get(), categoryConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvideCategoryApiAdapterFactory(AdapterModule module, Provider<PublishingService> publishingServiceProvider, Provider<CategoryConverter> categoryConverterProvider) {
    // These asserts only run when the JVM has assertions enabled; without them a null provider
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
    assert categoryConverterProvider != null;
    this.categoryConverterProvider = categoryConverterProvider;
  }

  public static Factory<CategoryApiAdapter> create(AdapterModule module, Provider<PublishingService> publishingServiceProvider, Provider<CategoryConverter> categoryConverterProvider) {
    return new AdapterModule_ProvideCategoryApiAdapterFactory(module, publishingServiceProvider, categoryConverterProvider);
  }
}
