package com.talnora.liputan6.android.converter

import android.text.Html
import android.text.style.ImageSpan
import com.talnora.liputan6.android.entity.Ads
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.ArticleImage
import com.talnora.liputan6.android.entity.ArticleType
import com.talnora.liputan6.android.entity.ArticleVideo
import com.talnora.liputan6.android.entity.Clip
import com.talnora.liputan6.android.entity.Comment
import com.talnora.liputan6.android.entity.Profile
import com.talnora.liputan6.android.entity.PromotedContent
import com.talnora.liputan6.android.entity.Search
import com.talnora.liputan6.android.entity.Tag
import com.talnora.liputan6.android.entity.Video
import com.talnora.liputan6.android.etc.TimeUtil
import com.talnora.liputan6.android.response.ArticleImageResponse
import com.talnora.liputan6.android.response.ArticleResponse
import com.talnora.liputan6.android.response.ArticleVideoResponse
import com.talnora.liputan6.android.response.PromotedContentResponse
import com.talnora.liputan6.android.response.SearchResponse
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.AdsResponse
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CommentApiResponse
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse
import com.talnora.liputan6.android.v3.adapter.api.vidio.response.VideoDetailResponse
import java.text.ParseException

/**
 * Written from their callers (converter/CursorConverters, adapter/storage/UserStorageImpl, the mappers of
 * adapter/api/): the API's types to the entities. Missing texts become "", missing lists empty ones.
 */

fun ProfileApiResponse.toProfile() = Profile(id = id.toLong(),
        name = name.orEmpty(),
        avatarUrl = avatar.url.orEmpty()
)

fun ArticleImageResponse.toArticleImage() = ArticleImage(title = title.orEmpty(),
        description = description.orEmpty(),
        url = url.orEmpty()
)

fun ArticleVideoResponse.toArticleVideo() = ArticleVideo(embeddedVideoId ?: 0, url.orEmpty())

/**
 * An unknown type string reads as a text article, missing headline places as 9999 (none). The pictures inside
 * the content are collected as CursorConverters does for a stored article.
 */
fun ArticleResponse.toArticle() = Article(id = id ?: 0,
        title = title.orEmpty(),
        shortDescription = shortDescription.orEmpty(),
        content = content.orEmpty(),
        tags = tags.orEmpty().map { it.toTag() },
        editors = editors.orEmpty().map { it.toProfile() },
        reporters = reporters.orEmpty().map { it.toProfile() },
        updatedAt = updatedAt ?: 0,
        publishedDate = publishDate ?: 0,
        images = images.orEmpty().map { it.toArticleImage() },
        articleImages = contentImages(content),
        videos = videos.orEmpty().map { it.toArticleVideo() },
        categoryId = categoryId ?: 0,
        pageRequestCount = pageRequestCount ?: 0,
        articleType = ArticleType.values().firstOrNull { it.value == type } ?: ArticleType.TEXT,
        canonicalUrl = canonicalUrl.orEmpty(),
        channelName = channelName.orEmpty(),
        categoryName = categoryName.orEmpty(),
        advertorial = advertorial ?: false,
        multipage = multipage ?: false,
        headlinePositionInHomepage = headlinePositionInHomepage ?: 9999,
        headlinePositionInChannel = headlinePositionInChannel ?: 9999,
        isRead = false,
        slug = slug.orEmpty(),
        siteId = siteId ?: 1,
        isHeadline = headline ?: false
)

// The sources of the pictures embedded in the HTML content; only their url is known
private fun contentImages(content: String?): List<ArticleImage> {
    if (content.isNullOrBlank()) return emptyList()

    val spanned = Html.fromHtml(content)
    return spanned.getSpans(0, spanned.length, ImageSpan::class.java)
            .orEmpty()
            .map { ArticleImage("", "", it.source ?: "") }
}

fun PromotedContentResponse.toPromotedContent() = PromotedContent(channelId = id ?: 0,
        displayName = title.orEmpty(),
        link = link.orEmpty(),
        name = slug.orEmpty(),
        articles = articles.orEmpty().map { it.toArticle() }
)

/**
 * A tag as the API lists it (an article's or a trending one); it is not followed until the reader follows it.
 */
fun com.talnora.liputan6.android.models.Tag.toTag() = Tag(id = id,
        title = name.orEmpty(),
        slug = slug.orEmpty(),
        isFollow = false
)

fun SearchResponse.toSearch() = Search(articles = articles.orEmpty().map { it.toArticle() },
        tags = tags.orEmpty(),
        suggestion = suggestion.orEmpty(),
        sitemap = sitemap.orEmpty(),
        indexNames = indexNames.orEmpty()
)

/**
 * The comment's time is its created_at read by TimeUtil.parseTimestamp (epoch milliseconds); an unreadable one
 * gives 0.
 */
fun CommentApiResponse.toComment() = Comment(user = profile?.toProfile(),
        content = content.orEmpty(),
        timestamp = createdAt?.let {
            try {
                TimeUtil.parseTimestamp(it)
            } catch (e: ParseException) {
                0L
            }
        } ?: 0L,
        articleId = articleId.toLong()
)

fun VideoDetailResponse.toVideo() = Video(clips = clips.orEmpty().map {
    Clip(id = it.id, hlsUrl = it.hlsUrl.orEmpty(), position = it.position)
})

/**
 * The ads entity holds no member yet (entity/Ads), so nothing of the response is carried over.
 */
fun AdsResponse.toAds() = Ads()
