package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.entity.Profile;

import rx.Observable;
import rx.functions.Func1;

/**
 * Written from its caller (ArticleViewTextFragment.showNextPage): a failed profile read goes on as
 * no profile, so the page view is still tracked ($4 then sends no user id).
 */
class ArticleViewTextFragment$5 implements Func1<Throwable, Observable<Profile>>
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$5(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public Observable<Profile> call(Throwable throwable)
	{
		return Observable.just((Profile) null);
	}
}
