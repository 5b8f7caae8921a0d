package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.storage.SettingsStorage
import rx.Observable
import rx.Scheduler

/**
 * Written from its callers (InteractorComponent.shouldReceiveNotification(), handed by
 * service/PublishingMessagingService to viewModel/NotificationViewModel): whether the reader takes push
 * notifications, the settings' notifications switch (SettingsStorage, on until switched off).
 */
class ShouldReceiveNotification(private val settingsStorage: SettingsStorage,
                                private val uiScheduler: Scheduler) {

    fun execute(): Observable<Boolean> =
            settingsStorage.isNotificationEnabled()
                    .observeOn(uiScheduler)
}
