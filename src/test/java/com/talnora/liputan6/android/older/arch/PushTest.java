package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static com.talnora.liputan6.android.host.AppHost.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.table.HistoryTable;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.service.PublishingMessagingService;
import com.talnora.liputan6.android.ui.article.activity.DashboardActivity;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job: a news push. A message FCM delivers to PublishingMessagingService (the manifest's MESSAGING_EVENT service)
 * is shown as a notification (NotificationViewModel's checks, NotificationWrapper); its open action, the broadcast
 * NotificationActionReceiver takes, opens the article view on the pushed article, and back from it the dashboard;
 * its share action offers the message and the link to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {
  private static final String LINK = "https://www.newsportal.example/read/5001";
  private static final String TITLE = "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang";

  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** The article pager's current page (its adapter's fragment at the current item). */
  private static View currentPage(ViewPager pager) {
    if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return null;
    Object page = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    return page instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) page).getView() : null;
  }

  @Test
  public void aPushIsShownAndItsOpenActionOpensTheArticle() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // A read article's push is not shown: the history (one database for the whole run) starts empty.
    DatabaseHelper.getInstance(app).getWritableDatabase().delete(HistoryTable.tableName, null, null);

    PublishingMessagingService service = Robolectric.buildService(PublishingMessagingService.class).create().get();
    service.onMessageReceived(new RemoteMessage.Builder("420919@fcm.googleapis.com")
        .addData("message", TITLE)
        .addData("link", LINK)
        .addData("channel", "News ")
        .build());

    runUntil(() -> shadowOf(notifications).size() == 1);
    Notification shown = shadowOf(notifications).getAllNotifications().get(0);
    // The channel is its title, without the whitespace around it.
    assertEquals("News", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(TITLE, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // Its share action (NotificationActionReceiver SHARE) offers the message and the link to the share sheet.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    shown.actions[0].actionIntent.send();
    runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(TITLE + " - " + LINK, share.getStringExtra(Intent.EXTRA_TEXT));

    // The reader taps the notification: its intent goes to NotificationActionReceiver (OPEN), which starts the
    // article view on the pushed link and takes the notification away.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    shown.contentIntent.send();
    runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    assertEquals(ArticleViewContainerActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(LINK, started.getDataString());
    assertEquals("push_notification", started.getStringExtra("com.talnora.liputan6.android.bundle_key_source"));
    assertEquals(0, shadowOf(notifications).size());

    AppHost.forgetOpenScreens();
    Activity articleView = new AppHost().followNext();
    ViewPager pager = articleView.findViewById(R.id.articleViewViewPager);
    runUntil(() -> {
      View page = currentPage(pager);
      View title = page == null ? null : page.findViewById(R.id.article_title);
      return title instanceof TextView && TITLE.equals(((TextView) title).getText().toString());
    });

    // Back from the pushed article leads to the dashboard (the article view's parent in the manifest).
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    articleView.onBackPressed();
    Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(DashboardActivity.class.getName(), back.getComponent().getClassName());
  }
}
