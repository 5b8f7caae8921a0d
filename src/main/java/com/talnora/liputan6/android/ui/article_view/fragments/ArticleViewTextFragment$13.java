package com.talnora.liputan6.android.ui.article_view.fragments;

import android.util.Log;

import rx.functions.Action1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): a live stream that cannot be loaded is
 * logged; its view stays as it is.
 */
class ArticleViewTextFragment$13 implements Action1<Throwable>
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$13(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void call(Throwable throwable)
	{
		Log.w("ArticleViewTextFragment", "Live stream not loaded", throwable);
	}
}
