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

/**
 * Written from its caller (ui/smarttopicdetail/fragment/SmartTopicDetailFragment): the topic page of a tag's
 * [TopicContent.Topic]. The topic holds a title, a short description, a type and one picture, so the page gets that
 * picture as its image, the short description as its description, and no cover, sections or HTML content (nothing in
 * the tree says where those come from). The cover is the third value of the page's header element, which the header
 * row shows as the text under the name (HtmlViewUtils.SmartTopicHeaderElement's summary), so an address there would
 * be shown as text.
 */
fun com.talnora.liputan6.android.models.TopicContent.Topic.toSmartTopic(): SmartTopic =
        SmartTopic(name = title ?: "",
                   imageUrl = imagePath ?: "",
                   coverUrl = "",
                   description = shortDescription ?: "",
                   sections = emptyList(),
                   contentHtml = "")
