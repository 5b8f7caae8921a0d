package com.talnora.liputan6.android.v3.util;

import android.util.Log;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The Rx helpers the adapters and managers share: schedulers and error mapping.
 */
public final class RxUtils {
    private static final String TAG = "RxUtils";

    private RxUtils() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Hands each error on as the throwable the mapper makes of it.
     */
    public static <T> Observable.Transformer<T, T> errorHandler(final Func1<Throwable, ? extends Throwable> mapper) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable throwable) {
                        return Observable.error(mapper.call(throwable));
                    }
                });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> mapError(Func1<Throwable, ? extends Throwable> mapper) {
        return errorHandler(mapper);
    }

    /**
     * Logs a failed database read or write and hands the error on to the subscriber.
     */
    public static <T> Observable.Transformer<T, T> withDBErrorHandler() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "database error", throwable);
                    }
                });
            }
        };
    }

    /**
     * Joins all the strings into one, separated by the separator.
     */
    public static Observable.Transformer<String, String> joinStrings(final String separator) {
        return new Observable.Transformer<String, String>() {
            @Override
            public Observable<String> call(Observable<String> observable) {
                return observable.reduce(new Func2<String, String, String>() {
                    @Override
                    public String call(String joined, String next) {
                        return joined + separator + next;
                    }
                });
            }
        };
    }
}
