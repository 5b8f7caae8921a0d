/*
 * Maps database cursor rows onto tag, category, article and clip entities, reading each column by
 * name at the cursor's current position. Some article columns hold JSON text, which Gson parses
 * into response lists that are then converted to entities. Embedded images are taken from the
 * article's HTML content. toObservable drives the iteration: it advances the cursor, applies one
 * of the row mappers to each row and closes the cursor afterwards.
 */
package com.talnora.liputan6.android.converter

import android.database.Cursor
import android.text.Html
import android.text.style.ImageSpan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.ArticleImage
import com.talnora.liputan6.android.entity.ArticleType
import com.talnora.liputan6.android.entity.Category
import com.talnora.liputan6.android.entity.Clip
import com.talnora.liputan6.android.entity.Tag
import com.talnora.liputan6.android.response.ArticleImageResponse
import com.talnora.liputan6.android.response.ArticleVideoResponse
import com.talnora.liputan6.android.response.TagResponse
import com.talnora.liputan6.android.table.TagTable
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse
import rx.Observable

/**
 * Reads only the current row, so the caller must position the cursor first; isFollow is always
 * false because no follow column is read.
 */
fun Cursor.toTagResponse() = TagResponse(id = getLong(getColumnIndex(TagTable.Columns.columnId)),
        title = getString(getColumnIndex(TagTable.Columns.columnTitle)),
        slug = getString(getColumnIndex(TagTable.Columns.columnSlug)),
        isFollow = false
)

fun Cursor.toTag() = Tag(id = getLong(getColumnIndex(TagTable.Columns.columnId)),
        title = getString(getColumnIndex(TagTable.Columns.columnTitle)),
        slug = getString(getColumnIndex(TagTable.Columns.columnSlug)),
        isFollow = false
)

/**
 * A null type, or text matching no ArticleType value, gives null, and toArticleEntity then falls
 * back to TEXT; singleOrNull also gives null if two values share the same string.
 */
private fun Cursor.toArticleType(): ArticleType? {
    val articleTypeString = getString(getColumnIndex("type"))
    return ArticleType.values().singleOrNull { articleTypeString == it.value }
}

// Collects the sources of the images embedded in the HTML content
private fun Cursor.toArticleImages(articleContent: String?): List<ArticleImage> {
    // Null, empty or whitespace-only content gives an empty list without parsing any HTML.
    if (articleContent.isNullOrBlank()) return emptyList()

    val spannedString = Html.fromHtml(articleContent)
    return spannedString.getSpans(0, spannedString.length, ImageSpan::class.java)
            .orEmpty()
            .map {
                // Only the span source is kept, and a span without one gets an empty source.
                ArticleImage("", "", it.source ?: "")
            }
}

/**
 * Flags are stored as integers and only 1 counts as true, so a hidden value of 2 reads as false.
 */
fun Cursor.toCategory() = Category(id = getLong(getColumnIndex("_id")),
        name = this.getString(getColumnIndex("name")),
        parentId = this.getLong(getColumnIndex("parentId")),
        oldestArticlePublishDate = this.getLong(getColumnIndex("oldestArticlePublishDate")),
        order = this.getInt(getColumnIndex("order")),
        hidden = this.getInt(getColumnIndex("hidden")) == 1,
        icon = this.getString(getColumnIndex("icon")),
        updatedAt = this.getLong(getColumnIndex("updatedAt"))
)

/**
 * Each JSON column that is null yields an empty list. Content is read raw for articleImages, so
 * null content gives no images, while the content field itself becomes "". Tags are always left
 * empty here.
 */
fun Cursor.toArticleEntity() = Article(content = getString(getColumnIndex("content")).orEmpty(),
        id = getLong(getColumnIndex("_id")),
        title = getString(getColumnIndex("title")).orEmpty(),
        shortDescription = getString(getColumnIndex("shortDescription")).orEmpty(),
        tags = listOf(),
        editors = getString(getColumnIndex("editors"))?.let { Gson().fromJson<MutableList<ProfileApiResponse>>(it, object : TypeToken<MutableList<ProfileApiResponse>>() {}.type) }?.map { it.toProfile() } ?: listOf(),
        reporters = getString(getColumnIndex("reporters"))?.let { Gson().fromJson<MutableList<ProfileApiResponse>>(it, object : TypeToken<MutableList<ProfileApiResponse>>() {}.type) }?.map { it.toProfile() } ?: listOf(),
        updatedAt = getLong(getColumnIndex("updatedAt")),
        publishedDate = getLong(getColumnIndex("publishDate")),
        images = getString(getColumnIndex("images"))?.let { Gson().fromJson<MutableList<ArticleImageResponse>>(it, object : TypeToken<MutableList<ArticleImageResponse>>() {}.type) }?.map { it.toArticleImage() } ?: listOf(),
        articleImages = toArticleImages(getString(getColumnIndex("content"))),
        videos = getString(getColumnIndex("videos"))?.let { Gson().fromJson<MutableList<ArticleVideoResponse>>(it, object : TypeToken<MutableList<ArticleVideoResponse>>() {}.type) }?.map { it.toArticleVideo() } ?: listOf(),
        categoryId = getLong(getColumnIndex("categoryId")),
        pageRequestCount = getInt(getColumnIndex("pageRequestCount")),
        articleType = toArticleType() ?: ArticleType.TEXT,
        canonicalUrl = getString(getColumnIndex("canonicalUrl")).orEmpty(),
        channelName = getString(getColumnIndex("channelName")).orEmpty(),
        categoryName = getString(getColumnIndex("categoryName")).orEmpty(),
        advertorial = getInt(getColumnIndex("advertorial")) == 1,
        multipage = getInt(getColumnIndex("multipage")) == 1,
        headlinePositionInHomepage = getInt(getColumnIndex("headlinePositionInhome")),
        headlinePositionInChannel = getInt(getColumnIndex("headlinePositionInChannel")),
        isRead = getInt(getColumnIndex("readState")) == 1
)

/**
 * A null hls_url becomes "".
 */
fun Cursor.toClip() = Clip(id = getLong(getColumnIndex("_id")),
        hlsUrl = getString(getColumnIndex("hls_url")).orEmpty(),
        position = getInt(getColumnIndex("position"))
)

// Transforms every remaining row and closes the cursor afterwards
fun <T> toObservable(cursor: Cursor, transform: (cursor: Cursor) -> T): Observable<T> {
    // Rows are read from the cursor's current position onward, so on a fresh cursor at -1 the
    // first row is included. All rows are collected into a list before the Observable is built, so
    // the cursor is already closed when subscribers see items. If transform throws, use still
    // closes the cursor and the exception propagates.
    cursor.use { cursorValue ->
        mutableListOf<T>().also { articleEntities ->
            while (cursorValue.moveToNext()) articleEntities += transform(cursorValue)
        }.let { items ->
            return Observable.from(items)
        }
    }
}
