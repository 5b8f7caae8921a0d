/*
 * Renders a DataMaverick article's raw HTML body in a WebView with JavaScript enabled, resolving
 * relative URLs against the API base URL.
 */
package com.talnora.liputan6.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.databinding.FrmWebViewMvkBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.model.DataMaverick;

public class FrmWebViewMvk extends Fragment {
    FrmWebViewMvkBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_web_view_mvk, container, false);
        // The arguments must hold a DataMaverick under "data", or getArguments() or the body
        // lookup throws.
        DataMaverick dataMaverick = (DataMaverick) getArguments().getSerializable("data");
        binding.webRead.setWebChromeClient(new WebChromeClient());
        // Cache and back history are cleared before loading, so resources and navigation from
        // earlier pages in this WebView do not carry over.
        binding.webRead.clearCache(true);
        binding.webRead.clearHistory();
        binding.webRead.getSettings().setJavaScriptEnabled(true);
        binding.webRead.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webRead.getSettings().setLoadsImagesAutomatically(true);


        binding.webRead.loadDataWithBaseURL(APIUtils.base_url, dataMaverick.getBodyMaverick(), "text/html", "UTF-8", "");
        return binding.getRoot();
    }
}
