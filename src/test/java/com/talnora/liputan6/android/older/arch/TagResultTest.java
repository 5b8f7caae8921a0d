/*
 * Drives two tag flows end to end under Robolectric against a local server started once for the
 * class, whose base url reaches the app through the liputan6.api system property. The first test
 * builds a tag link's intent with createLinkIntent, starts it through AppHost, checks the toolbar
 * title and the five list rows, then taps the first row and follows the screen it starts. The
 * second opens an article by its link, taps its tag and checks the tag screen it leads to. Both
 * lean on AppHost to start screens, settle pending work and follow the next started intent.
 */
package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.ui.smarttopicdetail.activity.SmartTopicActivity;
import com.talnora.liputan6.android.ui.tag_result.activities.TagResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Job: a tag link opens the tag's screen (TagResultActivity, with the intent the app's link opener
 * createLinkIntent builds), titled with the tag, which lists the tag's articles from the stand-in with the tag's
 * smart topic as its first row; tapping that row opens the smart topic screen, which shows the topic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TagResultTest {
  /**
   * Shared by both tests: startServer sets it up before the first test and stopServer closes it
   * after the last.
   */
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

  /**
   * Collects non-empty texts depth first, a parent before its children, in child order; a null
   * view is neither type and adds nothing, so a row that is not laid out leaves the list empty and
   * the containsAll check fails showing it.
   */
  private static void texts(View view, List<String> out) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  @Test
  public void aTagLinkListsTheTagsArticlesAndItsTopicRowOpensTheTopic() {
    Intent intent = ApplicationExtensionsKt.createLinkIntent(RuntimeEnvironment.getApplication(),
        "https://www.newsportal.example/tag/mudik-lebaran");
    // The link must resolve to the tag screen before the test starts it.
    assertEquals(TagResultActivity.class.getName(), intent.getComponent().getClassName());

    AppHost host = new AppHost();
    Activity tag = host.start(intent);
    assertEquals("# Mudik Lebaran", ((Toolbar) tag.findViewById(R.id.toolbar)).getTitle().toString());

    // The topic row first, then the tag's four seed articles, newest first (one row each).
    RecyclerView list = tag.findViewById(R.id.rv);
    // Five is the topic row plus the tag's four articles.
    assertEquals(5, list.getAdapter().getItemCount());
    List<String> topicRow = new ArrayList<>();
    texts(list.getLayoutManager().findViewByPosition(0), topicRow);
    assertTrue(topicRow.toString(), topicRow.containsAll(Arrays.asList("Mudik Lebaran",
        "Kabar terkini arus mudik dan balik Lebaran: jalur, tiket, dan tips perjalanan.")));
    List<String> rows = new ArrayList<>();
    // Starts at 1 to skip the topic row; each row is scrolled into view and settled first, because
    // findViewByPosition only returns views currently laid out.
    for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      host.settle();
      texts(list.getLayoutManager().findViewByPosition(i), rows);
    }
    assertTrue(rows.toString(), rows.containsAll(Arrays.asList(
        "Liputan Khusus: Jalur Alternatif Mudik via Pantura",
        "Kabar Siang: Antrean Tiket Kereta Api Mulai Mengular",
        "Foto: Suasana Terminal Kampung Rambutan Jelang Puncak Mudik",
        "Kemenhub Siapkan Posko Mudik di 120 Titik Jalur Utama")));

    // Scrolling back is needed since the topic row may have left the laid-out views while the
    // later rows were brought in.
    list.scrollToPosition(0);
    host.settle();
    list.getLayoutManager().findViewByPosition(0).performClick();
    host.settle();

    // The topic's page: its header (title, picture) and its description.
    Activity topic = host.followNext();
    assertTrue(String.valueOf(topic), topic instanceof SmartTopicActivity);
    List<String> shown = AppHost.visibleText(topic);
    assertTrue(shown.toString(), shown.containsAll(Arrays.asList("# Mudik Lebaran", "Mudik Lebaran",
        "Kabar terkini arus mudik dan balik Lebaran: jalur, tiket, dan tips perjalanan.")));
    // No shown text may be a raw url, such as a picture link printed instead of loaded.
    for (String text : shown) {
      assertFalse(shown.toString(), text.startsWith("http"));
    }
  }

  /** Job: an article's page (5501, opened by its link) shows its tag; a tap on it lists that tag's articles. */
  @Test
  public void anArticlesTagOpensTheTagsArticles() throws Exception {
    AppHost host = new AppHost();
    Activity article = host.start(ApplicationExtensionsKt.createLinkIntent(RuntimeEnvironment.getApplication(),
        "https://www.newsportal.example/read/5501"));
    // The tag view exists only once the article has loaded, so the test waits for it before
    // reading it.
    AppHost.runUntil(() -> article.findViewById(R.id.article_tag_name) != null);
    TextView tagView = article.findViewById(R.id.article_tag_name);
    assertEquals("Smartphone", tagView.getText().toString());
    tagView.performClick();
    host.settle();

    // Settling first lets the click's start run, so followNext finds the started intent.
    Activity tag = host.followNext();
    assertTrue(String.valueOf(tag), tag instanceof TagResultActivity);
    assertEquals("# Smartphone", ((Toolbar) tag.findViewById(R.id.toolbar)).getTitle().toString());
    // Waits instead of asserting at once because the tag's articles arrive after the screen is
    // shown.
    AppHost.runUntil(() -> AppHost.visibleText(tag).contains("Ponsel Lipat Kian Terjangkau, Ini Tren Smartphone Tahun Ini"));
  }
}
