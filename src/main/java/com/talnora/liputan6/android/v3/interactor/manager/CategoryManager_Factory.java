/*
 * Supplies CategoryManager instances for Dagger. The three providers are fixed at construction.
 * Each get() asks every provider for a value and passes them to CategoryManager's constructor in
 * its order: db adapter, API adapter, scheduler. No manager is cached here, so whether managers
 * share adapters depends on what the providers return.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapter;
import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in the form of the generated Dagger factories (DaggerManagerFactory calls it): each get()
 * builds a new CategoryManager from its providers, as its @Inject constructor takes them.
 */
public final class CategoryManager_Factory implements Factory<CategoryManager> {
  private final Provider<CategoryDbAdapter> categoryDbAdapterProvider;
  private final Provider<CategoryApiAdapter> categoryApiAdapterProvider;
  private final Provider<Scheduler> schedulerProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled. Otherwise a null
   * provider is stored and fails with a NullPointerException at the first get().
   */
  public CategoryManager_Factory(Provider<CategoryDbAdapter> categoryDbAdapterProvider, Provider<CategoryApiAdapter> categoryApiAdapterProvider, Provider<Scheduler> schedulerProvider) {
    assert categoryDbAdapterProvider != null;
    this.categoryDbAdapterProvider = categoryDbAdapterProvider;
    assert categoryApiAdapterProvider != null;
    this.categoryApiAdapterProvider = categoryApiAdapterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CategoryManager get() {
    // Each call builds a new manager, so two get() calls return two distinct instances.
    return new CategoryManager(categoryDbAdapterProvider.get(), categoryApiAdapterProvider.get(), schedulerProvider.get());
  }

  /**
   * Only calls the constructor, so it keeps the same null-provider rule.
   */
  public static Factory<CategoryManager> create(Provider<CategoryDbAdapter> categoryDbAdapterProvider, Provider<CategoryApiAdapter> categoryApiAdapterProvider, Provider<Scheduler> schedulerProvider) {
    return new CategoryManager_Factory(categoryDbAdapterProvider, categoryApiAdapterProvider, schedulerProvider);
  }
}
