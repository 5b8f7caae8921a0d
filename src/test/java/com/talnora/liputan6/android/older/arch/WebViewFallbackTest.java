package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.ui.webview.activity.WebViewFallbackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

/**
 * The older architecture's web fallback, started with the intent its one starter builds (the dashboard's schedule
 * menu, ArticleSectionContainerFragment): the page's address is loaded and its title shown in the toolbar; when the
 * page fails, the error with its retry button replaces the page, and retry loads the address again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewFallbackTest {
  private static final String URL = "http://schedule.example/movie-detail/newsportal?token=YOUR_SCHEDULE_TOKEN";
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

  @Test
  public void loadsTheUrlShowsTheTitleAndRetriesAfterAnError() throws Exception {
    AppHost.forgetOpenScreens();
    AppHost host = new AppHost();
    Intent schedule = new Intent(RuntimeEnvironment.getApplication(), WebViewFallbackActivity.class);
    schedule.putExtra("webview.key.title", "Jadwal");
    schedule.putExtra("webview.key.url", URL);
    schedule.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    Activity screen = host.start(schedule);

    WebView web = screen.findViewById(R.id.webView);
    assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    assertEquals("Jadwal", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
    assertEquals("Jadwal", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.errorLayout).getVisibility());

    // The page fails to load, as a WebView reports it to its client.
    WebViewClient client = shadowOf(web).getWebViewClient();
    assertNotNull(client);
    client.onReceivedError(web, null, null);
    host.settle();
    assertEquals(View.VISIBLE, screen.findViewById(R.id.errorLayout).getVisibility());
    assertEquals(View.GONE, web.getVisibility());
    assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    assertEquals(screen.getString(R.string.video_deeplink_error), ShadowToast.getTextOfLatestToast());
    assertTrue(AppHost.labelContrast(screen.findViewById(R.id.retryButton)) >= 3);

    // Retry loads the address again; the WebView starting it brings the page back in place of the error.
    screen.findViewById(R.id.retryButton).performClick();
    host.settle();
    assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    client.onPageStarted(web, URL, null);
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.errorLayout).getVisibility());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.webProgressBar).getVisibility());
    client.onPageFinished(web, URL);
    assertEquals(View.GONE, screen.findViewById(R.id.webProgressBar).getVisibility());
  }

  /** The fallback as its starter opens it, on URL. */
  private static Activity openSchedule() throws Exception {
    AppHost.forgetOpenScreens();
    Intent schedule = new Intent(RuntimeEnvironment.getApplication(), WebViewFallbackActivity.class)
        .putExtra("webview.key.title", "Jadwal").putExtra("webview.key.url", URL)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return new AppHost().start(schedule);
  }

  /** A request of URL's page, or of one of its images. */
  private static WebResourceRequest request(boolean mainFrame) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(mainFrame ? URL : "http://schedule.example/poster.jpg"); }
      @Override public boolean isForMainFrame() { return mainFrame; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  @Test
  public void theErrorStaysWhileTheBlankPageBehindItStarts() throws Exception {
    Activity screen = openSchedule();
    WebView web = screen.findViewById(R.id.webView);
    WebViewClient client = shadowOf(web).getWebViewClient();
    client.onReceivedError(web, request(true), null);
    // The WebView starts the blank page that the error loads behind it.
    client.onPageStarted(web, "about:blank", null);
    assertEquals(View.VISIBLE, screen.findViewById(R.id.errorLayout).getVisibility());
    assertEquals(View.GONE, web.getVisibility());
  }

  @Test
  public void aFailedImageLeavesThePageShown() throws Exception {
    Activity screen = openSchedule();
    WebView web = screen.findViewById(R.id.webView);
    shadowOf(web).getWebViewClient().onReceivedError(web, request(false), null);
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(View.GONE, screen.findViewById(R.id.errorLayout).getVisibility());
    assertEquals(URL, shadowOf(web).getLastLoadedUrl());
  }
}
