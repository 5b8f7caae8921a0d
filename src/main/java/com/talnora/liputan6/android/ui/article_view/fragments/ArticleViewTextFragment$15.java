package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

import com.talnora.liputan6.android.v3.navigator.Navigator;

/**
 * Opens an embedded video by its id.
 */
class ArticleViewTextFragment$15 implements View.OnClickListener
{
	final ArticleViewTextFragment fragment;
	final int videoId;

	ArticleViewTextFragment$15(ArticleViewTextFragment fragment, int videoId)
	{
		this.fragment = fragment;
		this.videoId = videoId;
	}
	
	@Override
	public void onClick(View view)
	{
		// Read at click time, after initComponents has set it.
		Navigator navigator = this.fragment.navigator;
		navigator.startVideoViewById(this.fragment.getActivity(), this.videoId);
	}
}
