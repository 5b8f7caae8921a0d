/*
 * Builds a VideoStorageAdapter on demand. It takes an SQLiteDatabase and a VidioVideoConverter
 * from their providers and passes both to AdapterModule.provideVidioStorageAdapter. create is the
 * only way to get an instance, and every get call repeats the whole lookup, so nothing is cached
 * here.
 */
package com.talnora.liputan6.android.v3.module;

import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapter;
import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideVidioStorageAdapterFactory implements Factory<VideoStorageAdapter> {
  private final AdapterModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<VidioVideoConverter> converterProvider;

  private AdapterModule_ProvideVidioStorageAdapterFactory(AdapterModule module,
      Provider<SQLiteDatabase> databaseProvider, Provider<VidioVideoConverter> converterProvider) {  
    // These asserts only check anything when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public VideoStorageAdapter get() {  
    // The database provider is called before the converter provider, following Java's
    // left-to-right argument order.
    VideoStorageAdapter result = module.provideVidioStorageAdapter(databaseProvider.get(), converterProvider.get());
    // A null from the module is turned into an immediate NullPointerException instead of being
    // returned to the caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VideoStorageAdapter> create(AdapterModule module,
      Provider<SQLiteDatabase> databaseProvider, Provider<VidioVideoConverter> converterProvider) {  
    return new AdapterModule_ProvideVidioStorageAdapterFactory(module, databaseProvider, converterProvider);
  }
}
