package com.talnora.liputan6.android.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnora.liputan6.android.R;

/**
 * Opens the page in the "url" extra inside the app, under a bar with a back button and the
 * "title" extra.
 */
public class WebAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_act);

        ImageView btBack = findViewById(R.id.bt_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        WebView wv = findViewById(R.id.wv);

        tvTitle.setText(getIntent().getStringExtra("title"));
        btBack.setOnClickListener(v -> onBackPressed());

        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        // Links followed on the page stay in this WebView instead of opening a browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getIntent().getStringExtra("url"));
    }
}
