package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/storage/UserStorage, tracker/provider/GTMProviderImpl, the article screen,
 * [Comment.user], [Article.editors]): a reader or an editor as the app shows them.
 */
data class Profile(val id: Long,
                   val name: String,
                   val avatarUrl: String)
