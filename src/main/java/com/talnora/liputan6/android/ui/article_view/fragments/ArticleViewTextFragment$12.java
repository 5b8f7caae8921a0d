package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.entity.ArticleLiveStreaming;
import com.talnora.liputan6.android.ui.widgets.VideoItemView;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils;

import rx.functions.Action1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): keeps the loaded live stream on
 * its element, so a click on the view ($11) knows its air time, and names it on the view.
 */
class ArticleViewTextFragment$12 implements Action1<ArticleLiveStreaming>
{
	final ArticleViewTextFragment fragment;
	final VideoItemView liveStreamingView;
	final HtmlViewUtils.LiveStreamingElement liveStreamingElement;

	ArticleViewTextFragment$12(ArticleViewTextFragment fragment, VideoItemView liveStreamingView, HtmlViewUtils.LiveStreamingElement liveStreamingElement)
	{
		this.fragment = fragment;
		this.liveStreamingView = liveStreamingView;
		this.liveStreamingElement = liveStreamingElement;
	}

	@Override
	public void call(ArticleLiveStreaming liveStreaming)
	{
		this.liveStreamingElement.setLiveStreaming(liveStreaming);
		this.liveStreamingView.setContentDescription(liveStreaming.getName());
	}
}
