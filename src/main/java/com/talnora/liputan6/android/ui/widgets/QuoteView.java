/*
 * Compound view that inflates view_quote into itself and shows one quote in its quote_text child.
 * Every constructor runs initView, so quoteText is looked up before setQuote can be called.
 */
package com.talnora.liputan6.android.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;

public class QuoteView extends LinearLayout {

    private TextView quoteText;

    public QuoteView(Context context) {
        super(context);
        initView();
    }

    public QuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void setQuote(final CharSequence quote) {
        final boolean invalidQuote = TextUtils.isEmpty(quote);

        // A null or empty quote is ignored and keeps the earlier text, as does a layout that lacks
        // quote_text.
        if (quoteText == null | invalidQuote) {
            return;
        }

        quoteText.setText(quote);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_quote, this);
        quoteText = (TextView) findViewById(R.id.quote_text);
    }
}
