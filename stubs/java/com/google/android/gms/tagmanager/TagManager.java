// Stand-in for Google Tag Manager (play-services-tagmanager): not served by the Maven registry here; only the members
// this app calls. It loads no container; its data layer keeps what is pushed (DataLayer).
package com.google.android.gms.tagmanager;

import android.content.Context;

/**
 * The app's Tag Manager, holding its data layer.
 */
public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }
}
