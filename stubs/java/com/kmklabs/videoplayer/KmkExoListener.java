// Stand-in for KMK Labs' video player listener (com.kmklabs.videoplayer): not served by the Maven registry here; the
// callbacks its one implementer (ui/videoview/activity/VideoViewActivity) overrides.
package com.kmklabs.videoplayer;

import com.google.android.exoplayer.ExoPlaybackException;

/**
 * Told of a KMK ExoPlayer 1 video player's state.
 */
public interface KmkExoListener {
    void onPlayerReady();

    void onSeekPosition(long position);

    void onVideoSizeChanged(int width, int height);

    void onThrowable(Throwable throwable);

    void onPlaybackError(ExoPlaybackException error);

    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackResumed();

    void onPlaybackStopped();

    void onPlaybackCompleted();
}
