// Stand-in for Twitter Kit's Result (twitter-core): not served by the Maven registry here; a request's data.
package com.twitter.sdk.android.core;

/**
 * The data of a successful Twitter request.
 */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
