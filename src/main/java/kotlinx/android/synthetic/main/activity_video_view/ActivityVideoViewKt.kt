// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/activity_video_view.xml: the
// views ui/videoview/activity/VideoViewActivity looks up, with only the properties it uses.
@file:JvmName("ActivityVideoViewKt")

package kotlinx.android.synthetic.main.activity_video_view

import android.app.Activity
import android.widget.ProgressBar
import com.kmklabs.videoplayer.KmkVideoView
import com.talnora.liputan6.android.R

val Activity.videoView: KmkVideoView get() = findViewById<KmkVideoView>(R.id.videoView)!!

val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!
