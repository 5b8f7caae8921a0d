/*
 * Shares an article link to a chosen app. Each share method tags the short URL with utm parameters
 * through addUtmParams, builds a text message and hands it to sendToPackage. sendToPackage throws
 * when the target package is not installed, and the caller's catch then picks a fallback: a toast,
 * the Facebook web sharer or the BBM store page. Intents started from the application instance
 * carry FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
 * non-Activity context.
 */
package com.talnora.liputan6.android.etc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ShareUtils {

    /**
     * These names become utm_medium values, and shareName becomes utm_campaign, so renaming them
     * changes the values reported to analytics.
     */
    public static String facebookName = "Facebook";
    public static String bbmName = "BBM";
    public static String whatsappName = "WhatsApp";
    public static String copyLinkName = "CopyLink";
    public static String shareName = "Share";

    /**
     * appendQueryParameter encodes each value and keeps any existing query. A URL with no query
     * gains "?utm_source=App&utm_medium=WhatsApp&utm_campaign=Share"; a URL that already has a
     * query gets these pairs after "&".
     */
    public static String addUtmParams(String url, String source, String medium, String campaign) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("utm_source", source)
                .appendQueryParameter("utm_medium", medium)
                .appendQueryParameter("utm_campaign", campaign).toString();
    }

    /**
     * Share article to Whatsapp
     */
    public static void shareToWhatsapp(String shortUrl, String articleTitle) {
        Log.v("SHARE", "Share Link to Whatsapp");
        String message = articleTitle + " - " + ShareUtils.addUtmParams(shortUrl, "App", ShareUtils.whatsappName, ShareUtils.shareName);

        try {
            ShareUtils.sendToPackage(message, "com.whatsapp");
        } catch (Exception e) {
            // Any exception from sendToPackage, including one thrown by startActivity, ends in the
            // not-found toast.
            AndroidUtils.makeToast(PublishingApp.getInstance(), PublishingApp.getInstance().getString(R.string.text_whatsapp_not_found)).show();
        }
    }

    /**
     * Share article to Facebook
     */
    public static void shareToFacebook(String shortUrl) {
        Log.v("SHARE", "Share Link to Facebook");
        String message = ShareUtils.addUtmParams(shortUrl, "App", ShareUtils.facebookName, ShareUtils.shareName);

        try {
            ShareUtils.sendToPackage(message, "com.facebook.katana");
        } catch (Exception e) {
            try {
                // open using fb mobile web
                String fbWebDialog = "https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(message, "UTF-8");
                Intent fbMobileIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fbWebDialog));
                fbMobileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PublishingApp.getInstance().startActivity(fbMobileIntent);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Share article to Bbm
     */
    public static void shareToBbm(Activity context, String shortUrl, String articleTitle) {
        Log.v("SHARE", "Share Link to BBM");
        String message = articleTitle + " - " + ShareUtils.addUtmParams(shortUrl, "App", ShareUtils.bbmName, ShareUtils.shareName);

        try {
            ShareUtils.sendToPackage(message, "com.bbm");
        } catch (Exception e) {
            // This intent is started from the passed Activity, so it needs no new-task flag.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bbm")));
        }
    }

    private static void sendToPackage(String message, String packagename) throws Exception {
        if (isPackageInstalled(packagename)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PackageManager packageManager = PublishingApp.getInstance().getPackageManager();
            // Among the activities that accept plain-text sends, any whose lowercased package name
            // starts with packagename pins the intent to its package. If several match, the last
            // one wins; if none match, the intent stays unpinned.
            List<ResolveInfo> activityList = packageManager.queryIntentActivities(sharingIntent, 0);
            for (final ResolveInfo app : activityList) {
                if ((app.activityInfo.packageName).toLowerCase().startsWith(packagename)) {
                    final ActivityInfo activity = app.activityInfo;
                    sharingIntent.setPackage(activity.packageName);
                }
            }

            PublishingApp.getInstance().startActivity(sharingIntent);
        } else {
            // The bare Exception is the signal that callers catch to run their fallback.
            throw new Exception();
        }
    }

    private static boolean isPackageInstalled(String packageName) {
        PackageManager pm = PublishingApp.getInstance().getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which turns into false.
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
