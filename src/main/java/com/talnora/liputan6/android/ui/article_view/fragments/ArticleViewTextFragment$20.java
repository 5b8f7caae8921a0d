package com.talnora.liputan6.android.ui.article_view.fragments;

import rx.functions.Func1;

/**
 * Ignores the value it receives and loads the video for the captured id.
 */
class ArticleViewTextFragment$20 implements Func1
{
	final ArticleViewTextFragment fragment;
	final long videoId;

	ArticleViewTextFragment$20(ArticleViewTextFragment fragment, long videoId)
	{
		this.fragment = fragment;
		this.videoId = videoId;
	}
	
	@Override
	public Object call(Object o)
	{
		return this.fragment.videoManager.loadVideo(this.videoId);
	}
}
