/*
 * Turns a raw JSON string into a HangingAd, using a new Gson instance on each call.
 */
package com.talnora.liputan6.android.adapter.remote

import com.google.gson.Gson
import com.talnora.liputan6.android.entity.HangingAd
import rx.functions.Func1

internal object HangingAdParser : Func1<String, HangingAd?> {
    override fun call(rawJson: String): HangingAd? {
        val gson = Gson()
        return gson.fromJson(rawJson, HangingAd::class.java)
    }
}
