package com.talnora.liputan6.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Written from its caller (ui/article_view/fragments/ArticleViewBaseFragment): the article's
 * share button; a tap tells its {@link IShareCallback}.
 */
public class ShareView extends AppCompatTextView {

    private IShareCallback shareCallback;

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onShare();
                }
            }
        });
    }

    public final void setShareCallback(IShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /** Told when the share button is tapped. */
    public interface IShareCallback {
        void onShare();
    }
}
