/*
 * Supplies an ArticleStorage by handing the SQLiteDatabase from its provider to the module's
 * provideArticleStorage. create builds the factory; get calls the module on every request, so this
 * class itself keeps no instance.
 */
package com.talnora.liputan6.android.injection.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.adapter.storage.ArticleStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesArticleStorageFactory
    implements Factory<ArticleStorage> {
  private final AdapterModule module;
  private final Provider<SQLiteDatabase> sqliteDatabaseProvider;

  @Override
  public ArticleStorage get() {
    // The database is obtained from its provider before the module runs, on every get call.
    ArticleStorage storage = module.provideArticleStorage(sqliteDatabaseProvider.get());
    if (storage == null) {
      // Turns a null storage into a NullPointerException.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }

  public static Factory<ArticleStorage> create(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    return new AdapterModule_ProvidesArticleStorageFactory(module, sqliteDatabaseProvider);
  }

  private AdapterModule_ProvidesArticleStorageFactory(
      AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert sqliteDatabaseProvider != null;
    this.sqliteDatabaseProvider = sqliteDatabaseProvider;
  }
}
