package com.talnora.liputan6.android.ui.adapter.articleview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talnora.liputan6.android.extension.emit
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import rx.Observable
import rx.lang.kotlin.PublishSubject
import rx.subjects.PublishSubject

/**
 * Written from its callers (ArticleViewAdapter and the row view models beside it): a row of the article element
 * list. It keeps the element it shows, tells the adapter when its row changed (a loaded video) and when its element
 * was clicked.
 */
abstract class ArticleElementViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val itemChangeSubject: PublishSubject<Int> = PublishSubject()
  private val elementClickSubject: PublishSubject<ArticleElement> = PublishSubject()

  var element: ArticleElement? = null
    private set

  fun bindElement(element: ArticleElement, position: Int) {
    this.element = element
    bindData(element, position)
  }

  abstract fun bindData(element: ArticleElement, position: Int)

  fun itemChanges(): Observable<Int> = itemChangeSubject.asObservable()

  fun elementClicks(): Observable<ArticleElement> = elementClickSubject.asObservable()

  fun notifyItemChanged(position: Int) = itemChangeSubject.emit(position)

  /** Nothing is told before the row has an element. */
  fun clickElement() {
    element?.let { elementClickSubject.emit(it) }
  }
}
