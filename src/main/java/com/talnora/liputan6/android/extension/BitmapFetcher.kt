package com.talnora.liputan6.android.extension

import android.graphics.Bitmap
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * Written from its callers (service/PublishingMessagingService, which hands it to viewModel/NotificationViewModel):
 * fetches a push's picture through Fresco's pipeline (FetchBitmapFunction). Emits one bitmap, or null when the
 * push names no picture or it can't be had (as FetchBitmapSubscriber emits a failure) within [TIMEOUT_SECONDS],
 * then completes: a notification waits that long at most for its picture.
 */
class BitmapFetcher {

    fun fetch(url: String): Observable<Bitmap?> =
            if (url.isBlank()) Observable.just<Bitmap?>(null)
            else Observable.create<Any?> { subscriber -> FetchBitmapFunction(url).invoke(subscriber) }
                    .map { it as Bitmap? }
                    .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .onErrorReturn { null }

    companion object {
        const val TIMEOUT_SECONDS = 10L
    }
}
