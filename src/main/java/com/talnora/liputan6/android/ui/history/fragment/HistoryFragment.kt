/*
 * Shows the stored reading history as a list and lets the user open an entry, delete one, or clear
 * them all after a confirmation dialog. In onViewCreated the fragment subscribes to the view
 * model's subjects, which carry the history list, the delete and clear results and the loading
 * flag. It also feeds the adapter's click streams back into the view model or into opening an
 * article. Each onResume reloads the list through the view model and scrolls to the top.
 */
package com.talnora.liputan6.android.ui.history.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.History
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.extension.bind
import com.talnora.liputan6.android.extension.getAlertDialogBuilder
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.extension.showToast
import com.talnora.liputan6.android.tracker.HistoryTracker
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity
import com.talnora.liputan6.android.ui.binding.deleteClicks
import com.talnora.liputan6.android.ui.binding.itemClicks
import com.talnora.liputan6.android.ui.common.BaseFragment
import com.talnora.liputan6.android.ui.history.adapter.HistoryAdapter
import com.talnora.liputan6.android.viewmodel.HistoryViewModel
import kotlinx.android.synthetic.main.fragment_history.*

class HistoryFragment: BaseFragment() {

  override fun getLayoutId(): Int
    = R.layout.fragment_history

  // Looked up from the interactor component only on first access.
  private val historyTracker: HistoryTracker by lazy { getInteractorComponent().historyTracker }
  // Lazy, so LayoutInflater.from(context) runs on first use rather than when the fragment is
  // constructed.
  private val adapter: HistoryAdapter by lazy { HistoryAdapter(LayoutInflater.from(context)) }

  // Built eagerly when the fragment is constructed, so reading historyTracker here forces its lazy
  // lookup at that moment.
  private val viewModel = HistoryViewModel(
      getInteractorComponent().loadHistoriesInteractor,
      getInteractorComponent().deleteHistoryInteractor,
      getInteractorComponent().clearHistoriesInteractor,
      historyTracker
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    ac_toolbar.setPrimaryIcon(AndroidUtils.getPrimaryIcon(context))

    // The fragment's toolbar serves as the hosting activity's action bar.
    setHasOptionsMenu(true)
    val activity = activity as AppCompatActivity
    activity.setSupportActionBar(activity.ac_toolbar)
    activity.supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
      it.setTitle(R.string.history_guide)
    }

    // Log the screen view.
    historyTracker.trackSection()

    with(ac_recycler_view) {
      setLayoutManager(LinearLayoutManager(context))
      setAdapter(this@HistoryFragment.adapter)
    }

    // Each emission replaces the adapter's whole item list rather than merging into it.
    bind(viewModel.getHistoriesSubject()) {
      adapter.items = it as MutableList<History>
    }
    // A tap starts the article activity first and then records a tracker event.
    bind(adapter.itemClicks()) {
      openArticle(it)
      historyTracker.trackHistory()
    }
    // The click only asks the view model to delete; the toast comes later from its delete subject.
    bind(adapter.deleteClicks()) {
      viewModel.deleteHistory(it)
    }
    bind(viewModel.getDeleteSubject()) {
      showToast(R.string.history_delete_toast)
    }
    bind(viewModel.getClearSubject()) {
      showToast(R.string.history_clear_toast)
    }
    // A true value shows the progress view, and a false value sets it to GONE, so it takes no
    // layout space.
    bind(viewModel.getLoadingSubject()) {
      ac_progress_view.visibility = if (it) View.VISIBLE else View.GONE
    }
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, including when returning from an article opened here, then jumps back
    // to the first row.
    viewModel.refresh()
    ac_recycler_view.scrollToPosition(0)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.fragment_history, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when(item?.itemId) {
      // The toolbar's up arrow finishes the hosting activity instead of navigating back within it.
      android.R.id.home -> {
        requireActivity().finish()
        true
      }
      R.id.menu_clear -> {
        // Ask for confirmation before clearing the whole history.
        getAlertDialogBuilder()
            .setTitle(R.string.history_clear_dialog_title)
            .setMessage(R.string.history_clear_dialog_msg)
            .setPositiveButton(R.string.yes, DialogInterface.OnClickListener { _, _ -> viewModel.clearAllHistory() })
            .setNegativeButton(android.R.string.no, null as DialogInterface.OnClickListener?)
            .show()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  private fun openArticle(history: History) {
    val deepLink = "/read/${history.id}?" +
        "utm_source=App&" +
        "utm_medium=Android&" +
        "utm_campaign=History"
    val link = "http://www.news-portal.example" + deepLink

    with(Intent(context, ArticleViewContainerActivity::class.java)) {
      data = Uri.parse(link)
      // Tags the launch with the source value "history" under this extra key.
      putExtra("com.talnora.liputan6.android.bundle_key_source", "history")
      startActivity(this)
    }
  }
}
