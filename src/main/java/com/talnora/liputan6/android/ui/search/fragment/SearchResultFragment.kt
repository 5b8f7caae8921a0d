/*
 * Shows search results for a keyword, binding a SearchViewModel's subjects to the search box, the
 * refreshable list and a SearchResultAdapter through bind calls made in onViewCreated. Typed text
 * flows into searchQuerySubject, and changes to that subject flow back into the box, each
 * direction filtered so equal text is not echoed back. Loading state, results, tags, suggestions
 * and sitemap data flow from the view model into the list and adapter. Article clicks coming from
 * the adapter or the view model open ArticleViewContainerActivity. The first query comes from the
 * fragment arguments, and a search is submitted only after every binding exists.
 */
package com.talnora.liputan6.android.ui.search.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.trello.rxlifecycle.components.support.RxFragment
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.extension.bind
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.extension.showToast
import com.talnora.liputan6.android.ui.adapter.SearchResultAdapter
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity
import com.talnora.liputan6.android.ui.binding.articleClicks
import com.talnora.liputan6.android.ui.binding.bindArticles
import com.talnora.liputan6.android.ui.binding.bindSearchDone
import com.talnora.liputan6.android.ui.binding.bindSuggestions
import com.talnora.liputan6.android.ui.binding.bindTags
import com.talnora.liputan6.android.ui.binding.clickSuggestions
import com.talnora.liputan6.android.ui.binding.loadingAnimator
import com.talnora.liputan6.android.ui.binding.refreshes
import com.talnora.liputan6.android.ui.binding.searches
import com.talnora.liputan6.android.ui.binding.textChanges
import com.talnora.liputan6.android.ui.binding.textSetter
import com.talnora.liputan6.android.ui.search.activity.SearchResultActivity
import com.talnora.liputan6.android.viewmodel.SearchViewModel
import kotlinx.android.synthetic.main.activity_search_result.*

class SearchResultFragment : RxFragment() {

  // Created with the fragment instance, before any view exists, using interactors from
  // getInteractorComponent(); the view bindings below attach to it later.
  private val viewModel = SearchViewModel(
      saveRecentSearch = getInteractorComponent().saveRecentSearch(),
      searchArticles = getInteractorComponent().searchArticles(),
      searchTracker = getInteractorComponent().searchTracker(),
      saveSiteMap = getInteractorComponent().saveSiteMap()
  )
  private val adapter = SearchResultAdapter()

  override fun onCreateView(inflater :LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) :View? =
      inflater.inflate(R.layout.activity_search_result, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbar = appToolbar
    setHasOptionsMenu(true)
    toolbar.setPrimaryIcon(AndroidUtils.getPrimaryIcon(context))
    val act = activity as AppCompatActivity
    act.setSupportActionBar(toolbar)
    act.supportActionBar?.setDisplayHomeAsUpEnabled(true)

    refreshableList.measure(refreshableList.measuredWidth, refreshableList.measuredHeight)
    refreshableList.isEnabled = false
    (refreshableList.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter

    // Only forward text that differs from the current keyword, so the two-way binding does not loop
    bind(searchView.textChanges()
        .map { it.toString() }
        .filter { it != viewModel.searchQuerySubject.value },
        viewModel.searchQuerySubject)

    // The reverse half of the two-way binding: text is written into the box only when it differs,
    // because setting it would fire textChanges again.
    bind(viewModel.searchQuerySubject
        .filter { query -> query != searchView.text.toString() },
        searchView.textSetter())

    // Null loading values are dropped, so the animator only receives a definite state.
    bind(viewModel.loadingSubject
        .filter { it != null },
        refreshableList.loadingAnimator())

    bind(viewModel.searchDoneSubject, adapter.bindSearchDone())
    bind(viewModel.tagsSubject, adapter.bindTags())
    bind(viewModel.articlesSubject, adapter.bindArticles())
    bind(viewModel.suggestionSubject, adapter.bindSuggestions())
    bind(viewModel.sitemapSubject, adapter.getSiteMapAction())

    // A refresh gesture on the list asks for the next page instead of restarting the search.
    bind(refreshableList.refreshes()) { viewModel.loadMore() }
    // The submitted text is mapped but not used; retrySearch relies on the keyword already pushed
    // into searchQuerySubject by the text binding above.
    bind(searchView.searches()
        .map { searchQuery -> searchQuery.toString() }) { viewModel.retrySearch() }

    bind(adapter.articleClicks()) { openArticle(it) }
    // Picking a suggestion makes it the keyword first, so the submitSearch call that follows
    // searches for that tag. For example, tapping "banjir" sets the query to "banjir" and then
    // runs the search.
    bind(adapter.clickSuggestions()
        .map { tagName -> tagName.toString() }) { tagName ->
      viewModel.searchQuerySubject.onNext(tagName)
      viewModel.submitSearch()
    }

    bind(viewModel.newSearchSignal) { searchView.clearFocus() }
    bind(viewModel.emptyResultSignal) { showToast(R.string.search_empty_result) }
    bind(viewModel.errorSignal) { showToast(R.string.error_message_default) }
    bind(viewModel.articleClickSubject) { openArticle(it) }

    // With no arguments the query is left as it is; with arguments but no query key, the empty
    // string is pushed.
    arguments?.let { arg ->
      viewModel.searchQuerySubject.onNext(arg.getString(SearchResultActivity.BUNDLE_SEARCH_QUERY, ""))
    }
    (searchView.findViewById<View>(R.id.searchEditText) as EditText).requestFocus()
    // Runs last, so the results, loading state and signals it produces reach views that are
    // already bound.
    viewModel.submitSearch()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's up arrow finishes the host activity rather than popping back stack entries.
    return if (item?.itemId == android.R.id.home) {
      requireActivity().finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  // Values sent with every article opened from this screen, exposed as plain Java static fields
  // through @JvmField.
  companion object {
    @JvmField
    val source: String = "search"
    @JvmField
    val sectionId: Int = -6
  }

  // The article id is narrowed to Int, and the fixed section id and source are added as extras.
  private fun openArticle(article :Article) {
    startActivity(
        Intent(activity, ArticleViewContainerActivity::class.java).apply {
          putExtra("com.talnora.liputan6.android.bundle_key_current_article_id", article.id.toInt())
          putExtra("com.talnora.liputan6.android.bundle_key_current_section_id", sectionId)
          putExtra("com.talnora.liputan6.android.bundle_key_source", source)
        }
    )
  }

}
