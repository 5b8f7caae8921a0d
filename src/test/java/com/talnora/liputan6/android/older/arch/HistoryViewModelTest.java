package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.entity.History;
import com.talnora.liputan6.android.injection.component.AppComponent;
import com.talnora.liputan6.android.table.HistoryTable;
import com.talnora.liputan6.android.viewmodel.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history screen's view model over the graph's history interactors (GetArticleHistories,
 * DeleteHistoryArticle, ClearAllArticleHistory) on DatabaseHelper's database: it loads the stored
 * history newest first, deletes one entry and reloads, then clears all.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {

  /** Runs the main looper (where the interactors deliver) until the condition holds. */
  private static void awaitMain(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  private static List<Long> ids(List<History> histories) {
    return histories.stream().map(History::getId).collect(Collectors.toList());
  }

  @Test
  public void loadsTheStoredHistoryDeletesOneAndClearsAll() throws Exception {
    PublishingApp app = (PublishingApp) RuntimeEnvironment.getApplication();
    AppComponent graph = app.getAppComponent();
    DatabaseHelper.getInstance(app).getWritableDatabase().delete(HistoryTable.tableName, null, null);

    History first = new History(101, "Pertama", 1_000L);
    History second = new History(102, "Kedua", 2_000L);
    History third = new History(103, "Ketiga", 3_000L);
    // The interactors deliver on the main looper, which this test runs on: no blocking waits.
    AtomicInteger saved = new AtomicInteger();
    for (History h : new History[] {first, second, third}) {
      graph.getSaveHistoryArticle().execute(h).subscribe(unit -> saved.incrementAndGet());
      int expected = saved.get() + 1;
      awaitMain(() -> saved.get() == expected);
    }

    HistoryViewModel viewModel = new HistoryViewModel(
        graph.getLoadHistoriesInteractor(),
        graph.getDeleteHistoryInteractor(),
        graph.getClearHistoriesInteractor(),
        graph.getHistoryTracker());
    List<List<History>> loaded = new ArrayList<>();
    AtomicInteger cleared = new AtomicInteger();
    viewModel.getHistoriesSubject().subscribe(loaded::add);
    viewModel.getClearSubject().subscribe(unit -> cleared.incrementAndGet());

    viewModel.refresh();
    awaitMain(() -> loaded.size() == 1);
    // Newest opened first.
    assertEquals(List.of(103L, 102L, 101L), ids(loaded.get(0)));
    assertEquals("Ketiga", loaded.get(0).get(0).getTitle());

    // A delete reloads the list without it.
    viewModel.deleteHistory(second);
    awaitMain(() -> loaded.size() == 2);
    assertEquals(List.of(103L, 101L), ids(loaded.get(1)));

    // The clear reloads the list itself, once: a refresh here would be a fourth list.
    viewModel.clearAllHistory();
    awaitMain(() -> cleared.get() == 1);
    awaitMain(() -> loaded.size() == 3);
    assertTrue(loaded.get(2).isEmpty());
  }
}
