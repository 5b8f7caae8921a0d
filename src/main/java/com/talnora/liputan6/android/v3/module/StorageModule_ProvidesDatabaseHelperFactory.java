package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.talnora.liputan6.android.database.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a DatabaseHelper by passing a Context to StorageModule.providesDatabaseHelper on each
 * get call. StorageModule_ProvidesSQLiteDatabaseFactory consumes this type to obtain an
 * SQLiteDatabase, so this is the first step in the storage chain.
 */
public final class StorageModule_ProvidesDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private StorageModule_ProvidesDatabaseHelperFactory(StorageModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {  
    // No helper is cached here. Whether calls share a helper depends on the module method or on
    // how the provider is scoped.
    DatabaseHelper result = module.providesDatabaseHelper(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DatabaseHelper> create(StorageModule module,
      Provider<Context> contextProvider) {  
    return new StorageModule_ProvidesDatabaseHelperFactory(module, contextProvider);
  }
}
