/*
 * Tests reading news from Home under Robolectric against a StubServer seeded from stubs/data.
 * home() makes Splash fetch its token and open Home. tap finds a shown TextView by exact text,
 * climbs to its RecyclerView row and clicks it, then follows the started activity. assertShows
 * collects all shown texts under a view and checks that the expected ones are among them. The
 * tests open text, photo, video, special and tag screens, then cover inlined read-also links and
 * tag paging (using a second server on a modified copy of the seed). They also cover an empty tag,
 * an unknown article and a failed connection, restoring the system properties in finally blocks.
 */
package com.talnora.liputan6.android.detail;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailTag;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.activities.SpecialContentDetail;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.ViewImage;
import com.talnora.liputan6.android.activities.ViewImgDetail;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.DataMaverick;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Reading news from Home: the article screens and the tag page, against the stand-in server,
 * then the read-also, paging, empty and failure paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
  private static StubServer server;

  /**
   * Captured when the instance is built; Robolectric has the application ready by then.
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

  /** A later open: Splash gets the API token and goes on to Home. */
  private Activity home() {
    // Skips onboarding so Splash goes straight on to Home.
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    Activity home = host.followNext();
    // Settled after Home opens, so its lists hold the server's items before a test looks for rows.
    host.settle();
    return home;
  }

  /** Taps the list row that shows text, then opens what the app started. */
  private Activity tap(View root, String text) {
    // The text must be inside a RecyclerView row. The loop climbs parents until it reaches the row
    // view, the one whose parent is the RecyclerView.
    View view = find(root, text);
    while (!(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    // Clicks the whole row, since row listeners sit on the item view, not the title.
    view.performClick();
    // Tests rely on this giving null when the click started nothing.
    return host.followNext();
  }

  private static View find(View view, String text) {
    // Matches only a shown TextView with exactly this text. The search is depth-first, in child
    // order, so the first match wins.
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
      return view;
    }
    // The instanceof test in the loop condition makes leaf views skip the loop and return null.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void assertShows(View root, String... texts) {
    List<String> seen = new ArrayList<>();
    collect(root, seen);
    // On failure the message lists every text that was seen.
    assertTrue(seen.toString(), seen.containsAll(Arrays.asList(texts)));
  }

  private static void collect(View view, List<String> out) {
    if (view instanceof TextView && view.isShown()) {
      out.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), out);
    }
  }

  private static View root(Activity activity) {
    // The decor view covers the whole window, including views outside the content area.
    return activity.getWindow().getDecorView();
  }

  @Test
  public void articleScreensOpenFromHomeWithTheServersArticle() {
    Activity home = home();

    Activity text = tap(root(home), "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang");
    assertTrue(text instanceof DetailText);
    assertShows(root(text), "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang", "1 jam lalu",
        "Retno Wulan", "Dimas Prasetyo", "Banjir", "Jakarta", "Cuaca Ekstrem");
    WebView body = text.findViewById(R.id.webRead);
    // The article body is checked through the HTML last passed to the WebView, not through views.
    assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Petugas Dinas Sumber Daya Air"));
    text.findViewById(R.id.bt_full).performClick();
    Activity image = host.followNext();
    assertTrue(image instanceof ViewImgDetail);
    // The full-size image URL is the server base URL plus the image path from the article.
    assertEquals(server.baseUrl() + "img/news-genangan-jaktim.png", image.getIntent().getStringExtra("img"));

    // Tapped from the text article's related list, not from Home.
    Activity photo = tap(root(text), "Foto: Deretan Penampilan Memukau di Konser Amal Akhir Pekan");
    assertTrue(photo instanceof DetailPhoto);
    assertShows(root(photo), "Foto: Deretan Penampilan Memukau di Konser Amal Akhir Pekan",
        "Belasan musisi tampil untuk menggalang dana bagi korban banjir.", "Konser");
    photo.findViewById(R.id.bt_full).performClick();
    Activity gallery = host.followNext();
    assertTrue(gallery instanceof ViewImage);
    // "1/3" is the gallery's position counter on the first of three photos.
    assertShows(root(gallery), "1/3", "Penonton memadati area depan panggung sejak sore.");

    Activity video = tap(root(home), "Video: Petugas Damkar Evakuasi Warga Terjebak Banjir");
    assertTrue(video instanceof DetailVideo);
    // DetailVideo shows its content in a dialog, so the texts are read from the latest dialog's
    // window.
    assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video: Petugas Damkar Evakuasi Warga Terjebak Banjir",
        "20 jam lalu", "Banjir", "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir");

    RecyclerView specials = home.findViewById(R.id.rcv_special);
    // Clicks bt_detail on the first row of Home's special section.
    specials.getChildAt(0).findViewById(R.id.bt_detail).performClick();
    Activity special = host.followNext();
    assertTrue(special instanceof SpecialContentDetail);
    assertShows(root(special), "Mudik Lebaran", "Kemenhub Siapkan Posko Mudik di 120 Titik Jalur Utama");
  }

  @Test
  public void articleTagOpensTheTagPageWhoseItemsOpenByContentType() {
    Activity text = tap(root(home()), "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang");

    Activity tag = tap(root(text), "Jakarta");
    assertTrue(tag instanceof DetailTag);
    assertShows(root(tag), "Jakarta", "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir",
        "Ringkasan Pagi: Lima Hal yang Perlu Kamu Tahu Hari Ini", "Foto: Ramainya Pasar Takjil di Kawasan Benhil");
    // a non-legacy item opens nothing
    assertNull(tap(root(tag), "Ringkasan Pagi: Lima Hal yang Perlu Kamu Tahu Hari Ini"));
    assertTrue(tap(root(tag), "Foto: Ramainya Pasar Takjil di Kawasan Benhil") instanceof DetailPhoto);
  }

  @Test
  public void readAlsoItemsGoIntoTheBodyAndOpenTheirArticle() {
    home();
    DataMaverick article = new DataMaverick("BMKG Ingatkan Potensi Cuaca Ekstrem hingga Akhir Pekan", "", "", "", "",
        "News", "news", "bmkg-ingatkan-potensi-cuaca-ekstrem-hingga-akhir-pekan", 5002, "Text", 1, "", "", new ArrayList<>());
    // Started directly with the item as the "data" extra, so this article's related items are on
    // screen.
    Activity text = host.start(new Intent(app, DetailText.class).putExtra("data", article));

    // one marker in the body: the newest related article is inlined, the rest are listed
    WebView body = text.findViewById(R.id.webRead);
    assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("href=\"detail/5001\""));
    // The inlined article is left out of the related list, so it does not appear twice.
    assertNull(find(text.findViewById(R.id.rcv_related), "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    assertShows(text.findViewById(R.id.rcv_related), "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir");

    // Calling the WebViewClient with base_url + "detail/5001" stands for tapping the inlined link.
    // The app answers by starting DetailText for page 5001.
    shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, APIUtils.base_url + "detail/5001");
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(DetailText.class.getName(), next.getComponent().getClassName());
    assertEquals(5001, ((DataMaverick) next.getSerializableExtra("data")).getIdPage());
  }

  @Test
  public void tagPageLoadsTheNextPageAtTheBottomUntilTheLast() throws Exception {
    // a copy of the seed where ten more articles carry the tag, 15 in all
    Path seed = Files.createTempDirectory("seed");
    // All seed files are copied into a temp directory, so the shared seed stays unchanged.
    for (File file : new File("stubs/data").listFiles()) {
      Files.copy(file.toPath(), seed.resolve(file.getName()));
    }
    JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed.resolve("articles.json")), UTF_8)).getAsJsonObject();
    JsonArray articles = data.getAsJsonArray("articles");
    for (int i = 1; i <= 10; i++) {
      // Ten copies of the first article get ids 9001 to 9010, their own slugs and titles, and
      // hours_ago 101 to 110.
      JsonObject copy = articles.get(0).getAsJsonObject().deepCopy();
      copy.addProperty("id", 9000 + i);
      copy.addProperty("slug", "banjir-" + i);
      copy.addProperty("title", "Banjir hari ke-" + i);
      copy.addProperty("hours_ago", 100 + i);
      articles.add(copy);
    }
    Files.write(seed.resolve("articles.json"), data.toString().getBytes(UTF_8));
    // The new server is started after stub.data is set, so it reads the modified seed; the class
    // server keeps the original.
    System.setProperty("stub.data", seed.toString());
    StubServer paged = StubServer.start(0);
    System.setProperty("liputan6.api", paged.baseUrl());
    try {
      home();
      Activity tag = host.start(new Intent(app, DetailTag.class).putExtra("tag", "Banjir"));
      RecyclerView list = tag.findViewById(R.id.rcv);
      NestedScrollView scroll = tag.findViewById(R.id.nsv);
      // The first page holds 12 of the 15 tagged items. The photo article checked next is among
      // the 3 not yet loaded.
      assertEquals(12, list.getAdapter().getItemCount());
      assertNull(find(list, "Foto: Aksi Relawan Membagikan Makanan untuk Warga Terdampak Banjir"));

      // Scrolling to the bottom loads the next page: 12 + 3 = 15.
      scroll.scrollTo(0, Integer.MAX_VALUE);
      host.settle();
      assertEquals(15, list.getAdapter().getItemCount());
      assertShows(list, "Banjir hari ke-10", "Foto: Aksi Relawan Membagikan Makanan untuk Warga Terdampak Banjir");

      // the last page asked for nothing more
      scroll.scrollTo(0, 0);
      scroll.scrollTo(0, Integer.MAX_VALUE);
      host.settle();
      assertEquals(15, list.getAdapter().getItemCount());
    } finally {
      // The paged server is stopped, and stub.data is cleared so servers started later read the
      // default seed.
      paged.stop();
      System.clearProperty("stub.data");
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void emptyTagUnknownArticleAndNoConnectionAreShown() {
    home();
    Activity empty = host.start(new Intent(app, DetailTag.class).putExtra("tag", "Gerhana Matahari"));
    // A tag with no articles shows the ll_no_data block with its message.
    assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_no_data).getVisibility());
    assertShows(root(empty), "Belum ada berita untuk tag ini");

    // The slug "tidak-ada" is unknown to the server, so loading the article fails with a toast.
    DataMaverick gone = new DataMaverick("", "", "", "", "", "News", "news", "tidak-ada", 1, "Text", 1, "", "", new ArrayList<>());
    host.start(new Intent(app, DetailText.class).putExtra("data", gone));
    assertEquals("Artikel tidak ditemukan.", ShadowToast.getTextOfLatestToast());

    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      Activity offline = host.start(new Intent(app, DetailTag.class).putExtra("tag", "Banjir"));
      // The connection failure's toast includes the address, and the empty-tag message stays
      // hidden, so a failure does not look like an empty tag.
      assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
      assertNull(find(root(offline), "Belum ada berita untuk tag ini"));
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }

  @Test
  public void unknownPhotoArticleEndsItsLoadingSkeleton() {
    home();
    DataMaverick gone = new DataMaverick("", "", "", "", "", "News", "news", "tidak-ada", 1, "Foto", 1, "", "", new ArrayList<>());
    Activity photo = host.start(new Intent(app, DetailPhoto.class).putExtra("data", gone));
    assertEquals("Artikel tidak ditemukan.", ShadowToast.getTextOfLatestToast());
    // After the failed load the skeleton placeholder is GONE rather than left spinning.
    assertEquals(View.GONE, photo.findViewById(R.id.skl_detail).getVisibility());
  }
}
