/*
 * Supplies GetLiveStreams objects on demand by handing a LiveStreamAPI and a Scheduler to the
 * InteractorModule's provideGetLiveStream method, each pulled from its own Provider at call time.
 * The constructor is private, so create is the only way to build the factory. The factory keeps no
 * built instance, so each get() call asks the module again.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.LiveStreamAPI;
import com.talnora.liputan6.android.interactor.GetLiveStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideGetLiveStreamFactory implements Factory<GetLiveStreams> {
    private final InteractorModule module;
    private final Provider<LiveStreamAPI> liveStreamApiProvider;
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final GetLiveStreams get() {
        // Java evaluates arguments left to right, so the API provider is asked before the
        // scheduler provider on every call.
        GetLiveStreams instance = module.provideGetLiveStream(liveStreamApiProvider.get(), schedulerProvider.get());
        if (instance == null) {
            // A null from the module becomes an immediate NullPointerException here rather than
            // reaching the caller that expected a GetLiveStreams.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideGetLiveStreamFactory(InteractorModule module, Provider<LiveStreamAPI> liveStreamApiProvider, Provider<Scheduler> schedulerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored as given.
        assert module != null;
        this.module = module;
        assert liveStreamApiProvider != null;
        this.liveStreamApiProvider = liveStreamApiProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<GetLiveStreams> create(InteractorModule module, Provider<LiveStreamAPI> liveStreamApiProvider, Provider<Scheduler> schedulerProvider) {
        return new InteractorModule_ProvideGetLiveStreamFactory(module, liveStreamApiProvider, schedulerProvider);
    }
}
