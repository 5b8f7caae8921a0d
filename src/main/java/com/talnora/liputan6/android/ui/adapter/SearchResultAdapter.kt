/*
 * Search-result list that can put a suggestion row at position 0 and an empty-state row ahead of
 * the article and ad rows from ArticleAdListAdapter. When the suggestion row is present, positions
 * are shifted down by one before they reach the superclass, which then applies its own ad-row
 * translation. SuggestionViewHolder turns suggestions and a corrected keyword into views through
 * subjects, and builds clickable text where each suggestion reports its string to the listener the
 * adapter passes in at bind time.
 */
package com.talnora.liputan6.android.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.extension.bind
import kotlinx.android.synthetic.main.item_suggestion.view.*
import rx.lang.kotlin.BehaviorSubject

class SearchResultAdapter : ArticleAdListAdapter() {

    private var suggestions: List<String> = listOf()
    private var keyword: String = ""
    private var showEmpty: Boolean = false
    /**
     * Passed to every suggestion holder on bind, so a new listener reaches the suggestion row on
     * its next bind.
     */
    private var clickListener2: OnClickSuggestionListener? = null

    init {
        clearHeader()
    }

    fun setSuggestions(value: List<String>) {
        suggestions = value
        notifyDataSetChanged()
    }

    fun setKeyword(value: String) {
        keyword = value
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so the change shows only after the next data change or rebind.
     */
    fun setShowEmpty(value: Boolean) {
        showEmpty = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_empty -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                EmptyViewHolder(view)
            }
            R.layout.item_suggestion -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                SuggestionViewHolder(view, parent)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {}
            is SuggestionViewHolder -> {
                with(holder) {
                    setClickListener(clickListener2)
                    // Pushes the current values into the holder's subjects, and the views bound in
                    // its init block update from them.
                    getSuggestionsSubject().onNext(suggestions)
                    getKeywordSubject().onNext(keyword)
                }
            }
            else -> super.onBindViewHolder(holder, toDataPosition(position))
        }
    }

    /**
     * Order matters: row 0 is claimed by suggestions first, and any other row is the empty view
     * while there are no articles and showEmpty is set.
     */
    override fun getItemViewType(position: Int): Int = when {
        hasSuggestions() && position == 0 -> R.layout.item_suggestion
        getArticles().isEmpty() && showEmpty -> R.layout.item_empty
        else -> super.getItemViewType(toDataPosition(position))
    }

    /**
     * Example: a non-empty keyword with no articles and showEmpty set gives the superclass count
     * plus 2, for the suggestion row and the empty row.
     */
    override fun getItemCount(): Int {
        var c = super.getItemCount()

        if (getArticles().isEmpty() && showEmpty) {
            c += 1
        }

        if (hasSuggestions()) {
            c += 1
        }

        return c
    }

    /**
     * A corrected keyword alone is enough to show the suggestion row, even with no suggestions.
     */
    private fun hasSuggestions(): Boolean = suggestions.isNotEmpty() || keyword.isNotEmpty()

    fun setClickListener(listener: OnClickSuggestionListener?) {
        this.clickListener2 = listener
    }

    /**
     * Removes the suggestion row's offset before ArticleAdAdapter removes the ad offset, so
     * position 1 maps to data position 0.
     */
    private fun toDataPosition(position: Int): Int = if (hasSuggestions()) position - 1 else position

    class SuggestionViewHolder(itemView: View, private val parent: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        /**
         * BehaviorSubjects replay their latest value, so the bound views start from an empty list
         * and an empty keyword until the first bind.
         */
        private val suggestionsSubject = BehaviorSubject<List<String>>(emptyList())
        private val keywordSubject = BehaviorSubject("")
        private var clickListener: OnClickSuggestionListener? = null

        init {
            with(itemView) {
                textViewSuggestions.movementMethod = LinkMovementMethod.getInstance()
                this@SuggestionViewHolder.parent.bind(suggestionsSubject.map { buildClickableText(this@SuggestionViewHolder, it) }, RxTextView.text(textViewSuggestions))
                // The corrected keyword and the "try" label are visible only while the keyword is
                // non-empty.
                this@SuggestionViewHolder.parent.bind(keywordSubject.map { !it.isEmpty() }, RxView.visibility(textViewCorrectedKeyword))
                this@SuggestionViewHolder.parent.bind(keywordSubject.map { !it.isEmpty() }, RxView.visibility(textViewTry))
                this@SuggestionViewHolder.parent.bind(keywordSubject, RxTextView.text(textViewCorrectedKeyword))
            }
        }

        companion object {
            fun buildClickableText(holder: SuggestionViewHolder, list: List<String>): CharSequence {
                // joinToString uses ", " as its separator, so each span after the first starts two
                // characters further on. For ["abc", "de"] the text is "abc, de", with spans 0–3
                // and 5–7.
                val text = list.joinToString()
                val builder = Spannable.Factory.getInstance().newSpannable(text)
                var start = 0
                for (suggestion in list) {
                    if (start > 0) {
                        start += 2 // separator width
                    }
                    val end = start + suggestion.length
                    val span = object : ClickableSpan() {
                            // The listener is read from the holder at click time, so it is the one
                            // set by the latest bind.
                            override public fun onClick(view: View) =
                                holder.getClickListener()?.onClickSuggestion(suggestion) ?: Unit

                            override public fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds?.let {
                                    ds.isUnderlineText = false
                                    // Shows suggestions in the accent colour without an underline,
                                    // in place of the default link styling.
                                    ds.color = ContextCompat.getColor(holder.itemView.context, R.color.colorAccent)
                                }
                            }
                        }
                    builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    start = end
                }

                return builder
            }
        }

        public fun getSuggestionsSubject() = suggestionsSubject
        public fun getKeywordSubject() = keywordSubject

        fun setClickListener(listener: OnClickSuggestionListener?) {
            this.clickListener = listener
        }

        fun getClickListener(): OnClickSuggestionListener? {
            return clickListener
        }
    }

    /**
     * Has no bound data; the inflated layout is shown as it is.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickSuggestionListener {
        fun onClickSuggestion(keyword: String)
    }
}
