package com.talnora.liputan6.android.adapter.platform

/**
 * Written from its callers (injection/module/AppModule and its factory, interactor/RegisterForPushNotification,
 * RetryRegisterPushNotificationImpl, which only hold it): the app's own information. No caller reads a member of it,
 * so it declares none.
 */
class ApplicationInfo
