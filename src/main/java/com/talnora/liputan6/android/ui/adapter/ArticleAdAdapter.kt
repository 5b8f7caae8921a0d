/*
 * Inserts an ad row after every ten article rows in a list whose articles come from the
 * superclass. The view-type, count and bind overrides convert adapter positions to data positions
 * by subtracting the ad rows that come before them, so the superclass only ever sees article
 * indices. Each ad row is bound through AdViewHolder, which fetches an ad unit for the channel and
 * loads it into its AdContainerView.
 */
package com.talnora.liputan6.android.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding.view.RxView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.extension.isValidIndex
import com.talnora.liputan6.android.ui.widget.AdContainerView
import rx.Subscription

abstract class ArticleAdAdapter : ArticleAdapter() {

    companion object {
        const val adInterval: Int = 10
        /**
         * Period of the combined sequence: ten articles then one ad, so positions 10, 21 and 32
         * are ads.
         */
        const val adStride: Int = adInterval + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_ad -> {
                val inflate = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                AdViewHolder(inflate)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> {
                holder.setAdSlotId(ArticleAdAdapter@getChannelId())
                holder.requestAd()
            }
            else -> super.onBindViewHolder(holder, toDataPosition(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAdPosition(position)) {
            R.layout.item_ad
        } else {
            super.getItemViewType(toDataPosition(position))
        }
    }

    override fun getItemCount(): Int {
        // Adds floor((n - 1) / 10) ad rows for n articles: 10 articles give 0, 11 give 1, 21 give
        // 2. For 0 articles the floor is -1, so the max clamps it to 0.
        val count = super.getItemCount() + Math.max(0, Math.floor((getArticleCount() - 1).toDouble() / adInterval).toInt())
        return count
    }

    fun hasTrailingAd(): Boolean = ArticleAdAdapter@isAdPosition(getItemCount() - 1)

    private fun isAdPosition(position: Int): Boolean = position.isValidIndex() && position % adStride == adInterval
    /**
     * Subtracts the ad rows already passed, e.g. position 11 becomes 11 - floor(11 / 11) = 10.
     */
    private fun toDataPosition(position: Int): Int = position - Math.floor(position.toDouble() / adStride).toInt()

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var adSlotId = 188L
        private var detachSubscription: Subscription? = null

        internal fun setAdSlotId(adSlotId: Long) {
            this.adSlotId = adSlotId
        }

        internal fun requestAd() {
            val ads = getInteractorComponent().getListAds()
            with(itemView as AdContainerView) {
                reset()
                // Drops the subscription from an earlier bind so that a recycled holder does not
                // stack detach handlers.
                detachSubscription?.unsubscribe()
                detachSubscription = RxView.detaches(this)
                        .map { Unit }
                        .subscribe { ads.refresh() }
                // An empty or null ad unit id leaves the reset container without an ad.
                ads.setAdsId(adSlotId).execute(onNext = {
                    if (!it.adUnitId.isNullOrEmpty()) {
                        loadAd(it.adUnitId)
                    }
                })
            }
        }
    }
}
