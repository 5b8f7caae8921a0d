package com.talnora.liputan6.android.adapter.tracker

/**
 * Written from its callers (injection/module/AdapterModule, which only builds it): the AppsFlyer tracker adapter.
 * No caller in the tree calls a member of it yet.
 */
interface AppsFlyerTracker
