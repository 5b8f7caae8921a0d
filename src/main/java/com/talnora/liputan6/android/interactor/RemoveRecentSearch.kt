package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage
import javax.inject.Inject
import rx.Scheduler

/**
 * Written from its only caller (RemoveRecentSearch_Factory), which constructs it: no member is called.
 */
class RemoveRecentSearch @Inject constructor(
        private val recentSearchStorage: RecentSearchStorage,
        private val uiScheduler: Scheduler)
