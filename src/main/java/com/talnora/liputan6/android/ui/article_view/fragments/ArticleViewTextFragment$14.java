package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Image;
import com.talnora.liputan6.android.ui.photo_view.activities.PhotoViewContainerActivity;

import java.util.List;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): an image of the article body
 * opens the photo viewer on that image (the view's tag is its url); an image that is not among the
 * article's images opens it on the first.
 */
class ArticleViewTextFragment$14 implements View.OnClickListener
{
	final ArticleViewTextFragment fragment;
	final Article article;

	ArticleViewTextFragment$14(ArticleViewTextFragment fragment, Article article)
	{
		this.fragment = fragment;
		this.article = article;
	}

	@Override
	public void onClick(View view)
	{
		int position = 0;
		List<Image> images = this.article.getImageList();
		for (int i = 0; i < images.size(); i++) {
			if (images.get(i).url != null && images.get(i).url.equals(view.getTag())) {
				position = i;
				break;
			}
		}
		PhotoViewContainerActivity.startWithArticle(this.fragment.getActivity(), this.article, position);
	}
}
