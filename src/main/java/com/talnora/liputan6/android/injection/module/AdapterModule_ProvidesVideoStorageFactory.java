/*
 * Supplies a VideoStorage backed by an SQLiteDatabase. get() draws the database from its provider,
 * passes it to AdapterModule.provideVideoStorage, and returns the result only when it is non-null.
 */
package com.talnora.liputan6.android.injection.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.adapter.storage.VideoStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesVideoStorageFactory implements Factory<VideoStorage> {
  private final AdapterModule module;
  private final Provider<SQLiteDatabase> databaseProvider;
  
  private AdapterModule_ProvidesVideoStorageFactory(
      AdapterModule module, Provider<SQLiteDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final VideoStorage get() {
    // The database is requested on every get(). Whether VideoStorage instances share one database
    // therefore rests with databaseProvider, not with this factory.
    VideoStorage result = module.provideVideoStorage(databaseProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VideoStorage> create(
      AdapterModule module, Provider<SQLiteDatabase> databaseProvider) {
    return new AdapterModule_ProvidesVideoStorageFactory(module, databaseProvider);
  }
}
