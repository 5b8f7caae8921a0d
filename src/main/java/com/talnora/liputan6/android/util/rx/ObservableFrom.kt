package com.talnora.liputan6.android.util.rx

import rx.Observable

/**
 * Written from its caller (tracker/provider/GoogleAnalyticsProviderImpl): an Observable that, on each subscription,
 * runs [callback] on the subscribing thread and emits its result once; an exception it throws goes to onError.
 */
fun <T> observableFrom(callback: () -> T): Observable<T> = Observable.fromCallable { callback() }
