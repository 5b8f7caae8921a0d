/*
 * Sizes an ImageView from QTSConstrains.wwidth and a ratio string rather than from the parent's
 * measure specs. onMeasure lets ImageView measure first, then replaces the result with one of four
 * fixed shapes chosen by the ratio.
 */
package com.talnora.liputan6.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talnora.liputan6.android.helper.QTSConstrains;

public class CustomImage2 extends ImageView {

    /**
     * Defaults to an empty string, which falls to the square case. setRatio does not request a new
     * layout, so set the ratio before measurement.
     */
    private String ratio = "";

    public CustomImage2(Context context) {
        super(context);
    }

    public CustomImage2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImage2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomImage2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setCropToPadding(boolean cropToPadding) {
        super.setCropToPadding(cropToPadding);
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With wwidth 1080, "3:2" gives 530 by 350, "2:1" gives 1070 by 530, "9:16" gives 530 by
        // 950, and anything else gives 530 by 530; integer division truncates at each step.
        if (ratio.equals("3:2")) {
            setMeasuredDimension(QTSConstrains.wwidth/2 - 10, (QTSConstrains.wwidth/2 + 0) * 2/ 3 - 10);
        } else if (ratio.equals("2:1")) {
            setMeasuredDimension(QTSConstrains.wwidth - 10, QTSConstrains.wwidth * 1/ 2 - 10);
        } else if (ratio.equals("9:16")) {
            setMeasuredDimension(QTSConstrains.wwidth/2 - 10, (QTSConstrains.wwidth/2 * 16/9) - 10);
        } else {
            setMeasuredDimension(QTSConstrains.wwidth/2 - 10, QTSConstrains.wwidth/2 - 10);
        }
    }
}
