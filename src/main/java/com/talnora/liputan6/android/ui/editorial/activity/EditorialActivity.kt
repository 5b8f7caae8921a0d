/*
 * Shows a web page, taken from the launching intent, below a toolbar. onCreate binds the view
 * model to the layout and sets the toolbar up as the action bar with an up arrow. It then installs
 * a web view client and registers a view model listener that loads URLs into the web view. The
 * load request for the intent URL comes last, so the listener is already in place. onDestroy
 * clears the listener so the view model stops referencing the web view.
 */
package com.talnora.liputan6.android.ui.editorial.activity

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.MenuItem

import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.databinding.ActivityEditorialBinding
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.ui.widget.AppToolbar
import com.talnora.liputan6.android.viewmodel.EditorialViewModel

import kotlinx.android.synthetic.main.activity_editorial.*

class EditorialActivity : RxAppCompatActivity() {
    private val viewModel = EditorialViewModel()

    companion object {
        // This is the intent extra key for the page address, and a launch without it fails at the
        // non-null assertion in onCreate.
        const val URL = "url"
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow closes the screen, and the event is still passed on to the
            // superclass.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editorial)
        val binding = DataBindingUtil.setContentView<ActivityEditorialBinding>(this,
                R.layout.activity_editorial)
        binding.setViewModel(viewModel)
        (toolbar as AppToolbar).setLogo(AndroidUtils.getPrimaryIcon(applicationContext))
        (toolbar as AppToolbar).setNavigationIcon(R.drawable.ic_arrow_back_black)
        setSupportActionBar(toolbar as AppToolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        var isLoading = false
        val webViewClient = EditorialWebViewClient(this, isLoading)
        webView.webViewClient = webViewClient
        viewModel.urlListener = { url -> webView.loadUrl(url) }
        val url = intent.getStringExtra(URL)
        viewModel.loadUrl(url!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.urlListener = null
    }
}
