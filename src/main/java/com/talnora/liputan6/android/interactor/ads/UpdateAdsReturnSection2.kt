/*
 * Same as UpdateAdsReturnSection1: discards the input and returns the held section.
 */
package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.entity.AdsSection
import rx.functions.Func1

internal class UpdateAdsReturnSection2(private val section: AdsSection) : Func1<Any?, AdsSection> {
    override fun call(value: Any?): AdsSection = section
}
