package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.factory.ViewFactory;

import dagger.Module;
import dagger.Provides;

/**
 * Written from its generated factory (ViewFactoryModule_ProvidesIViewFactoryFactory): the factory of
 * the dialogs the screens show.
 */
@Module
public class ViewFactoryModule {

    @Provides
    IViewFactory providesIViewFactory() {
        return new ViewFactory();
    }
}
