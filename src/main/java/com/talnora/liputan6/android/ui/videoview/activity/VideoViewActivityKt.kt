/*
 * Starts VideoViewActivity for an ArticleLiveStreaming, passing its name, its id and the
 * live-streaming channel key, but no video URL or index.
 */
@file:JvmName("VideoViewActivityKt")

package com.talnora.liputan6.android.ui.videoview.activity

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import com.talnora.liputan6.android.constant.TvChannel
import com.talnora.liputan6.android.entity.ArticleLiveStreaming

fun startVideoViewActivity(activity: Activity, liveStreaming: ArticleLiveStreaming) {
    val intent = Intent(activity, VideoViewActivity::class.java)
    // The screen stays out of the back stack and recents, and a running top instance is reused
    // instead of a new one being stacked.
    intent.addFlags(
            FLAG_ACTIVITY_NO_HISTORY
                .or(FLAG_ACTIVITY_SINGLE_TOP)
                .or(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    )
    intent.putExtra(VideoViewActivity.EXTRA_STREAM_NAME, liveStreaming.name)
    intent.putExtra(VideoViewActivity.EXTRA_STREAM_ID, liveStreaming.id)
    intent.putExtra(VideoViewActivity.EXTRA_CHANNEL, TvChannel.LIVE_STREAMING.key)
    activity.startActivity(intent)
}
