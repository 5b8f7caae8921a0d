package com.talnora.liputan6.android.constant

/**
 * Written from its callers (extension/ApplicationExtensions' getLinkType and openLink,
 * broadcastreceiver/action/NotificationActionOpen, interactor/tracking/BreakingNewsTrackingImpl,
 * ui/article_section/fragments/ArticleSectionContainerFragment): what a link opens: an article, a tag's articles,
 * another site, or nothing the app knows. [value] is its name in tracking labels.
 */
enum class LinkType(private val label: String) {
    ARTICLE("article"),
    TAG("tag"),
    EXTERNAL_LINK("external_link"),
    OTHER("other");

    fun value(): String = label
}
