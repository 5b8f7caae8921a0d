/*
 * Turns connectivity broadcasts into event-bus posts, posting only when the connected state
 * differs from the last one seen. The last state is held in a static field, so it is shared by
 * every instance of this receiver in the process.
 */
package com.talnora.liputan6.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.etc.NetworkUtils;
import com.talnora.liputan6.android.events.BusEvents;

import de.greenrobot.event.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Null until the first broadcast, so the first broadcast always posts an event.
     */
    private static Boolean lastConnectivity = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetworkUtils.isConnected(PublishingApp.getContext());

        // The negation binds before the comparison, so this is true when the new state differs
        // from the stored one; repeated broadcasts with an unchanged state post nothing.
        if (lastConnectivity == null || !lastConnectivity.booleanValue() == connected) {
            lastConnectivity = connected;

            BusEvents.OnNetworkConnectivityStateChanged event = new BusEvents.OnNetworkConnectivityStateChanged();
            if (connected) {
                event.setConnected(true);
            } else {
                event.setConnected(false);
            }

            EventBus.getDefault().post(event);
        }
    }
}
