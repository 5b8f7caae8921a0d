/*
 * Turns a list of parsed article elements into RecyclerView rows. It picks a row layout for each
 * element type and a matching view holder for each layout. Assigning elements refreshes the list
 * and rebuilds the parallel imageUrls and imageTitles lists from the image elements, in order.
 * Each new holder's itemChanges and elementClicks streams are bound on the parent: an item change
 * calls notifyItemChanged, and a clicked image or video is re-published on imageSubject or
 * videoSubject. indexOfImage maps an image element back to its slot in imageUrls.
 */
package com.talnora.liputan6.android.ui.adapter.articleview

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.extension.bind
import com.talnora.liputan6.android.extension.emit
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ImageElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.SectionElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.SmartTopicHeaderElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.TextElement
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.VidioElement
import rx.functions.Action1
import rx.lang.kotlin.PublishSubject
import rx.subjects.PublishSubject

class ArticleViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * dispatchElement emits clicked image elements here for subscribers outside the adapter.
   */
  val imageSubject: PublishSubject<ImageElement> = PublishSubject()
  val videoSubject: PublishSubject<VidioElement> = PublishSubject()

  /**
   * Holds image URLs in element order and stays index-aligned with imageTitles; only the elements
   * setter writes either list.
   */
  var imageUrls: List<String> = listOf()
    private set
  var imageTitles: List<String> = listOf()
    private set

  var elements: List<ArticleElement> = listOf()
    set(value) {
      field = value
      notifyDataSetChanged()

      // Both lists start empty on every assignment, so no images from an earlier article remain;
      // duplicate URLs are kept.
      imageUrls = arrayOf<String>().toList()
      imageTitles = arrayOf<String>().toList()
      value.forEach {
        if (it is ImageElement) {
          imageUrls += it.url
          imageTitles += it.title
        }
      }
    }

  override fun getItemCount() = elements.size

  private fun getElement(position: Int) = elements[position]

  /**
   * The returned layout id is also the view type, and onCreateViewHolder inflates it directly, so
   * both when blocks must list the same layouts; any other element type gets the blank layout.
   */
  override fun getItemViewType(position: Int) = when (getElement(position)) {
    is TextElement -> R.layout.article_view_item_text_view
    is ImageElement -> R.layout.article_view_item_image_view
    is VidioElement -> R.layout.article_view_item_video_view
    is SectionElement -> R.layout.article_view_item_section_view
    is SmartTopicHeaderElement -> R.layout.article_view_item_tag_header_view
    else -> R.layout.article_view_item_blank_view
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(viewType, parent, false)

    val viewModel = when (viewType) {
      R.layout.article_view_item_text_view -> TextViewModel(view)
      R.layout.article_view_item_tag_header_view -> TagHeaderViewModel(view)
      R.layout.article_view_item_image_view -> ImageViewModel(view)
      R.layout.article_view_item_section_view -> SectionViewModel(view)
      R.layout.article_view_item_video_view -> VideoViewModel(view)
      else -> BlankViewModel(view)
    }
    parent.bind(viewModel.itemChanges(), Action1<Int> {
      notifyItemChanged(it)
    })
    parent.bind(viewModel.elementClicks(), Action1<ArticleElement> {
      dispatchElement(it)
    })

    return viewModel
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = (holder as ArticleElementViewModel)
    viewHolder.bindElement(getElement(position), position)
  }

  /**
   * Elements of any other type are ignored.
   */
  fun dispatchElement(element: ArticleElement) {
    if (element is ImageElement) {
      imageSubject.emit(element)
    } else if (element is VidioElement) {
      videoSubject.emit(element)
    }
  }

  /**
   * Scans every URL and keeps the last match, so a repeated URL resolves to its later index; with
   * no match it returns 0, the same value as the first image.
   */
  fun indexOfImage(imageElement: ImageElement): Int {
    var image = 0

    imageUrls.forEachIndexed { i, url ->
      if (url == imageElement.url) {
        image = i
      }
    }
    return image
  }
}
