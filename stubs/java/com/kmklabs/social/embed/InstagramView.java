// Stand-in for KMK Labs' Instagram embed view (com.kmklabs.social): not served by the Maven registry here; only the
// members this app calls (constructor, load). It shows the post's url as a link instead of the embedded post.
package com.kmklabs.social.embed;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows an Instagram post.
 */
public class InstagramView extends FrameLayout {

    private final TextView link;

    public InstagramView(Context context) {
        super(context);
        link = new TextView(context);
        addView(link, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the post at url. */
    public void load(String url) {
        link.setText(url);
        Linkify.addLinks(link, Linkify.WEB_URLS);
    }
}
