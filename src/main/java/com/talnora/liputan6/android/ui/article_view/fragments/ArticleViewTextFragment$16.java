package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.ui.widgets.VideoItemView;

import rx.functions.Action1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): shows the loaded video's
 * thumbnail ($18) on its view; none keeps the view as it is.
 */
class ArticleViewTextFragment$16 implements Action1<String>
{
	final ArticleViewTextFragment fragment;
	final VideoItemView vidiIframe;

	ArticleViewTextFragment$16(ArticleViewTextFragment fragment, VideoItemView vidiIframe)
	{
		this.fragment = fragment;
		this.vidiIframe = vidiIframe;
	}

	@Override
	public void call(String thumbnailUrl)
	{
		this.vidiIframe.setThumbnailUrl(thumbnailUrl);
	}
}
