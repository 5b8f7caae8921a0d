/*
 * Runs Robolectric reading journeys with the app's API pointed at a StubServer that starts once
 * for the class. The journeys cover search (results, history, no-match text, paging, widening to
 * an older window, a refused token), quick read moves, share, sign-in prompt and batch loading,
 * the share popup from a video, and a bookmark round trip through the profile. Helpers open Home
 * through Splash, open Search, submit a query by the keyboard search action, and press the quick
 * read buttons with raw touch events. Each test gets its own AppHost because JUnit builds a new
 * instance per test. Most steps end in host.settle(), so server replies and queued UI work land
 * before the asserts.
 */
package com.talnora.liputan6.android.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Search;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.fragment.FrmQuickRead;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Reading from the start: search, quick read, sharing and bookmarks against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {
  /**
   * This article appears in quick read, in the results for "banjir" and as the saved bookmark.
   */
  private static final String FLOOD_TITLE = "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang";
  private static StubServer server;
  /**
   * Instance fields, recreated for every test, so no host state carries over between tests.
   */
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

  /** Splash -> Home, as on a later open. */
  private FragmentActivity openHome() {
    // Must be set before Splash starts for followNext to land on Home. The cast below relies on
    // that.
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    return (FragmentActivity) host.followNext();
  }

  private Activity openSearch(Activity home) {
    home.findViewById(R.id.bt_search).performClick();
    return host.followNext();
  }

  private void search(Activity search, String query) {
    EditText edt = search.findViewById(R.id.edt_search);
    edt.setText(query);
    // Submits the query the way the keyboard's search key would, then settles so the results from
    // the server are shown.
    edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    host.settle();
  }

  /** The quick read buttons act on touch down and up, not on click. */
  private void touch(View v) {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    host.settle();
  }

  private FrmQuickRead openQuickRead(FragmentActivity home) {
    home.findViewById(R.id.bt_quick_read).performClick();
    host.settle();
    // Fails with a clear AssertionError rather than a NullPointerException if no FrmQuickRead is
    // attached.
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof FrmQuickRead) return (FrmQuickRead) f;
    }
    throw new AssertionError("no quick read");
  }

  @Test
  public void searchShowsServerResultsKeepsHistoryAndShowsNoMatch() {
    Activity home = openHome();
    Activity search = openSearch(home);
    // The search screen lists this term before any query is typed.
    assertTrue(AppHost.visibleText(search).contains("mudik lebaran"));

    search(search, "banjir");
    assertTrue(AppHost.visibleText(search).contains(FLOOD_TITLE));

    search(search, "qwerty");
    assertTrue(AppHost.visibleText(search).contains("Dalam 3 bulan terakhir, belum ada artikel untuk kata kunci \"qwerty\""));

    // Finishing and reopening the screen shows that history outlives the screen.
    search.finish();
    List<String> again = AppHost.visibleText(openSearch(home));
    int history = again.indexOf("Riwayat Pencarian");
    assertTrue(history >= 0);
    // One row sits between the header and the entries. With the header at index 10, the entries
    // are at 12 and 13, oldest first.
    assertEquals(List.of("banjir", "qwerty"), again.subList(history + 2, history + 4));
  }

  @Test
  public void quickReadMovesSharesAsksSignInAndLoadsMorePages() {
    FragmentActivity home = openHome();
    FrmQuickRead qr = openQuickRead(home);
    assertTrue(AppHost.visibleText(home).contains(FLOOD_TITLE));
    // The up button is disabled on the first item.
    assertFalse(qr.binding.btUp.isEnabled());

    touch(qr.binding.btDown);
    touch(qr.binding.btDown);
    touch(qr.binding.btUp);
    // Down, down, up: index 0 to 2, then back to 1.
    assertEquals(1, qr.binding.mPager.getCurrentItem());
    String title = qr.list.get(1).getTitle();
    assertTrue(AppHost.visibleText(home).contains(title));

    touch(qr.binding.btShare);
    Dialog share = ShadowDialog.getLatestDialog();
    assertTrue(share.isShowing());
    assertEquals(title, ((TextView) share.findViewById(R.id.tv_title_style1)).getText().toString());
    share.dismiss();

    touch(qr.binding.btBm);
    assertEquals(SignIn.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // Signed out, a bookmark press opens SignIn and stores nothing. The stored list stays null,
    // not empty.
    assertNull(QTSHelp.getBookmarkPost(app));

    // A page of 12 is in; reaching the fourth from last asks for the next page.
    assertEquals(12, qr.list.size());
    // From index 1, seven presses reach index 8, which is the fourth from last of 12 (8 to 11).
    // That loads the second batch.
    for (int i = 1; i < 8; i++) touch(qr.binding.btDown);
    assertEquals(24, qr.list.size());
    Set<Integer> ids = new HashSet<>();
    for (DataMaverick item : qr.list) ids.add(item.getIdPage());
    // 24 distinct ids prove that the second batch repeats nothing from the first.
    assertEquals(24, ids.size());

    // A rebuilt view starts again from the first page, without the batch loaded last.
    ((Home) home).restartFrm(qr);
    host.settle();
    assertEquals(12, qr.list.size());
    // A refresh still pending when the screen goes away does no harm.
    qr.restartFrmHome();
    home.recreate();
    host.settle();
  }

  @Test
  public void sharePopupGivesTheItemsTitleAndLink() {
    Activity search = openSearch(openHome());
    search(search, "banjir");
    ((TabLayout) search.findViewById(R.id.tab_slider)).getTabAt(2).select();
    host.settle();
    RecyclerView videos = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("f2")
        .getView().findViewById(R.id.rcv_search);
    videos.getChildAt(0).performClick();
    assertTrue(host.followNext() instanceof DetailVideo);

    // The video screen shows a dialog, and its share button opens the share popup.
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_share).performClick();
    Dialog share = ShadowDialog.getLatestDialog();
    host.settle();
    String title = "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir";
    String link = "https://www.newsportal.example/news/read/5004/video-warga-gotong-royong-bersihkan-lumpur-sisa-banjir";
    assertEquals(title, ((TextView) share.findViewById(R.id.tv_title_style1)).getText().toString());
    // After settling, the popup's pager holds four pages and its loading bar is gone.
    assertEquals(4, ((ViewPager) share.findViewById(R.id.view_pager)).getAdapter().getCount());
    assertEquals(View.GONE, share.findViewById(R.id.pb_loading).getVisibility());

    share.findViewById(R.id.bt_share).performClick();
    // The share goes through a chooser, which wraps the real ACTION_SEND intent in EXTRA_INTENT.
    Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

    share.findViewById(R.id.bt_copy).performClick();
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // The link is copied as a URI clip item, not as plain text.
    assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
  }

  @Test
  public void bookmarkFromQuickReadShowsInProfileOpensAndIsRemoved() {
    FragmentActivity home = openHome();
    home.findViewById(R.id.bt_profile).performClick();
    host.settle();
    // Signs in through the profile so that bookmark presses store posts instead of opening SignIn.
    home.findViewById(R.id.bt_to_login).performClick();
    Activity signIn = host.followNext();
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    host.settle();

    FrmQuickRead qr = openQuickRead(home);
    // Bookmarks item 0 first.
    touch(qr.binding.btBm);
    // The next batch comes in while a later post is shown: its bookmark is that post's.
    for (int i = 0; i < 8; i++) touch(qr.binding.btDown);
    assertEquals(24, qr.list.size());
    touch(qr.binding.btBm);
    // With two bookmarks saved, index 0 holds the later one, item 8.
    assertEquals(qr.list.get(8).getIdPage(), QTSHelp.getBookmarkPost(app).get(0).getIdPage());
    touch(qr.binding.btBm);
    // A second press on the same post removes it, which leaves only item 0's bookmark.
    assertEquals(1, QTSHelp.getBookmarkPost(app).size());
    home.findViewById(R.id.bt_profile).performClick();
    host.settle();
    assertTrue(AppHost.visibleText(home).contains(FLOOD_TITLE));

    RecyclerView list = home.findViewById(R.id.rcv_bm);
    list.getChildAt(0).performClick();
    Intent open = shadowOf(app).getNextStartedActivity();
    assertEquals(DetailText.class.getName(), open.getComponent().getClassName());
    // The one bookmark left opens the text screen with id 5001.
    assertEquals(5001, ((DataMaverick) open.getSerializableExtra("data")).getIdPage());

    // Removing the bookmark from the profile row empties both the list and the stored bookmarks.
    list.getChildAt(0).findViewById(R.id.iv_bookmark).performClick();
    host.settle();
    assertTrue(AppHost.visibleText(home).contains("Belum ada artikel tersimpan"));
    assertTrue(QTSHelp.getBookmarkPost(app).isEmpty());
  }

  @Test
  public void firstSearchResultFillsTheListWidth() {
    Activity search = openSearch(openHome());
    search(search, "banjir");
    View page = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("f0").getView();
    RecyclerView results = page.findViewById(R.id.rcv_search);
    View first = results.getLayoutManager().findViewByPosition(0);
    // The first row spans the list's width minus its left and right padding.
    assertEquals(results.getWidth() - results.getPaddingLeft() - results.getPaddingRight(), first.getWidth());
  }

  @Test
  public void searchPagesOnScrollThenWidensToAnOlderWindow() {
    Activity search = openSearch(openHome());
    // "a" is in every article's text, so the last 3 months give more than one page.
    search(search, "a");
    View page = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("f0").getView();
    RecyclerView results = page.findViewById(R.id.rcv_search);
    // The first page of results holds 12 items.
    assertEquals(12, results.getAdapter().getItemCount());

    ((NestedScrollView) page.findViewById(R.id.nsc)).scrollTo(0, 100000);
    host.settle();
    Set<String> titles = new HashSet<>();
    for (int i = 0; i < results.getChildCount(); i++) {
      titles.add(((TextView) results.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
    }
    assertEquals(20, titles.size());

    // After the 3-month results run out, "show more" searches an older window, which brings the
    // count to 21.
    page.findViewById(R.id.bt_show_more).performClick();
    host.settle();
    assertEquals(21, results.getAdapter().getItemCount());
    assertTrue(AppHost.visibleText(search).contains("Ganda Putra Indonesia Melaju ke Final Turnamen Bulu Tangkis Asia"));
  }

  @Test
  public void refusedSearchShowsTheServersMessage() {
    // Opened without the start, the app holds no Maverick token.
    Activity search = host.start(new Intent(app, Search.class));
    search(search, "banjir");
    assertEquals("Token tidak valid.", ShadowToast.getTextOfLatestToast());
    assertTrue(AppHost.visibleText(search).contains("Dalam 3 bulan terakhir, belum ada artikel untuk kata kunci \"banjir\""));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text measured as drawn
  public void searchRowsShowWholeAndPhotoRowsFillTheWidth() {
    FragmentActivity search = (FragmentActivity) openSearch(openHome());
    search(search, "pasar");
    RecyclerView articles = search.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rcv_search);
    assertTrue(articles.getChildCount() > 1);
    for (int i = 0; i < articles.getChildCount(); i++) {
      // The row's last line: its time and the bookmark beside it.
      TextView time = articles.getChildAt(i).findViewById(R.id.tv_date);
      View bookmark = articles.getChildAt(i).findViewById(R.id.bt_bookmark);
      // The date view is at least as tall as its laid-out text, so no line is cut off. Likewise
      // the bookmark's parent is at least as tall as the bookmark.
      assertTrue(time.getHeight() >= time.getLayout().getHeight());
      assertTrue(((View) bookmark.getParent()).getHeight() >= bookmark.getHeight());
    }

    TabLayout tabs = search.findViewById(R.id.tab_slider);
    // Tab 1 is page "f1", the photo results. Each photo row must span the full list width.
    tabs.selectTab(tabs.getTabAt(1));
    host.settle();
    RecyclerView photos = search.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rcv_search);
    assertTrue(photos.getChildCount() > 0);
    for (int i = 0; i < photos.getChildCount(); i++) {
      assertEquals(photos.getWidth(), photos.getChildAt(i).getWidth());
    }
  }
}
