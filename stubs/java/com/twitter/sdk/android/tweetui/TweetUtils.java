// Stand-in for Twitter Kit's TweetUtils (tweet-ui): Twitter Kit is not served by the Maven registry here; only the
// member this app calls. No tweet is fetched: every load answers the callback's failure.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

/**
 * Loads tweets.
 */
public final class TweetUtils {

    private TweetUtils() {
    }

    /** Would load the tweet of tweetId; here it fails at once. */
    public static void loadTweet(long tweetId, Callback<Tweet> callback) {
        if (callback != null) {
            callback.failure(new TwitterException("Twitter Kit is not in this build; tweet " + tweetId + " not loaded"));
        }
    }
}
