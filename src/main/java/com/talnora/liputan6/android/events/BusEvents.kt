package com.talnora.liputan6.android.events

import android.os.Bundle
import com.talnora.liputan6.android.models.Article
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse
import com.talnora.liputan6.android.v3.model.Comment

/**
 * The EventBus 2 events of the older architecture (C3/C4), written from their callers. It is Kotlin so that it is
 * compiled before javac: the decompiled callers name the events by their flat binary names (`BusEvents$OnApiFailure`),
 * which javac resolves only from a compiled class.
 *
 * Only members whose types exist in the build are here.
 */
class BusEvents {

    /**
     * A failed API call. Lists set their list type as [id], the article screen its article id; both read it back
     * through [listId] and [articleId]. Single-purpose fetches set [errorCode] (-8 profile, -10 TV streams), read as
     * [apiCode].
     */
    class OnApiFailure {
        var id: Long = 0
        var errorCode: Int = 0

        val listId: Long
            get() = id

        val articleId: Long
            get() = id

        val apiCode: Int
            get() = errorCode
    }

    /** Articles saved to storage for the list of [listType] (also read as [listId]). */
    class OnArticlesStored {
        /** The stored articles as the API gave them. */
        var articles: List<Article>? = null
        /** The senders set it for a load more only (false: its page was empty); after a refresh more can be loaded. */
        var hasMore: Boolean = true
        var listType: Int = 0
        /** The senders' other name for [listType] (SaveArticlesAsyncTask passes the list type as its position). */
        var position: Int
            get() = listType
            set(value) { listType = value }
        var page: Int = 0

        val listId: Int
            get() = listType

        /** Which request the stored articles came from. */
        enum class ApiCallType {
            REFRESH,
            LOAD_MORE
        }
    }

    /** Categories saved to storage. */
    class OnCategoriesStored

    /** The article of [articleId] is being fetched. */
    class OnRequestArticleFromApi {
        var articleId: Int = 0
    }

    /** The requested article does not exist. */
    class OnArticleNotFound

    /** The article pager asks its activity to close. */
    class OnFinishArticleViewContainerActivity

    /** A related article was tapped; [bundle] holds its ids. */
    class OnRelatedArticleOpened {
        var bundle: Bundle? = null
        var position: Int = 0
    }

    /** Asks for the related articles of [articleId]. */
    class getRelatedArticles {
        var articleId: Int = 0
    }

    /** A comment was posted. */
    class PostArticleComment {
        var comment: Comment? = null
    }

    /** The article at [articlePosition] of section [sectionId] was opened (read back as [listType] and [position]). */
    class OnTrackArticleOpened {
        var sectionId: Int = 0
        var articlePosition: Int = 0

        val listType: Int
            get() = sectionId

        val position: Int
            get() = articlePosition
    }

    /** A photo of an article was tapped. */
    class OnPhotoItemClicked {
        var sectionId: Int = 0
        var position: Int = 0
        var url: String? = null
    }

    /** Go to the next article. */
    class OnNextArticle

    /** Go to the previous article. */
    class OnPreviousArticle

    /** A drawer menu entry was tapped; `menuItem` is the list fragments' name for the same entry. */
    class OnMenuClicked {
        lateinit var menu: DrawerMenu
        val menuItem: DrawerMenu
            get() = menu
    }

    /** The drawer menu has to be rebuilt. */
    class OnMenuDrawerRefresh

    /** The explore drawer's close button was tapped. */
    class OnCloseExploreDrawerClicked

    /** The password was changed; [response] carries the new token. */
    class OnChangePasswordSuccess {
        var response: EditProfileApiResponse? = null
    }

    /** A form was rejected: its field [errors] and [errorMessage], both null when the failure is not the server's. */
    class OnSubmitFormFailed<T>(val errors: T?, val errorMessage: String?)

    /** The TV stream list was fetched and stored. */
    class OnReceiveTvStreamList

    /** The network came up or went down. */
    class OnNetworkConnectivityStateChanged {
        var isConnected: Boolean = false
    }

    /** The profile from a successful request, with the kind of request. */
    class OnProfileRequestSuccess {
        var profile: EditProfileApiResponse? = null
        var actionType: ActionType? = null

        /** Which profile request a success event belongs to. */
        enum class ActionType {
            GET_PROFILE,
            SAVE_PROFILE
        }
    }
}
