/*
 * Turns a SmartTopic into one flat list of article elements for display, publishes it through
 * topicElementsSubject, and forwards topic events to the tracker. loadTopic orders the list as
 * header, description, then each section's title followed by its items, then an untitled section,
 * then the elements parsed from the topic's HTML content after whitespace cleanup.
 */
package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.entity.SmartTopic
import com.talnora.liputan6.android.entity.SmartTopicItem
import com.talnora.liputan6.android.extension.emit
import com.talnora.liputan6.android.tracker.SmartTopicTracker
import com.talnora.liputan6.android.v3.util.HtmlViewUtils
import rx.lang.kotlin.BehaviorSubject

class SmartTagDetailViewModel(
        private val smartTopicTracking: SmartTopicTracker
) {
    val topicElementsSubject = BehaviorSubject<List<HtmlViewUtils.ArticleElement>>(emptyList())

    fun loadTopic(topic: SmartTopic) {
        val elements = arrayListOf<HtmlViewUtils.ArticleElement>()
        elements += HtmlViewUtils.SmartTopicHeaderElement(
                topic.name,
                topic.imageUrl,
                topic.coverUrl
        )
        elements += HtmlViewUtils.TextElement(topic.description)

        // Each section yields two elements, its title and then one text block of its items;
        // flatten joins them in section order.
        elements += topic.sections.map {
            val sectionElements = arrayListOf<HtmlViewUtils.ArticleElement>()
            sectionElements += HtmlViewUtils.SectionElement(it.title)
            sectionElements += buildTopicItemsElement(it.items)
            sectionElements
        }.flatten()
        // Untitled section set between the topic sections and the parsed HTML content.
        elements += HtmlViewUtils.SectionElement("")

        val parsed = HtmlViewUtils.parseArticleElements(
                HtmlViewUtils.cleanWhiteSpace(topic.contentHtml)
        )
        elements += parsed
        // The whole list is emitted at once, replacing whatever list the subject held before.
        topicElementsSubject.emit(elements)
    }

    fun selectTopic(topicSlug: String) {
        smartTopicTracking.trackTopicProfileView(topicSlug)
    }

    fun trackPageView() {
        // Reports a back-button event for the topic page.
        smartTopicTracking.trackTopicBackButton()
    }

    private fun buildTopicItemsElement(items: List<SmartTopicItem>): HtmlViewUtils.ArticleElement {
        // Each item becomes one HTML line with the label in bold and its values joined by commas,
        // so label Born with values A and B gives <b>Born:</b> A, B; lines are separated by <br/>,
        // and no items give empty text.
        val description = items.map {
            "<b>${it.label}:</b> ${it.values.joinToString()}"
        }.joinToString("<br/>")
        return HtmlViewUtils.TextElement(description)
    }
}
