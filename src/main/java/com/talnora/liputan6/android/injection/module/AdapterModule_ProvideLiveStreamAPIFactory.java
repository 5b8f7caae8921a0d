/*
 * Supplies a LiveStreamAPI by passing the PublishingService from its provider to the module's
 * provideLiveStreamAPI. The static create wraps the private constructor, and each get call repeats
 * the lookup and the module call without caching.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.LiveStreamAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideLiveStreamAPIFactory
        implements Factory<LiveStreamAPI> {
    private final AdapterModule module;
    private final Provider<PublishingService> publishingServiceProvider;

    @Override
    public LiveStreamAPI get() {
        LiveStreamAPI api = module.provideLiveStreamAPI(publishingServiceProvider.get());
        // Turns a null result into a NullPointerException, so a LiveStreamAPI consumer never sees
        // null.
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    public static Factory<LiveStreamAPI> create(AdapterModule module,
            Provider<PublishingService> publishingServiceProvider) {
        return new AdapterModule_ProvideLiveStreamAPIFactory(module,
                publishingServiceProvider);
    }

    private AdapterModule_ProvideLiveStreamAPIFactory(AdapterModule module,
            Provider<PublishingService> publishingServiceProvider) {
        // Checked only when assertions are enabled at runtime; without them a null module surfaces
        // as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert publishingServiceProvider != null;
        this.publishingServiceProvider = publishingServiceProvider;
    }
}
