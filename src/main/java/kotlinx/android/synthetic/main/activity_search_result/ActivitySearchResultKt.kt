// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/activity_search_result.xml: the
// views ui/search/fragment/SearchResultFragment looks up, with only the properties it uses.
@file:JvmName("ActivitySearchResultKt")

package kotlinx.android.synthetic.main.activity_search_result

import androidx.fragment.app.Fragment
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.AppToolbar
import com.talnora.liputan6.android.ui.widget.RefreshableList
import com.talnora.liputan6.android.ui.widget.SearchView

val Fragment.appToolbar: AppToolbar get() = view!!.findViewById<AppToolbar>(R.id.appToolbar)!!

val Fragment.refreshableList: RefreshableList get() = view!!.findViewById<RefreshableList>(R.id.refreshableList)!!

val Fragment.searchView: SearchView get() = view!!.findViewById<SearchView>(R.id.searchView)!!
