package com.talnora.liputan6.android.entity

/**
 * Written from its callers (viewModel/SmartTagDetailViewModel, ui/smarttopicdetail): a tag's topic page: header
 * (name, picture, cover), description, titled sections of fact lines, and the page's HTML content.
 */
data class SmartTopic(val name: String,
                      val imageUrl: String,
                      val coverUrl: String,
                      val description: String,
                      val sections: List<Section>,
                      val contentHtml: String) {

    data class Section(val title: String,
                       val items: List<SmartTopicItem>)
}
