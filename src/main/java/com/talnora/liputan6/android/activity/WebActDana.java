package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader's DANA wallet page (linking the wallet, its balance), opened by the older profile tab
 * for request 1010. The page is APIUtils.dana(), loaded with the reader's token; the screen always
 * closes with result 1010, so the profile tab reads the profile again.
 */
public class WebActDana extends BaseActivity {

    /** The result this screen closes with, which is also the request code it is opened for. */
    public static final int RESULT_DANA = 1010;

    WebView wv;
    final Map<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_act);
        setResult(RESULT_DANA);

        ImageView btBack = findViewById(R.id.bt_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        wv = findViewById(R.id.wv);

        tvTitle.setText(R.string.dana_title);
        btBack.setOnClickListener(v -> finish());

        headers.put("Authorization", "Bearer " + QTSHelp.getToken(this));
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        final String page = APIUtils.dana();
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links within the DANA pages carry the reader's token too.
                String url = request.getUrl().toString();
                if (url.startsWith(page)) {
                    view.loadUrl(url, headers);
                    return true;
                }
                return false;
            }
        });
        wv.loadUrl(page, headers);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the DANA pages first.
        if (wv != null && wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
