package com.talnora.liputan6.android.entity

/**
 * Written from its caller (viewModel/SmartTagDetailViewModel): one fact line of a smart topic, e.g. label "Lahir"
 * with its values.
 */
data class SmartTopicItem(val label: String,
                          val values: List<String>)
