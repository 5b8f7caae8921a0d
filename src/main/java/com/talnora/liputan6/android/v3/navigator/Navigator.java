/*
 * Static helpers that start the app's other screens and external apps from a given Activity. These
 * include the TV and video players, the dashboard, Facebook and Twitter sharing, and the Play
 * Store page. The video helpers pass their data as Intent extras that VideoViewActivity must read
 * under the same keys. Sharing first tries to aim a plain-text send at a chosen app package and
 * falls back to whatever the system resolves. The sharer helpers instead open a web URL. The
 * injectable constructor lets Dagger supply an instance, though every helper is static.
 */
package com.talnora.liputan6.android.v3.navigator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.talnora.liputan6.android.models.Video;
import com.talnora.liputan6.android.ui.article.activity.DashboardActivity;
import com.talnora.liputan6.android.ui.tv_view.activities.TVViewActivity;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

public class Navigator {
    @Inject
    public Navigator() {
    }

    public static void startTvView(Activity activity) {
        Intent intent = new Intent(activity, TVViewActivity.class);
        activity.startActivity(intent);
    }

    public static void openDashboard(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK drops the activities already in the task, so the dashboard
        // becomes the task's only screen and Back does not return to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void startVideoViewById(Activity activity, int id) {
        Intent intent = new Intent(activity, VideoViewActivity.class);
        // The player is kept out of recents and history and is reused if already on top, so
        // leaving it does not leave it in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The id and channel extras are read by VideoViewActivity under these exact keys; renaming
        // either key on one side breaks playback.
        intent.putExtra("bkevi", id);
        intent.putExtra("bktc", com.talnora.liputan6.android.constant.TvChannel.VIDEO.getKey());
        activity.startActivity(intent);
    }

    public static void startVideoView(Activity activity, Video video) {
        Intent intent = new Intent(activity, VideoViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bktc", com.talnora.liputan6.android.constant.TvChannel.VIDEO.getKey());
        // An embedded video is identified by its embedded id, and any other video by its URL. The
        // player therefore gets only one of the two extras, never both.
        if (video.isEmbedded()) {
            intent.putExtra("bkevi", video.getEmbeddedVideoId());
        } else {
            intent.putExtra("bkhu", video.getUrl());
        }
        activity.startActivity(intent);
    }

    public static void shareOnFacebook(Activity activity, String url) {
        shareToPackage(activity, url, "com.facebook.katana");
    }

    public static void openFacebookSharer(Activity activity, String url) {
        openUrl(activity, "https://www.facebook.com/sharer/sharer.php?u=" + url);
    }

    public static void openTwitterSharer(Activity activity, String url) {
        try {
            // The URL is encoded as UTF-8 so it can sit in the query string. UTF-8 is always
            // available in Java, so the catch only satisfies the checked exception.
            openUrl(activity, "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void shareOnTwitter(Activity activity, String url) {
        shareToPackage(activity, url, "com.twitter.android");
    }

    public static void openPlayStore(final Activity activity) {
        // The store link uses this app's own package name, so it opens this app's listing.
        final Uri marketUri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(marketUri);
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // No app on this device handles store links; nothing to open.
        }
    }

    /**
     * With no activity able to view the URL, startActivity throws ActivityNotFoundException to the
     * caller, because nothing here catches it.
     */
    private static void openUrl(Activity activity, String url) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(facebookIntent);
    }

    private static void shareToPackage(Activity activity, String url, String packageName) {
        // create the send intent
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);

        //  get the share list
        PackageManager packManager = activity.getPackageManager();
        // Flag 0 lists every activity that accepts a plain-text send, with no default-only
        // filtering.
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(shareIntent, 0);

        //  check to see if the wanted app is in the list of packages returned.
        //  if so, send the intent to that package
        for (ResolveInfo resolvedInfo : resolvedInfoList) {
            // The match is a prefix match on the lowercased package name. The last match in the
            // list wins, and if nothing matches the intent is left without a package and the
            // system resolves it normally.
            if (resolvedInfo.activityInfo.packageName.toLowerCase().startsWith(packageName)) {
                shareIntent.setPackage(resolvedInfo.activityInfo.packageName);
            }
        }
        activity.startActivity(shareIntent);
    }
}
