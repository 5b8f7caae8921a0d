/*
 * Supplies a HistoryStorage by handing the SQLiteDatabase from its provider to the module's
 * provideHistoryStorage; create builds the factory, and get obtains the database and calls the
 * module on every request.
 */
package com.talnora.liputan6.android.injection.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.adapter.storage.HistoryStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesHistoryStorageFactory
    implements Factory<HistoryStorage> {
  private final AdapterModule module;
  private final Provider<SQLiteDatabase> sqliteDatabaseProvider;

  @Override
  public HistoryStorage get() {
    HistoryStorage storage = module.provideHistoryStorage(sqliteDatabaseProvider.get());
    if (storage == null) {
      // A null storage is rejected with a NullPointerException rather than injected.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }

  public static Factory<HistoryStorage> create(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    return new AdapterModule_ProvidesHistoryStorageFactory(module, sqliteDatabaseProvider);
  }

  private AdapterModule_ProvidesHistoryStorageFactory(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    // Only checked when assertions are enabled; otherwise a null surfaces inside get.
    assert module != null;
    this.module = module;
    assert sqliteDatabaseProvider != null;
    this.sqliteDatabaseProvider = sqliteDatabaseProvider;
  }
}
