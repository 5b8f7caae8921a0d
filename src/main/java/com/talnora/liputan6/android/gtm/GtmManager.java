/*
 * Pushes a screen-load timing event for an article screen to the Google Tag Manager data layer.
 * The screen name comes from the article's analytics label, and the event adds the login state
 * and, when a profile exists, the user id. After the event, the same keys are pushed again set to
 * null, so that values the data layer keeps do not carry into later pushes.
 */
package com.talnora.liputan6.android.gtm;

import android.content.Context;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;

import java.util.Map;

public class GtmManager {

    /**
     * Created lazily under lock; sendScreenLoadTiming is static and does not go through it.
     */
    private static GtmManager instance;
    private static final Object lock = new Object();

    private GtmManager() {
    }

    public static GtmManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new GtmManager();
            }
        }
        return instance;
    }

    /**
     * Send data to Google Tag Manager.
     */
    public static void sendScreenLoadTiming(Context context, Article article, int categoryId, long timescale)
    {
        String screenName = ArticleUtil.buildAnalyticsLabel(article, categoryId);
        // A null or empty label means nothing is sent at all.
        if (null == screenName || screenName.isEmpty()) {
            return;
        }

        Map<String, Object> map;
        Map<String, Object> mapClear;
        // A null profile is treated as not logged in, and no userId key is sent.
        ProfileApiResponse user = AuthUtil.getProfile();
        if (null == user) {
            // mapOf takes alternating keys and values, so each key must be followed by its value.
            map = DataLayer.mapOf(
                    "screenName", screenName,
                    "timingDetails.category", "Screen Load",
                    "timingDetails.var", screenName,
                    "timingDetails.value", timescale,
                    "loginStatus", "not_logged_in"
            );
            mapClear = DataLayer.mapOf(
                    "screenName", null,
                    "timingDetails.category", null,
                    "timingDetails.var", null,
                    "timingDetails.value", null,
                    "loginStatus", null
            );
        } else {
            map = DataLayer.mapOf(
                    "screenName", screenName,
                    "timingDetails.category", "Screen Load",
                    "timingDetails.var", screenName,
                    "timingDetails.value", timescale,
                    "loginStatus", "logged_in",
                    "userId", String.valueOf(user.getId())
            );
            mapClear = DataLayer.mapOf(
                    "screenName", null,
                    "timingDetails.category", null,
                    "timingDetails.var", null,
                    "timingDetails.value", null,
                    "loginStatus", null,
                    "userId", null
            );
        }

        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        // The event goes first so tags fire with these values; the clearing push after it resets
        // every key that the event set.
        dataLayer.pushEvent("trackTiming", map);
        dataLayer.push(mapClear);
    }

}
