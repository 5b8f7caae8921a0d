package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talnora.liputan6.android.models.Video;
import com.talnora.liputan6.android.v3.navigator.Navigator;

/**
 * Opens the article video under the grid position that was clicked.
 */
class ArticleViewTextFragment$6 implements AdapterView.OnItemClickListener
{
	final ArticleViewTextFragment fragment;

	ArticleViewTextFragment$6(ArticleViewTextFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Relies on grid positions matching the order used by getVideoByPosition.
		Video video = this.fragment.controller.getArticle().getVideoByPosition(position);
		Navigator navigator = this.fragment.navigator;
		navigator.startVideoView(this.fragment.getActivity(), video);
	}
}
