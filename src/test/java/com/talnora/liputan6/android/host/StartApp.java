package com.talnora.liputan6.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.Gson;
import com.talnora.liputan6.android.R;

import java.io.File;
import java.io.Serializable;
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
 * PNG of each screen in target/screens/ and prints each screen's class and visible text. With
 * -Dactivity=X (e.g. activity.Time_out) it starts that declared activity by name instead, as
 * `am start -n PKG/.X` does, with -Des.KEY=VALUE and -Dei.KEY=N as String and int extras (and
 * -Dej.KEY=CLASS:JSON for a Serializable model, which the app's own callers pass), after
 * one silent open of the launcher (the app has been used on this phone; with
 * -Dsignin=EMAIL:PASSWORD the reader also signed in then, on the app's SignIn). Run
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
    String named = System.getProperty("activity", "");
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent intent = link.isEmpty()
        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    intent.setPackage(pkg);
    AppHost host = new AppHost();
    if (!named.isEmpty()) {
      // The app was opened before, as on a phone where it is installed and used: its launcher
      // runs once (Splash keeps the client token) before the screen is started.
      Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
      ResolveInfo main = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
      host.start(launcher.setClassName(pkg, main.activityInfo.name));
      String signin = System.getProperty("signin", "");
      if (!signin.isEmpty()) {
        // -Dsignin=EMAIL:PASSWORD: the reader has signed in on this phone, on the app's SignIn.
        Activity signIn = host.start(new Intent().setClassName(pkg, pkg + ".activities.authentication.SignIn").putExtra("from", "profile"));
        ((EditText) signIn.findViewById(R.id.edt_email)).setText(signin.substring(0, signin.indexOf(':')));
        ((EditText) signIn.findViewById(R.id.edt_pw)).setText(signin.substring(signin.indexOf(':') + 1));
        signIn.findViewById(R.id.bt_sign_in).performClick();
        host.settle();
      }
      shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
      // As `am start -n PKG/.X --es K V --ei K N`: a declared activity by name, with extras.
      intent = new Intent().setClassName(pkg, named.startsWith(".") ? pkg + named : pkg + "." + named);
      for (String key : System.getProperties().stringPropertyNames()) {
        if (key.startsWith("es.")) intent.putExtra(key.substring(3), System.getProperty(key));
        if (key.startsWith("ei.")) intent.putExtra(key.substring(3), Integer.parseInt(System.getProperty(key)));
        if (key.startsWith("ej.")) intent.putExtra(key.substring(3), serializable(pkg, System.getProperty(key)));
      }
      if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
        throw new IllegalStateException("the manifest declares no activity " + intent.getComponent().getClassName());
      }
    } else {
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
      if (found.isEmpty()) {
        throw new IllegalStateException("no activity in the manifest handles " + intent);
      }
      intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }
    System.out.println("[start] Application: " + RuntimeEnvironment.getApplication().getClass().getName());
    System.out.println("[start] API stand-in server: " + server.baseUrl());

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

  /**
   * -Dej.KEY=CLASS:JSON: a Serializable extra, as the app's own callers put a model in the Intent
   * (which `am start` can't): CLASS under the app package (e.g. model.APINew.getlist.Datum), read
   * from JSON with Gson.
   */
  private static Serializable serializable(String pkg, String value) throws ClassNotFoundException {
    int colon = value.indexOf(':');
    return (Serializable) new Gson().fromJson(value.substring(colon + 1), Class.forName(pkg + "." + value.substring(0, colon)));
  }
}
