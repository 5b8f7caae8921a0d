package com.talnora.liputan6.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host side of a run under Robolectric, as Android does it: starts an activity, lets the
 * main looper and the network run, and follows each activity the app itself starts. Used by
 * the README's start command ({@link StartApp}) and by the tests.
 */
public final class AppHost {
  private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
  private Activity current;
  private final Map<WebView, String> finishedPages = new WeakHashMap<>();

  /** Starts the activity the intent names and runs the app until it settles. */
  public Activity start(Intent intent) {
    installProviders();
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
      controllers.add(controller);
      current = controller.setup().visible().get();
      settle();
      return current;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Application providersInstalledFor;

  /**
   * Android creates the manifest's content providers (Picasso's, which gives Picasso.get() its
   * Context) as the app's process starts; Robolectric only when one is first asked for. This
   * creates them once per app.
   */
  @SuppressWarnings("unchecked")
  private static void installProviders() {
    Application app = RuntimeEnvironment.getApplication();
    if (app == providersInstalledFor) {
      return;
    }
    providersInstalledFor = app;
    try {
      ProviderInfo[] providers = app.getPackageManager()
          .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
      for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
        Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
      }
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The activity the app started last, started in turn; null when it started none. */
  public Activity followNext() {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (next == null || next.getComponent() == null) {
      return null;
    }
    return start(next);
  }

  /**
   * Google's account screen can't run here: the person picks the account (email, name) and the
   * host hands the activity what Google Play services would, a signed-in account carrying the
   * server auth code, as the result of the request it started last.
   */
  public void answerGoogleSignIn(Activity activity, String email, String name, String serverAuthCode) throws Exception {
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    JSONObject json = new JSONObject()
        .put("id", Integer.toHexString(email.hashCode()))
        .put("email", email)
        .put("displayName", name)
        .put("serverAuthCode", serverAuthCode)
        .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
        .put("obfuscatedIdentifier", email)
        .put("grantedScopes", new JSONArray().put("email").put("profile"));
    // The library's own JSON form of a signed-in account, read back by the library.
    GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
        new Intent().putExtra("googleSignInAccount", account));
    settle();
  }

  /**
   * Runs the main looper, 100 ms of app time a turn, until the condition holds; fails when 15 seconds pass
   * first.
   */
  public static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 15_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    org.junit.Assert.assertTrue(condition.getAsBoolean());
  }

  /** Runs what is due on the main looper until the condition holds; fails, naming what, after 10 seconds. */
  public static void idleUntil(String what, java.util.function.BooleanSupplier condition)
      throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      org.junit.Assert.assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
  }

  /** Runs the main looper for a while of app time, letting network answers come in. */
  public void settle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Pulls a SwipeRefreshLayout down as a finger would (it calls its listener), and lets the app answer. */
  public void pull(View swipeRefresh) throws Exception {
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    settle();
  }

  /**
   * Robolectric's WebView loads nothing, so it never reports a page as loaded; this tells each
   * WebView's client that its last page has finished and its chrome client that its progress is
   * 100, once per page, as a device would.
   */
  public void finishWebPages(Activity activity) {
    finishWebPages(activity.getWindow().getDecorView());
    settle();
  }

  private void finishWebPages(View view) {
    if (view instanceof WebView) {
      WebView web = (WebView) view;
      ShadowWebView shadow = shadowOf(web);
      WebViewClient client = shadow.getWebViewClient();
      String url = shadow.getLastLoadedUrl();
      if (url == null && shadow.getLastLoadDataWithBaseURL() != null) {
        url = shadow.getLastLoadDataWithBaseURL().baseUrl;
      }
      WebChromeClient chrome = shadow.getWebChromeClient();
      if ((client != null || chrome != null) && url != null && !url.equals(finishedPages.get(web))) {
        finishedPages.put(web, url);
        // As a WebView does when its page is in: the page is finished and its progress is 100.
        if (client != null) client.onPageFinished(web, url);
        if (chrome != null) chrome.onProgressChanged(web, 100);
      }
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        finishWebPages(group.getChildAt(i));
      }
    }
  }

  /**
   * The host never destroys the screens of earlier tests, and AppCompat recreates every screen it
   * knows of when the night mode changes; those screens are not this app process's.
   */
  public static void forgetOpenScreens() throws Exception {
    Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
    screens.setAccessible(true);
    ((Collection<?>) screens.get(null)).clear();
  }

  /** A check that may throw, as the tests write them. */
  public interface Check {
    void run() throws Exception;
  }

  /** Runs the check on screens made in the light, then the dark night mode; the mode is reset after. */
  public static void inLightAndDarkMode(Check check) throws Exception {
    try {
      for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES}) {
        forgetOpenScreens();
        AppCompatDelegate.setDefaultNightMode(mode);
        check.run();
      }
    } finally {
      forgetOpenScreens();
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }
  }

  public Activity current() {
    return current;
  }

  /** Writes the activity's window as a PNG. */
  public static File screenshot(Activity activity, File file) throws Exception {
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    return file;
  }

  /** The texts a person sees on the activity's window, in layout order. */
  public static List<String> visibleText(Activity activity) {
    List<String> out = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        out.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  /**
   * The contrast (1 to 21, as WCAG counts it) of a button's label against what is behind it: its fill, laid over
   * its theme's floating background (a dialog's) where the fill lets that through.
   */
  public static double labelContrast(TextView button) {
    TypedValue floating = new TypedValue();
    button.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, floating, true);
    ColorStateList fill = button.getBackgroundTintList();
    int behind = fill == null ? floating.data
        : ColorUtils.compositeColors(fill.getColorForState(button.getDrawableState(), 0), floating.data);
    return ColorUtils.calculateContrast(button.getCurrentTextColor(), behind);
  }
}
