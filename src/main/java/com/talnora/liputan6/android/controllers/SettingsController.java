package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Written from its callers (SettingsFragment and its FacebookShareClickListener/TwitterShareClickListener,
 * v3/module/ControllerModule): the settings screen's controller, which tells whether the apps the screen shares to
 * are installed.
 */
public class SettingsController extends BaseController {

    public SettingsController(Context context) {
        super(context);
    }

    public static boolean isFacebookInstalled(Context context) {
        return isInstalled(context, "com.facebook.katana");
    }

    public static boolean isTwitterInstalled(Context context) {
        return isInstalled(context, "com.twitter.android");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
