/*
 * Declares Observable-returning storage for ad data. It covers article-list ads found by article
 * id, article-read ads found by channel name, ad lists under a caller key, and the times of the
 * last hanging-ad close and interstitial open.
 */
package com.talnora.liputan6.android.adapter.preference

import com.talnora.liputan6.android.entity.AdsSection
import com.talnora.liputan6.android.entity.AdsUnit
import rx.Observable

interface AdsStorage {
    fun getAdsForArticleList(articleId: Long): Observable<AdsUnit>
    fun getAdsForArticleRead(channelName: String): Observable<AdsUnit>
    fun storeArticleListAds(adsSection: AdsSection): Observable<Unit>
    fun storeArticleReadAds(adsSection: AdsSection): Observable<Unit>
    fun getListAds(key: String): Observable<List<AdsUnit>>
    fun storeListAds(key: String, adsUnits: List<AdsUnit>) : Observable<Unit>
    fun getLastCloseHangingAd(): Observable<Long>
    fun setLastCloseHangingAd(timestamp: Long): Observable<Unit>
    fun getLastOpenInterstitialAd(): Observable<Long>
    fun setLastOpenInterstitialAd(timestamp: Long): Observable<Unit>
}
