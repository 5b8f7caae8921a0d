/*
 * Turns Firebase push messages into system notifications. onMessageReceived reads four string
 * fields from the data payload, using an empty string for any that are absent, and hands them to
 * NotificationViewModel. The stream subscribed in onCreate emits the items to show, and
 * showNotification posts them. pushCache is built on the shared preferences and holds the links
 * already posted with their notification ids. A cached link is skipped, and an id the cache hands
 * back is cancelled. Emitted items reach showNotification only once onCreate has subscribed.
 */
package com.talnora.liputan6.android.service

import android.app.NotificationManager
import android.graphics.Bitmap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.entity.Notification
import com.talnora.liputan6.android.extension.BitmapFetcher
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.util.PushCacheImpl
import com.talnora.liputan6.android.viewmodel.NotificationViewModel

class PublishingMessagingService : FirebaseMessagingService() {

    /**
     * This and the following collaborators are read from PublishingApp.getInstance() in property
     * initialisers, so they are resolved when the service object is constructed, before onCreate
     * runs.
     */
    private val notificationManager: NotificationManager = PublishingApp.getInstance().managerFactory.notificationManager()

    private val notificationWrapper = PublishingApp.getInstance().wrapperFactory.notificationWrapper

    private val sharedPreference = PublishingApp.getInstance().managerFactory.sharedPreferences()

    private val notificationIdGenerator = PublishingApp.getInstance().managerFactory.notificationIdGenerator()

    private val bitmapFetcher = BitmapFetcher()

    private val pushCache = PushCacheImpl(sharedPreference)

    private val pushNotificationTracker = getInteractorComponent().pushNotificationTracker()

    /**
     * The view model gets the same pushNotificationTracker instance that showNotification uses,
     * plus the shouldReceiveNotification and hasArticleBeenRead interactors.
     */
    private val notificationViewModel = NotificationViewModel(getInteractorComponent().shouldReceiveNotification(),
            pushNotificationTracker, bitmapFetcher, getInteractorComponent().hasArticleBeenRead())

    override fun onCreate() {
        super.onCreate()
        // Each emitted item is destructured by position into channel, message, link and bitmap, so
        // the order of its components must match this list.
        notificationViewModel.notificationsToShow()
                .subscribe { (channel, message, link, bitmap) -> showNotification(channel, message, link, bitmap) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val data = message?.data
        // An empty payload is ignored, but a payload missing only some keys still goes through,
        // with empty strings for those fields.
        if (data != null && data.isNotEmpty()) {
            val messageString = data[MESSAGE_KEY] ?: ""
            val link = data[LINK_KEY] ?: ""
            val image = data[IMAGE_KEY] ?: ""
            val channel = data[CHANNEL_KEY] ?: ""

            notificationViewModel.receiveMessage(messageString, link, image, channel)
        }
    }

    // Skips links already notified; the cache returns the id of a notification to dismiss, or -1
    private fun showNotification(channel: String, message: String?, link: String?, bitmap: Bitmap?) {
        if (!message.isNullOrEmpty() && !link.isNullOrEmpty()) {
            val id = notificationIdGenerator.nextId()
            if (!pushCache.containsUrl(link)) {
                pushNotificationTracker.trackNotificationReceived(channel, message, link)
                // The received event is tracked before the notification is posted. The same id
                // keys both the posted notification and its cache entry, so the cache can later
                // return it for cancellation.
                notificationManager.notify(id, notificationWrapper.create(channel, id, message, link, bitmap))
                val cache = pushCache.addNotification(Notification(id, link))
                if (cache != -1) {
                    notificationManager.cancel(cache)
                }
            }
        }
    }

    companion object {
        /**
         * These are the payload keys read in onMessageReceived; a field sent under any other name
         * arrives as an empty string.
         */
        @JvmField val LINK_KEY = "link"
        @JvmField val MESSAGE_KEY = "message"
        @JvmField val IMAGE_KEY = "image"
        @JvmField val CHANNEL_KEY = "channel"
    }
}
