// Stand-in for Twitter Kit's Tweet model (twitter-core): not served by the Maven registry here; the type TweetUtils'
// stand-in loads. None is ever made, so it has only its id.
package com.twitter.sdk.android.core.models;

/**
 * A tweet.
 */
public class Tweet {
    public final long id;

    public Tweet(long id) {
        this.id = id;
    }
}
