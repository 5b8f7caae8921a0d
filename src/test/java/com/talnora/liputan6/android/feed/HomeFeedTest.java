/*
 * Drives the app's home screen under Robolectric against a StubServer that one static field holds
 * for the whole class, and checks what its tab pages, tab chooser and sign-in path show. Each test
 * reaches Home through Splash with openHome, which can first save a tab list. The test then reads
 * pages from FrmHome's fragment list at the same index as the tab. The helpers walk view trees for
 * texts, pick tabs by label and click list rows, calling host.settle() so the main looper and
 * network answers run before any assertion. The "liputan6.api" property points the app at a
 * server, and tests that aim it at a stopped one restore it in a finally block.
 */
package com.talnora.liputan6.android.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.CategoryPersonal;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.adapter.HeaderAdapter;
import com.talnora.liputan6.android.fragment.FrmHome;
import com.talnora.liputan6.android.fragment.FrmTabDisplay;
import com.talnora.liputan6.android.fragment.FrmTabPhotoVideo;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.TabMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Job 1, the home feed from the start (Splash -> Home) against the stand-in server: the "hari ini"
 * page, category, TV and topic tabs, the tab choice; then paging, empty results and failed
 * requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {
  /**
   * Shared by every test in the class; the property below must hold its address before any Splash
   * starts.
   */
  private static StubServer server;
  /**
   * JUnit makes a new instance per test, so each test gets its own host with an empty list of
   * started screens.
   */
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

  @Test
  public void homeFeedTabsAndTabChoiceShowServerNews() {
    // With null the saved tab list is left as it is, so the default tabs show.
    Home home = openHome(null);
    FrmHome frm = frmHome(home);
    assertTrue(texts(page(frm, 0)).contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    // a header card of an item that is not legacy opens nothing, as the feed's cards do
    RecyclerView header = page(frm, 0).findViewById(R.id.rcv_header);
    // The adapter gets one item built here, so the click below lands on a known card; settle lays
    // out its row before getChildAt(0) reads it.
    header.setAdapter(new HeaderAdapter(new ArrayList<>(Arrays.asList(new DataMaverick("Ringkasan Pagi", "2 jam lalu"))), home));
    host.settle();
    // Drops intents started earlier, so the null check sees only what this click starts.
    shadowOf(home).clearNextStartedActivities();
    header.getChildAt(0).performClick();
    assertNull(shadowOf(home).getNextStartedActivity());

    // The Bola page must lack page 0's headline, which shows that each tab fills itself from its
    // own request.
    List<String> bola = texts(selectTab(frm, "Bola"));
    assertTrue(bola.contains("Timnas Indonesia Panggil 26 Pemain untuk Laga Kualifikasi"));
    assertFalse(bola.contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    assertTrue(texts(selectTab(frm, "TV")).contains("Liputan Khusus: Jalur Alternatif Mudik via Pantura"));

    // The add button starts the chooser, and followNext builds it under the host.
    frm.binding.btAdd.performClick();
    Activity choose = host.followNext();
    clickItem(choose.findViewById(R.id.rcv_category), "Foto");
    clickItem(choose.findViewById(R.id.rcv_tag), "Mobil Listrik");
    choose.findViewById(R.id.bt_save).performClick();
    // Robolectric does not deliver results by itself; it matches this intent against the one Home
    // started for a result, then hands Home the chooser's result code.
    shadowOf(home).receiveResult(new Intent(home, CategoryPersonal.class), shadowOf(choose).getResultCode(), null);
    host.settle();

    // The two chosen names follow the six defaults and the fixed "Hari Ini" page.
    assertEquals(Arrays.asList("Hari Ini", "News", "Bola", "TV", "Bisnis", "ShowBiz", "Tekno", "Foto", "Mobil Listrik"),
        texts(frm.binding.tabUserTags));
    assertTrue(texts(selectTab(frm, "Foto")).contains("Foto: Keindahan Danau Toba Saat Matahari Terbit"));
    List<String> topic = texts(selectTab(frm, "Mobil Listrik"));
    assertTrue(topic.contains("Penjualan Mobil Listrik Naik, Infrastruktur Pengisian Jadi Sorotan"));
    assertFalse(topic.contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    // The saved list has no "Hari Ini", so "Mobil Listrik" is at index 7 there, but at tab index
    // 8.
    assertEquals("Mobil Listrik", QTSHelp.getDefaultTab(home).get(7).getName());
  }

  @Test
  public void feedPagesOnScrollUntilItsLastPageAndRefreshStartsAgain() throws Exception {
    FrmHome frm = frmHome(openHome(null));
    View tab = page(frm, 0);
    RecyclerView feed = tab.findViewById(R.id.rcv_feed);
    NestedScrollView scroll = tab.findViewById(R.id.nsc);
    // the first page of 12 fills three blocks of three, the rest starts the feed
    assertEquals(3, feed.getAdapter().getItemCount());
    assertFalse(texts(feed).contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));

    scrollToEnd(scroll);
    // One scroll to the bottom appends the next page: 3 rows become 15, so this page adds 12 rows.
    assertEquals(15, feed.getAdapter().getItemCount());
    int last;
    // Scrolls again while a scroll still grows the adapter; the first scroll that adds nothing
    // ends the loop, leaving last as the final count.
    do {
      last = feed.getAdapter().getItemCount();
      scrollToEnd(scroll);
    } while (feed.getAdapter().getItemCount() > last);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < feed.getChildCount(); i++) {
      titles.add(((TextView) feed.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
    }
    // Every title must be distinct and their count must match the adapter, so no page was appended
    // twice.
    assertEquals(last, titles.stream().distinct().count());
    assertEquals(View.GONE, tab.findViewById(R.id.pb_loading).getVisibility());

    // Back to the top, where a finger would start the pull.
    scroll.scrollTo(0, 0);
    host.pull(tab.findViewById(R.id.sw_refresh));
    // A refresh drops the later pages and returns to the first page's 3 rows.
    assertEquals(3, feed.getAdapter().getItemCount());
  }

  @Test
  public void topicTabWithoutArticlesShowsNoSections() {
    // The extra tab is saved seventh after six defaults, so it sits at tab index 7, after "Hari
    // Ini".
    FrmHome frm = frmHome(openHome(new TabMenu("Liga Champions", 1, true)));
    View tab = selectTab(frm, "Liga Champions");

    // A topic tab gets a display page; the header is empty, the lists are empty and the photo and
    // video strips are hidden.
    assertTrue(frm.listFrm.get(7) instanceof FrmTabDisplay);
    assertEquals("", ((TextView) tab.findViewById(R.id.tv_title_header)).getText().toString());
    assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rcv_headline)).getAdapter().getItemCount());
    assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rcv_feed)).getAdapter().getItemCount());
    assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rcv_feed_scroll)).getAdapter().getItemCount());
    assertEquals(View.GONE, tab.findViewById(R.id.ll_video).getVisibility());
    assertEquals(View.GONE, tab.findViewById(R.id.ll_photo).getVisibility());
  }

  @Test
  public void headerBookmarkOfATopicWithoutArticlesSavesNothing() {
    FrmHome frm = frmHome(openHome(new TabMenu("Liga Champions", 1, true)));
    View tab = selectTab(frm, "Liga Champions");
    tab.findViewById(R.id.bt_bm_header).performClick();
    // Bookmarking while signed out starts the sign-in screen, which is followed here.
    Activity signIn = host.followNext();
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    host.settle();

    // After sign-in the button is still shown, so the second click runs as a signed-in reader.
    assertTrue(tab.findViewById(R.id.bt_bm_header).isShown());
    tab.findViewById(R.id.bt_bm_header).performClick();
    // With no article behind the header, nothing is stored.
    assertNull(QTSHelp.getBookmarkPost(signIn));
  }

  @Test
  public void failedRequestsTellTheUser() throws Exception {
    Home home = openHome(null);
    FrmHome frm = frmHome(home);
    // a refused token: the server's own message
    QTSHelp.setNewToken(home, "Bearer kedaluwarsa");
    // Clears earlier toasts, so the latest one comes from this tab's request.
    ShadowToast.reset();
    selectTab(frm, "TV");
    // The TV tab, at index 3, uses the photo and video page, which shows the server's error text.
    assertTrue(frm.listFrm.get(3) instanceof FrmTabPhotoVideo);
    assertEquals("Token tidak valid.", ShadowToast.getTextOfLatestToast());

    // no server at all
    StubServer gone = StubServer.start(0);
    // Stopping the fresh server leaves an address with nothing listening, so requests to it fail
    // to connect.
    gone.stop();
    System.setProperty("liputan6.api", gone.baseUrl());
    try {
      ShadowToast.reset();
      host.start(new Intent(home, Home.class));
      // The toast carries the connection error, which names the loopback host.
      assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    } finally {
      // Restored even when the assertion fails, so later tests reach the live server.
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void tabChoiceWithoutServerStopsItsCategorySpinner() throws Exception {
    Home home = openHome(null);
    StubServer gone = StubServer.start(0);
    gone.stop();
    System.setProperty("liputan6.api", gone.baseUrl());
    try {
      Activity choose = host.start(new Intent(home, CategoryPersonal.class));
      assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
      // The category spinner must be hidden after the failure, not left spinning.
      assertEquals(View.GONE, choose.findViewById(R.id.pb_load_cate).getVisibility());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void tabChoiceStaysBetweenFourAndTenAndKeepsItsOrder() {
    FrmHome frm = frmHome(openHome(null));
    frm.binding.btAdd.performClick();
    Activity choose = host.followNext();
    RecyclerView selected = choose.findViewById(R.id.rcv_selected);
    RecyclerView topics = choose.findViewById(R.id.rcv_tag);

    // Removing two leaves four (TV, Bisnis, ShowBiz, Tekno), the lower bound, so no remove button
    // is enabled.
    itemOf(selected, "News").findViewById(R.id.bt_remove).performClick();
    itemOf(selected, "Bola").findViewById(R.id.bt_remove).performClick();
    host.settle();
    assertFalse(itemOf(selected, "TV").findViewById(R.id.bt_remove).isEnabled());

    // Six topics raise the four to 10, the upper bound.
    for (String name : new String[]{"Korea", "Kpop", "AI", "Gadget", "Film", "Anime"}) {
      clickItem(topics, name);
    }
    // An eleventh topic is refused: the count stays 10 and the note shows the limit message.
    clickItem(topics, "Startup");
    assertEquals(10, selected.getAdapter().getItemCount());
    assertEquals(choose.getString(R.string.topik_berita_terpilih_telah_mencapai_batas_maksimal_kurangi_untuk_menambah_yang_baru),
        ((TextView) choose.findViewById(R.id.tv_note_topic)).getText().toString());

    choose.findViewById(R.id.bt_save).performClick();
    // The saved order keeps the remaining defaults first, then the topics in click order, without
    // "Startup".
    assertEquals(Arrays.asList("TV", "Bisnis", "ShowBiz", "Tekno", "Korea", "Kpop", "AI", "Gadget", "Film", "Anime"),
        QTSHelp.getDefaultTab(choose).stream().map(TabMenu::getName).collect(Collectors.toList()));
  }

  @Test
  public void darkModeKeepsHomeHeadlinesReadable() throws Exception {
    // Clears screens left by earlier tests, so the night-mode change does not recreate them.
    AppHost.forgetOpenScreens();
    // Set before openHome, so Splash and Home are built with it.
    QTSHelp.setDarkModeApp(RuntimeEnvironment.getApplication(), true);
    Home home = openHome(null);
    TextView title = textView(page(frmHome(home), 0), "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang");
    int text = title.getCurrentTextColor();
    // White is the fallback when the theme lacks colorBackground; an opaque ancestor's color
    // overrides both.
    int background = Color.WHITE;
    TypedValue value = new TypedValue();
    if (home.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)) background = value.data;
    for (View v = title; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      // Only fully opaque color backgrounds count, since a translucent one would blend with what
      // lies behind it.
      if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
        background = ((ColorDrawable) v.getBackground()).getColor();
        break;
      }
    }
    // WCAG ratio (lighter + 0.05) / (darker + 0.05): white text (1.0) on luminance 0.1 gives 1.05
    // / 0.15 = 7.0, which passes 4.5; the background must also be dark, below 0.2.
    double light = Math.max(Color.luminance(text), Color.luminance(background));
    double dark = Math.min(Color.luminance(text), Color.luminance(background));
    assertTrue("night text " + Integer.toHexString(text) + " on " + Integer.toHexString(background),
        Color.luminance(background) < 0.2 && (light + 0.05) / (dark + 0.05) >= 4.5);
    // The night mode is process-wide; a new app process starts without one.
    AppHost.forgetOpenScreens();
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
  }

  /** Splash -> Home on a later open; extra, when given, is saved as the last tab beforehand. */
  private Home openHome(TabMenu extra) {
    // The app is marked as opened before, so the test takes the later-open path.
    QTSHelp.setFirstOpenApp(RuntimeEnvironment.getApplication(), false);
    if (extra != null) {
      List<TabMenu> tabs = new ArrayList<>();
      // The same six names Home shows by default; extra goes seventh.
      for (String name : new String[]{"News", "Bola", "TV", "Bisnis", "ShowBiz", "Tekno"}) {
        tabs.add(new TabMenu(name, 0, true));
      }
      tabs.add(extra);
      QTSHelp.setDefaultTab(tabs, RuntimeEnvironment.getApplication());
    }
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    // Splash starts Home itself; followNext builds that activity, and settle lets its first
    // requests answer.
    Home home = (Home) host.followNext();
    host.settle();
    return home;
  }

  private static FrmHome frmHome(Home home) {
    // FrmHome is the fragment in the main container.
    return (FrmHome) home.getSupportFragmentManager().findFragmentById(R.id.fl_main);
  }

  private static View page(FrmHome frm, int position) {
    // The position is the tab index; selectTab relies on the two matching.
    return frm.listFrm.get(position).getView();
  }

  private View selectTab(FrmHome frm, String name) {
    TabLayout tabs = frm.binding.tabUserTags;
    for (int i = 0; i < tabs.getTabCount(); i++) {
      // contentEquals compares the characters of any CharSequence, spans or not.
      if (name.contentEquals(tabs.getTabAt(i).getText())) {
        // Selecting and then settling lets the page load its own request before it is read.
        tabs.getTabAt(i).select();
        host.settle();
        return page(frm, i);
      }
    }
    throw new AssertionError("no tab " + name);
  }

  private void scrollToEnd(NestedScrollView scroll) {
    // The scroll goes to the content's full height, and NestedScrollView clamps it to its furthest
    // offset, which is the bottom the paging waits for.
    scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
    host.settle();
  }

  private void clickItem(RecyclerView list, String text) {
    itemOf(list, text).performClick();
    host.settle();
  }

  /**
   * Searches only rows already laid out; a row matches when any TextView under it holds exactly
   * the text.
   */
  private static View itemOf(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no item " + text);
  }

  /** The TextView under view that shows text. */
  static TextView textView(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = textView(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /**
   * Depth first, and hidden views count too, unlike AppHost.visibleText.
   */
  private static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }
}
