/*
 * Declares two reports for promoted content: a list position or a titled item.
 */
package com.talnora.liputan6.android.tracker

interface PromotedContentTracker {
  fun trackPromotedContentList(channel: String, index: Int)
  fun trackPromotedContent(channel: String, title: String)
}
