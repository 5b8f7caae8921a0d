package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (InterstitialAdTrackerImpl) and caller (viewModel/InterstitialAdViewModel): taps
 * on a full-screen ad, labelled by its link, and its dismissal.
 */
interface InterstitialAdTracker {
    fun trackAdAction(label: String?)

    fun trackAdDismiss()
}
