package com.talnora.liputan6.android.util

import java.util.concurrent.atomic.AtomicInteger

/**
 * Written from its callers (v3/module/UtilModule, service/PublishingMessagingService): the ids of the
 * push notifications the app shows. The ids count on from the time the process first asks, so they
 * differ from those of the notifications an earlier run left (PushCache keeps those ids to cancel them).
 */
class NotificationIdGenerator {

    fun nextId(): Int = next.incrementAndGet()

    private companion object {
        val next = AtomicInteger((System.currentTimeMillis() / 1000 % Int.MAX_VALUE).toInt())
    }
}
