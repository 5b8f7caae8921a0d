package com.talnora.liputan6.android.helper;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.model.DataMaverick;

import org.json.JSONObject;

/**
 * Opens the app when a push notification is tapped. The notification's additional data names the
 * article, e.g. {"type": "1", "category_title": "News", "content_type": "text", "slug_url": "..."};
 * it goes to Splash as the "data" and "type" extras, and Home opens the article when type is "1".
 * A notification without additional data just starts Splash.
 */
public class MyNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    private final Application application;

    public MyNotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        Intent intent = new Intent(application, Splash.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null) {
            // The same three fields a deep link gives; the detail screens load the rest
            DataMaverick dataMaverick = new DataMaverick();
            dataMaverick.setCategory_title(data.optString("category_title"));
            dataMaverick.setContentType(data.optString("content_type"));
            dataMaverick.setSlugUrl(data.optString("slug_url"));
            intent.putExtra("data", dataMaverick).putExtra("type", data.optString("type"));
        }
        application.startActivity(intent);
    }
}
