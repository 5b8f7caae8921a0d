/*
 * Runs Robolectric tests of the older photo viewer and its photo menu, with the app's API pointed
 * at a StubServer that starts once for the class. The first test shows the viewer over a plain
 * Activity with three photo URLs from that server. A caption listener fills the overlay's counter
 * and caption. The test swipes to the second photo, opens the menu from the overlay and checks its
 * intent and rows, then drags down to close the viewer. The second test starts the menu directly
 * while signed out and follows its like row through sign-in. The synthetic touches and the Steps
 * helper share one host, which settles queued work after each action.
 */
package com.talnora.liputan6.android.older.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.MenuViewImage;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView;
import com.talnora.liputan6.android.custom.ViewImage.ImageViewer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Gallery;
import com.talnora.liputan6.android.older.comments.Steps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * The older photo viewer (custom/ViewImage: ImageViewer with its ImageOverlayView), opened over
 * an article's photos as the article screen opens it: swiping to the next photo, its menu
 * (activity/MenuViewImage) for that photo, and swiping the viewer away.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
  private static StubServer server;
  private final Steps steps = new Steps(server);

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // Set before any activity starts, so the app's API calls in every test go to this server.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** A finger drawn across the window from (x1, y1) to (x2, y2), as fractions of its size. */
  private void swipe(Dialog viewer, float x1, float y1, float x2, float y2) {
    // Coordinates are fractions of the decor view's size. On a 1000 px wide window, x1 = 0.85
    // touches down at 850 px.
    View window = viewer.getWindow().getDecorView();
    float w = window.getWidth();
    float h = window.getHeight();
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
    // Ten ACTION_MOVE events at 20 ms steps walk the line linearly. For 0.85 to 0.1, step 5 lands
    // at 0.85 + (-0.75 × 0.5) = 0.475 of the width.
    for (int i = 1; i <= 10; i++) {
      float x = (x1 + (x2 - x1) * i / 10f) * w;
      float y = (y1 + (y2 - y1) * i / 10f) * h;
      window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    // ACTION_UP comes 20 ms after the last move, at 220 ms, and at the exact end point.
    window.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
    // Lets the page change or dismiss animation that the gesture started run before the caller
    // asserts.
    steps.host.settle();
  }

  @Test
  public void aPhotoOpensFullScreenAndASwipeShowsTheNextThenItsMenu() {
    // The screen the photos belong to (the article screen is not part of this area).
    Activity article = steps.host.start(new Intent(steps.app, Activity.class));
    // Built with Gson from inline JSON. Its title reappears at the top of the menu text checked
    // later.
    Datum photoArticle = new Gson().fromJson("{\"id\":5005,\"title\":\"Foto: Suasana Terminal Kampung Rambutan Jelang Puncak Mudik\","
        + "\"published_at\":\"2026-03-18 09:30:00\",\"user_liked\":false,\"type\":{\"type_id\":2,\"type_name\":\"Foto\"}}", Datum.class);
    List<String> captions = Arrays.asList("Calon pemudik menunggu bus di ruang tunggu.", "Petugas memeriksa kelaikan bus.", "Seorang ibu menggendong anaknya.");
    // One Gallery entry per photo URL and per caption, three of each.
    List<Gallery> gallery = new Gson().fromJson("[{\"gallery_id\":1},{\"gallery_id\":2},{\"gallery_id\":3}]", new TypeToken<List<Gallery>>() {}.getType());
    List<String> photos = new ArrayList<>();
    for (String name : new String[] {"news-terminal-mudik", "news-terminal-mudik-2", "news-terminal-mudik-3"}) {
      photos.add(server.baseUrl() + "img/" + name + ".png");
    }
    final ImageOverlayView overlay = new ImageOverlayView(article, photoArticle, true, 0, gallery,
        "https://www.newsportal.example/foto/terminal", new ArrayList<>());
    new ImageViewer.Builder<>(article, photos).setStartPosition(0).allowSwipeToDismiss(true).allowZooming(true)
        .setOverlayView(overlay)
        .setImageChangeListener(position -> overlay.setDescription(captions.get(position), position + 1, captions.size()))
        .show();
    steps.host.settle();
    // A static field that holds the shown dialog, read only after settle(). Closing the viewer
    // must clear it back to null.
    Dialog viewer = ImageViewer.dialog;
    assertTrue(viewer.isShowing());
    TextView count = overlay.findViewById(R.id.tv_pagenum);
    TextView caption = overlay.findViewById(R.id.tvDescription);
    // Shows that the listener already ran for the start position before any swipe.
    assertEquals("1 of 3", count.getText().toString());
    assertEquals(captions.get(0), caption.getText().toString());

    // A right-to-left drag at mid-height moves forward exactly one photo.
    swipe(viewer, 0.85f, 0.5f, 0.1f, 0.5f);
    assertEquals("2 of 3", count.getText().toString());
    assertEquals(captions.get(1), caption.getText().toString());

    overlay.findViewById(R.id.img_menu).performClick();
    ShadowActivity.IntentForResult started = shadowOf(article).getNextStartedActivityForResult();
    assertEquals(MenuViewImage.class.getName(), started.intent.getComponent().getClassName());
    // checkPosition is the 0-based index of the photo now shown, the second one.
    assertEquals(1, started.intent.getIntExtra("checkPosition", -1));
    // Robolectric only records the started intent, so the menu is launched by hand from it.
    Activity menu = steps.host.start(started.intent);
    String seen = Steps.seen(menu);
    assertTrue(seen, seen.contains("Foto: Suasana Terminal Kampung Rambutan Jelang Puncak Mudik\nBaca Nanti\nBagi\nSalin tautan\nBuka melalui website"));

    // A downward drag from 30 % to 80 % of the height, allowed by allowSwipeToDismiss(true),
    // closes the dialog.
    swipe(viewer, 0.5f, 0.3f, 0.5f, 0.8f);
    assertFalse(viewer.isShowing());
    assertNull(ImageViewer.dialog);
  }

  @Test
  public void aGuestsLikeFromThePhotoMenuWaitsForSignIn() {
    Datum photoArticle = new Gson().fromJson("{\"id\":5005,\"title\":\"Foto: Suasana Terminal Kampung Rambutan Jelang Puncak Mudik\","
        + "\"user_liked\":false,\"type\":{\"type_id\":2,\"type_name\":\"Foto\"}}", Datum.class);
    Activity menu = steps.startOlder(new Intent(steps.app, MenuViewImage.class).putExtra("dataDetails", photoArticle)
        .putExtra("checkPosition", 0).putExtra("source", "https://www.newsportal.example/foto/terminal"));
    ListView rows = menu.findViewById(R.id.lv_menu);
    // Row 0 is clicked through the ListView so that the list's item-click listener runs.
    rows.performItemClick(rows.getChildAt(0), 0, 0);
    steps.host.settle();
    // Signed out, the like row opens the sign-in; the menu waits for its answer.
    ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
    assertEquals(SignIn.class.getName(), signIn.intent.getComponent().getClassName());
    assertFalse(menu.isFinishing());

    steps.fillSignIn(steps.host.start(signIn.intent));
    // The menu finishes only once RESULT_OK comes back, and then it reports SIGN_IN_CODE to its
    // caller.
    shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_OK, null);
    assertTrue(menu.isFinishing());
    assertEquals(QTSConstrains.SIGN_IN_CODE, shadowOf(menu).getResultCode());
  }
}
