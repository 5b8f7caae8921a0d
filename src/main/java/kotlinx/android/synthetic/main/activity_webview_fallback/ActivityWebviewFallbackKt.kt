// Written by hand as the Kotlin Android Extensions plugin (gone from Kotlin 2) made it for layout/activity_webview_fallback.xml: the
// views ui/webview/activity/WebViewFallbackActivity looks up, with only the properties it uses.
@file:JvmName("ActivityWebviewFallbackKt")

package kotlinx.android.synthetic.main.activity_webview_fallback

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.ui.widget.AppToolbar

val Activity.toolbar: AppToolbar get() = findViewById<AppToolbar>(R.id.toolbar)!!

val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)!!

val Activity.errorLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.errorLayout)!!

val Activity.retryButton: Button get() = findViewById<Button>(R.id.retryButton)!!

val Activity.webProgressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.webProgressBar)!!
