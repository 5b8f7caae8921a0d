package com.talnora.liputan6.android.adapter.api

/**
 * Written from its callers (injection/module/AdapterModule, InteractorModule's factories): the ads API
 * (AdsResponseToAds maps its answers). Its implementation (AdsAPIImpl) and the interactor that calls it
 * (UpdateAdsImpl) are not in the tree, so no member is known; like LiveStreamAPI it declares none.
 */
interface AdsAPI
