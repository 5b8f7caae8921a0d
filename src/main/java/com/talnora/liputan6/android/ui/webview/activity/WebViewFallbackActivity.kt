/*
 * Shows a web page in a WebView under a toolbar titled from the intent, and swaps to an error
 * layout with a retry button when the main page fails. onCreate reads the title and URL extras,
 * stores the URL in currentUrl, wires retry, installs a WebViewClient and starts the first load.
 * The client and the retry button act through the companion helpers, which take the activity as an
 * argument and reach its private members. currentUrl is the state they share.
 */
package com.talnora.liputan6.android.ui.webview.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jakewharton.rxbinding.view.clicks
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.extension.getStringExtraOrEmpty
import com.talnora.liputan6.android.extension.showToast
import com.talnora.liputan6.android.ui.common.BaseActivity
import kotlinx.android.synthetic.main.activity_webview_fallback.*

class WebViewFallbackActivity : BaseActivity() {

    companion object {
        @JvmField val EXTRA_TITLE = "webview.key.title"
        @JvmField val EXTRA_URL = "webview.key.url"

        /**
         * Reloads the last URL the WebView was sent to, so after an error on a followed link retry
         * tries that link rather than the first page.
         */
        fun loadCurrentUrl(activity: WebViewFallbackActivity) {
            activity.webView.loadUrl(activity.currentUrl)
        }

        fun setCurrentUrl(activity: WebViewFallbackActivity, url: String) {
            activity.currentUrl = url
        }

        /**
         * Public wrapper so the anonymous client can use the private helper.
         */
        fun setViewVisible(view: View, isVisible: Boolean) {
            setViewVisibility(view, isVisible)
        }

        fun showWebContent(activity: WebViewFallbackActivity) {
            activity.updateNetworkState(false)
        }

        /**
         * Hides the WebView, shows the error layout, replaces the failed page with about:blank and
         * shows a toast. Because onPageStarted skips about:blank, this load does not undo the
         * error screen.
         */
        fun showError(activity: WebViewFallbackActivity) {
            activity.updateNetworkState(true)
            activity.webView.loadUrl("about:blank")
            activity.showToast(R.string.video_deeplink_error)
        }

        /**
         * Uses GONE rather than INVISIBLE, so hidden views give up their space in the layout.
         */
        private fun setViewVisibility(view: View, isVisible: Boolean) {
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    // Starts as the intent URL and is updated for each link the client intercepts.
    private var currentUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_fallback)

        val title: String = intent?.getStringExtraOrEmpty(EXTRA_TITLE) ?: ""
        val url: String = intent?.getStringExtraOrEmpty(EXTRA_URL) ?: ""

        currentUrl = url

        // Each click reloads currentUrl, which may differ from the intent URL after link
        // navigation.
        retryButton.clicks()
                .subscribe { loadCurrentUrl(this) }

        toolbar.setPrimaryIcon(AndroidUtils.getPrimaryIcon(this))

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) // Show back button
            setTitle(title)
        }

        with(webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {

                // Returning true after loading the URL itself keeps each intercepted link inside
                // this WebView and records it for retry; a null URL is loaded as an empty string.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    setCurrentUrl(this@WebViewFallbackActivity, url ?: "")
                    view?.loadUrl(url ?: "")
                    return true
                }

                // Every new load other than the blank page hides a previous error, so a retry that
                // starts loading shows the WebView again.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    if (url != "about:blank") {
                        showWebContent(this@WebViewFallbackActivity)
                    }
                    setViewVisible(webProgressBar, true)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs after every finished load, including the blank page that follows an
                    // error, so the spinner never stays up.
                    setViewVisible(webProgressBar, false)
                }

                // On this overload the callback also fires for subresources such as images, so only
                // a failed main frame shows the error screen.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    if (request == null || request.isForMainFrame) {
                        showError(this@WebViewFallbackActivity)
                    }
                }
            }
        }

        // The first load comes after the client is installed, so its callbacks cover this page
        // too.
        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item?.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and leaves the screen only when none is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // Exactly one of the WebView and errorLayout is visible: true shows the error, false shows the
    // page.
    private fun updateNetworkState(isNetworkError: Boolean) {
        setViewVisibility(webView, !isNetworkError)
        setViewVisibility(errorLayout, isNetworkError)
    }
}
