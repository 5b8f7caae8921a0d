/*
 * Tests where Splash sends the user, using a StubServer reached through the liputan6.api property.
 * routeFrom starts Splash with a given launch intent and reads the next activity it started. A
 * plain launch goes to GetStarted on the first open and to Home after that. A view link to an
 * article goes to Home with the article parsed out of the link's path. A lower-case video link
 * passes through Home into DetailVideo.
 */
package com.talnora.liputan6.android.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.talnora.liputan6.android.activities.authentication.GetStarted;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.DataMaverick;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The start: Splash routes to onboarding on a first open, to Home later, and opens links. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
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

  /**
   * A fresh AppHost per call, while the first-open state persists across calls within one test.
   */
  private Intent routeFrom(Intent launch) {
    Application app = RuntimeEnvironment.getApplication();
    new AppHost().start(launch.setClass(app, Splash.class));
    // Returns null if Splash started nothing.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void firstOpenShowsOnboardingThenLaterOpensGoHome() {
    Intent first = routeFrom(new Intent(Intent.ACTION_MAIN));
    assertEquals(GetStarted.class.getName(), first.getComponent().getClassName());

    // The earlier open cleared the first-open flag, so the same launch now routes to Home.
    Intent later = routeFrom(new Intent(Intent.ACTION_MAIN));
    assertEquals(Home.class.getName(), later.getComponent().getClassName());
  }

  @Test
  public void articleLinkOpensHomeWithThatItem() {
    // Clears the first-open flag so the link is handled as a later open, not onboarding.
    QTSHelp.setFirstOpenApp(RuntimeEnvironment.getApplication(), false);
    // The path /a/b-c/d/e is read as: category title from the second segment with hyphens turned
    // to spaces ("b c"), content type from the third ("d"), and slug from the fourth ("e").
    Intent next = routeFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.newsportal.example/a/b-c/d/e")));

    assertEquals(Home.class.getName(), next.getComponent().getClassName());
    // "app_link" marks for Home that it was opened from a link.
    assertEquals("app_link", next.getStringExtra("from"));
    DataMaverick item = (DataMaverick) next.getSerializableExtra("data");
    assertEquals("b c", item.getCategory_title());
    assertEquals("d", item.getContentType());
    assertEquals("e", item.getSlugUrl());
  }

  @Test
  public void lowerCaseVideoLinkOpensTheVideoScreen() {
    Application app = RuntimeEnvironment.getApplication();
    QTSHelp.setFirstOpenApp(app, false);
    AppHost host = new AppHost();
    host.start(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://app.newsportal.example/bola/bola/video/video-gol-gol-terbaik-pekan-ini-di-liga-1"))
        .setClass(app, Splash.class));
    // Splash starts Home first, and Home then starts DetailVideo for the link's "video" content
    // type.
    assertEquals(Home.class, host.followNext().getClass());
    assertEquals(DetailVideo.class, host.followNext().getClass());
  }
}
