// Stand-in for Twitter Kit's TwitterException (twitter-core): not served by the Maven registry here; a failed request.
package com.twitter.sdk.android.core;

/**
 * A failed Twitter request.
 */
public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
