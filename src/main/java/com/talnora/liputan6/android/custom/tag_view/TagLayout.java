package com.talnora.liputan6.android.custom.tag_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags as chips in rows that wrap: one TextView per {@link ItemTag}, in list order. A tap reports
 * the chip and its position to the {@link OnTagItemClickListener}; the caller changes the items'
 * status and calls {@link #notifyDataSetChanged()}. A chosen tag (status 1) is drawn inverted,
 * its text colour filling the background and its text white, and is marked selected; any other
 * status shows the item's own background and text colour.
 */
public class TagLayout extends FlexboxLayout {

    /** Told of a tap on a tag: its TextView and its position in the list. */
    public interface OnTagItemClickListener {
        void onClick(TextView textView, int position);
    }

    /** One tag: its text and look (text size in px, colour, style, background, padding in dp, typeface) and status. */
    public static class ItemTag {
        private String text;
        private final int textSize;
        private final int textColor;
        private final int textStyle;
        private final int background;
        private final Rect padding;
        private final Typeface typeface;
        private int status;

        public ItemTag(String text, int textSize, int textColor, int textStyle, int background, Rect padding, Typeface typeface) {
            this.text = text;
            this.textSize = textSize;
            this.textColor = textColor;
            this.textStyle = textStyle;
            this.background = background;
            this.padding = padding;
            this.typeface = typeface;
        }

        public ItemTag setText(String text) {
            this.text = text;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    private static final int GAP_DP = 4;

    private List<ItemTag> listTag = new ArrayList<>();
    private OnTagItemClickListener onTagItemClick;

    public TagLayout(Context context) {
        super(context);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setListTag(List<ItemTag> listTag) {
        this.listTag = listTag;
        notifyDataSetChanged();
    }

    public void setOnTagItemClick(OnTagItemClickListener onTagItemClick) {
        this.onTagItemClick = onTagItemClick;
    }

    /** Makes one chip per tag (adding or dropping chips as the list grew or shrank) and draws each as its item says. */
    public void notifyDataSetChanged() {
        while (getChildCount() > listTag.size()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < listTag.size()) {
            final TextView chip = new TextView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int gap = dp(GAP_DP);
            params.setMargins(gap, gap, gap, gap);
            chip.setLayoutParams(params);
            chip.setOnClickListener(v -> {
                int position = indexOfChild(v);
                if (onTagItemClick != null && position >= 0) {
                    onTagItemClick.onClick((TextView) v, position);
                }
            });
            addView(chip);
        }
        for (int i = 0; i < listTag.size(); i++) {
            bind((TextView) getChildAt(i), listTag.get(i));
        }
    }

    /** Puts the tags into parent, below what it holds, as wide as parent. */
    public void attackToView(LinearLayout parent) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void bind(TextView chip, ItemTag tag) {
        boolean chosen = tag.status == 1;
        chip.setText(tag.text);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, tag.textSize);
        chip.setTypeface(tag.typeface, tag.textStyle);
        Rect p = tag.padding != null ? tag.padding : new Rect();
        chip.setPadding(dp(p.left), dp(p.top), dp(p.right), dp(p.bottom));
        Drawable background = tag.background != 0 ? ContextCompat.getDrawable(getContext(), tag.background) : null;
        if (background != null) {
            background = background.mutate();
            if (chosen) {
                background.setTint(tag.textColor);
            } else {
                background.setTintList(null);
            }
        }
        chip.setBackground(background);
        chip.setTextColor(chosen ? Color.WHITE : tag.textColor);
        chip.setSelected(chosen);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
