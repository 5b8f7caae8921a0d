package com.talnora.liputan6.android.converter

import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.ArticleImage
import com.talnora.liputan6.android.entity.ArticleType
import com.talnora.liputan6.android.entity.ArticleVideo
import com.talnora.liputan6.android.entity.Tag

/**
 * Written from its callers (database/tasks/SaveArticlesAsyncTask, controllers, the article, photo and comment
 * screens): the older screens' article (models/Article, as the API gives it) as the storages' and trackers'
 * entity, with its headline places (9999 when the API gives none). What models/Article does not hold is left at
 * "nothing known": no editors, no update time, not multipage; the pictures in its content are not read.
 */
fun convertArticle(article: com.talnora.liputan6.android.models.Article) = Article(id = article.id.toLong(),
        title = article.title.orEmpty(),
        shortDescription = article.shortDescription.orEmpty(),
        content = article.content.orEmpty(),
        tags = article.tags.map { Tag(id = it.id.toLong(), title = it.name.orEmpty(), slug = it.slug.orEmpty(), isFollow = false) },
        editors = listOf(),
        reporters = article.reporterList.map { it.toProfile() },
        updatedAt = 0,
        publishedDate = article.publishDate,
        images = article.imageList.map { ArticleImage(title = "", description = it.description.orEmpty(), url = it.url.orEmpty()) },
        articleImages = listOf(),
        videos = article.videoList.map { ArticleVideo(it.embeddedVideoId, it.url.orEmpty()) },
        categoryId = article.categoryId.toLong(),
        pageRequestCount = article.pageRequestCount,
        articleType = ArticleType.values().singleOrNull { it.value == article.type } ?: ArticleType.TEXT,
        canonicalUrl = article.canonicalUrl.orEmpty(),
        channelName = article.channelName.orEmpty(),
        categoryName = article.categoryName.orEmpty(),
        advertorial = article.isAdvertorial,
        multipage = false,
        headlinePositionInHomepage = article.headlinePositionInHomepage,
        headlinePositionInChannel = article.headlinePositionInChannel,
        isRead = article.isRead,
        isHeadline = article.isHeadline
)

/** [convertArticle] for each article. */
fun toStorageModels(articles: List<com.talnora.liputan6.android.models.Article>) = articles.map { convertArticle(it) }

/** [convertArticle], as the article screens name it. */
fun toEntity(article: com.talnora.liputan6.android.models.Article) = convertArticle(article)

/** [convertArticle], as the photo screen names it. */
fun toArticleModel(article: com.talnora.liputan6.android.models.Article) = convertArticle(article)

/** [convertArticle], as the comment screen names it. */
fun convert(article: com.talnora.liputan6.android.models.Article) = convertArticle(article)
