/*
 * Container-screen controller that reports whether Google Play services needs a user-resolvable
 * fix before push messaging can work, and looks up section titles through the base controller's
 * category labels.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.talnora.liputan6.android.gcm.GcmManager;

public class ArticleSectionContainerController extends BaseController {
    private GcmManager gcmManager;

    public ArticleSectionContainerController(Context context) {
        super(context);
        this.gcmManager = new GcmManager(context);
    }

    public final int getGcmStatus() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int playServicesStatus = this.gcmManager.getPlayServicesStatus();

        // Returns the Play services status only when it is not SUCCESS and the user can resolve
        // it; otherwise returns -1. For example, SUCCESS gives -1, and so does an error that is
        // not user-resolvable.
        return playServicesStatus != ConnectionResult.SUCCESS &&
                googleApiAvailability.isUserResolvableError(playServicesStatus) ?
                playServicesStatus :
                -1;
    }

    public final String getSectionTitle(int sectionId) {
        return super.getCategoryLabel(false, sectionId);
    }
}
