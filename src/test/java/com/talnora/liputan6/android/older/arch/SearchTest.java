package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.search.activity.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Job: a search's results. SearchResultActivity, started with the query extra its callers put in, hands it to
 * SearchResultFragment, whose SearchViewModel asks SearchArticles (the news API's search, through the stand-in)
 * for the first page: every stand-in article matching the query is listed, the first one included; scrolling to
 * the end of a full page loads the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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

  /** Runs the main looper (where the search is delivered) until the condition holds or 10 seconds pass. */
  private static void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** The titles of the article rows the list lays out, top to bottom. */
  private static List<String> titles(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20_000);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = list.getChildAt(i).findViewById(R.id.article_title);
      if (title != null) {
        titles.add(title.getText().toString());
      }
    }
    return titles;
  }

  /** The results list of a search screen started with the query, as its callers start it. */
  private static RecyclerView resultsOf(String query) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
        .putExtra(SearchResultActivity.BUNDLE_SEARCH_QUERY, query);
    ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
    // The fragment's own list (its layout goes into the activity's fr_search_view, over the activity's copy).
    View results = controller.get().getSupportFragmentManager().findFragmentById(R.id.fr_search_view).requireView();
    return results.findViewById(R.id.recyclerView);
  }

  @Test
  public void theQuerysMatchingArticlesAreListedFirstOneIncluded() throws Exception {
    RecyclerView list = resultsOf("banjir");

    runUntil(() -> titles(list).size() >= 5);
    // The stand-in's articles holding "banjir" (title, description or tag), newest first.
    assertEquals(List.of(
        "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang",
        "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir",
        "Foto: Deretan Penampilan Memukau di Konser Amal Akhir Pekan",
        "Video: Petugas Damkar Evakuasi Warga Terjebak Banjir",
        "Foto: Aksi Relawan Membagikan Makanan untuk Warga Terdampak Banjir"), titles(list));
  }

  @Test
  public void scrollingToTheEndOfTheListLoadsTheNextPage() throws Exception {
    RecyclerView list = resultsOf("di");
    runUntil(() -> titles(list).size() >= 15);
    assertEquals(15, titles(list).size());

    // On a screen's height, the reader scrolls to the end of the first page: the second one is appended.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.scrollBy(0, 100_000);
    runUntil(() -> titles(list).size() > 15);
    assertEquals(30, titles(list).size());
  }
}
