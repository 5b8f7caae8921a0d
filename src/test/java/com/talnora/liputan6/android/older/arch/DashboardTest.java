package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.talnora.liputan6.android.host.AppHost.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.ui.article.activity.DashboardActivity;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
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
 * The older architecture's dashboard against the stand-in: DashboardActivity, started as the Navigator starts it,
 * shows the home channel's top stories (TopStoriesFragment, fetched and stored by FetchAndStoreTopStories and read
 * back); a tap on a story starts ArticleViewContainerActivity with that story, whose page shows the story's title
 * and body. Its Terpopuler tab lists the stand-in's most read first; its Terbaru tab, scrolled to its end, loads
 * the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardTest {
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

  /** The seed article (stubs/data/articles.json) of that title. */
  private static JsonObject seedArticle(String title) throws Exception {
    JsonObject seed = JsonParser.parseString(new String(
        Files.readAllBytes(Paths.get("stubs/data/articles.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement a : seed.getAsJsonArray("articles")) {
      if (a.getAsJsonObject().get("title").getAsString().equals(title)) {
        return a.getAsJsonObject();
      }
    }
    return null;
  }

  private static TextView findText(View view, int id) {
    View found = view.findViewById(id);
    return found instanceof TextView ? (TextView) found : null;
  }

  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** The article pager's current page (its adapter's fragment at the current item). */
  private static View currentPage(ViewPager pager) {
    if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return null;
    Object page = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    return page instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) page).getView() : null;
  }

  @Test
  public void topStoriesAreListedAndATapOpensTheStory() throws Exception {
    AppHost.forgetOpenScreens();
    AppHost host = new AppHost();
    Activity dashboard = host.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    RecyclerView topStories = dashboard.findViewById(R.id.recyclerView);
    runUntil(() -> topStories.getChildCount() > 0 && findText(topStories.getChildAt(0), R.id.article_title) != null
        && findText(topStories.getChildAt(0), R.id.article_title).getText().length() > 0);
    assertTrue(topStories.getAdapter().getItemCount() > 1);
    // The dashboard's other lists (latest, next to it) have stored theirs too: a reader taps once the screen is in.
    RecyclerView latest = dashboard.findViewById(R.id.rv_feed);
    runUntil(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
    host.settle();
    String title = findText(topStories.getChildAt(0), R.id.article_title).getText().toString();
    JsonObject story = seedArticle(title);
    assertNotNull("the first row shows a stand-in story: " + title, story);

    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    topStories.getChildAt(0).performClick();
    host.settle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    assertNotNull(started);
    assertEquals(ArticleViewContainerActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(story.get("id").getAsInt(),
        started.getIntExtra("com.talnora.liputan6.android.bundle_key_current_article_id", 0));

    Activity articleView = host.followNext();
    ViewPager pager = articleView.findViewById(R.id.articleViewViewPager);
    // The body's first paragraph, as the page shows it (without its HTML).
    String body = story.getAsJsonArray("body").get(0).getAsString().replaceAll("<[^>]+>", "").trim();
    runUntil(() -> {
      View page = currentPage(pager);
      return page != null && findText(page, R.id.article_title) != null
          && title.equals(findText(page, R.id.article_title).getText().toString()) && showsText(page, body);
    });
  }

  /** The dashboard, started as the Navigator starts it, with the list of its section tab at that index shown. */
  private static RecyclerView tabList(AppHost host, int tab) throws Exception {
    AppHost.forgetOpenScreens();
    Activity dashboard = host.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    ((TabLayout) dashboard.findViewById(R.id.article_section_list_tab)).getTabAt(tab).select();
    host.settle();
    return currentPage(dashboard.findViewById(R.id.article_section_container_view_pager)).findViewById(R.id.rv_feed);
  }

  /** The titles of the list's rows on screen, top to bottom. */
  private static List<String> titles(RecyclerView list) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = findText(list.getChildAt(i), R.id.title);
      if (title != null) titles.add(title.getText().toString());
    }
    return titles;
  }

  @Test
  public void terpopulerListsTheMostReadFirst() throws Exception {
    // The stand-in's three most read articles (stubs/data/article_reader.json: views).
    List<String> mostRead = new ArrayList<>();
    try (InputStream in = new URL(server.baseUrl() + "publishing/articles/popular?category_id=188&limit=3").openStream()) {
      for (JsonElement a : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
        mostRead.add(a.getAsJsonObject().get("title").getAsString());
      }
    }
    RecyclerView popular = tabList(new AppHost(), 2);
    runUntil(() -> titles(popular).size() >= 3 && titles(popular).subList(0, 3).equals(mostRead));
  }

  @Test
  public void terbaruLoadsItsNextPageAtItsEnd() throws Exception {
    AppHost host = new AppHost();
    RecyclerView latest = tabList(host, 1);
    runUntil(() -> latest.getAdapter().getItemCount() > 0);
    host.settle();
    int firstPage = latest.getAdapter().getItemCount();
    latest.scrollToPosition(firstPage - 1);
    runUntil(() -> latest.getAdapter().getItemCount() > firstPage);
  }
}
