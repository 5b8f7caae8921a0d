package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.model.Video;

import rx.functions.Func1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): a loaded video's thumbnail, its
 * own image, else the picture of the article's video with the same embedded id, else null.
 */
class ArticleViewTextFragment$18 implements Func1<Video, String>
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$18(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public String call(Video video)
	{
		if (video.getImageUrl() != null) {
			return video.getImageUrl();
		}
		Article article = this.fragment.controller.getArticle();
		for (int i = 0; article != null && i < article.getVideoList().size(); i++) {
			com.talnora.liputan6.android.models.Video articleVideo = article.getVideoByPosition(i);
			if (articleVideo.isEmbedded() && articleVideo.getEmbeddedVideoId() == video.getId()
					&& article.getVideoThumbnailList().get(i) != null) {
				return article.getVideoThumbnailList().get(i).url;
			}
		}
		return null;
	}
}
