// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/item_suggestion.xml
// inflated into a view: the views ui/adapter/SearchResultAdapter looks up in its row, with only the properties it
// uses.
@file:JvmName("ItemSuggestionKt")

package kotlinx.android.synthetic.main.item_suggestion.view

import android.view.View
import android.widget.TextView
import com.talnora.liputan6.android.R

val View.textViewSuggestions: TextView get() = findViewById<TextView>(R.id.textViewSuggestions)!!

val View.textViewCorrectedKeyword: TextView get() = findViewById<TextView>(R.id.textViewCorrectedKeyword)!!

val View.textViewTry: TextView get() = findViewById<TextView>(R.id.textViewTry)!!
