package com.talnora.liputan6.android.ui.article_view.fragments;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import rx.functions.Action1;

/**
 * Written from its caller (ArticleViewTextFragment.showNextPage): loads the channel's multipage ad
 * unit into the hidden ad view of the second page and shows it; an empty unit leaves it hidden.
 */
class ArticleViewTextFragment$3 implements Action1<String>
{
	final ArticleViewTextFragment fragment;
	final PublisherAdView adView;

	ArticleViewTextFragment$3(ArticleViewTextFragment fragment, PublisherAdView adView)
	{
		this.fragment = fragment;
		this.adView = adView;
	}

	@Override
	public void call(String adUnitId)
	{
		if (TextUtils.isEmpty(adUnitId)) {
			return;
		}
		this.adView.setAdUnitId(adUnitId);
		this.adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		this.adView.setVisibility(View.VISIBLE);
		this.adView.loadAd(new PublisherAdRequest.Builder().build());
	}
}
