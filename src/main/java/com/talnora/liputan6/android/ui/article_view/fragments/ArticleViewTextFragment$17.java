package com.talnora.liputan6.android.ui.article_view.fragments;

import android.util.Log;

import rx.functions.Action1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): a video that cannot be loaded is
 * logged; its view stays as it is.
 */
class ArticleViewTextFragment$17 implements Action1<Throwable>
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$17(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void call(Throwable throwable)
	{
		Log.w("ArticleViewTextFragment", "Video not loaded", throwable);
	}
}
