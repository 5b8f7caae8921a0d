package com.talnora.liputan6.android.adapter.storage

/**
 * Written from its callers (injection/module/AdapterModule, interactor/FetchAndStoreTopStoriesImpl), which only hold
 * it: no member is called.
 */
interface VideoStorage
