package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.talnora.liputan6.android.host.AppHost.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.ui.article.activity.DashboardActivity;
import com.talnora.liputan6.android.ui.tv_view.activities.TVViewActivity;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The older architecture's TV job as the code runs it: the dashboard drawer's "TV Streaming" row starts
 * TVViewActivity, which shows TvStreamFragment; the TV streams are watched in the video site's (Vidio's) app.
 * Without that app the screen asks to install it and its button opens the download link; with it the screen's
 * button opens the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TvTest {
  private static final String VIDIO = "com.vidio.android";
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

  /** The drawer's row titled so, or null. */
  private static View drawerRow(RecyclerView drawer, String title) {
    for (int i = 0; i < drawer.getChildCount(); i++) {
      TextView name = drawer.getChildAt(i).findViewById(R.id.menuTitle);
      if (name != null && title.equals(name.getText().toString())) {
        return drawer.getChildAt(i);
      }
    }
    return null;
  }

  /** Taps the drawer's TV row and starts the screen the dashboard starts for it. */
  private static Activity openTvFromDrawer(AppHost host, Activity dashboard) throws Exception {
    RecyclerView drawer = dashboard.findViewById(R.id.menu_list_RV);
    String tv = dashboard.getString(R.string.tv_streaming);
    runUntil(() -> drawerRow(drawer, tv) != null);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    drawerRow(drawer, tv).performClick();
    host.settle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    assertNotNull(started);
    assertEquals(TVViewActivity.class.getName(), started.getComponent().getClassName());
    return host.followNext();
  }

  @Test
  public void theTvRowOpensTheVidioPromptThenTheVidioApp() throws Exception {
    AppHost.forgetOpenScreens();
    AppHost host = new AppHost();
    Activity dashboard = host.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    // Vidio not installed: the prompt and its install button; the download link opens.
    Activity tv = openTvFromDrawer(host, dashboard);
    runUntil(() -> tv.findViewById(R.id.installPromptLayout).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, tv.findViewById(R.id.openVidioButton).getVisibility());
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tv.findViewById(R.id.installVidioButton).performClick();
    Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(download);
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals("https://app.adjust.com/TRACKER_TOKEN", download.getDataString());
    tv.finish();

    // Vidio installed (a package with a launcher activity): the screen opened again offers to open it.
    PackageInfo vidio = new PackageInfo();
    vidio.packageName = VIDIO;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vidio);
    ComponentName vidioMain = new ComponentName(VIDIO, VIDIO + ".MainActivity");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(vidioMain);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(vidioMain, launcher);

    Activity tvAgain = openTvFromDrawer(host, dashboard);
    runUntil(() -> tvAgain.findViewById(R.id.openVidioButton).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, tvAgain.findViewById(R.id.installPromptLayout).getVisibility());
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tvAgain.findViewById(R.id.openVidioButton).performClick();
    Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(app);
    assertEquals(vidioMain, app.getComponent());
  }
}
