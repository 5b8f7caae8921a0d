package com.talnora.liputan6.android.interactor.tracking

import com.talnora.liputan6.android.constant.LinkType

/**
 * Written from its implementation (BreakingNewsTrackingImpl) and callers (InteractorModule's factory,
 * ui/article_section/fragments/ArticleSectionContainerFragment): the breaking-news banner's view and click.
 */
interface BreakingNewsTracking {
    fun trackView(topic: String, linkType: LinkType)

    fun trackClick(topic: String, linkType: LinkType)
}
