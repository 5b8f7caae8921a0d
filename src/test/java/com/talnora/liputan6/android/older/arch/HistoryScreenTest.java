package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.entity.History;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.injection.component.AppComponent;
import com.talnora.liputan6.android.table.HistoryTable;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;
import com.talnora.liputan6.android.ui.history.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Job: the history of read articles. The articles the reader opened, saved as the article view saves them
 * (the graph's SaveHistoryArticle), are listed by HistoryActivity (started as the drawer's history item starts
 * it, with no extras) newest first; a tap on a row starts the article view with that article's link (which the
 * article view reads the article's id from); a row's delete button takes it out and "Hapus semua" empties the
 * list, each with its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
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

  /** Runs the main looper (where the interactors deliver) until the condition holds or 10 seconds pass. */
  private static void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** The titles of the rows the list shows, top to bottom. */
  private static List<String> titles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      titles.add(((TextView) list.getChildAt(i).findViewById(R.id.history_title)).getText().toString());
    }
    return titles;
  }

  @Test
  public void theReadArticlesAreListedNewestFirstAndARowOpensItsArticle() throws Exception {
    PublishingApp app = (PublishingApp) RuntimeEnvironment.getApplication();
    AppComponent graph = app.getAppComponent();
    DatabaseHelper.getInstance(app).getWritableDatabase().delete(HistoryTable.tableName, null, null);
    // Three stand-in articles, opened in this order: 5001, then 5008, then 5004 (the newest).
    History[] read = {
        new History(5001, "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang", 1_000L),
        new History(5008, "Video: Petugas Damkar Evakuasi Warga Terjebak Banjir", 2_000L),
        new History(5004, "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir", 3_000L)};
    AtomicInteger saved = new AtomicInteger();
    for (History h : read) {
      graph.getSaveHistoryArticle().execute(h).subscribe(unit -> saved.incrementAndGet());
    }
    runUntil(() -> saved.get() == read.length);

    HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class,
        new Intent(app, HistoryActivity.class)).setup().get();
    RecyclerView list = activity.findViewById(R.id.ac_recycler_view);
    runUntil(() -> list.getChildCount() == read.length);
    assertEquals(List.of(
        "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir",
        "Video: Petugas Damkar Evakuasi Warga Terjebak Banjir",
        "Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"), titles(list));

    // A tap on the second row opens that article in the article view, by its link, marked as from history.
    assertTrue(list.getChildAt(1).performClick());
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(ArticleViewContainerActivity.class.getName(), started.getComponent().getClassName());
    // The article view's controller loads the article its link names (ArticleViewContainerController.loadArticle).
    assertEquals(5008, ArticleUtil.getArticleId(started.getDataString()));
    assertEquals("history", started.getStringExtra("com.talnora.liputan6.android.bundle_key_source"));

    // The first row's delete button takes it out of the open list, with its toast.
    ShadowToast.reset();
    assertTrue(list.getChildAt(0).findViewById(R.id.history_delete).performClick());
    AppHost.runUntil(() -> list.getChildCount() == 2 && ShadowToast.getLatestToast() != null);
    assertEquals(activity.getString(R.string.history_delete_toast), ShadowToast.getTextOfLatestToast());

    // "Hapus semua", then "Ya": the open list is emptied, with its toast.
    ShadowToast.reset();
    shadowOf(activity).clickMenuItem(R.id.menu_clear);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppHost.runUntil(() -> list.getChildCount() == 0 && ShadowToast.getLatestToast() != null);
    assertEquals(activity.getString(R.string.history_clear_toast), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theClearDialogsButtonsAreReadableInLightAndDarkMode() throws Exception {
    AppHost.inLightAndDarkMode(() -> {
      HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
      assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_clear));
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(AppHost.labelContrast(dialog.getButton(DialogInterface.BUTTON_POSITIVE)) >= 3);
      assertTrue(AppHost.labelContrast(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)) >= 3);
      dialog.dismiss();
    });
  }
}
