/*
 * Reacts to a refreshed Firebase instance token by passing it, when it is not null or blank, to
 * the registerPushToken interactor and subscribing so the registration runs; any exception thrown
 * on the way is caught.
 */
package com.talnora.liputan6.android.service

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.talnora.liputan6.android.extension.getInteractorComponent

class PublishingInstanceIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        try {
            val token = FirebaseInstanceId.getInstance().token
            if (!token.isNullOrBlank()) {
                getInteractorComponent().registerPushToken()
                        .register(token!!)
                        .subscribe()
            }
        } catch (e: Exception) {
        }
    }
}
