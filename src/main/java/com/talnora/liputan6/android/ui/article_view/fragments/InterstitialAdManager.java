package com.talnora.liputan6.android.ui.article_view.fragments;

import android.content.Context;
import android.content.Intent;

/**
 * Written from its caller (ArticleViewContainerFragment: {@code new InterstitialAdManager(getContext())
 * .createAndLoadAd()} once ShouldShowInterstitialAd allows it): opens the app's full-screen ad screen
 * (ui/ad/interstitial's InterstitialAdActivity, which loads the ad Remote Config gives and keeps its open time).
 * That screen is Kotlin and not in the build yet, so it is named by its class name: until it is built and declared,
 * the start fails and no ad is shown.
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
        Intent intent = new Intent();
        intent.setClassName(context, "com.talnora.liputan6.android.ui.ad.interstitial.activity.InterstitialAdActivity");
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException notDeclared) {
            // No full-screen ad screen in this build.
        }
    }
}
