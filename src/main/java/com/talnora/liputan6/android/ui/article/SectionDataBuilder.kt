/*
 * Builds the fixed list of three sections: top stories, latest and popular, in that order. Each
 * section pairs a title read from string resources with a lambda that constructs a new fragment
 * every time it is invoked.
 */
package com.talnora.liputan6.android.ui.article

import android.content.Context
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.adapter.SectionData
import com.talnora.liputan6.android.ui.article.fragment.TopStoriesFragment
import com.talnora.liputan6.android.ui.article_section.fragments.ArticleListLatestFragment
import com.talnora.liputan6.android.ui.article_section.fragments.ArticleListPopularFragment

object SectionDataBuilder {

  @JvmStatic
  fun create(context: Context): List<SectionData> {
    val titleTopStories = context.getResources().getString(R.string.top_stories)
    val titleLatest = context.getResources().getString(R.string.latest)
    val titlePopular = context.getResources().getString(R.string.popular)

    // The lambdas defer fragment creation, so no fragment exists until a caller invokes one.
    return listOf(
        SectionData(titleTopStories, { TopStoriesFragment() }),
        SectionData(titleLatest, { ArticleListLatestFragment() }),
        SectionData(titlePopular, { ArticleListPopularFragment() }))
  }
}
