package com.talnora.liputan6.android.v3.wrapper.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talnora.liputan6.android.R;

/**
 * Written from its callers (v3/module/AndroidModule, service/PublishingMessagingService): builds the
 * notification of a news push. Opening it, its share action and dismissing it go as the broadcasts
 * broadcastreceiver/NotificationActionReceiver answers (its actions and extras: the push id, the
 * link, the message and the channel).
 */
public class NotificationWrapper {
    private static final String NOTIFICATION_CHANNEL_ID = "news";

    private final Context context;

    public NotificationWrapper(Context context) {
        this.context = context;
    }

    /**
     * The notification of the push id: the channel's name as its title, the message as its text, the
     * bitmap (may be null) as its picture.
     */
    public Notification create(String channel, int id, String message, String link, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.notification_channel_news), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_breakingnews)
                .setContentTitle(channel == null || channel.isEmpty() ? context.getString(R.string.app_name) : channel)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(action("com.talnora.liputan6.android.action.NOTIFICATION_OPEN", 0, channel, id, message, link))
                .setDeleteIntent(action("com.talnora.liputan6.android.action.NOTIFICATION_DELETE", 1, channel, id, message, link))
                .addAction(R.drawable.frm_ic_share, context.getString(R.string.notification_action_share),
                        action("com.talnora.liputan6.android.action.NOTIFICATION_SHARE", 2, channel, id, message, link));
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        }
        return builder.build();
    }

    /**
     * The broadcast of one of the notification's actions; each push and action has its own request code.
     */
    private PendingIntent action(String action, int index, String channel, int id, String message, String link) {
        Intent intent = new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra("push_id", id)
                .putExtra("url", link)
                .putExtra("message", message)
                .putExtra("channel", channel);
        return PendingIntent.getBroadcast(context, id * 3 + index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
