package com.talnora.liputan6.android.converter

import com.talnora.liputan6.android.entity.ArticleImage
import com.talnora.liputan6.android.entity.ArticleVideo
import com.talnora.liputan6.android.entity.Profile
import com.talnora.liputan6.android.response.ArticleImageResponse
import com.talnora.liputan6.android.response.ArticleVideoResponse
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse

/**
 * Written from their callers (converter/CursorConverters, adapter/storage/UserStorageImpl): the API's types to the
 * entities. Only the converters the built files call are here; the others (toArticle, toSearch, toTag, ...) come
 * with their callers. Missing texts become "".
 */

fun ProfileApiResponse.toProfile() = Profile(id = id.toLong(),
        name = name.orEmpty(),
        avatarUrl = avatar.url.orEmpty()
)

fun ArticleImageResponse.toArticleImage() = ArticleImage(title = title.orEmpty(),
        description = description.orEmpty(),
        url = url.orEmpty()
)

fun ArticleVideoResponse.toArticleVideo() = ArticleVideo()
