package com.talnora.liputan6.android.entity

/**
 * Written from its callers (service/PublishingMessagingService, util/PushCacheImpl): a push notification shown,
 * by its notification [id] and the article link [url] it opens. Kept as JSON in the push cache.
 */
data class Notification(val id: Int,
                        val url: String)
