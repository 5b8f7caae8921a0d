/*
 * Binds a list of news articles to RecyclerView rows. The layout chosen in getItemViewType also
 * serves as the view type, so onCreateViewHolder can inflate it directly. Each holder wires its
 * views once, in init, to three BehaviorSubjects: the channel id, the site map and the article.
 * Each later bind call only pushes new values into those subjects. The adapter keeps the click
 * listener, header flag, channel id and site map, and hands them to every holder on each bind.
 */
package com.talnora.liputan6.android.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.view.visibility
import com.jakewharton.rxbinding.widget.color
import com.jakewharton.rxbinding.widget.text
import com.jakewharton.rxbinding.widget.textRes
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.etc.TimeUtil
import com.talnora.liputan6.android.extension.bind
import com.talnora.liputan6.android.extension.emptyAction
import rx.functions.Action1
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.filterNotNull
import java.util.concurrent.TimeUnit

public abstract class ArticleAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: OnArticleClickListener? = null
    private var headerEnabled: Boolean = true
    /**
     * Starts at 188, the value isRootChannel tests for, so channel labels stay hidden until
     * another channel id is set.
     */
    private var channelId: Long = 188
    private var siteMap: Map<Int, String> = emptyMap()

    public abstract fun getArticleCount(): Int
    public abstract fun getArticle(position: Int): Article

    /**
     * Only clears the flag and does not notify. After this, position 0 takes the headline or plain
     * layout like any other row.
     */
    protected fun clearHeader() {
        headerEnabled = false
    }

    public fun setChannelId(channelId: Long) {
        this.channelId = channelId
    }

    public fun getChannelId(): Long {
        return channelId
    }

    public fun setSiteMap(siteMap: Map<Int, String>) {
        this.siteMap = siteMap
        // Rebinds every visible row so each holder receives the new map through bind.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout resource id from getItemViewType, e.g.
        // R.layout.adapter_article_headline.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ArticleViewHolder(view, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            // Reassigned on every bind because holders are recycled and the adapter's listener can
            // change between binds.
            holder.setClickListener(clickListener)
            holder.bind(channelId, getArticle(position), siteMap)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with the header enabled, position 0 gets the header layout even if its article
        // is a headline. Position 3 with isHeadline set gets the headline layout. The header row
        // is still bound with getArticle(0).
        if (headerEnabled && position == 0) {
            return R.layout.adapter_article_header
        } else if (getArticle(position).isHeadline) {
            return R.layout.adapter_article_headline
        } else {
            return R.layout.adapter_article
        }
    }

    override fun getItemCount(): Int {
        return getArticleCount()
    }

    public fun setOnArticleClickListener(listener: OnArticleClickListener?) {
        this.clickListener = listener
    }

    public fun getSiteMapAction(): Action1<Map<Int, String>> {
        // Wraps setSiteMap as an Rx action so a site-map stream can be subscribed straight into
        // the adapter.
        return Action1 { setSiteMap(it) }
    }

    public class ArticleViewHolder(itemView: View, parent: ViewGroup): RecyclerView.ViewHolder(itemView) {
        private val channelIdSubject = BehaviorSubject<Long>()
        private val siteMapSubject = BehaviorSubject<Map<Int, String>>()
        private val articleSubject = BehaviorSubject<Article>()
        /**
         * Supplies the context for color lookups and is the receiver of every bind call in init.
         */
        private val parent: ViewGroup = parent

        /**
         * Both non-null casts are forced in init, so every inflated layout, including the header,
         * must contain article_title and article_image. The nullable views that follow fall back
         * to emptyAction() when a layout lacks them.
         */
        private val titleText: TextView by lazy { itemView.findViewById<View>(R.id.article_title) as TextView }
        private val imageView: SimpleDraweeView by lazy { itemView.findViewById<View>(R.id.article_image) as SimpleDraweeView }
        private val timeText: TextView? by lazy { itemView.findViewById(R.id.article_time) as TextView? }
        private val channelText: TextView? by lazy { itemView.findViewById(R.id.article_channel) as TextView? }
        private val playIcon: ImageView? by lazy { itemView.findViewById(R.id.article_icon_play) as ImageView? }
        private val photoCountText: TextView? by lazy { itemView.findViewById(R.id.article_count_photo) as TextView? }
        private val overlayView: View? by lazy { itemView.findViewById(R.id.article_overlay) }

        private var clickListener: OnArticleClickListener? = null

        init {
            // The article is read at click time, and filterNotNull drops clicks before the first
            // bind. clickListener is also read at click time, so a listener set after init is
            // still used.
            parent.bind(itemView.clicks().map { articleSubject.value }.filterNotNull(), Action1<Article> {
                clickListener?.onItemClick(it)
            })

            parent.bind(
                    articleSubject.map { Html.fromHtml(it.title) },
                    titleText.text()
            )
            parent.bind(
                    articleSubject.map { it.isSponsored || isCrossSite(it) },
                    timeText?.visibility() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.map {
                        // The cross-site check comes first. A sponsored article with siteId 3 is
                        // colored site_showbiz, while a sponsored article with siteId 1 gets
                        // category_extra.
                        if (isCrossSite(it)) {
                            getColorResId(it.siteId)
                        } else if (it.isSponsored) {
                            R.color.category_extra
                        } else {
                            R.color.category_metro
                        }
                    }.map {
                        ContextCompat.getColor(parent.context, it)
                    },
                    timeText?.color() ?: emptyAction()
            )
            // Several streams write timeText: this one sets the site name with the relative time,
            // the two below set the sponsored label or, for other articles, the relative time. A
            // cross-site, non-sponsored article gets both a site name and a time.
            parent.bind(
                    articleSubject.withLatestFrom(siteMapSubject) { article, siteMap -> Pair(article, siteMap) }
                            .filter { isCrossSite(it.first) }
                            .map { pair ->
                                (pair.second[pair.first.siteId].orEmpty() + " " +
                                        TimeUtil.getRelativeTime(TimeUnit.SECONDS.toMillis(pair.first.publishDate))).trim()
                            }.map { siteName ->
                                siteName.capitalize()
                            },
                    timeText?.text() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.filter(
                            { it.isSponsored }
                    ).map {
                        R.string.sponsored
                    },
                    timeText?.textRes() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.filter(
                            { !it.isSponsored && !isCrossSite(it) }
                    ).map {
                        TimeUtil.getRelativeTime(TimeUnit.SECONDS.toMillis(it.publishDate))
                    },
                    timeText?.text() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.filter(
                            { isCrossSite(it) }
                    ).map {
                        TimeUtil.getRelativeTime(TimeUnit.SECONDS.toMillis(it.publishDate))
                    }.map {
                        !it.isEmpty()
                    },
                    timeText?.visibility() ?: emptyAction()
            )

            parent.bind(
                    articleSubject.map {
                        // A row with no images passes null to the image view.
                        it.images.firstOrNull()?.url
                    },
                    Action1<String?> { imageView.setImageURI(it) }
            )
            parent.bind(
                    channelIdSubject.map { !isRootChannel(it) },
                    channelText?.visibility() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.map { it.channelName },
                    channelText?.text() ?: emptyAction()
            )
            // The overlay shows only on articles already marked read.
            parent.bind(
                    articleSubject.map { it.isRead },
                    overlayView?.visibility() ?: emptyAction()
            )

            parent.bind(
                    articleSubject.map { it.isPhotoArticle },
                    photoCountText?.visibility() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.filter { it.isPhotoArticle }.map {
                        // The photo count shown is the number of images, e.g. 5 images give "5".
                        it.images.size.toString()
                    },
                    photoCountText?.text() ?: emptyAction()
            )
            parent.bind(
                    articleSubject.map { it.isVideoArticle },
                    playIcon?.visibility() ?: emptyAction()
            )
        }

        public fun setClickListener(clickListener: OnArticleClickListener?): Unit { this.clickListener = clickListener }

        public fun getClickListener(): OnArticleClickListener? = clickListener

        public fun bind(channelId: Long, article: Article, siteMap: Map<Int, String>) {
            // This order matters: withLatestFrom only passes an article once siteMapSubject holds
            // a value, so pushing the map first keeps the first cross-site article from being
            // dropped.
            siteMapSubject.onNext(siteMap)
            channelIdSubject.onNext(channelId)
            articleSubject.onNext(article)
        }

        companion object {
            // Channel 188 is the root channel.
            fun isRootChannel(channelId: Long): Boolean {
                // Used for the channel label: on this channel the label is hidden, on any other it
                // is shown.
                return channelId == 188L
            }

            fun isCrossSite(article: Article): Boolean {
                // Any siteId other than 1 counts as cross-site, including unknown ids.
                return article.siteId != 1
            }

            fun getColorResId(siteId: Int): Int {
                // Unlisted ids fall to site_cek_fakta, e.g. siteId 7. Case 1 is not reached from
                // the color mapping in init, which calls this only for cross-site articles.
                when (siteId) {
                    1 -> return R.color.site_liputan6
                    2 -> return R.color.site_bisnis
                    3 -> return R.color.site_showbiz
                    else -> return R.color.site_cek_fakta
                }
            }
        }
    }
}
