package com.talnora.liputan6.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView

/**
 * Written from its callers (ui/adapter/ArticleAdAdapter, ui/article_list/adapters/ArticleListRecyclerViewAdapter,
 * whose `inflate_ad` layout has it as its root): the list's ad slot, a DoubleClick banner of the given ad unit.
 */
class AdContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    /** Drops the ad shown, if any. */
    fun reset() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? PublisherAdView)?.destroy()
        }
        removeAllViews()
    }

    /** Shows a new banner of the ad unit. */
    fun loadAd(adUnitId: String) {
        reset()
        val adView = PublisherAdView(context)
        adView.adUnitId = adUnitId
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        addView(adView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        adView.loadAd(PublisherAdRequest.Builder().build())
    }
}
