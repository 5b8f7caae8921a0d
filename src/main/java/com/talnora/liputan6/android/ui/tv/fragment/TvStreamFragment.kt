/*
 * Shows the TV stream screen by inflating a data-bound layout tied to one TvStreamViewModel and
 * making the toolbar the action bar with an up button. It then gives the view model two callbacks
 * and asks it to load. The view model decides when to open a URL or another app, and the fragment
 * turns those requests into activity starts.
 */
package com.talnora.liputan6.android.ui.tv.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.databinding.FragmentTvStreamBinding
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.viewmodel.TvStreamViewModel
import kotlinx.android.synthetic.main.fragment_tv_stream.*

class TvStreamFragment : Fragment() {

    // Created with the fragment, so a recreated view binds to this same instance and onViewCreated
    // calls load again.
    private val viewModel = TvStreamViewModel(getInteractorComponent().getTvStreams())

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = FragmentTvStreamBinding.inflate(inflater)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setPrimaryIcon(AndroidUtils.getPrimaryIcon(context))
        toolbar.setTitleRes(R.string.tv_stream)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without this the fragment's onOptionsItemSelected is never called, so the up button
        // would not reach it.
        setHasOptionsMenu(true)

        viewModel.onOpenUrlCallback = { url: String ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // getLaunchIntentForPackage gives null when no launchable app has that package, and the
        // request is then dropped without a message.
        viewModel.onOpenAppCallback = { packageName: String ->
            context?.packageManager?.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        viewModel.load()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item?.itemId == android.R.id.home) {
            activity!!.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
