package com.talnora.liputan6.android.ui.article_view.fragments;

import android.text.style.ClickableSpan;
import android.view.View;

import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;

/**
 * Written from its caller (ArticleViewTextFragment.setLinkText): a link of the article text, opened
 * in the app the way its address says (ApplicationExtensions.openLink: an article, a tag, else the
 * browser).
 */
class ArticleViewTextFragment$21 extends ClickableSpan
{
	final ArticleViewTextFragment fragment;
	final String url;

	ArticleViewTextFragment$21(ArticleViewTextFragment fragment, String url)
	{
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void onClick(View widget)
	{
		ApplicationExtensionsKt.openLink(widget.getContext(), this.url);
	}
}
