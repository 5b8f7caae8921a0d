/*
 * Shows the current user's leaderboard in a WebView, loading a page whose address ends with the
 * profile id. initUI configures the WebView with JavaScript enabled and loads the page, and the
 * done button closes the activity.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

public class Leaderboard extends BaseActivity {
	WebView webview;
    ImageView img_done;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_leaderboard);
        initUI();
    }

	private void initUI(){
        img_done = findViewById(R.id.img_done);

		webview = (WebView) findViewById(R.id.webview);
		webview.setWebChromeClient(new WebChromeClient());
		webview.setWebViewClient(new WebViewClient());
		// Cache and history are cleared before loading, so the page is fetched fresh each time the
		// screen opens.
		webview.clearCache(true);
		webview.clearHistory();
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setLoadsImagesAutomatically(true);

		// The profile id is appended directly to the base address returned by
		// APIUtils.laderboard(), with no separator added here.
		webview.loadUrl(APIUtils.laderboard()+  QTSHelp.getarrProfile(Leaderboard.this).getId());
        img_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();



            }
        });
	}
}
