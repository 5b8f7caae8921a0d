package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;
import android.widget.Toast;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.entity.ArticleLiveStreaming;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivityKt;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils;

/**
 * Opens a live stream from the article body, but only while it is on air.
 */
class ArticleViewTextFragment$11 implements View.OnClickListener
{
	final ArticleViewTextFragment fragment;
	final HtmlViewUtils.LiveStreamingElement liveStreamingElement;

	ArticleViewTextFragment$11(ArticleViewTextFragment fragment, HtmlViewUtils.LiveStreamingElement liveStreamingElement)
	{
		this.fragment = fragment;
		this.liveStreamingElement = liveStreamingElement;
	}
	
	@Override
	public void onClick(View view)
	{
		// The click is recorded even when the element has no live-streaming data.
		ApplicationExtensionsKt.getInteractorComponent().getLiveStreamingClickInteractor().trackPlay();
		ArticleLiveStreaming liveStreaming = this.liveStreamingElement.getLiveStreaming();
		if (liveStreaming != null)
		{
			long now = System.currentTimeMillis();
			// The start and end times are inclusive: a click at exactly either time opens the
			// player.
			if (now < liveStreaming.getStartTime()) {
				Toast.makeText(this.fragment.getActivity(), R.string.article_msg_live_streaming_not_started, Toast.LENGTH_SHORT).show();
			} else if (now > liveStreaming.getEndTime()) {
				Toast.makeText(this.fragment.getActivity(), R.string.article_msg_live_streaming_ended, Toast.LENGTH_SHORT).show();
			} else {
				VideoViewActivityKt.startVideoViewActivity(this.fragment.getActivity(), this.liveStreamingElement.getLiveStreaming());
			}
		}
	}
}
