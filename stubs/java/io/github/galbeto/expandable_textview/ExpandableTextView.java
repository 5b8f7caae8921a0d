// Stand-in for ExpandableTextView (io.github.galbeto:expandable-textview): not served by the Maven registry here; only the members this app calls.
package io.github.galbeto.expandable_textview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows its original text in full (expanded) or cut to 3 lines ending in "…"
 * (collapsed). setOriginalText shows the text expanded; toggle switches. The collapsed text is
 * measured against the view's current width and set at once, so getLineCount right after toggle
 * already tells the new line count (3 when the text was cut).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int LIMITED_MAX_LINES = 3;
    private static final String ELLIPSIS = "\u2026";

    private CharSequence originalText = "";
    private boolean isExpanded = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalText(String text) {
        originalText = text == null ? "" : text;
        isExpanded = true;
        setText(originalText);
    }

    public void toggle() {
        isExpanded = !isExpanded;
        setText(isExpanded ? originalText : collapsedText());
    }

    /**
     * The original text cut so that, with "…" added, it fills at most LIMITED_MAX_LINES lines at
     * the current width. Text that already fits, or a view not yet laid out, is left whole.
     */
    private CharSequence collapsedText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || lineCount(originalText, width) <= LIMITED_MAX_LINES) return originalText;

        StaticLayout full = layoutOf(originalText, width);
        int end = full.getLineEnd(LIMITED_MAX_LINES - 1);
        while (end > 0) {
            CharSequence candidate = originalText.subSequence(0, end).toString().trim() + ELLIPSIS;
            if (lineCount(candidate, width) <= LIMITED_MAX_LINES) return candidate;
            end--;
        }
        return ELLIPSIS;
    }

    private int lineCount(CharSequence text, int width) {
        return layoutOf(text, width).getLineCount();
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
