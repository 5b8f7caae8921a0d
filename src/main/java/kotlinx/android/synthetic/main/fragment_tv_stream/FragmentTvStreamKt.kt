// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/fragment_tv_stream.xml: the
// views ui/tv/fragment/TvStreamFragment looks up, with only the properties it uses.
@file:JvmName("FragmentTvStreamKt")

package kotlinx.android.synthetic.main.fragment_tv_stream

import androidx.fragment.app.Fragment
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.AppToolbar

val Fragment.toolbar: AppToolbar get() = view!!.findViewById<AppToolbar>(R.id.toolbar)!!
