package com.talnora.liputan6.android.ui.article_view.fragments;

import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

/**
 * Written from its caller (ArticleViewTextFragment.renderElements): a loaded tweet goes into its
 * place in the article as a link to it; a tweet that cannot be loaded hides its place.
 */
class ArticleViewTextFragment$10 extends Callback<Tweet>
{
	final ArticleViewTextFragment fragment;
	final FrameLayout view;

	ArticleViewTextFragment$10(ArticleViewTextFragment fragment, FrameLayout view)
	{
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void success(Result<Tweet> result)
	{
		TextView link = new TextView(this.view.getContext());
		String url = "https://twitter.com/i/web/status/" + result.data.id;
		link.setText(HtmlCompat.fromHtml("<a href=\"" + url + "\">" + url + "</a>", HtmlCompat.FROM_HTML_MODE_LEGACY));
		link.setMovementMethod(LinkMovementMethod.getInstance());
		this.view.removeAllViews();
		this.view.addView(link);
	}

	@Override
	public void failure(TwitterException exception)
	{
		Log.w("ArticleViewTextFragment", "Tweet not loaded: " + exception.getMessage());
		this.view.setVisibility(View.GONE);
	}
}
