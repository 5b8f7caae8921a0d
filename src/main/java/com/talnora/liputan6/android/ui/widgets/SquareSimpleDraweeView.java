package com.talnora.liputan6.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Written from its caller (ui/article/adapter/PromotedArticleItemViewHolder): a Fresco image view as tall as it is
 * wide.
 */
public class SquareSimpleDraweeView extends SimpleDraweeView {

    public SquareSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
