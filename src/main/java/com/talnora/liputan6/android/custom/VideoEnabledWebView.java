package com.talnora.liputan6.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the article and video pages. The screens give it their own WebChromeClient, whose
 * onShowCustomView/onHideCustomView put a playing video fullscreen and back.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
