/*
 * Supplies ClipStorageAdapter instances to Dagger by passing an SQLiteDatabase and the storage
 * ClipConverter, both taken from providers, to the module's provideClipStorageAdapter. The private
 * constructor is reached through create.
 */
package com.talnora.liputan6.android.v3.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapter;
import com.talnora.liputan6.android.v3.converter.storage.ClipConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideClipStorageAdapterFactory implements Factory<ClipStorageAdapter> {
  private final AdapterModule module;

  private final Provider<SQLiteDatabase> sqliteDatabaseProvider;

  private final Provider<ClipConverter> clipConverterProvider;

  @Override
  public ClipStorageAdapter get() {
    ClipStorageAdapter provided = module.provideClipStorageAdapter(sqliteDatabaseProvider.get(), clipConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvideClipStorageAdapterFactory(AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider, Provider<ClipConverter> clipConverterProvider) {
    // With assertions off these null checks are skipped, and a missing provider fails in get
    // instead.
    assert module != null;
    this.module = module;
    assert sqliteDatabaseProvider != null;
    this.sqliteDatabaseProvider = sqliteDatabaseProvider;
    assert clipConverterProvider != null;
    this.clipConverterProvider = clipConverterProvider;
  }

  public static Factory<ClipStorageAdapter> create(AdapterModule module, Provider<SQLiteDatabase> sqliteDatabaseProvider, Provider<ClipConverter> clipConverterProvider) {
    return new AdapterModule_ProvideClipStorageAdapterFactory(module, sqliteDatabaseProvider, clipConverterProvider);
  }
}
