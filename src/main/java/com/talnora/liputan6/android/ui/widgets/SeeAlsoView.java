/*
 * Renders a titled list of related-article links. Each constructor runs initView, which sets the
 * view's own vertical layout, background and bottom margin and inflates view_see_also to find the
 * title and the links container. setLinks rebuilds one clickable row per SeeAlsoLink. A click is
 * forwarded, with the link's title and slug, to whatever OnArticleLinkClicked listener is set at
 * that moment.
 */
package com.talnora.liputan6.android.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;

import java.util.List;

public class SeeAlsoView extends LinearLayout {

    private TextView titleView;
    private LinearLayout linksContainer;

    OnArticleLinkClicked articleLinkListener;

    public SeeAlsoView(Context context) {
        super(context);
        initView();
    }

    public SeeAlsoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeeAlsoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = getResources()
                .getDimensionPixelSize(R.dimen.see_also_bottom_margin);
        setLayoutParams(params);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.see_also_background);
        inflate(getContext(), R.layout.view_see_also, this);

        titleView = (TextView) findViewById(R.id.title);
        linksContainer = (LinearLayout) findViewById(R.id.links_container);
    }

    public final void setTitle(final CharSequence title) {
        // A null or empty title falls back to the see_also_title string rather than clearing the
        // header.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(R.string.see_also_title);
        } else {
            titleView.setText(title);
        }
    }

    public final void setLinks(final List<SeeAlsoLink> links) {
        // Previous rows are removed first, so each call replaces the list rather than appending to
        // it. links must be non-null, and an empty list leaves the container empty.
        linksContainer.removeAllViews();

        View linkView = null;

        for (final SeeAlsoLink link : links) {
            // Inflated with a null root, so the row's root layout attributes are not applied and
            // it is attached only by the addView below.
            linkView = View.inflate(getContext(), R.layout.item_see_also_link, null);
            ((TextView) linkView.findViewById(R.id.link_text)).setText(link.getTitle());

            final String slug = link.getSlug();
            final String linkText = link.getTitle();

            // initiate listener
            linkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setOnArticleLinkClicked may be
                    // called before or after setLinks. With no listener set, clicks do nothing.
                    if (articleLinkListener != null) {
                        articleLinkListener.onArticleLinkClicked(SeeAlsoView.this, linkText, slug);
                    }
                }
            });

            linksContainer.addView(linkView);
        }

        // extra bottom padding on the last link
        if (linkView != null) {
            // linkView still holds the row added last. It is null only when links was empty, so
            // the extra bottom padding goes to the final row alone.
            linkView.setPadding(linkView.getPaddingLeft(),
                                linkView.getPaddingTop(),
                                linkView.getPaddingRight(),
                                getResources().getDimensionPixelSize(R.dimen.see_also_last_link_padding));
        }
    }

    public final void setOnArticleLinkClicked(OnArticleLinkClicked listener ) {
        articleLinkListener = listener;
    }

    /**
     * Written from its caller (setLinks) and its implementor (ArticleViewTextFragment.OpenSeeAlsoLink): told the view, the clicked
     * link's title (the page name it is tracked by) and its slug (the link opened).
     */
    public interface OnArticleLinkClicked {
        void onArticleLinkClicked(SeeAlsoView seeAlsoView, String ahoyPageName, String articleLink);
    }
}
