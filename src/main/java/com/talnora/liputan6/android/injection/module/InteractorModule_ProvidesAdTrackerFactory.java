/*
 * Supplies an AdTracker by passing the PlentyProvider obtained from its Provider to
 * InteractorModule.providesAdTracker, calling the module afresh on each get() and throwing if it
 * returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.AdTracker;
import com.talnora.liputan6.android.tracker.provider.PlentyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesAdTrackerFactory implements Factory<AdTracker> {
    private final InteractorModule module;
    /**
     * This is a Provider of PlentyProvider, not a PlentyProvider itself; get() resolves it each
     * time.
     */
    private final Provider<PlentyProvider> plentyProvider;

    @Override
    public final AdTracker get() {
        AdTracker instance = module.providesAdTracker(plentyProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesAdTrackerFactory(InteractorModule module, Provider<PlentyProvider> plentyProvider) {
        // The asserts take effect only with JVM assertions turned on.
        assert module != null;
        this.module = module;
        assert plentyProvider != null;
        this.plentyProvider = plentyProvider;
    }

    public static Factory<AdTracker> create(InteractorModule module, Provider<PlentyProvider> plentyProvider) {
        return new InteractorModule_ProvidesAdTrackerFactory(module, plentyProvider);
    }
}
