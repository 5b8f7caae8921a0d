// Stand-in for Firebase Remote Config (the legacy namespace API the app calls): not served by the Maven registry here;
// only the members this app calls. It fetches nothing: every key answers the default set for it (setDefaults), else
// the library's static default ("", false, 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote configuration values, answered from the in-app defaults.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the in-app defaults; the keys' values are read as strings, booleans or numbers. */
    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        if (values != null) {
            defaults.putAll(values);
        }
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = value == null ? "" : String.valueOf(value).trim();
        return "true".equalsIgnoreCase(text) || "1".equals(text) || "yes".equalsIgnoreCase(text)
                || "on".equalsIgnoreCase(text);
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** One namespace here. */
    public long getLong(String key, String namespace) {
        return getLong(key);
    }

    /** One namespace here. */
    public String getString(String key, String namespace) {
        return getString(key);
    }

    /** One namespace here. */
    public boolean getBoolean(String key, String namespace) {
        return getBoolean(key);
    }

    /** Nothing is ever fetched, so nothing is activated. */
    public boolean activateFetched() {
        return false;
    }

    /** Fetches the server's values: there is no server here, so a task that succeeds with nothing fetched. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }
}
