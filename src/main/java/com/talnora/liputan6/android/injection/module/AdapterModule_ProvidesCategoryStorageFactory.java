/*
 * Supplies a CategoryStorage by passing the SQLiteDatabase from its provider to the module's
 * provideCategoryStorage. The private constructor is reached only through create, and get reruns
 * the module method each time it is called.
 */
package com.talnora.liputan6.android.injection.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.adapter.storage.CategoryStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesCategoryStorageFactory
    implements Factory<CategoryStorage> {
  private final AdapterModule module;
  private final Provider<SQLiteDatabase> sqliteDatabaseProvider;

  @Override
  public CategoryStorage get() {
    CategoryStorage storage = module.provideCategoryStorage(sqliteDatabaseProvider.get());
    // A null storage is refused with a NullPointerException rather than injected.
    if (storage == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }

  public static Factory<CategoryStorage> create(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    return new AdapterModule_ProvidesCategoryStorageFactory(module, sqliteDatabaseProvider);
  }

  private AdapterModule_ProvidesCategoryStorageFactory(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    // Checked only when assertions are enabled; otherwise a null slips through to get.
    assert module != null;
    this.module = module;
    assert sqliteDatabaseProvider != null;
    this.sqliteDatabaseProvider = sqliteDatabaseProvider;
  }
}
