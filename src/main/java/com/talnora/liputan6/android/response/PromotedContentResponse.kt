package com.talnora.liputan6.android.response

/**
 * Written from its caller (adapter/api/TopStoriesResponseMapper): the promoted content of a channel's top stories as
 * the news API sends it (Gson). No caller reads a field yet; they come with the callers that read them
 * (converter's toPromotedContent is still out).
 */
class PromotedContentResponse
