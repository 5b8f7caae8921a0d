package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

import com.talnora.liputan6.android.models.Article;

/**
 * Written from its caller (ArticleViewTextFragment.bindArticle): the continue-reading button moves
 * the next page out of the preview.
 */
class ArticleViewTextFragment$1 implements View.OnClickListener
{
	final ArticleViewTextFragment fragment;
	final Article article;

	ArticleViewTextFragment$1(ArticleViewTextFragment fragment, Article article)
	{
		this.fragment = fragment;
		this.article = article;
	}

	@Override
	public void onClick(View view)
	{
		ArticleViewTextFragment.showNextPage(this.fragment, this.article);
	}
}
