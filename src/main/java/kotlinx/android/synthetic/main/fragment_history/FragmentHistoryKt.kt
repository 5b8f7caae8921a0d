// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/fragment_history.xml: the
// views ui/history/fragment/HistoryFragment looks up, with only the properties it uses.
@file:JvmName("FragmentHistoryKt")

package kotlinx.android.synthetic.main.fragment_history

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.AppToolbar

val Activity.ac_toolbar: AppToolbar get() = findViewById<AppToolbar>(R.id.ac_toolbar)!!

val Fragment.ac_toolbar: AppToolbar get() = view!!.findViewById<AppToolbar>(R.id.ac_toolbar)!!

val Fragment.ac_recycler_view: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.ac_recycler_view)!!

val Fragment.ac_progress_view: ProgressBar get() = view!!.findViewById<ProgressBar>(R.id.ac_progress_view)!!
