package com.talnora.liputan6.android.entity

/**
 * Written from its caller (converter/CursorConverters' toCategory): a category row. Not v3/model/Category, which is
 * the API's other shape (sort order, item count, slug).
 */
data class Category(val id: Long,
                    val name: String,
                    val parentId: Long,
                    val oldestArticlePublishDate: Long,
                    val order: Int,
                    val hidden: Boolean,
                    val icon: String?,
                    val updatedAt: Long)
