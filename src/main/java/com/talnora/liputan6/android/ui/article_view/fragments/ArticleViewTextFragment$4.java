package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.entity.Profile;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;

import rx.functions.Action1;

/**
 * Sends a page-view event for the page at this 0-based sub-article index.
 */
class ArticleViewTextFragment$4 implements Action1
{
	final ArticleViewTextFragment fragment;
	final int position;

	ArticleViewTextFragment$4(ArticleViewTextFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}
	
	@Override
	public void call(Object o)
	{
		Profile profile = (Profile) o;
		// A null profile sends a null user id.
		ApplicationExtensionsKt.getInteractorComponent().getArticleTracker().trackPageView(ModelConverterKt.toEntity(this.fragment.controller.getArticle()), this.fragment.controller.getCategoryName(this.fragment.controller.getArticle().getCategoryId()), this.fragment.getAhoyId(false), ArticleViewTextFragment.getArticleUrl(this.fragment), this.position, null, profile == null ? null : Long.valueOf(profile.getId()));
	}
}
