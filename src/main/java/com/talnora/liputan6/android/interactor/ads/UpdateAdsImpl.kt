package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.adapter.api.AdsAPI
import com.talnora.liputan6.android.adapter.preference.AdsStorage

/**
 * Written from its callers (InteractorModule.provideUpdateAds, which its factory calls with the ads API and the
 * ads storage; UpdateAdsImplInvoke1, which stores a section's multi-page units through [adsStorage]). Only those
 * members: AdsAPI declares no method (nothing in the tree shows how the ads are fetched) and UpdateAds none.
 */
class UpdateAdsImpl(
        private val adsApi: AdsAPI,
        internal val adsStorage: AdsStorage) : UpdateAds
