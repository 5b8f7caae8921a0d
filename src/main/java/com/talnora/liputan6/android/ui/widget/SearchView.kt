package com.talnora.liputan6.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.talnora.liputan6.android.R

/**
 * Written from its callers (ui/search/fragment/SearchResultFragment, ui/binding/SearchViewTextChanges): the search
 * field. The field is the EditText `searchEditText` its layout puts inside it; [text] and [getQuery] are what is
 * typed there.
 */
class SearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val text: CharSequence
        get() = findViewById<EditText>(R.id.searchEditText)!!.text

    fun getQuery(): CharSequence = text
}
