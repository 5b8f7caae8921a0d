// Stand-in for Google Analytics (play-services-analytics): its implementation is not served by the Maven registry here; hits are logged. Only the members this app calls.
package com.google.android.gms.analytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the hit parameter maps that Tracker.send takes, with the real library's keys.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public ScreenViewBuilder() {
            hit.put("&t", "screenview");
        }

        /** Custom dimension index (1-based) set to value, under the library's key "&cd" + index. */
        public ScreenViewBuilder setCustomDimension(int index, String value) {
            hit.put("&cd" + index, value);
            return this;
        }

        /** The campaign parameters of the url's query (utm_*, gclid), under the library's keys. */
        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            putCampaignParams(hit, url);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("&el", label);
            return this;
        }

        /** Custom dimension index (1-based) set to value, under the library's key "&cd" + index. */
        public EventBuilder setCustomDimension(int index, String value) {
            hit.put("&cd" + index, value);
            return this;
        }

        /** Marks the hit as a non-interaction hit ("&ni"). */
        public EventBuilder setNonInteraction(boolean nonInteraction) {
            hit.put("&ni", nonInteraction ? "1" : "0");
            return this;
        }

        /** Starts a new session with this hit ("&sc"). */
        public EventBuilder setNewSession() {
            hit.put("&sc", "start");
            return this;
        }

        /** The campaign parameters of the url's query (utm_*, gclid), under the library's keys. */
        public EventBuilder setCampaignParamsFromUrl(String url) {
            putCampaignParams(hit, url);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    private static final String[][] CAMPAIGN_KEYS = {
            {"utm_campaign", "&cn"}, {"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_term", "&ck"},
            {"utm_content", "&cc"}, {"utm_id", "&ci"}, {"gclid", "&gclid"}};

    private static void putCampaignParams(Map<String, String> hit, String url) {
        if (url == null || url.indexOf('?') < 0) return;
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) query = query.substring(0, query.indexOf('#'));
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String name = pair.substring(0, eq);
            for (String[] key : CAMPAIGN_KEYS) {
                if (key[0].equals(name)) {
                    try {
                        hit.put(key[1], URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
