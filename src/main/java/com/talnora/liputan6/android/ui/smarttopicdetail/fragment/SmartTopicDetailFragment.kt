/*
 * Shows a smart topic's articles in a list and opens photo or video viewers from it. The topic,
 * its name and its slug come from the fragment arguments and are read lazily. onViewCreated sets
 * up the toolbar and RecyclerView, subscribes the adapter and its tap streams, then asks the view
 * model to load and select the topic. Leaving through the up button or the host's back handling
 * calls trackPageView.
 */
package com.talnora.liputan6.android.ui.smarttopicdetail.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View

import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.SmartTopic
import com.talnora.liputan6.android.entity.toSmartTopic
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.extension.bind
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.ui.adapter.articleview.ArticleViewAdapter
import com.talnora.liputan6.android.ui.common.BaseFragment
import com.talnora.liputan6.android.ui.photo_view.activities.PhotoViewContainerActivity
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivity
import com.talnora.liputan6.android.ui.widget.AppToolbar
import com.talnora.liputan6.android.v3.util.HtmlViewUtils
import com.talnora.liputan6.android.viewmodel.SmartTagDetailViewModel
import com.talnora.liputan6.android.models.TopicContent

import kotlinx.android.synthetic.main.fragment_smart_topic.*

import org.parceler.Parcels

import rx.functions.Action1

class SmartTopicDetailFragment : BaseFragment() {

    /**
     * Arguments must hold a Parceler-wrapped TopicContent.Topic under topicArgKey; a missing
     * bundle or another type throws on first access, which happens in onViewCreated.
     */
    private val topicLazy: SmartTopic by lazy {
        (unwrapParcel(arguments!!.getParcelable<Parcelable>(topicArgKey)) as TopicContent.Topic).toSmartTopic()
    }
    /**
     * Nullable: with no name the toolbar title is set to null rather than a bare "# ".
     */
    private val topicNameLazy: String? by lazy {
        arguments!!.getString(topicNameArgKey)
    }
    /**
     * A missing slug becomes an empty string before selectTopic.
     */
    private val topicSlugLazy: String? by lazy {
        arguments!!.getString(topicSlugArgKey)
    }

    val articleAdapter = ArticleViewAdapter()

    /**
     * One view model per fragment instance, shared by the load, the up-button handler and
     * getAhoyUtil.
     */
    private val viewModel = SmartTagDetailViewModel(getInteractorComponent().smartTagInteractor())

    override fun getLayoutId(): Int
        = R.layout.fragment_smart_topic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        toolbar.navigationIcon = AndroidUtils.getPrimaryIcon(context)
        // For name "Pilkada" the title becomes "# Pilkada".
        toolbar.title = topicNameLazy?.let { "# $it" }

        // The cast requires the host to be an AppCompatActivity.
        val activityCast = activity as AppCompatActivity
        activityCast.setSupportActionBar(activityCast.findViewById<AppToolbar>(R.id.toolbar))
        activityCast.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val rvDetail = recyclerView
        rvDetail.setLayoutManager(LinearLayoutManager(activity))
        rvDetail.setAdapter(articleAdapter)

        bind(viewModel.topicElementsSubject, Action1 {
            articleAdapter.elements = it
        })

        bind(articleAdapter.imageSubject, Action1 { openPhotoView(this, it) })
        // Prefer the embedded video's id, fall back to the element's own id
        bind(
            articleAdapter.videoSubject.map { it.video?.id?.toInt() ?: it.id },
            Action1 { openVideo(this, it) }
        )

        // The subscriptions above are made before loading so the adapter and tap handlers are in
        // place when results arrive.
        viewModel.loadTopic(topicLazy)
        viewModel.selectTopic(topicSlugLazy.orEmpty())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // True is returned for every item, so each menu item counts as handled even when super
        // does the work.
        if (item?.itemId == android.R.id.home) {
            viewModel.trackPageView()
            activity!!.finish()
        } else {
            super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * SmartTopicActivity calls this on back press, so back records the same page view as the up
     * button.
     */
    fun getAhoyUtil() {
        return viewModel.trackPageView()
    }

    companion object {

        /**
         * Callers must put the topic, name and slug extras under these keys.
         */
        const val topicArgKey = "bundle_smart_topic"
        const val topicNameArgKey = "bundle_smart_topic_name"
        const val topicSlugArgKey = "bundle_smart_topic_slug"

        fun unwrapParcel(parcelable: Parcelable?): Any? = Parcels.unwrap<Any?>(parcelable)

        /**
         * Starts the video viewer for the given id with the VIDEO channel key; the flags keep it
         * out of recents and history and reuse it if already on top.
         */
        private fun openVideo(topicDetailFragment: SmartTopicDetailFragment, index: Int) {
            val intent = Intent(topicDetailFragment.activity!!, VideoViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(VideoViewActivity.EXTRA_INDEX, index)
            intent.putExtra(VideoViewActivity.EXTRA_CHANNEL, com.talnora.liputan6.android.constant.TvChannel.VIDEO.key)
            topicDetailFragment.activity!!.startActivity(intent)
        }

        /**
         * Opens the gallery at the tapped image's position within the adapter's image URLs, with
         * matching titles.
         */
        private fun openPhotoView(topicDetailFragment: SmartTopicDetailFragment, element: HtmlViewUtils.ImageElement) {
            PhotoViewContainerActivity.startWithUrls(
                topicDetailFragment.activity,
                topicDetailFragment.articleAdapter.indexOfImage(element),
                topicDetailFragment.articleAdapter.imageUrls,
                topicDetailFragment.articleAdapter.imageTitles
            )
        }

    }

}
