/*
 * Reports whether Google Play services is available, checking against the injected context.
 */
package com.talnora.liputan6.android.gcm;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class GcmManager {

    /**
     * Held weakly so this manager does not keep the context alive; once the context is collected,
     * get() yields null.
     */
    private WeakReference<Context> contextRef;

    @Inject
    public GcmManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public final int getPlayServicesStatus() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.contextRef.get());
    }

}
