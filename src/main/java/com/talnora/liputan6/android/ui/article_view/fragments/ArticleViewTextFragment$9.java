package com.talnora.liputan6.android.ui.article_view.fragments;

import android.text.TextUtils;

import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.widgets.SeeAlsoView;
import com.talnora.liputan6.android.ui.widgets.SeeAlsoView.OnArticleLinkClicked;

/**
 * Handles link clicks in a see-also block.
 */
class ArticleViewTextFragment$9 implements SeeAlsoView.OnArticleLinkClicked
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$9(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onArticleLinkClicked(SeeAlsoView seeAlsoView, String ahoyPageName, String articleLink)
	{
		Article article = this.fragment.controller.getArticle();
		// Does nothing without an article, a view or a non-empty link.
		if ((article != null) && (seeAlsoView != null) && (!TextUtils.isEmpty(articleLink)))
		{
			// The click is tracked before the link opens.
			this.fragment.getManagerFactory().googleAnalyticsManager().trackClick(article.getChannelName(), ahoyPageName);
			ApplicationExtensionsKt.openLink(seeAlsoView.getContext(), articleLink);
		}
	}
}
