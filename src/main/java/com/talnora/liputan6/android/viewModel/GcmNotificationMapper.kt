package com.talnora.liputan6.android.viewmodel

import android.graphics.Bitmap

import rx.functions.Func1

internal class GcmNotificationMapper(
        private val model: NotificationViewModel,
        private val title: String,
        private val message: String,
        private val link: String)
    : Func1<Bitmap, GcmNotification> {

    override fun call(image: Bitmap): GcmNotification {
        // Message and link pass through unchanged; only title goes through formatTitle.
        return GcmNotification(NotificationViewModel.formatTitle(title), message, link, image)
    }
}
