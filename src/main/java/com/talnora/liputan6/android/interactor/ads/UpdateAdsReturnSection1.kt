/*
 * Ignores its input and always returns the section given at construction.
 */
package com.talnora.liputan6.android.interactor.ads

import com.talnora.liputan6.android.entity.AdsSection
import rx.functions.Func1

internal class UpdateAdsReturnSection1(private val section: AdsSection) : Func1<Any?, AdsSection> {
    override fun call(value: Any?): AdsSection = section
}
