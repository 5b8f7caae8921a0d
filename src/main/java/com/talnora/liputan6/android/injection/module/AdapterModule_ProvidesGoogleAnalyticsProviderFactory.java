/*
 * Supplies a GoogleAnalyticsProvider by collecting a Tracker, a UserStorage and an enabled flag
 * from three providers and passing them to the module's provideGoogleAnalyticsProvider. create
 * wires everything into the private constructor, and get pulls fresh values from all three
 * providers on every call before invoking the module.
 */
package com.talnora.liputan6.android.injection.module;

import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesGoogleAnalyticsProviderFactory
    implements Factory<GoogleAnalyticsProvider> {
  private final AdapterModule module;
  private final Provider<Tracker> trackerProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<Boolean> enabledProvider;

  @Override
  public GoogleAnalyticsProvider get() {
    // Arguments are fetched in the order tracker, user storage, flag; the flag is unboxed with
    // booleanValue, so a null Boolean throws NullPointerException and the module method is never
    // called.
    GoogleAnalyticsProvider provider =
        module.provideGoogleAnalyticsProvider(
            trackerProvider.get(), userStorageProvider.get(), enabledProvider.get().booleanValue());
    // A null provider result is turned into a NullPointerException.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<GoogleAnalyticsProvider> create(
      AdapterModule module,
      Provider<Tracker> trackerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<Boolean> enabledProvider) {
    return new AdapterModule_ProvidesGoogleAnalyticsProviderFactory(
        module, trackerProvider, userStorageProvider, enabledProvider);
  }

  private AdapterModule_ProvidesGoogleAnalyticsProviderFactory(
      AdapterModule module,
      Provider<Tracker> trackerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<Boolean> enabledProvider) {
    // Checked only with assertions enabled; otherwise nulls surface in get.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
  }
}
