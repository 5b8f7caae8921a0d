/*
 * Stores an AdsSection's units under the multipage key, then maps the store's result back to that
 * section.
 */
package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.entity.AdsSection
import rx.functions.Func1

internal class UpdateAdsImplInvoke1(private val impl: UpdateAdsImpl) : Func1<Any, Any> {
    override fun call(value: Any): Any {
        // Any other input type throws ClassCastException.
        val section = value as AdsSection
        return impl.adsStorage.storeListAds(GetMultiPageAdsUnit.Companion.MULTIPAGE_CHANNEL, section.adsUnits).map(UpdateAdsReturnSection1(section))
    }
}
