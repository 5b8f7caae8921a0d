package com.talnora.liputan6.android.constant

/**
 * Written from its callers (ui/videoview/activity/VideoViewActivity and VideoViewActivityKt, ui/tv_view/fragments/
 * TVViewFragment, which sends a TV stream's slug as the channel): what the player is asked to play, sent as the
 * extra "bktc" under [key]. The TV channels' keys are their streams' slugs (`tv/streams`: sctv, ochannel,
 * indosiar); [LIVE_STREAMING] is a live stream of the video site found by its id; [VIDEO] is an article's video
 * (the video site's id, or its address), which the article and smart topic screens and Navigator start.
 */
enum class TvChannel(val key: String) {
    SCTV("sctv"),
    OCHANNEL("ochannel"),
    INDOSIAR("indosiar"),
    LIVE_STREAMING("live_streaming"),
    VIDEO("video");

    /** A TV channel's live broadcast (not a video site's stream or an article's video). */
    val isTv: Boolean get() = this == SCTV || this == OCHANNEL || this == INDOSIAR
}
