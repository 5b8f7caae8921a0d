package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.photo_view.activities.PhotoViewContainerActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

import stubserver.StubServer;

/**
 * The photo viewer (ui/photo_view/activities/PhotoViewContainerActivity) as the photo article's screen opens it:
 * the article as the news API serves it (PublishingService.getArticle, the call the article screen's controller
 * makes), handed to PhotoViewContainerActivity.startWithArticle, whose intent travels parcelled as the system
 * carries it. The viewer opens on the article's first picture with its place and caption, and a swipe on the pager
 * brings the next picture with its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
  /** A photo article of the seed (articles.json: content_type Foto, three photos). */
  private static final int PHOTO_ARTICLE = 5005;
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

  /** Runs the main looper, its clock going on (the pager's scroll), until done or 10 seconds. */
  private static void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
  }

  /** The article as the news API serves it to the article screen. */
  private static Article servedArticle(int id) throws InterruptedException {
    AtomicReference<List<Article>> served = new AtomicReference<>();
    new PublishingModule().providePublishingService(new OkClient(new OkHttpClient()))
        .getArticle(id, new Callback<List<Article>>() {
          @Override public void success(List<Article> articles, Response response) {
            served.set(articles);
          }

          @Override public void failure(RetrofitError error) {
            throw new AssertionError("article " + id + ": " + error);
          }
        });
    runUntil(() -> served.get() != null);
    assertNotNull(served.get());
    assertEquals(1, served.get().size());
    return served.get().get(0);
  }

  private static JsonObject seedArticle(int id) throws Exception {
    JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/articles.json")),
        StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement e : seed.getAsJsonArray("articles")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
    }
    throw new AssertionError("no seed article " + id);
  }

  /**
   * The page the viewer shows: the pager's current picture, the one page its adapter resumes (the others, kept
   * beside it, wait started).
   */
  private static View shownPage(Activity viewer) {
    Fragment container = ((FragmentActivity) viewer).getSupportFragmentManager().findFragmentById(R.id.content);
    assertNotNull(container);
    View shown = null;
    for (Fragment page : container.getChildFragmentManager().getFragments()) {
      if (page.isResumed()) {
        assertTrue("one page shown", shown == null);
        shown = page.getView();
      }
    }
    assertNotNull("a page shown", shown);
    return shown;
  }

  /**
   * Shows the window's frames, as the display does, until done or 10 seconds: each frame draws the window, which
   * runs the pager's scroll (ViewPager.computeScroll) to the page it settles on.
   */
  private static void showFramesUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
    View decor = activity.getWindow().getDecorView();
    Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      decor.draw(screen);
    }
  }

  private static String text(View page, int id) {
    assertTrue(page.findViewById(id).isShown());
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  /** A finger dragged right to left across the pager, as a swipe to the next picture. */
  private static void swipeLeft(ViewPager pager) {
    long down = SystemClock.uptimeMillis();
    float y = pager.getHeight() / 2f;
    float from = pager.getWidth() * 0.9f;
    float to = pager.getWidth() * 0.1f;
    pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
    for (int step = 1; step <= 10; step++) {
      float x = from + (to - from) * step / 10f;
      pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
  }

  @Test
  public void opensOnTheArticlesPhotosAndSwipesToTheNext() throws Exception {
    Article article = servedArticle(PHOTO_ARTICLE);
    JsonObject seed = seedArticle(PHOTO_ARTICLE);
    int photos = seed.getAsJsonArray("photos").size();

    // The photo article's screen opens the viewer on its first picture.
    Activity articleScreen = Robolectric.buildActivity(Activity.class).setup().get();
    PhotoViewContainerActivity.startWithArticle(articleScreen, article, 0);
    Intent started = shadowOf(articleScreen).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(PhotoViewContainerActivity.class.getName(), started.getComponent().getClassName());
    // As the system hands it over: written to a Parcel and read back.
    Parcel parcel = Parcel.obtain();
    started.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Intent delivered = Intent.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    Activity viewer = new AppHost().start(delivered);
    assertTrue(viewer instanceof PhotoViewContainerActivity);
    ViewPager pager = viewer.findViewById(R.id.photoViewViewPager);
    assertNotNull(pager.getAdapter());
    assertEquals(photos, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());

    View first = shownPage(viewer);
    assertEquals("1/" + photos, text(first, R.id.pageCounter));
    // The first picture is the article's own, captioned with its description.
    assertEquals(seed.get("description").getAsString(), text(first, R.id.imageDescription));

    swipeLeft(pager);
    // The pager scrolls to the next page and, once settled there, shows it (resumes its fragment).
    showFramesUntil(viewer, () -> pager.getScrollX() == pager.getWidth() && shownPage(viewer) != first);
    assertEquals(1, pager.getCurrentItem());
    View second = shownPage(viewer);
    assertEquals("2/" + photos, text(second, R.id.pageCounter));
    assertEquals(seed.getAsJsonArray("photos").get(1).getAsJsonObject().get("body").getAsString(),
        text(second, R.id.imageDescription));
  }
}
