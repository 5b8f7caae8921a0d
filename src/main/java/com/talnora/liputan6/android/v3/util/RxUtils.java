package com.talnora.liputan6.android.v3.util;

import android.util.Log;

import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.exception.TokenExpiredException;
import com.talnora.liputan6.android.v3.exception.TokenNotExistsException;

import retrofit.RetrofitError;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The Rx helpers the adapters and managers share: schedulers, error mapping, and the signed-in user's
 * token for the calls that need one.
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

    /**
     * Work subscribed on the I/O threads; each manager observes on its own scheduler.
     */
    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Work on the I/O threads, results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(mainThread());
            }
        };
    }

    /**
     * Work and results on the I/O threads.
     */
    public static <T> Observable.Transformer<T, T> ioSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }
        };
    }

    /**
     * For a call that needs the signed-in user's token: without a stored token it fails with
     * TokenNotExistsException and is not made; when the API refuses the token (HTTP 401, also as the
     * cause of a mapped error) the token is removed and the call fails with TokenExpiredException.
     */
    public static <T> Observable.Transformer<T, T> preferenceTransformer(final PreferenceAdapter preferenceAdapter) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> observable) {
                return preferenceAdapter.getToken()
                        .flatMap(new Func1<String, Observable<T>>() {
                            @Override
                            public Observable<T> call(String token) {
                                return token == null || token.isEmpty()
                                        ? Observable.<T>error(new TokenNotExistsException())
                                        : observable;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override
                            public Observable<T> call(Throwable throwable) {
                                if (!isUnauthorized(throwable)) {
                                    return Observable.error(throwable);
                                }
                                return preferenceAdapter.removeToken()
                                        .flatMap(new Func1<Void, Observable<T>>() {
                                            @Override
                                            public Observable<T> call(Void removed) {
                                                return Observable.error(new TokenExpiredException());
                                            }
                                        });
                            }
                        });
            }
        };
    }

    private static boolean isUnauthorized(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof RetrofitError && ((RetrofitError) t).getResponse() != null
                    && ((RetrofitError) t).getResponse().getStatus() == 401) {
                return true;
            }
        }
        return false;
    }
}
