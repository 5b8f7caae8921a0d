/*
 * The tests open the older comment thread and check what it lists, posts and opens, through the
 * Steps helper and the server's comment API. Unlike the coin tests, one StubServer is shared by
 * the whole class, so comments posted in one test stay on the server for later ones. Tests that
 * point the API property elsewhere restore it in a finally block, so later tests reach the shared
 * server again.
 */
package com.talnora.liputan6.android.older.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.ListKomment;
import com.talnora.liputan6.android.helper.QTSConstrains;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * The older comment thread (activity/ListKomment): an article's comments page by page, posting
 * one, replying to one and reading its replies, and a signed-out post going through sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListKommentTest {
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

  private Activity comments(int article) {
    // The article id is passed as an int extra named "id", together with a fixed title.
    return steps.startOlder(new Intent(steps.app, ListKomment.class).putExtra("id", article).putExtra("title", "Judul artikel"));
  }

  private void write(Activity screen, String text) {
    ((EditText) screen.findViewById(R.id.edt_komentar)).setText(text);
    screen.findViewById(R.id.tv_post).performClick();
    // Lets the post's response reach the screen before the caller checks it.
    steps.host.settle();
  }

  @Test
  public void newestCommentsShowFirstAndOlderOnesLoadAtTheTop() {
    Activity screen = comments(5001);
    ExpandableListView list = screen.findViewById(R.id.exp_konmment);
    assertFalse(screen.findViewById(R.id.rl_loading).isShown());
    assertTrue(Steps.seen(screen).contains("Jalan di Cawang masih tergenang sampai sekarang, hati-hati yang lewat sana."));
    // The first page shows 10 comments.
    assertEquals(10, list.getExpandableListAdapter().getGroupCount());

    // Selecting position 0 brings the list to its top, which loads the next older page; the total
    // becomes 12.
    list.setSelection(0);
    steps.host.settle();
    assertEquals(12, list.getExpandableListAdapter().getGroupCount());
    // The second selection at the top brings the first comment into view.
    list.setSelection(0);
    steps.host.settle();
    assertTrue(Steps.seen(screen).contains("Komentar pertama, semoga cepat surut."));
  }

  @Test
  public void withNoConnectionTheThreadDoesNotStayLoading() {
    comments(5001);
    // The port in this address is expected to refuse the connection, so the thread's first load
    // fails.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      Activity offline = steps.host.start(new Intent(steps.app, ListKomment.class).putExtra("id", 5001).putExtra("title", "Judul artikel"));
      assertFalse(offline.findViewById(R.id.rl_loading).isShown());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void anOlderPageThatFailsGivesBackTheTopOfTheThread() throws Exception {
    // A separate server is used so that stopping it leaves the shared server running for the other
    // tests.
    StubServer lost = StubServer.start(0);
    System.setProperty("liputan6.api", lost.baseUrl());
    try {
      Activity screen = comments(5001);
      ExpandableListView list = screen.findViewById(R.id.exp_konmment);
      // Stopped after the first page is shown, so only the older page's request fails.
      lost.stop();
      list.setSelection(0);
      steps.host.settle();
      assertFalse(screen.findViewById(R.id.probar).isShown());
      // After the failure, the progress bar is gone and the list has one header again.
      assertEquals(1, list.getHeaderViewsCount());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void aPostedCommentIsListedAndListedAgainNextTime() throws Exception {
    steps.signIn();
    Activity screen = comments(5002);
    write(screen, "Semoga para nelayan tetap aman.");
    // The input is cleared once the comment is posted.
    assertEquals("", ((EditText) screen.findViewById(R.id.edt_komentar)).getText().toString());
    assertTrue(Steps.seen(screen).contains("rinawulan\nSemoga para nelayan tetap aman.\nBaru Saja"));

    // The server lists the newest comment first, at index 0.
    JsonObject newest = steps.get("api/article/5002/comment").getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("Semoga para nelayan tetap aman.", newest.get("comment_comment").getAsString());
    assertEquals("rinawulan", newest.getAsJsonObject("comment_user").get("username").getAsString());
    // A newly opened thread reloads the list from the server and still shows the comment.
    assertTrue(Steps.seen(comments(5002)).contains("Semoga para nelayan tetap aman."));
  }

  @Test
  public void repliesOpenUnderTheirCommentAndAReplyJoinsThem() throws Exception {
    steps.signIn();
    Activity screen = comments(5001);
    ExpandableListView list = screen.findViewById(R.id.exp_konmment);
    String comment = "Jalan di Cawang masih tergenang sampai sekarang, hati-hati yang lewat sana.";
    TextView more = Steps.row(list, comment).findViewById(R.id.tv_lihat);
    // The link shows the reply count, here 2.
    assertEquals("Lihat balasan (2)", more.getText().toString());
    more.performClick();
    steps.host.settle();
    assertTrue(Steps.seen(screen).contains("Terima kasih infonya, saya putar lewat Kalimalang."));
    assertTrue(Steps.seen(screen).contains("Di Kampung Melayu sudah mulai surut."));

    Steps.row(list, comment).findViewById(R.id.tv_balas).performClick();
    EditText input = screen.findViewById(R.id.edt_komentar);
    // Replying fills the input with "@", the comment author's username and a trailing space.
    assertEquals("@bagussan ", input.getText().toString());
    // The text is appended after that prefix, so the posted reply starts with the mention.
    write(screen, input.getText() + "Di Otista juga masih banjir.");
    assertTrue(Steps.seen(screen).contains("rinawulan\n@bagussan Di Otista juga masih banjir."));
    // Only the thread replied to is open.
    int open = 0;
    for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) if (list.isGroupExpanded(g)) open++;
    assertEquals(1, open);

    int id = 0;
    // The comment's id is found by its text. If no row matches, id stays 0 and the replies request
    // below asks for comment 0.
    for (JsonElement row : steps.get("api/article/5001/comment").getAsJsonArray("data")) {
      if (row.getAsJsonObject().get("comment_comment").getAsString().equals(comment)) {
        id = row.getAsJsonObject().get("comment_id").getAsInt();
      }
    }
    JsonArray replies = steps.get("api/comments/" + id + "/replies").getAsJsonArray("data").get(0).getAsJsonArray();
    // The two seed replies plus the new one, with the newest at index 0.
    assertEquals(3, replies.size());
    assertEquals("@bagussan Di Otista juga masih banjir.", replies.get(0).getAsJsonObject().get("reply_comment").getAsString());
  }

  @Test
  public void aSwipeToTheRightClosesTheThread() {
    Activity screen = comments(5001);
    View window = screen.getWindow().getDecorView();
    // The swipe runs along the middle of the screen. It starts at x = 10 and moves 6% of the width
    // every 20 ms for ten steps, ending at 60% of the width at 220 ms.
    float y = window.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
    for (int i = 1; i <= 10; i++) {
      window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, MotionEvent.ACTION_MOVE, 10 + window.getWidth() * 0.06f * i, y, 0));
    }
    window.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 10 + window.getWidth() * 0.6f, y, 0));
    // The close is not immediate; it only happens once the host settles.
    assertFalse(screen.isFinishing());
    steps.host.settle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aSignedOutPostGoesToSignInAndComesBackSignedIn() {
    Activity screen = comments(5001);
    write(screen, "Ikut berkomentar.");
    // Posting while signed out starts SignIn for a result instead of sending the comment.
    ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(SignIn.class.getName(), started.intent.getComponent().getClassName());
    assertEquals("profile", started.intent.getStringExtra("from"));

    Activity signIn = steps.fillSignIn(steps.host.start(started.intent));
    assertTrue(signIn.isFinishing());
    assertEquals(QTSConstrains.SIGN_IN_CODE, shadowOf(signIn).getResultCode());
    // SignIn's result is handed back by hand, as at 489 in the coin tests.
    shadowOf(screen).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    steps.host.settle();
    // The thread closes and tells the article it came from that the reader signed in.
    assertTrue(screen.isFinishing());
    assertEquals(QTSConstrains.SIGN_IN_CODE, shadowOf(screen).getResultCode());

    // A new thread opened after sign-in posts directly and lists the comment under the reader's
    // name.
    Activity again = comments(5001);
    write(again, "Ikut berkomentar.");
    assertTrue(Steps.seen(again).contains("rinawulan\nIkut berkomentar."));
  }
}
