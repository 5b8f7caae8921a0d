package com.talnora.liputan6.android.v3.factory;

import com.talnora.liputan6.android.v3.navigator.Navigator;

import dagger.Component;

/**
 * Written from its callers (DaggerNavigatorFactory, PublishingApp's getNavigatorFactory callers in
 * ui/): the Dagger component of the screens' Navigator. Navigator has an @Inject constructor and no
 * module.
 */
@Component
public interface NavigatorFactory {

    Navigator navigator();
}
