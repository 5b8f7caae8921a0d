package com.talnora.liputan6.android.tracker.provider

// No-op callback used by DelayedPlentyProvider.sendEvent
internal object DelayedPlentyProviderSendEvent1 : () -> Unit {
    /**
     * Empty body, so invoking it any number of times has no effect.
     */
    override fun invoke() {
    }
}
