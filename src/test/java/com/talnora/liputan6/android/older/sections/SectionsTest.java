/*
 * Robolectric tests for a section's article list, the category choice and the for-you list, run
 * against a stub server whose base URL sits in the liputan6.api system property. Each test resets
 * shared static state and runs Splash as a returning user. It then starts the screen under test
 * through AppHost and drives it with clicks, touch events and host.settle(), which lets pending
 * work finish. Helpers read the tag chips of the choice screen and the laid-out rows of
 * RecyclerViews. nextStarted takes screens, one at a time, from the application's queue of started
 * activities.
 */
package com.talnora.liputan6.android.older.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.ListNewsCategory;
import com.talnora.liputan6.android.activity.NewCategory;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Register_PlushCoin;
import com.talnora.liputan6.android.activity.SelectCategory;
import com.talnora.liputan6.android.activity.StartSelectCategory;
import com.talnora.liputan6.android.custom.tag_view.TagLayout;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * The older sections and category choice, each started by name after the app's own start: a
 * section's articles (NewCategory), the reader's choice of categories (SelectCategory, reached from
 * the walkthrough StartSelectCategory and the coin sign-up Register_PlushCoin) and the articles of
 * the chosen categories (ListNewsCategory).
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
  private static StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppHost host = new AppHost();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** A new app process: no timeout or banner screen open, no profile read yet. */
  @Before
  public void freshProcess() {
    QTSConstrains.checkTimeout = false;
    BaseActivity.checkBanner = false;
    // A new DataProfile replaces whatever an earlier test left in the shared profile, so liked
    // categories from a previous sign-in do not carry over.
    QTSConstrains.arrProfile = new DataProfile();
  }

  /** The app was opened before (Splash keeps the client token), then the screen is started by name. */
  private Activity startOlder(Intent intent) {
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    // Clears what Splash started, so nextStarted later sees only screens launched by the test's
    // own steps.
    shadowOf(app).clearNextStartedActivities();
    return host.start(intent);
  }

  /**
   * Returns the first TagLayout among the direct children of llViewTag, or null when there is
   * none, in which case callers fail with a NullPointerException.
   */
  private static TagLayout tags(Activity a) {
    LinearLayout ll = a.findViewById(R.id.llViewTag);
    for (int i = 0; i < ll.getChildCount(); i++) {
      if (ll.getChildAt(i) instanceof TagLayout) {
        return (TagLayout) ll.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * Matches the chip text exactly and fails with the category's name when no chip has it; every
   * child is cast to TextView, so a child of another type throws ClassCastException.
   */
  private static TextView chip(TagLayout t, String name) {
    for (int i = 0; i < t.getChildCount(); i++) {
      if (((TextView) t.getChildAt(i)).getText().toString().equals(name)) {
        return (TextView) t.getChildAt(i);
      }
    }
    throw new AssertionError("no category " + name);
  }

  /**
   * Collects the texts of the chips whose selected state is set; the order of selection is lost,
   * so callers compare against sets.
   */
  private static Set<String> chosen(TagLayout t) {
    Set<String> out = new HashSet<>();
    for (int i = 0; i < t.getChildCount(); i++) {
      if (t.getChildAt(i).isSelected()) {
        out.add(((TextView) t.getChildAt(i)).getText().toString());
      }
    }
    return out;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /**
   * Reads only the rows the RecyclerView has laid out as children, not every adapter item, so the
   * result covers the visible part of the list.
   */
  private static Set<String> rowCategories(RecyclerView rv) {
    Set<String> out = new HashSet<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      out.add(text(rv.getChildAt(i), R.id.tv_name_category));
    }
    return out;
  }

  /** A person's tap, which a disabled view refuses. */
  private static void tap(View v) {
    // Sends a down and then an up event at (1, 1), fifty milliseconds apart. Unlike performClick,
    // which calls the click listener whatever the enabled state, this path lets a disabled view
    // ignore the touch.
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
  }

  private Intent nextStarted() {
    // Taking the intent removes it from the queue, so two calls return two different started
    // screens.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertNotNull("no screen started", next);
    return next;
  }

  /** Picks the named categories, checking the save button stays disabled below three. */
  private static void choose(Activity select, String... names) {
    // The layout found here is kept for the final check, while each click looks the chips up
    // again.
    TagLayout t = tags(select);
    TextView save = select.findViewById(R.id.tv_simpan);
    // The button must still be disabled before each click, enabled after the last, and the chosen
    // set must equal the names. So this must be called on an empty choice with exactly the names
    // that bring it to three. Set.of also throws on a repeated name.
    for (String name : names) {
      assertFalse(save.isEnabled());
      assertEquals("Pilih Minimal Tiga", save.getText().toString());
      chip(tags(select), name).performClick();
    }
    assertEquals(Set.of(names), chosen(t));
    assertTrue(save.isEnabled());
    assertEquals("Selanjutnya", save.getText().toString());
  }

  @Test
  public void sectionListsItsArticlesNewestFirstAndOpensOne() {
    // Bola's section id is 2; the same id heads the saved id list in the choice test.
    Activity section = startOlder(new Intent(app, NewCategory.class)
        .putExtra("id_category", 2).putExtra("name_category", "Bola"));
    assertEquals("Bola", ((TextView) section.findViewById(R.id.tv_category_name_toolbar)).getText().toString());
    RecyclerView list = section.findViewById(R.id.rc_lv);
    // The six Bola articles of the seed, newest first.
    assertEquals(6, list.getAdapter().getItemCount());
    // findViewByPosition gives the laid-out row for adapter position 0, the newest article, or
    // null if that row is not laid out.
    View first = list.getLayoutManager().findViewByPosition(0);
    assertEquals("Timnas Indonesia Panggil 26 Pemain untuk Laga Kualifikasi", text(first, R.id.title));
    // Only laid-out rows are checked; items further down the adapter are not inspected.
    for (int i = 0; i < list.getChildCount(); i++) {
      assertEquals("Bola", text(list.getChildAt(i), R.id.tv_name_category));
    }
    // The headline banner above the list, shown once the headlines have come in.
    host.settle();
    assertTrue(section.findViewById(R.id.rl_header).isShown());
    assertEquals("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang",
        ((TextView) section.findViewById(R.id.tv_title_header)).getText().toString());

    // The click must start ReadPage with the row's Datum as the serializable data extra; 5101 is
    // the id the seed gives that newest Bola article.
    first.performClick();
    Intent read = nextStarted();
    assertEquals(ReadPage.class.getName(), read.getComponent().getClassName());
    assertEquals(Integer.valueOf(5101), ((Datum) read.getSerializableExtra("data")).getId());
  }

  @Test
  public void choiceNeedsThreeIsSavedAndShownChosenNextTime() {
    Activity select = startOlder(new Intent(app, SelectCategory.class).putExtra("Home", "Home"));
    // Every category of the menu, none chosen yet: saving is refused.
    assertEquals(9, tags(select).getChildCount());
    assertTrue(chosen(tags(select)).isEmpty());
    TextView save = select.findViewById(R.id.tv_simpan);
    // tap rather than performClick, so the disabled button gets the chance to refuse and the
    // screen must stay open.
    tap(save);
    host.settle();
    assertFalse(select.isFinishing());

    choose(select, "Bola", "Tekno", "Health");
    tap(save);
    host.settle();
    assertTrue(select.isFinishing());
    // The result intent carries the chosen ids as one comma-separated string, with Bola's 2 first.
    assertEquals(201, shadowOf(select).getResultCode());
    assertEquals("2,6,9", shadowOf(select).getResultIntent().getStringExtra("id_categories"));

    // Opened again, it reads the choice back from the server.
    Activity again = host.start(new Intent(app, SelectCategory.class).putExtra("Home", "Home"));
    // The screen is started directly with host.start, without running Splash again, and must come
    // back with the saved three selected.
    assertEquals(Set.of("Bola", "Tekno", "Health"), chosen(tags(again)));
    assertTrue(((TextView) again.findViewById(R.id.tv_simpan)).isEnabled());
  }

  @Test
  public void forYouListsTheChosenCategoriesAndChangesWithTheChoice() {
    Activity forYou = startOlder(new Intent(app, ListNewsCategory.class));
    RecyclerView list = forYou.findViewById(R.id.rcv_list_category);
    // Nothing chosen yet: every section's articles, newest first.
    assertEquals("News", text(list.getChildAt(0), R.id.tv_name_category));

    forYou.findViewById(R.id.cv_select_category).performClick();
    // The choice screen is started for a result, so the test takes the request from the shadow,
    // runs that intent itself and later passes the result back by hand.
    ShadowActivity.IntentForResult started = shadowOf(forYou).getNextStartedActivityForResult();
    assertEquals(SelectCategory.class.getName(), started.intent.getComponent().getClassName());
    Activity select = host.start(started.intent);
    choose(select, "Bola", "Bisnis", "Otomotif");
    select.findViewById(R.id.tv_simpan).performClick();
    host.settle();
    // receiveResult delivers SelectCategory's code and intent to the list screen's
    // onActivityResult, as the platform would on return.
    shadowOf(forYou).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    host.settle();

    // Looked up again by id so the checks read the list as it stands after the result has been
    // handled.
    list = forYou.findViewById(R.id.rcv_list_category);
    // Now only the chosen sections' articles (six Bola, six Bisnis, two Otomotif: a first page of ten).
    assertEquals(10, list.getAdapter().getItemCount());
    assertEquals("Timnas Indonesia Panggil 26 Pemain untuk Laga Kualifikasi", text(list.getChildAt(0), R.id.title));
    assertTrue(Set.of("Bola", "Bisnis", "Otomotif").containsAll(rowCategories(list)));
    assertEquals(201, shadowOf(forYou).getResultCode());
  }

  @Test
  public void forYouHidesItsSpinnerWhenTheNextPageFails() throws Exception {
    // A second stub server used only here, so stopping it leaves the class's shared server running
    // for the other tests.
    StubServer gone = StubServer.start(0);
    System.setProperty("liputan6.api", gone.baseUrl());
    try {
      Activity forYou = startOlder(new Intent(app, ListNewsCategory.class));
      RecyclerView list = forYou.findViewById(R.id.rcv_list_category);
      assertEquals(10, list.getAdapter().getItemCount());
      // The network drops; scrolling to the end asks for the next page.
      gone.stop();
      // Scrolling far past the end brings the last row into view and triggers the next-page
      // request. The spinner must show at once and be hidden after settle even though that request
      // fails.
      list.scrollBy(0, 100000);
      assertEquals(View.VISIBLE, forYou.findViewById(R.id.probar).getVisibility());
      host.settle();
      assertEquals(View.GONE, forYou.findViewById(R.id.probar).getVisibility());
    } finally {
      // Restores the shared server's URL whether the test passes or fails, so later tests do not
      // talk to the stopped server.
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void walkthroughAndCoinSignUpLeadToTheChoice() {
    // Signed out, skipping the referral code goes home.
    Activity coin = startOlder(new Intent(app, Register_PlushCoin.class).putExtra("data_tutorial", new ArrayList<String>()));
    coin.findViewById(R.id.tv_lewati).performClick();
    assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());

    // A new reader, signed in: a wrong code is refused; with no categories yet, she is led to the walkthrough.
    Activity signIn = host.start(new Intent(app, SignIn.class).putExtra("from", "profile"));
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    // settle lets the sign-in finish before the coin screen is opened.
    signIn.findViewById(R.id.bt_sign_in).performClick();
    host.settle();
    // Drops the screens started by signing in, so the final nextStarted sees only what the saved
    // choice launches.
    shadowOf(app).clearNextStartedActivities();
    coin = host.start(new Intent(app, Register_PlushCoin.class).putExtra("data_tutorial", new ArrayList<String>()));
    ((EditText) coin.findViewById(R.id.edt_code)).setText("L6SALAH1");
    // L6SALAH1 is a code the stub is expected to reject, which must show the error line with the
    // message below.
    coin.findViewById(R.id.tv_kirim).performClick();
    host.settle();
    assertTrue(coin.findViewById(R.id.tv_error_input).isShown());
    assertEquals("Kode referal salah atau kamu bukan pengguna baru", text(coin.getWindow().getDecorView(), R.id.tv_error_input));
    coin.findViewById(R.id.tv_lewati).performClick();
    // followNext opens the screen that the skip click started; with no liked categories yet, it
    // must be the walkthrough.
    Activity walkthrough = host.followNext();
    assertTrue(walkthrough instanceof StartSelectCategory);

    walkthrough.findViewById(R.id.tv_simpan).performClick();
    Activity select = host.followNext();
    assertTrue(select instanceof SelectCategory);
    choose(select, "News", "Tekno", "Foto");
    select.findViewById(R.id.tv_simpan).performClick();
    host.settle();
    // Kept in the reader's profile, then home, which is told to show the categories.
    assertEquals(3, QTSConstrains.arrProfile.getLikedCategories().size());
    Intent home = nextStarted();
    assertEquals(Home.class.getName(), home.getComponent().getClassName());
    assertEquals("show_category", home.getStringExtra("show_category"));
  }
}
