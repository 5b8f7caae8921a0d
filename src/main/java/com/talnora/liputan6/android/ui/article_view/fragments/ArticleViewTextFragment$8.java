package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.ui.widgets.SeeAlsoLink;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils;

import rx.functions.Func1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): one link of a see-also block as
 * a row of SeeAlsoView, its title shown and its address reported on a click ($9 opens it).
 */
class ArticleViewTextFragment$8 implements Func1<HtmlViewUtils.SeeAlsoElement.Link, SeeAlsoLink>
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$8(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public SeeAlsoLink call(HtmlViewUtils.SeeAlsoElement.Link link)
	{
		return new SeeAlsoLink(link.getTitle(), link.getUrl());
	}
}
