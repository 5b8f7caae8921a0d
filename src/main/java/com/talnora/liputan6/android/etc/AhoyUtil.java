package com.talnora.liputan6.android.etc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * Written from its callers (tracker/provider/PlentyProviderImpl, injection/module/AdapterModule), with the members
 * the built ones use: the Ahoy visitor and visit of this device, and the values sent with them. The visitor is the
 * device (its token is kept in the preferences); a visit goes on while the app is used and ends after four hours
 * without activity (Ahoy's visit duration), when the next one starts. {@link #shouldTrackVisit()} is true once per
 * visit, so the visit is registered before its first event.
 */
public class AhoyUtil {
    private static final String PREFERENCES = "ahoy";
    private static final String KEY_VISITOR = "visitor_token";
    private static final String KEY_VISIT = "visit_token";
    private static final String KEY_VISIT_TIME = "visit_time";
    private static final String KEY_VISIT_TRACKED = "visit_tracked";
    private static final long VISIT_DURATION_MILLIS = 4 * 60 * 60 * 1000L;

    private final SharedPreferences preferences;

    // The last one made, whose visit getVisitId() reads (BaseFragment makes one before it asks).
    private static AhoyUtil current;

    public AhoyUtil(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        current = this;
    }

    /** The id of the visit going on (see {@link #getVisit()}). */
    public static String getVisitId() {
        return current.getVisit().UUID;
    }

    /** The device's visitor, made on first use. */
    public Visitor getVisitor() {
        String token = preferences.getString(KEY_VISITOR, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_VISITOR, token).apply();
        }
        return new Visitor(token);
    }

    /** The visit going on, or a new one; asking for it counts as activity of the visit. */
    public Visit getVisit() {
        long now = System.currentTimeMillis();
        String token = preferences.getString(KEY_VISIT, null);
        if (token == null || now - preferences.getLong(KEY_VISIT_TIME, 0) > VISIT_DURATION_MILLIS) {
            token = UUID.randomUUID().toString();
        }
        preferences.edit().putString(KEY_VISIT, token).putLong(KEY_VISIT_TIME, now).apply();
        return new Visit(token);
    }

    /**
     * Written from its callers (ui/common/BaseActivity, BaseFragment, on resume): the app in use keeps the visit
     * going (a new one starts after four idle hours); the visit is sent before its first event
     * ({@link #shouldTrackVisit()}).
     */
    public void trackVisit() {
        getVisit();
    }

    /** True for the first ask of each visit, false after. */
    public boolean shouldTrackVisit() {
        String token = getVisit().UUID;
        if (token.equals(preferences.getString(KEY_VISIT_TRACKED, null))) {
            return false;
        }
        preferences.edit().putString(KEY_VISIT_TRACKED, token).apply();
        return true;
    }

    /** The installed version's name, "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The screen's width in pixels. */
    public static String getScreenWidth(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
    }

    /** The screen's height in pixels. */
    public static String getScreenHeight(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
    }

    /** A new event's id. */
    public static String newEventId() {
        return UUID.randomUUID().toString();
    }

    /** Now, in seconds since 1970 (with the milliseconds as fraction), as Ahoy takes an event's time. */
    public static String currentTime() {
        return String.valueOf(System.currentTimeMillis() / 1000.0);
    }

    /** A visit, by its token. */
    public static class Visit {
        public final String UUID;

        Visit(String uuid) {
            this.UUID = uuid;
        }
    }

    /** A visitor (the device), by its token. */
    public static class Visitor {
        public final String UUID;

        Visitor(String uuid) {
            this.UUID = uuid;
        }
    }
}
