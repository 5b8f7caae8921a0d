/*
 * Keeps ad data in one SharedPreferences. Ad lists are written as Gson JSON strings and read back
 * by parsing the whole list and picking entries in memory, while the two ad timestamps are plain
 * longs. Each getter reads the key its matching setter writes, so the key strings must stay
 * paired.
 */
package com.talnora.liputan6.android.adapter.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnora.liputan6.android.entity.AdsSection
import com.talnora.liputan6.android.entity.AdsUnit
import com.talnora.liputan6.android.extension.putString
import com.talnora.liputan6.android.util.rx.singleObservable
import rx.Observable
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.toSingletonObservable
import rx.schedulers.Schedulers

class AdsStorageImpl(val preference: SharedPreferences) : AdsStorage {
    override fun setLastCloseHangingAd(timestamp: Long): Observable<Unit> {
        // Observable.just evaluates its argument at call time, so the commit happens when this
        // method is called, not on subscription; map then drops the commit's boolean result.
        return Observable.just(preference.edit().putLong("last_close_hanging_ad", timestamp).commit())
                .map { Unit }
    }

    override fun getLastCloseHangingAd(): Observable<Long> {
        return Observable.just(preference.getLong("last_close_hanging_ad", 0))
    }

    override fun setLastOpenInterstitialAd(timestamp: Long): Observable<Unit> {
        return Observable.just(preference.edit().putLong("last_open_interstitial_ad", timestamp).commit())
                .map { Unit }
    }

    override fun getLastOpenInterstitialAd(): Observable<Long> {
        return Observable.just(preference.getLong("last_open_interstitial_ad", 0))
    }

    override fun storeListAds(key: String, adsUnits: List<AdsUnit>): Observable<Unit> {
        return adsUnits.toSingletonObservable()
                .map {
                    // The key is prefixed with "ads.", and getListAds must use the same prefix to
                    // find it.
                    preference.putString("ads.$key", Gson().toJson(it))
                }
                .subscribeOn(Schedulers.io())
    }

    override fun getListAds(key: String): Observable<List<AdsUnit>> {
        // The "[]" default parses to an empty list when nothing is stored; the elvis covers Gson
        // returning null, as it does for a stored "null".
        return singleObservable { preference.getString("ads.$key", "[]") }
                .map { Gson().fromJson<List<AdsUnit>>(it, object : TypeToken<List<AdsUnit>>() {}.type) ?: emptyList<AdsUnit>() }
                .subscribeOn(Schedulers.io())
    }

    override fun storeArticleListAds(adsSection: AdsSection): Observable<Unit> {
        return adsSection.toSingletonObservable()
                .map {
                    // Only the section's articleListAds is persisted; the rest of the AdsSection
                    // is not kept.
                    preference.edit().putString("article_list_ads", Gson().toJson(it.articleListAds)).commit()
                }
                .map { Unit }
                .subscribeOn(Schedulers.io())
    }

    override fun storeArticleReadAds(adsSection: AdsSection): Observable<Unit> {
        return adsSection.toSingletonObservable()
                .map {
                    preference.edit().putString("article_read_ads", Gson().toJson(it.articleReadAds)).commit()
                }
                .map { Unit }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Picks the first ad whose articleId equals the argument. With no match, filterNotNull leaves
     * the stream empty, so subscribers get completion without a value.
     */
    override fun getAdsForArticleList(articleId: Long): Observable<AdsUnit> {
        return singleObservable { preference.getString("article_list_ads", "[]") }
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson<List<AdsUnit>>(it, object : TypeToken<List<AdsUnit>>() {}.type) ?: emptyList<AdsUnit>() }
                .map { ads -> ads.firstOrNull { it.articleId == articleId } }
                .filterNotNull()
    }

    /**
     * Same lookup as the article list, but it matches the first ad whose channel contains
     * channelName.
     */
    override fun getAdsForArticleRead(channelName: String): Observable<AdsUnit> {
        return singleObservable { preference.getString("article_read_ads", "[]") }
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson<List<AdsUnit>>(it, object : TypeToken<List<AdsUnit>>() {}.type) ?: emptyList<AdsUnit>() }
                .map { ads -> ads.firstOrNull { it.channel.contains(channelName) } }
                .filterNotNull()
    }
}
