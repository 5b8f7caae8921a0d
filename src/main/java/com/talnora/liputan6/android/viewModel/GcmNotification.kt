package com.talnora.liputan6.android.viewmodel

import android.graphics.Bitmap

/**
 * Written from its callers (viewModel/GcmNotificationMapper, service/PublishingMessagingService, which takes it
 * apart as channel, message, link and bitmap): a push notification to show. [title] is the push's channel, shown
 * as the notification's title; [image] is its picture, null when it has none.
 */
data class GcmNotification(val title: String,
                           val message: String,
                           val link: String,
                           val image: Bitmap?)
