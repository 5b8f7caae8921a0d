package com.talnora.liputan6.android.entity

/**
 * Written from its callers (converter/CursorConverters, tracker/SmartTopicTrackerImpl, TagResultFragment.TrackTopArticleTapAction): an
 * article's kind. [value] is the type string the articles table and the API carry; an unknown string matches none.
 */
enum class ArticleType(val value: String) {
    TEXT("text"),
    PHOTO("photo"),
    PHOTO_GALLERY("photo_gallery"),
    VIDEO("video"),
    VIDEO_GALLERY("video_gallery")
}
