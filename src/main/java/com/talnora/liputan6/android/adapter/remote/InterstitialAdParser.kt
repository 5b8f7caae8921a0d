/*
 * Converts raw JSON into an InterstitialAd with a new Gson per call; malformed JSON throws to the
 * caller.
 */
package com.talnora.liputan6.android.adapter.remote

import com.google.gson.Gson
import com.talnora.liputan6.android.entity.InterstitialAd
import rx.functions.Func1

internal object InterstitialAdParser : Func1<String, InterstitialAd?> {
    override fun call(rawJson: String): InterstitialAd? {
        val gson = Gson()
        return gson.fromJson(rawJson, InterstitialAd::class.java)
    }
}
