package com.talnora.liputan6.android.v3.factory;

import android.content.Context;

import com.talnora.liputan6.android.v3.wrapper.android.NotificationWrapper;

/**
 * Written from its caller (service/PublishingMessagingService, through PublishingApp.getWrapperFactory()): the
 * wrappers of Android services the app keeps one of; the notification builder of the news pushes.
 */
public class WrapperFactory {

    private final NotificationWrapper notificationWrapper;

    public WrapperFactory(Context context) {
        notificationWrapper = new NotificationWrapper(context);
    }

    public NotificationWrapper getNotificationWrapper() {
        return notificationWrapper;
    }
}
