package com.talnora.liputan6.android.entity

import android.content.ContentValues
import com.google.gson.Gson
import com.talnora.liputan6.android.response.ArticleImageResponse
import com.talnora.liputan6.android.response.ArticleVideoResponse
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse

/**
 * Written from its callers (converter/CursorConverters' toArticleEntity names the stored fields; the storages,
 * trackers, adapters and interactors read the rest): an article of the older architecture.
 *
 * [publishedDate] is in seconds. A headline position of 9999 means the article holds no headline place.
 * [images] are the article's pictures, [articleImages] the ones inside its [content]. [slug], [siteId] (1 is this
 * site, others are the sister sites of the search's site map) and [isHeadline] come from the API only; the
 * articles table does not keep them. The members below the constructor are other callers' names for what it holds.
 */
data class Article(val id: Long,
                   val title: String,
                   val shortDescription: String,
                   val content: String,
                   val tags: List<Tag>,
                   val editors: List<Profile>,
                   val reporters: List<Profile>,
                   val updatedAt: Long,
                   val publishedDate: Long,
                   val images: List<ArticleImage>,
                   val articleImages: List<ArticleImage>,
                   val videos: List<ArticleVideo>,
                   val categoryId: Long,
                   val pageRequestCount: Int,
                   val articleType: ArticleType,
                   val canonicalUrl: String,
                   val channelName: String,
                   val categoryName: String,
                   val advertorial: Boolean,
                   val multipage: Boolean,
                   val headlinePositionInHomepage: Int,
                   val headlinePositionInChannel: Int,
                   val isRead: Boolean,
                   val slug: String = "",
                   val siteId: Int = 1,
                   val isHeadline: Boolean = false) {

    val publishDate: Long
        get() = publishedDate

    val headlinePosition: Int
        get() = headlinePositionInHomepage

    val channelPosition: Int
        get() = headlinePositionInChannel

    val url: String
        get() = canonicalUrl

    val isAdvertorial: Boolean
        get() = advertorial

    /** Advertorials are shown as sponsored. */
    val isSponsored: Boolean
        get() = advertorial

    val isMultiPage: Boolean
        get() = multipage

    val isPhotoArticle: Boolean
        get() = articleType == ArticleType.PHOTO || articleType == ArticleType.PHOTO_GALLERY

    val isVideoArticle: Boolean
        get() = articleType == ArticleType.VIDEO || articleType == ArticleType.VIDEO_GALLERY

    val isVideo: Boolean
        get() = isVideoArticle

    val photos: List<ArticleImage>
        get() = images

    /** Photo articles show how many pictures they hold. */
    fun hasPhotoCount(): Boolean = isPhotoArticle

    /** The first picture, or "" for an article without pictures. */
    val imageUrl: String
        get() = images.firstOrNull()?.url.orEmpty()

    val thumbnailUrl: String
        get() = imageUrl

    /** Words of the content's text, its HTML tags left out. */
    val wordCount: Int
        get() = content.replace(Regex("<[^>]*>"), " ").split(Regex("\\s+")).count { it.isNotEmpty() }
}

/**
 * The row of the articles table, the columns converter/CursorConverters' toArticleEntity reads back: the lists go
 * in as the API's JSON (editors' avatars are not kept), booleans as 1/0. Tags live in their own tables, and
 * [Article.articleImages] are read again from the content.
 */
fun Article.toContentValues(): ContentValues {
    val cv = ContentValues()
    val gson = Gson()

    cv.put("_id", this.id)
    cv.put("title", this.title)
    cv.put("shortDescription", this.shortDescription)
    cv.put("content", this.content)
    cv.put("editors", gson.toJson(this.editors.map { it.toProfileApiResponse() }))
    cv.put("reporters", gson.toJson(this.reporters.map { it.toProfileApiResponse() }))
    cv.put("updatedAt", this.updatedAt)
    cv.put("publishDate", this.publishedDate)
    cv.put("images", gson.toJson(this.images.map { ArticleImageResponse(it.title, it.description, it.url) }))
    cv.put("videos", gson.toJson(this.videos.map { ArticleVideoResponse(it.embeddedVideoId, it.url) }))
    cv.put("categoryId", this.categoryId)
    cv.put("pageRequestCount", this.pageRequestCount)
    cv.put("type", this.articleType.value)
    cv.put("canonicalUrl", this.canonicalUrl)
    cv.put("channelName", this.channelName)
    cv.put("categoryName", this.categoryName)
    cv.put("advertorial", this.advertorial)
    cv.put("multipage", this.multipage)
    cv.put("headlinePositionInhome", this.headlinePositionInHomepage)
    cv.put("headlinePositionInChannel", this.headlinePositionInChannel)
    cv.put("readState", this.isRead)

    return cv
}

private fun Profile.toProfileApiResponse(): ProfileApiResponse {
    val response = ProfileApiResponse()
    response.setId(this.id.toInt())
    response.setName(this.name)
    return response
}

/**
 * The article's category as tracking labels name it.
 */
fun Article.categoryLabel(): String = this.categoryName

/**
 * The tracking label of an article: its category, then its title, e.g. "Politik::Judul".
 */
fun articleLabel(article: Article): String = article.categoryLabel() + "::" + article.title
