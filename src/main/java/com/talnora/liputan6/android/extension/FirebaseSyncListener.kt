package com.talnora.liputan6.android.extension

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import rx.Subscriber

class FirebaseSyncListener<TResult>(val syncAction: SyncAction, val subscriber: Subscriber<Unit>) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        if (it.isSuccessful()) {
            syncAction.remoteConfig.activateFetched()
            subscriber.onNext(Unit)
        }

        // Completes in every case; an item is emitted only when it.isSuccessful() is true.
        subscriber.onCompleted()
    }
}
