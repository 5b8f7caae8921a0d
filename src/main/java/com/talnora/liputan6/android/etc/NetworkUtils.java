package com.talnora.liputan6.android.etc;

import android.content.Context;

import com.talnora.liputan6.android.helper.QTSHelp;

/**
 * Written from its callers (ui/common/BaseActivity, receiver/NetworkStateReceiver): whether the
 * device has a connected network, as the app's own check (QTSHelp.checkInternet) answers it.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        return QTSHelp.checkInternet(context);
    }
}
