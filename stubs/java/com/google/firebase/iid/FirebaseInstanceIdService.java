// Stand-in for Firebase's FirebaseInstanceIdService: gone from the served firebase-iid 20.0.1 (token refreshes come
// to FirebaseMessagingService.onNewToken there); only the members this app calls. Nothing delivers a refresh to it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service told when the app's instance id token changes.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called when the token changes; the base does nothing. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
