// Stand-in for ExoPlayer 1's ExoPlaybackException: ExoPlayer 1 is not served by the Maven registry here; the app
// only names the type.
package com.google.android.exoplayer;

/**
 * A playback failure.
 */
public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
