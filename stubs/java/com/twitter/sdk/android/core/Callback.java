// Stand-in for Twitter Kit's Callback (twitter-core): not served by the Maven registry here; the type TweetUtils'
// stand-in answers.
package com.twitter.sdk.android.core;

/**
 * Receives the result or the failure of a Twitter request.
 */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
