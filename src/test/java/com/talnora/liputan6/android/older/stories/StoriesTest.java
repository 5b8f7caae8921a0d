package com.talnora.liputan6.android.older.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.ListKomment;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.custom.CustomViewPager;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.older.comments.Steps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StubServer;

/**
 * The older visual story (activity/Stories): paging through it by taps, liking it (signed out
 * through sign-in), and its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
  private static StubServer server;
  private final Steps steps = new Steps(server);

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private Activity story(int id) {
    return steps.startOlder(new Intent(steps.app, Stories.class).putExtra("id_stories", id));
  }

  /** A tap, then whatever it set off right away (no time passes, so no page runs out). */
  private static void tap(Activity screen, int id) {
    screen.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String pageText(CustomViewPager pager) {
    View page = pager.findViewWithTag("View" + pager.getCurrentItem());
    StringBuilder text = new StringBuilder();
    for (int id : new int[] {R.id.tv_top, R.id.tv_center, R.id.tv_bottom}) {
      TextView view = page.findViewById(id);
      if (view.getVisibility() == View.VISIBLE) text.append(view.getText());
    }
    return text.toString();
  }

  @Test
  public void tapsPageThroughTheStoryForwardAndBackToItsEnd() {
    // App time passes only as the host lets it (settle), as between a person's taps; otherwise
    // Robolectric runs a started animation (a page's 8 s zoom) to its end at once, and the clock
    // with it, so the story would run on by itself after each tap.
    ShadowChoreographer.setPaused(true);
    Activity screen = story(9001);
    CustomViewPager pager = screen.findViewById(R.id.vpg_stories);
    assertEquals(0, pager.getCurrentItem());
    assertEquals("Sehari di Pasar Terapung Lok Baintan", pageText(pager));
    assertEquals("NewsPortal Visual", ((TextView) screen.findViewById(R.id.tv_name_publisher)).getText().toString());

    tap(screen, R.id.skip);
    assertEquals(1, pager.getCurrentItem());
    assertTrue(pageText(pager).startsWith("Sejak subuh, puluhan perahu jukung"));
    assertTrue(screen.findViewById(R.id.rl_menu2).isShown());
    tap(screen, R.id.skip);
    assertEquals(2, pager.getCurrentItem());
    tap(screen, R.id.reverse);
    assertEquals(1, pager.getCurrentItem());

    tap(screen, R.id.skip);
    tap(screen, R.id.skip);
    tap(screen, R.id.skip);
    // After the four pages comes the story's photo with the end: its title, the other stories, replay.
    assertEquals(4, pager.getCurrentItem());
    steps.host.settle();
    assertTrue(screen.findViewById(R.id.ln_again).isShown());
    String seen = Steps.seen(screen);
    assertTrue(seen.contains("Sehari di Pasar Terapung Lok Baintan\nJejak Kopi Nusantara dari Gayo hingga Toraja"));

    tap(screen, R.id.skip); // the last bar fills: the story has ended

    tap(screen, R.id.ln_again);
    assertEquals(0, pager.getCurrentItem());
    assertFalse(screen.findViewById(R.id.ln_again).isShown());
    // Played again, a tap moves one page; so it does when a tap back after the end starts it again.
    tap(screen, R.id.skip);
    assertEquals(1, pager.getCurrentItem());
    tap(screen, R.id.skip);
    tap(screen, R.id.skip);
    tap(screen, R.id.skip);
    tap(screen, R.id.skip);
    tap(screen, R.id.reverse);
    assertEquals(3, pager.getCurrentItem());
    tap(screen, R.id.reverse);
    assertEquals(2, pager.getCurrentItem());
  }

  @Test
  public void aSignedOutLikeGoesThroughSignInAndCountsOnce() throws Exception {
    Activity screen = story(9002);
    tap(screen, R.id.skip);
    tap(screen, R.id.img_like2);
    ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(SignIn.class.getName(), started.intent.getComponent().getClassName());
    assertEquals("profile", started.intent.getStringExtra("from"));

    Activity signIn = steps.fillSignIn(steps.host.start(started.intent));
    assertEquals(QTSConstrains.SIGN_IN_CODE, shadowOf(signIn).getResultCode());
    shadowOf(screen).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    steps.host.settle();
    JsonObject data = steps.get("api/article/9002").getAsJsonObject("data");
    assertTrue(data.get("user_liked").getAsBoolean());
    assertEquals(1, steps.get("api/article/9002").getAsJsonObject("data").get("like").getAsInt());
    assertEquals(1, steps.get("api/article/9002/like").getAsJsonObject("data").get("like").getAsInt());

    Activity again = story(9002);
    ImageView like = again.findViewById(R.id.img_like2);
    assertEquals(R.drawable.menu_liked, shadowOf(like.getDrawable()).getCreatedFromResId());
    tap(again, R.id.skip);
    tap(again, R.id.img_like2);
    steps.host.settle();
    assertEquals(R.drawable.ic_bace_nanti_story, shadowOf(like.getDrawable()).getCreatedFromResId());
    assertFalse(steps.get("api/article/9002").getAsJsonObject("data").get("user_liked").getAsBoolean());
    assertEquals(0, steps.get("api/article/9002").getAsJsonObject("data").get("like").getAsInt());
  }

  @Test
  public void openedForItsCommentsShowsThemThenTheStory() {
    ShadowChoreographer.setPaused(true);
    Activity screen = steps.startOlder(new Intent(steps.app, Stories.class).putExtra("id_stories", 9001).putExtra("Comment", "Comment"));
    Intent next = shadowOf(steps.app).getNextStartedActivity();
    assertEquals(ListKomment.class.getName(), next.getComponent().getClassName());
    // The story is built a few seconds later, behind the comments.
    steps.host.settle();
    CustomViewPager pager = screen.findViewById(R.id.vpg_stories);
    assertEquals("Sehari di Pasar Terapung Lok Baintan", pageText(pager));
  }

  @Test
  public void itsCommentsOpenInTheCommentList() {
    steps.signIn();
    Activity screen = story(9001);
    assertEquals("2", ((TextView) screen.findViewById(R.id.tv_noti_comment)).getText().toString());
    tap(screen, R.id.skip);
    tap(screen, R.id.img_comment2);
    Intent next = shadowOf(steps.app).getNextStartedActivity();
    assertEquals(ListKomment.class.getName(), next.getComponent().getClassName());
    assertEquals(9001, next.getIntExtra("id", 0));
    Activity comments = steps.host.start(next);
    assertTrue(Steps.seen(comments).contains("Indah sekali, jadi ingin ke Banjarmasin."));
  }
}
