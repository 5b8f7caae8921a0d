package com.talnora.liputan6.android.ui.article_view.fragments;

import android.content.Context;
import android.content.Intent;

import com.talnora.liputan6.android.ui.ad.interstitial.activity.InterstitialAdActivity;

/**
 * Written from its caller (ArticleViewContainerFragment: {@code new InterstitialAdManager(getContext())
 * .createAndLoadAd()} once ShouldShowInterstitialAd allows it): opens the app's full-screen ad screen
 * (ui/ad/interstitial's InterstitialAdActivity, which loads the ad Remote Config gives and keeps its open time).
 */
class InterstitialAdManager {

    private final Context context;

    InterstitialAdManager(Context context) {
        this.context = context;
    }

    void createAndLoadAd() {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, InterstitialAdActivity.class));
    }
}
