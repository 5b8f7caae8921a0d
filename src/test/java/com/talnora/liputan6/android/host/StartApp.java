package com.talnora.liputan6.android.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command: Robolectric as the host. It starts the stand-in API server and
 * points the app at it, lets Robolectric create the manifest's Application, launches the
 * manifest's launcher (or, with -Dlink=URI, the activity that handles that link; -Dopens=N starts
 * it N times, as a person opening the app again), follows each activity the app starts, saves a
 * PNG of each screen in target/screens/ and prints each screen's class and visible text. Run
 * only with -Dtest=StartApp, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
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
  public void start() throws Exception {
    String link = System.getProperty("link", "");
    Intent intent = link.isEmpty()
        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
    if (found.isEmpty()) {
      throw new IllegalStateException("no activity in the manifest handles " + intent);
    }
    intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    System.out.println("[start] Application: " + RuntimeEnvironment.getApplication().getClass().getName());
    System.out.println("[start] API stand-in server: " + server.baseUrl());

    AppHost host = new AppHost();
    int steps = Integer.getInteger("steps", 5);
    int n = 0;
    for (int open = 1; open <= Integer.getInteger("opens", 1); open++) {
      System.out.println("[start] open " + open + ": " + intent);
      Activity activity = host.start(new Intent(intent));
      for (int step = 1; activity != null && step <= steps; step++) {
        host.finishWebPages(activity);
        n++;
        File png = AppHost.screenshot(activity, new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("[screen " + n + "] " + activity.getClass().getName() + " -> " + png);
        for (String text : AppHost.visibleText(activity)) {
          System.out.println("    " + text);
        }
        activity = host.followNext();
      }
    }
  }
}
