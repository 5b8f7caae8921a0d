/*
 * Application-wide accessors and link routing. createLinkIntent normalizes a URL string,
 * classifies it with getLinkType, and builds an intent for the article screen, the tag screen or
 * an app chooser; openLink starts that intent. The interactor component falls back to a lazily
 * created Dagger instance.
 */
package com.talnora.liputan6.android.extension

import android.content.Context
import android.content.Intent
import android.util.Patterns
import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.constant.LinkType
import com.talnora.liputan6.android.etc.ArticleUtil
import com.talnora.liputan6.android.injection.component.AppComponent
import com.talnora.liputan6.android.injection.component.DaggerInteractorComponent
import com.talnora.liputan6.android.injection.component.InteractorComponent
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity
import com.talnora.liputan6.android.ui.tag_result.activities.TagResultActivity
import com.talnora.liputan6.android.v3.factory.ManagerFactory

fun getPublishingApp(): PublishingApp {
    return PublishingApp.getInstance()
}

fun getAppComponent(): AppComponent {
    return getPublishingApp().appComponent
}

/**
 * While this is null, getInteractorComponent returns originalInteractorComponent.
 */
private var interactorComponent: InteractorComponent? = null

fun getInteractorComponent(): InteractorComponent {
    return interactorComponent ?: originalInteractorComponent
}

fun Context.createLinkIntent(urlString: String): Intent? {
    val link = urlString.normalizeUrl()

    val linkType = link.getLinkType()

    return when (linkType) {
        LinkType.ARTICLE -> Intent(this, ArticleViewContainerActivity::class.java).apply {
            data = link.toUri()
        }
        LinkType.TAG -> Intent(this, TagResultActivity::class.java).apply {
            data = link.toUri()
        }
        // External links go through a chooser, so the user picks which app opens them.
        LinkType.EXTERNAL_LINK -> {
            val intent = Intent(Intent.ACTION_VIEW, link.toUri())
            Intent.createChooser(intent, getString(R.string.chooser_pick_app))
        }
        // Input that is not recognized shows an error toast and returns null, so openLink starts
        // nothing.
        LinkType.OTHER -> {
            showToast(R.string.error_article_not_found)
            null
        }
    }
}

fun Context.openLink(urlString: String): Unit? {
    return createLinkIntent(urlString)?.let { startActivity(it) }
}

fun String.getLinkType(): LinkType {
    val link = normalizeUrl()

    // Article and tag checks come before the general web URL pattern, so a link that matches both
    // goes to its own screen instead of an outside app.
    return when {
        ArticleUtil.isArticleUrl(link) -> LinkType.ARTICLE
        ArticleUtil.isTagUrl(link) -> LinkType.TAG
        Patterns.WEB_URL.matcher(link).matches() -> LinkType.EXTERNAL_LINK
        else -> LinkType.OTHER
    }
}

// A bare positive number is taken as an article id; scheme and host are lower-cased.
private fun String.normalizeUrl(): String {
    var normalizedUrl = this.trim()

    // A trimmed "42" becomes a read URL ending in /42, while "0", "-3" or "42a" are left as they
    // are.
    if (normalizedUrl.isPositiveInteger()) {
        normalizedUrl = "https://www.newsportal.example/read/$normalizedUrl"
    }

    val normalizedUri = normalizedUrl.toUri()

    // Only the scheme and the authority are lower-cased; the path, query and fragment keep their
    // case.
    val builder = normalizedUri.buildUpon()
            .scheme(normalizedUri.scheme?.lowercase())
            .encodedAuthority(normalizedUri.encodedAuthority?.lowercase())

    return builder.build().toString()
}

private fun String.isPositiveInteger(): Boolean {
    return try {
        // Digit strings beyond the Int range throw NumberFormatException and so count as not
        // positive.
        toInt() > 0
    } catch (e: NumberFormatException) {
        false
    }
}

/**
 * Created the first time getInteractorComponent finds no override, then reused.
 */
private val originalInteractorComponent: InteractorComponent by lazy {
    DaggerInteractorComponent.create()
}

private val managerFactory: ManagerFactory by lazy {
    getPublishingApp().managerFactory
}
