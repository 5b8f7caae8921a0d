// Stand-in for ViewMoreTextView (it.mike5v:viewmoretextview): not served by the Maven registry here; only the members this app calls.
package it.mike5v.viewmoretextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that starts collapsed to 3 lines, ending in an ellipsis when the text is longer, and
 * shows all of it after toggle (and collapses again on the next toggle).
 */
public class ViewMoreTextView extends AppCompatTextView {
    private static final int VISIBLE_LINES = 3;

    private boolean isExpanded = false;

    public ViewMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(VISIBLE_LINES);
    }

    public void toggle() {
        isExpanded = !isExpanded;
        setMaxLines(isExpanded ? Integer.MAX_VALUE : VISIBLE_LINES);
    }
}
