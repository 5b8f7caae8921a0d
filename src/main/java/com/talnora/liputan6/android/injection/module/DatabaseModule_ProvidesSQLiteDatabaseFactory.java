/*
 * Obtains an SQLiteDatabase from DatabaseModule.providesSQLiteDatabase, passing it a Context taken
 * from the provider on each get(). No database is kept between calls, so each get() goes back to
 * the module. A null database is thrown as a NullPointerException rather than returned.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSQLiteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;
  
  private DatabaseModule_ProvidesSQLiteDatabaseFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    // Asserts take effect only when assertions are enabled. Otherwise a null here first fails
    // inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final SQLiteDatabase get() {
    SQLiteDatabase result = module.providesSQLiteDatabase(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SQLiteDatabase> create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesSQLiteDatabaseFactory(module, contextProvider);
  }
}
