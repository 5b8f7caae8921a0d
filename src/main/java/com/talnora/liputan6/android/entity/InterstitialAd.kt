package com.talnora.liputan6.android.entity

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Written from its callers (adapter/remote/InterstitialAdParser, interactor/InterstitialAdShowCheck,
 * viewModel/InterstitialAdViewModel): the full-screen ad's Remote Config JSON: its ad unit, picture and link, and
 * [interval], the seconds between two showings.
 */
data class InterstitialAd(val adUnitId: String?,
                          val imageUrl: String?,
                          val linkUrl: String?,
                          val interval: Long)

/**
 * True once [interval] seconds have passed since [lastOpen] (epoch milliseconds; 0 when never shown).
 */
fun InterstitialAd.isTimeToShow(lastOpen: Long): Boolean =
        Date().time - lastOpen >= TimeUnit.SECONDS.toMillis(this.interval)
