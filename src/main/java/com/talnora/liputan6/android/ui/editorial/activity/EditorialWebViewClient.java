package com.talnora.liputan6.android.ui.editorial.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The editorial page's web view client. Written from its only caller (EditorialActivity: constructed with
 * the activity and a loading flag, set as the web view's client): the page's links open in the same web
 * view; the flag is its own copy, true from a page's start to its end.
 */
public class EditorialWebViewClient extends WebViewClient {

    private final Activity activity;
    private boolean isLoading;

    public EditorialWebViewClient(Activity activity, boolean isLoading) {
        this.activity = activity;
        this.isLoading = isLoading;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        isLoading = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        isLoading = false;
    }
}
