package com.talnora.liputan6.android.adapter.tracker

/**
 * Written from its callers (injection/module/AdapterModule, v3/module/TrackingModule and the interactors'
 * factories, which only build and pass it): the Plenty (Ahoy) tracker adapter. No caller in the tree calls a
 * member of it yet.
 */
interface PlentyTracker
