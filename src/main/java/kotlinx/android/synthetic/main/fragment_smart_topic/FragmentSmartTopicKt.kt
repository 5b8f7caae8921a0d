// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/fragment_smart_topic.xml: the
// views ui/smarttopicdetail/fragment/SmartTopicDetailFragment looks up, with only the properties it uses.
@file:JvmName("FragmentSmartTopicKt")

package kotlinx.android.synthetic.main.fragment_smart_topic

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.AppToolbar

val Fragment.toolbar: AppToolbar get() = view!!.findViewById<AppToolbar>(R.id.toolbar)!!

val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
