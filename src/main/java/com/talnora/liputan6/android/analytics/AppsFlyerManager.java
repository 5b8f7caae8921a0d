package com.talnora.liputan6.android.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.talnora.liputan6.android.PublishingApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Written from its callers (DashboardActivity, ArticleViewContainerFragment; CommentFragment's trackComment takes a
 * type not in the tree): the app's AppsFlyer events, sent through the AppsFlyer SDK with the application context.
 */
public final class AppsFlyerManager {

    private AppsFlyerManager() {
    }

    /** The app's main screen opened fresh. */
    public static void trackAppLaunch() {
        AppsFlyerLib.getInstance().trackEvent(PublishingApp.getAppContext(), "app_launch", new HashMap<String, Object>());
    }

    /** An article read: its section title and article title as the content type and content. */
    public static void trackArticleView(String sectionTitle, String articleTitle) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.CONTENT_TYPE, sectionTitle);
        values.put(AFInAppEventParameterName.CONTENT, articleTitle);
        AppsFlyerLib.getInstance().trackEvent(PublishingApp.getAppContext(), AFInAppEventType.CONTENT_VIEW, values);
    }
}
