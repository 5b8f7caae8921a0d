package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.api.TrendingTagApi
import javax.inject.Inject
import rx.Scheduler

/**
 * Written from its only caller (GetTrendingTag_Factory), which constructs it: no member is called.
 */
class GetTrendingTag @Inject constructor(
        private val trendingTagApi: TrendingTagApi,
        private val uiScheduler: Scheduler)
