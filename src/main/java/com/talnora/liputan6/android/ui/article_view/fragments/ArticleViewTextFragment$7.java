package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.photo_view.activities.PhotoViewContainerActivity;

/**
 * Written from its caller (ArticleViewTextFragment.bindArticle): the article's main image opens
 * the photo viewer on the article's first image.
 */
class ArticleViewTextFragment$7 implements View.OnClickListener
{
	final ArticleViewTextFragment fragment;
	final Article article;

	ArticleViewTextFragment$7(ArticleViewTextFragment fragment, Article article)
	{
		this.fragment = fragment;
		this.article = article;
	}

	@Override
	public void onClick(View view)
	{
		PhotoViewContainerActivity.startWithArticle(this.fragment.getActivity(), this.article, 0);
	}
}
