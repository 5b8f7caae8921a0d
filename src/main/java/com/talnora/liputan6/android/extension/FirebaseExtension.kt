package com.talnora.liputan6.android.extension

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import rx.Observable

/**
 * Written from its callers (DashboardActivity, ArticleSectionContainerFragment, BaseArticleListFragment, TopStoriesFragment): a Remote
 * Config fetch as an Observable; [FirebaseSyncListener] activates what was fetched, emits once on success and
 * completes.
 */
fun FirebaseRemoteConfig.fetchObservable(): Observable<Unit> =
        Observable.create(Observable.OnSubscribe<Unit> { subscriber ->
            @Suppress("UNCHECKED_CAST")
            fetch().addOnCompleteListener(FirebaseSyncListener<Void>(SyncAction(this), subscriber as rx.Subscriber<Unit>))
        })

/** [fetchObservable], as BaseArticleListFragment names it: its item as a `Void` (null). */
fun FirebaseRemoteConfig.fetchAsObservable(): Observable<Void> = fetchObservable().map { null }
