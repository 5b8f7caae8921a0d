package com.talnora.liputan6.android.ui.article_view.fragments;

import android.util.Log;

import rx.functions.Func1;

/**
 * Written from its caller (ArticleViewTextFragment.showNextPage): when no multipage ad unit can be
 * read, the page goes on without an ad; the ad view stays hidden.
 */
class ArticleViewTextFragment$2 implements Func1<Throwable, String>
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$2(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public String call(Throwable throwable)
	{
		Log.w("ArticleViewTextFragment", "No multipage ad unit: " + throwable);
		return "";
	}
}
