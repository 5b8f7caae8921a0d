package com.talnora.liputan6.android.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.talnora.liputan6.android.PublishingApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Written from its callers (ui/comment/fragments/CommentFragment, ui/article_view/fragments/ArticleViewContainerFragment,
 * ui/article/activity/DashboardActivity): the in-app events the older screens send to AppsFlyer, through the SDK's
 * instance with the application as context.
 */
public final class AppsFlyerManager {

    static final String EVENT_COMMENT = "comment";
    static final String EVENT_APP_LAUNCH = "app_launch";

    private AppsFlyerManager() {
    }

    /** The reader sends a comment; trackingInfo is the event's values (CommentController.getTrackingInfo). */
    public static void trackComment(Map<String, Object> trackingInfo) {
        track(EVENT_COMMENT, trackingInfo);
    }

    /** The reader views an article of the given category (its title). */
    public static void trackArticleView(String categoryTitle, String articleTitle) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.CONTENT_TYPE, categoryTitle);
        values.put(AFInAppEventParameterName.CONTENT, articleTitle);
        track(AFInAppEventType.CONTENT_VIEW, values);
    }

    /** The app's main screen is opened. */
    public static void trackAppLaunch() {
        track(EVENT_APP_LAUNCH, Collections.<String, Object>emptyMap());
    }

    private static void track(String eventName, Map<String, Object> values) {
        AppsFlyerLib.getInstance().trackEvent(PublishingApp.getInstance(), eventName, values);
    }
}
