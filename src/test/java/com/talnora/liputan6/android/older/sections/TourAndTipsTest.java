/*
 * Robolectric tests for the tutorial pager and the home tooltip screen, run against a stub server
 * whose base URL is in the liputan6.api system property. Tutorial entries are built from JSON with
 * Gson and passed to the screen as a list extra. startOlder runs Splash as a returning user before
 * starting the screen. The tests page through with the next button and settle(), then check which
 * pages and dots show, the button texts and the result code on close. For the tooltips they also
 * check the fixed step order, that back does not skip, and the remembered flag.
 */
package com.talnora.liputan6.android.older.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.ScreenTip;
import com.talnora.liputan6.android.activity.ToolTipHome;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.TutorialData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The feed tour (ScreenTip and its Frm_Tour pages) and the home tooltips (ToolTipHome), each
 * started by name with the tutorial entries its caller passes, after the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
public class TourAndTipsTest {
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

  @Before
  public void freshProcess() {
    QTSConstrains.checkTimeout = false;
    BaseActivity.checkBanner = false;
  }

  private Activity startOlder(Intent intent) {
    // With the first-open flag false the app counts as opened before, which the tour test relies
    // on to leave install-only entries out.
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    shadowOf(app).clearNextStartedActivities();
    return host.start(intent);
  }

  /**
   * Builds one entry through Gson from a JSON string with the arguments pasted in unescaped, so
   * they must not contain quotes or backslashes. Description and button text are derived from the
   * title: title Akunmu gives "Tentang Akunmu" and "Oke Akunmu". The image URL points under the
   * stub server as img/tour-<name>.png.
   */
  private TutorialData entry(String name, String showOn, String title) {
    return new Gson().fromJson("{\"tutorial_name\":\"" + name + "\",\"tutorial_show_on\":\"" + showOn
        + "\",\"tutorial_title\":\"" + title + "\",\"tutorial_description\":\"Tentang " + title
        + "\",\"tutorial_button\":\"Oke " + title + "\",\"tutorial_image\":\"" + server.baseUrl() + "img/tour-" + name + ".png\"}",
        TutorialData.class);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void tourShowsTheUpdatesPagesThroughAndCloses() {
    ArrayList<TutorialData> tour = new ArrayList<>(Arrays.asList(
        entry("feed", "both", "Beranda baru"),
        entry("welcome", "install", "Selamat datang"),
        entry("tabs", "Update", "Tab kategori")));
    Activity tip = startOlder(new Intent(app, ScreenTip.class).putExtra("data_tutorial", tour));
    ViewPager pager = tip.findViewById(R.id.vpg_screen_tip);

    // Opened after an update (not a first install): the install-only page is left out.
    assertEquals(2, pager.getAdapter().getCount());
    assertTrue(tip.findViewById(R.id.rl_bg).isShown());
    assertEquals("Beranda baru", text(pager.getChildAt(0), R.id.tv_title));
    // With only two pages, the third dot is hidden.
    assertEquals(View.GONE, tip.findViewById(R.id.img_3).getVisibility());
    assertEquals("Selanjutnya", text(tip.getWindow().getDecorView(), R.id.tv_selanjutnya));

    tip.findViewById(R.id.tv_selanjutnya).performClick();
    host.settle();
    assertEquals(1, pager.getCurrentItem());
    // On the last page the button switches from "Selanjutnya" to the closing label.
    assertEquals("Oke, Saya Mengerti", text(tip.getWindow().getDecorView(), R.id.tv_selanjutnya));
    // A ViewPager's children need not be in page order, so every child is searched for the second
    // page's title.
    boolean secondPageShown = false;
    for (int i = 0; i < pager.getChildCount(); i++) {
      secondPageShown |= text(pager.getChildAt(i), R.id.tv_title).equals("Tab kategori");
    }
    assertTrue(secondPageShown);

    // A click on the last page closes the tour instead of paging on.
    tip.findViewById(R.id.tv_selanjutnya).performClick();
    assertTrue(tip.isFinishing());
    assertEquals(134, shadowOf(tip).getResultCode());
  }

  @Test
  public void tourOfSixPagesMarksTheSixthDot() {
    ArrayList<TutorialData> tour = new ArrayList<>();
    for (String name : new String[] {"satu", "dua", "tiga", "empat", "lima", "enam"}) {
      tour.add(entry(name, "both", "Halaman " + name));
    }
    Activity tip = startOlder(new Intent(app, ScreenTip.class).putExtra("data_tutorial", tour));
    // Five clicks move from page 0 to page 5, the sixth page.
    for (int i = 0; i < 5; i++) {
      tip.findViewById(R.id.tv_selanjutnya).performClick();
      host.settle();
    }
    assertEquals(5, ((ViewPager) tip.findViewById(R.id.vpg_screen_tip)).getCurrentItem());
    // The current page's dot uses boder_c_tip2, while the dot of the page just left is back to
    // boder_c_tip.
    assertEquals(R.drawable.boder_c_tip2, dot(tip, R.id.img_6));
    assertEquals(R.drawable.boder_c_tip, dot(tip, R.id.img_5));
  }

  private static int dot(Activity a, int id) {
    // Reads, through Robolectric's shadow, the resource id the ImageView's drawable was created
    // from.
    return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void homeTooltipsStepThroughInOrderAndAreRemembered() {
    // Clears the remembered flag first, so the final check proves that finishing the tooltips set
    // it.
    QTSHelp.setToolTipHome(app, false);
    ArrayList<TutorialData> tips = new ArrayList<>(Arrays.asList(
        entry("akun", "both", "Akunmu"),
        entry("Jelajah", "both", "Jelajahi kategori"),
        entry("home", "both", "Beranda")));
    Activity tooltips = startOlder(new Intent(app, ToolTipHome.class).putExtra("data_tutorial_tooltip", tips));
    View screen = tooltips.getWindow().getDecorView();

    // The first step of the fixed order (explore bar) whatever the list's order, with its texts.
    assertTrue(tooltips.findViewById(R.id.view_topbar).isShown());
    assertEquals("Jelajahi kategori", text(screen, R.id.tv_title_top));
    assertEquals("Oke Jelajahi kategori", text(screen, R.id.tv_mengerti_top_bar));
    assertFalse(tooltips.findViewById(R.id.view_bottom_home).isShown());
    // Back does not skip the tooltips.
    tooltips.onBackPressed();
    assertFalse(tooltips.isFinishing());

    // Each step's button hides that step and shows the next one in the fixed order: explore bar,
    // then home, then akun.
    tooltips.findViewById(R.id.tv_mengerti_top_bar).performClick();
    assertFalse(tooltips.findViewById(R.id.view_topbar).isShown());
    assertTrue(tooltips.findViewById(R.id.view_bottom_home).isShown());
    assertEquals("Beranda", text(screen, R.id.tv_title_home));

    // The list has no trending entry, so after the home step the akun step shows and the trending
    // view stays hidden.
    tooltips.findViewById(R.id.tv_mengerti_botom_bar_home).performClick();
    assertTrue(tooltips.findViewById(R.id.view_bottom_akun).isShown());
    assertFalse(tooltips.findViewById(R.id.view_bottom_trending).isShown());
    tooltips.findViewById(R.id.tv_mengerti_botom_bar_akun).performClick();
    assertTrue(tooltips.isFinishing());
    assertEquals(1344, shadowOf(tooltips).getResultCode());
    // The remembered flag is read only after settle, so any pending work after finishing has run.
    host.settle();
    assertTrue(QTSHelp.getToolTipHome(app));
  }

  @Test
  public void homeTooltipsWithoutEntriesClose() {
    // No data_tutorial_tooltip extra at all: the screen must finish at once with the same code it
    // returns after the last step.
    Activity tooltips = startOlder(new Intent(app, ToolTipHome.class));
    assertTrue(tooltips.isFinishing());
    assertEquals(1344, shadowOf(tooltips).getResultCode());
  }
}
