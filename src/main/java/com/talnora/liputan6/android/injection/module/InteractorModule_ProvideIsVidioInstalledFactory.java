/*
 * Hands out IsVidioInstalled objects built by InteractorModule.provideIsVidioInstalled from an
 * InstalledApp and a Scheduler supplied by two Providers. The private constructor keeps create as
 * the single entry point. get() consults the module again for every request instead of holding an
 * instance.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.platform.InstalledApp;
import com.talnora.liputan6.android.interactor.IsVidioInstalled;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideIsVidioInstalledFactory implements Factory<IsVidioInstalled> {
    private final InteractorModule module;
    private final Provider<InstalledApp> installedAppProvider;
    /**
     * Scheduler comes from the RxJava 1 rx package; which scheduler arrives depends on the binding
     * that feeds this Provider.
     */
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final IsVidioInstalled get() {
        IsVidioInstalled instance = module.provideIsVidioInstalled(installedAppProvider.get(), schedulerProvider.get());
        if (instance == null) {
            // A null return is turned into a NullPointerException, so injection fails at this
            // point.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideIsVidioInstalledFactory(InteractorModule module, Provider<InstalledApp> installedAppProvider, Provider<Scheduler> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert installedAppProvider != null;
        this.installedAppProvider = installedAppProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<IsVidioInstalled> create(InteractorModule module, Provider<InstalledApp> installedAppProvider, Provider<Scheduler> schedulerProvider) {
        return new InteractorModule_ProvideIsVidioInstalledFactory(module, installedAppProvider, schedulerProvider);
    }
}
