/*
 * Supplies a PromotedContentStorage by handing the SQLiteDatabase from its provider to the
 * module's providePromotedContentStorage. create builds the factory through the private
 * constructor; get obtains the database and calls the module anew on every call.
 */
package com.talnora.liputan6.android.injection.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesPromotedContentStorageFactory
    implements Factory<PromotedContentStorage> {
  private final AdapterModule module;
  private final Provider<SQLiteDatabase> sqliteDatabaseProvider;

  @Override
  public PromotedContentStorage get() {
    PromotedContentStorage storage =
        module.providePromotedContentStorage(sqliteDatabaseProvider.get());
    // A null storage fails with a NullPointerException rather than being injected.
    if (storage == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }

  public static Factory<PromotedContentStorage> create(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    return new AdapterModule_ProvidesPromotedContentStorageFactory(module, sqliteDatabaseProvider);
  }

  private AdapterModule_ProvidesPromotedContentStorageFactory(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    // Checked only when assertions are enabled; otherwise a null surfaces in get.
    assert module != null;
    this.module = module;
    assert sqliteDatabaseProvider != null;
    this.sqliteDatabaseProvider = sqliteDatabaseProvider;
  }
}
