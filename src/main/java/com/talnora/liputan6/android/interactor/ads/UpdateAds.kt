package com.talnora.liputan6.android.interactor.ads

/**
 * Written from its callers (InteractorModule_ProvidesUpdateAdsFactory, InteractorModule.provideUpdateAds): the
 * interactor that refreshes the stored ad units. No caller in the tree calls a member (no screen asks for it and
 * no component hands it out), so, like GetRecentSearch, it declares none.
 */
interface UpdateAds
