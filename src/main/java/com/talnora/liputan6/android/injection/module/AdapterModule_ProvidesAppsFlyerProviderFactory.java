/*
 * Supplies an AppsFlyerProvider by collecting a Context, an AppsFlyerLib and an enabled flag from
 * three providers and passing them to the module's provideAppsFlyerProvider. create wires the
 * module and providers into the private constructor; get fetches all three inputs again on every
 * call and caches nothing.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesAppsFlyerProviderFactory
        implements Factory<AppsFlyerProvider> {
    private final AdapterModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppsFlyerLib> appsFlyerLibProvider;

    private final Provider<Boolean> enabledProvider;

    private AdapterModule_ProvidesAppsFlyerProviderFactory(AdapterModule module,
            Provider<Context> contextProvider, Provider<AppsFlyerLib> appsFlyerLibProvider,
            Provider<Boolean> enabledProvider) {
        // The asserts hold only with assertions enabled; otherwise a null provider is stored and
        // fails with a NullPointerException once get dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appsFlyerLibProvider != null;
        this.appsFlyerLibProvider = appsFlyerLibProvider;
        assert enabledProvider != null;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public AppsFlyerProvider get() {
        // Arguments are fetched left to right, context first; the Boolean is unboxed, so a
        // provider returning null throws NullPointerException before the module runs.
        AppsFlyerProvider provider = module.provideAppsFlyerProvider(contextProvider.get(),
                appsFlyerLibProvider.get(), enabledProvider.get().booleanValue());
        // A null AppsFlyerProvider is rejected rather than injected.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }

    public static Factory<AppsFlyerProvider> create(AdapterModule module,
            Provider<Context> contextProvider, Provider<AppsFlyerLib> appsFlyerLibProvider,
            Provider<Boolean> enabledProvider) {
        return new AdapterModule_ProvidesAppsFlyerProviderFactory(module, contextProvider,
                appsFlyerLibProvider, enabledProvider);
    }
}
