package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/preference/AdsStorageImpl, interactor/ads): the ad units of the article lists,
 * of the article pages, and of the multi-page articles ([adsUnits]).
 */
data class AdsSection(val articleListAds: List<AdsUnit>,
                      val articleReadAds: List<AdsUnit>,
                      val adsUnits: List<AdsUnit>)
