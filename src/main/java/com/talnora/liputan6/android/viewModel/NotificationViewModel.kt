package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.extension.BitmapFetcher
import com.talnora.liputan6.android.interactor.HasArticleBeenRead
import com.talnora.liputan6.android.interactor.ShouldReceiveNotification
import com.talnora.liputan6.android.tracker.PushNotificationTracker
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Written from its callers (service/PublishingMessagingService, viewModel/GcmNotificationMapper): turns the pushes
 * the service receives into the notifications it shows. A push is shown while the reader takes notifications
 * (ShouldReceiveNotification) and has not read its article yet (HasArticleBeenRead), with its picture when one
 * can be fetched; a push whose checks fail is tracked as an error and dropped.
 */
class NotificationViewModel(private val shouldReceiveNotification: ShouldReceiveNotification,
                            private val pushNotificationTracker: PushNotificationTracker,
                            private val bitmapFetcher: BitmapFetcher,
                            private val hasArticleBeenRead: HasArticleBeenRead) {

    private class Push(val message: String, val link: String, val image: String, val channel: String)

    private val pushes = PublishSubject.create<Push>()

    fun receiveMessage(message: String, link: String, image: String, channel: String) {
        pushes.onNext(Push(message, link, image, channel))
    }

    /** The notifications to show, one for each push received that passes the checks, in order. */
    fun notificationsToShow(): Observable<GcmNotification> =
            pushes.concatMap { push ->
                shouldReceiveNotification.execute()
                        .filter { it }
                        .flatMap { hasArticleBeenRead.execute(push.link) }
                        .filter { read -> !read }
                        .flatMap { bitmapFetcher.fetch(push.image) }
                        .map { bitmap ->
                            if (bitmap != null) GcmNotificationMapper(this, push.channel, push.message, push.link).call(bitmap)
                            else GcmNotification(formatTitle(push.channel), push.message, push.link, null)
                        }
                        .onErrorResumeNext { e ->
                            pushNotificationTracker.trackNotificationError(e.message ?: e.toString())
                            Observable.empty()
                        }
            }

    companion object {
        /** A push's text as the notification uses it: without the whitespace around it. */
        @JvmStatic
        fun formatTitle(text: String): String = text.trim()
    }
}
