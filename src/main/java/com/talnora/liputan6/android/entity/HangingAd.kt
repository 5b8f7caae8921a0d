package com.talnora.liputan6.android.entity

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Written from its callers (adapter/remote/HangingAdParser, interactor/ShouldShowHangingAdImpl, DashboardActivity):
 * the hanging ad's Remote Config JSON: its ad unit and [interval], the seconds it stays away after the reader
 * closed it.
 */
data class HangingAd(val adUnitId: String?,
                     val interval: Long)

/**
 * True once [interval] seconds have passed since [lastClose] (epoch milliseconds; 0 when never closed).
 */
fun HangingAd.isTimeToShow(lastClose: Long): Boolean =
        Date().time - lastClose >= TimeUnit.SECONDS.toMillis(this.interval)
