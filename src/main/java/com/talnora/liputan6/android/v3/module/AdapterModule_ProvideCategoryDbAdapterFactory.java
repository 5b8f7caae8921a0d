/*
 * Supplies CategoryDbAdapter instances to Dagger from the module's provideCategoryDbAdapter, fed
 * with a Context and a CategoryConverter from their providers. Instances come only from create
 * because the constructor is private.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapter;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideCategoryDbAdapterFactory implements Factory<CategoryDbAdapter> {
  private final AdapterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CategoryConverter> categoryConverterProvider;

  @Override
  public CategoryDbAdapter get() {
    CategoryDbAdapter provided = module.provideCategoryDbAdapter(contextProvider.get(), categoryConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvideCategoryDbAdapterFactory(AdapterModule module, Provider<Context> contextProvider, Provider<CategoryConverter> categoryConverterProvider) {
    // Checked only with assertions enabled, so by default a null argument is stored as is.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert categoryConverterProvider != null;
    this.categoryConverterProvider = categoryConverterProvider;
  }

  public static Factory<CategoryDbAdapter> create(AdapterModule module, Provider<Context> contextProvider, Provider<CategoryConverter> categoryConverterProvider) {
    return new AdapterModule_ProvideCategoryDbAdapterFactory(module, contextProvider, categoryConverterProvider);
  }
}
