package com.talnora.liputan6.android.extension

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import rx.Observable
import rx.Subscriber

/**
 * Written from its callers (ui/article/fragment/TopStoriesFragment; FirebaseSyncListener and SyncAction, first
 * commit, are its listener): fetches the remote config and activates what was fetched; emits once when the fetch
 * succeeded, then completes (a failed fetch only completes).
 */
fun FirebaseRemoteConfig.fetchConfig(): Observable<Unit> = Observable.create { subscriber ->
    fetch(CONFIG_CACHE_EXPIRATION_SECONDS).addOnCompleteListener(FirebaseSyncListener<Void>(SyncAction(this), subscriber as Subscriber<Unit>))
}

/** How long fetched values are kept before a fetch asks the server again: the library's default, 12 hours. */
private const val CONFIG_CACHE_EXPIRATION_SECONDS = 43200L
