package com.talnora.liputan6.android.ui.article_view.fragments;

import com.talnora.liputan6.android.v3.model.Video;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): the loaded videos one by one;
 * when the load gave none, the video is asked for once more by its id
 * (ArticleViewTextFragment.loadVideoById).
 */
class ArticleViewTextFragment$19 implements Func1<List<Video>, Observable<Video>>
{
	final ArticleViewTextFragment fragment;
	final int videoId;

	ArticleViewTextFragment$19(ArticleViewTextFragment fragment, int videoId)
	{
		this.fragment = fragment;
		this.videoId = videoId;
	}

	@Override
	public Observable<Video> call(List<Video> videos)
	{
		if (videos == null || videos.isEmpty()) {
			return ArticleViewTextFragment.loadVideoById(this.fragment, this.videoId);
		}
		return Observable.from(videos);
	}
}
