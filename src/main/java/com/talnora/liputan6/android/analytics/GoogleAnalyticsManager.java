package com.talnora.liputan6.android.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.PublishingApp;

/**
 * Written from its callers (v3/module/TrackingModule, ManagerFactory; the events of ui/article_view's
 * ArticleViewContainerFragment and ArticleViewBaseFragment, which ask the C4 graph for it): the Google Analytics
 * manager the C4 graph keeps one of. Each member sends one GA event through the app's tracker (the property
 * TrackingModule's tracker uses), taken when the first event is sent. The categories and labels of the article
 * events ("See Also", "Comment", "Related Article", "Navigation"; channel::title) are chosen: no caller says them.
 */
public class GoogleAnalyticsManager {

    private Tracker tracker;

    public GoogleAnalyticsManager() {
    }

    /** One event with the given category, action and label. */
    public void trackEvent(String category, String action, String label) {
        tracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /** The opened article holds a "see also" (baca juga) block. */
    public void trackSeeAlso(String articleTitle) {
        trackEvent("See Also", "Impression", articleTitle);
    }

    /** A link of the article's "see also" block (its page name) is opened (ArticleViewTextFragment.OpenSeeAlsoLink). */
    public void trackClick(String channelName, String pageName) {
        trackEvent("See Also", "Click", channelName + "::" + pageName);
    }

    /** The reader's comment on an article of the channel is posted. */
    public void trackComment(String channelName) {
        trackEvent("Comment", "Post", channelName);
    }

    /** A related article is opened from the article's list, at its place (from 1). */
    public void trackRelatedArticle(String channelName, String articleTitle, int position) {
        trackEvent("Related Article", "Click", channelName + "::" + articleTitle + "::" + position);
    }

    /** The previous or next article (the action) is opened from the article's links. */
    public void trackNavigation(String channelName, String action, String articleTitle) {
        trackEvent("Navigation", action, channelName + "::" + articleTitle);
    }

    private synchronized Tracker tracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(PublishingApp.getAppContext()).newTracker("UA-XXXXXXXX-X");
        }
        return tracker;
    }
}
