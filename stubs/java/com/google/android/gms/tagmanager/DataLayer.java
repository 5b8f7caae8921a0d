// Stand-in for Google Tag Manager's DataLayer: not served by the Maven registry here; only the members this app
// calls. It keeps what is pushed, in order, and the merged state; no tag fires.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key/value data pushed for tags: each push is kept, and merged into the current state.
 */
public class DataLayer {

    /** The key under which pushEvent stores the event name. */
    public static final String EVENT_KEY = "event";

    private final List<Map<String, Object>> pushed = new ArrayList<>();
    private final Map<String, Object> state = new HashMap<>();

    /** A map of the given key, value, key, value, ... pairs. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("expected even number of key-value pairs");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public synchronized void push(Map<String, Object> update) {
        Map<String, Object> copy = new HashMap<>(update);
        pushed.add(copy);
        state.putAll(copy);
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> withEvent = new HashMap<>(update);
        withEvent.put(EVENT_KEY, eventName);
        push(withEvent);
    }

    /** The current value of key after all pushes, or null. */
    public synchronized Object get(String key) {
        return state.get(key);
    }

    /** Every push so far, in order. */
    public synchronized List<Map<String, Object>> getPushed() {
        return Collections.unmodifiableList(new ArrayList<>(pushed));
    }
}
