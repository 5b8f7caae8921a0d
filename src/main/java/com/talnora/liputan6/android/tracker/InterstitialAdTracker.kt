package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (InterstitialAdTrackerImpl) and caller (viewModel/InterstitialAdViewModel): taps
 * on a full-screen ad, labelled by its link, and its dismissal.
 */
interface InterstitialAdTracker {
    /** The full-screen ad screen was opened (before any ad is known): not an impression. */
    fun trackLoad()

    fun trackAdAction(label: String?)

    fun trackAdDismiss()
}
