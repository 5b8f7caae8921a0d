// Stand-in for KMK Labs' video player view (com.kmklabs.videoplayer): not served by the Maven registry here. The
// layout that named the library's view class is not in the first commit, so it is named after its listener,
// KmkExoListener; only the members ui/videoview/activity/VideoViewActivity calls (setListener, play, pause,
// getCurrentPosition, getDuration). It plays through the platform's VideoView, not ExoPlayer 1.
package com.kmklabs.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays a video stream and tells its listener of the playback's state.
 */
public class KmkVideoView extends FrameLayout {

    private final VideoView videoView;
    private KmkExoListener listener;

    public KmkVideoView(Context context) {
        this(context, null);
    }

    public KmkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(player -> {
            if (listener != null) {
                listener.onPlayerReady();
            }
        });
        videoView.setOnCompletionListener(player -> {
            if (listener != null) {
                listener.onPlaybackCompleted();
            }
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            if (listener != null) {
                listener.onThrowable(new IllegalStateException("Playback failed: " + what + ", " + extra));
            }
            return true;
        });
    }

    public void setListener(KmkExoListener listener) {
        this.listener = listener;
    }

    /** Plays the stream at url (an HLS or plain video address) from its start. */
    public void play(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        if (listener != null) {
            listener.onPlaybackStarted();
        }
    }

    public void pause() {
        videoView.pause();
        if (listener != null) {
            listener.onPlaybackPaused();
        }
    }

    /** The playback position, in milliseconds. */
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** The video's length in milliseconds, or -1 while it is not known. */
    public long getDuration() {
        return videoView.getDuration();
    }
}
