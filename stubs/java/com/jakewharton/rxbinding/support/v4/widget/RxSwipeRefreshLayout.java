// Stand-in for RxBinding 0.4.0's support-v4 RxSwipeRefreshLayout: its served build (rxbinding-support-v4) takes the
// support library's SwipeRefreshLayout, which is not in the build; this one takes AndroidX's. Only the member this app
// calls.
package com.jakewharton.rxbinding.support.v4.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Observables of a SwipeRefreshLayout.
 */
public final class RxSwipeRefreshLayout {

    private RxSwipeRefreshLayout() {
    }

    /**
     * Emits (null) each time the user pulls the layout to refresh. It takes the layout's refresh listener while
     * subscribed and clears it on unsubscribe.
     */
    public static Observable<Void> refreshes(final SwipeRefreshLayout view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                MainThreadSubscription.verifyMainThread();
                view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.setOnRefreshListener(null);
                    }
                });
            }
        });
    }
}
