// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/activity_editorial.xml: the
// views ui/editorial/activity/EditorialActivity looks up, with only the properties it uses.
@file:JvmName("ActivityEditorialKt")

package kotlinx.android.synthetic.main.activity_editorial

import android.app.Activity
import android.webkit.WebView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.AppToolbar

val Activity.toolbar: AppToolbar get() = findViewById<AppToolbar>(R.id.toolbar)!!

val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)!!
