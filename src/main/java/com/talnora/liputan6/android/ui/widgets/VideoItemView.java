/*
 * Compound RelativeLayout that shows a video thumbnail. Every constructor runs initView, which
 * inflates view_video_item and has ButterKnife bind thumbnailView through
 * VideoItemView$$ViewInjector.
 */
package com.talnora.liputan6.android.ui.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoItemView extends RelativeLayout {

    // bound by VideoItemView$$ViewInjector
    SimpleDraweeView thumbnailView;

    public VideoItemView(Context context) {
        super(context);
        initView();
    }

    public VideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void setThumbnailUrl(final String thumbnailUrl) {
        // A null or empty URL is skipped and the earlier image is kept. Otherwise the string is
        // parsed as a Uri and handed to the SimpleDraweeView to load.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            thumbnailView.setImageURI(Uri.parse(thumbnailUrl));
        }
    }

    private void initView() {
        // Inflated before ButterKnife.inject(this) so the layout's children exist when it runs.
        inflate(getContext(), R.layout.view_video_item, this);
        ButterKnife.inject(this);
    }
}
