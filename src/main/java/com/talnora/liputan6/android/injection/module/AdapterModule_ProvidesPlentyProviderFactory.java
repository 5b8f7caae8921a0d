/*
 * Supplies a PlentyProvider by collecting a Context, an AhoyService, a UserStorage and an enabled
 * flag from four providers and passing them to the module's providePlentyProvider. create hands
 * the module and providers to the private constructor; get queries all four providers again on
 * every call, so this class keeps no instance of its own.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.tracker.provider.PlentyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesPlentyProviderFactory
        implements Factory<PlentyProvider> {
    private final AdapterModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AhoyService> ahoyServiceProvider;

    private final Provider<UserStorage> userStorageProvider;

    private final Provider<Boolean> enabledProvider;

    private AdapterModule_ProvidesPlentyProviderFactory(AdapterModule module,
            Provider<Context> contextProvider, Provider<AhoyService> ahoyServiceProvider,
            Provider<UserStorage> userStorageProvider, Provider<Boolean> enabledProvider) {
        // The asserts are active only when assertions are enabled; otherwise a null module or
        // provider is stored and fails with a NullPointerException once get uses it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert ahoyServiceProvider != null;
        this.ahoyServiceProvider = ahoyServiceProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
        assert enabledProvider != null;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public PlentyProvider get() {
        // Providers are called left to right, context first and flag last; the flag is unboxed, so
        // a null Boolean throws NullPointerException after the other three lookups but before the
        // module runs.
        PlentyProvider provider = module.providePlentyProvider(contextProvider.get(),
                ahoyServiceProvider.get(), userStorageProvider.get(),
                enabledProvider.get().booleanValue());
        // A null PlentyProvider is refused.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }

    public static Factory<PlentyProvider> create(AdapterModule module,
            Provider<Context> contextProvider, Provider<AhoyService> ahoyServiceProvider,
            Provider<UserStorage> userStorageProvider, Provider<Boolean> enabledProvider) {
        return new AdapterModule_ProvidesPlentyProviderFactory(module, contextProvider,
                ahoyServiceProvider, userStorageProvider, enabledProvider);
    }
}
