package com.talnora.liputan6.android.v3.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.database.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Turns a DatabaseHelper into an SQLiteDatabase via StorageModule.providesSQLiteDatabase on every
 * get call. Its output type is what AdapterModule_ProvideVidioStorageAdapterFactory takes, so the
 * chain runs Context to DatabaseHelper to SQLiteDatabase to VideoStorageAdapter.
 */
public final class StorageModule_ProvidesSQLiteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final StorageModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private StorageModule_ProvidesSQLiteDatabaseFactory(StorageModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {  
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SQLiteDatabase get() {  
    // The helper is obtained first, so a failure in its provider stops the database from being
    // requested.
    SQLiteDatabase result = module.providesSQLiteDatabase(databaseHelperProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SQLiteDatabase> create(StorageModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {  
    return new StorageModule_ProvidesSQLiteDatabaseFactory(module, databaseHelperProvider);
  }
}
