/*
 * Checks the post detail pager's rules with Robolectric against a StubServer. walkToEnd presses
 * the floating down button. It records each page's section HTML or related-post title until the
 * last visible position stops changing or 20 entries are kept. The first test expects five
 * sections in order, then eight related posts with no duplicates and without the post itself. It
 * then backs up to the related video, opens it and checks that its own related list leaves out ids
 * already opened. The second test starts a second server on a filtered copy of the seed data so
 * the post has no related posts. The pager is reached through PostSteps.
 */
package com.talnora.liputan6.android.post;

import static com.talnora.liputan6.android.post.PostSteps.html;
import static com.talnora.liputan6.android.post.PostSteps.page;
import static com.talnora.liputan6.android.post.PostSteps.press;
import static com.talnora.liputan6.android.post.PostSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.host.AppHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The rules the post detail pager rests on: its pages, paging of related posts, shown ids, no related posts. */
@RunWith(RobolectricTestRunner.class)
public class PostRulesTest {
  /**
   * The user post opened first. It is used both to check that it is left out of its own related
   * posts and to keep it in the filtered seed.
   */
  private static final String POST = "Ringkasan Pagi: Lima Hal yang Perlu Kamu Tahu Hari Ini";
  private static final String VIDEO = "Video: Warga Gotong Royong Bersihkan Lumpur Sisa Banjir";
  private static StubServer server;

  /**
   * Gives each test a fresh directory that is removed afterwards. It holds the filtered seed copy.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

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
   * What each page shows, from the current one down to the last (at most 20): a section's HTML or
   * a related post's title.
   */
  private static List<String> walkToEnd(Fragment detail, AppHost host) {
    List<String> shown = new ArrayList<>();
    RecyclerView rcv = detail.getView().findViewById(R.id.rcv);
    // Starts at -1 so the loop runs at least once. With 13 pages (0 to 12), page 12 is recorded,
    // the next press leaves the position at 12, and the loop stops after 13 entries.
    int last = -1;
    while (((LinearLayoutManager) rcv.getLayoutManager()).findLastVisibleItemPosition() != last && shown.size() < 20) {
      last = ((LinearLayoutManager) rcv.getLayoutManager()).findLastVisibleItemPosition();
      View row = page(detail);
      // A visible rl_detail marks a section page, so its web view HTML is recorded. Otherwise the
      // row is a related card and its title is taken.
      shown.add(row.findViewById(R.id.rl_detail).getVisibility() == View.VISIBLE ? html(row.findViewById(R.id.webRead))
          : ((TextView) row.findViewById(R.id.tv_title_lgc)).getText().toString());
      press(detail.getView().findViewById(R.id.bt_down), host);
    }
    return shown;
  }

  @Test
  public void sectionsInOrderThenRelatedPostsOnceLeavingOutShownIds() {
    AppHost host = new AppHost();
    Home home = PostSteps.openQuickRead(host);
    Fragment post = PostSteps.openFirstUserPost(home, host);

    List<String> shown = walkToEnd(post, host);
    for (int i = 0; i < 5; i++) {
      // Sections must come in numbered order, the i-th page holding heading "<h2>" + (i + 1) +
      // ".".
      assertTrue(shown.get(i).contains("<h2>" + (i + 1) + "."));
    }
    // the one page of the week's News and #jakarta posts, each once, without the post itself
    List<String> related = shown.subList(5, shown.size());
    assertEquals(8, related.size());
    // A set the same size as the list proves that no related post appears twice.
    assertEquals(related.size(), new HashSet<>(related).size());
    assertFalse(related.contains(POST));

    // a related video opens in its own pager; the ids opened so far stay out of its related posts
    for (int i = related.size() - 1; i > related.indexOf(VIDEO); i--) {
      press(post.getView().findViewById(R.id.bt_up), host);
    }
    // Opens the related card as a new detail on top of the stack, which top(home) then returns.
    page(post).findViewById(R.id.bt_detail_lgc).performClick();
    host.settle();
    List<String> videoShown = walkToEnd(top(home), host);
    assertTrue(videoShown.contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    assertFalse(videoShown.contains(VIDEO));
  }

  @Test
  public void postWithoutRelatedPostsShowsItsSectionsAlone() throws Exception {
    // seed data without other News or #jakarta posts
    Path data = folder.newFolder("data").toPath();
    // Copies every seed file, read relative to the working directory, so the original data is
    // never edited.
    for (File file : new File("stubs/data").listFiles()) {
      Files.copy(file.toPath(), data.resolve(file.getName()));
    }
    JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("articles.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    JsonArray kept = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("articles")) {
      JsonObject a = e.getAsJsonObject();
      // && binds tighter than ||. An article is kept if it is the post itself, or if it is neither
      // in News nor tagged "jakarta".
      if (a.get("title").getAsString().equals(POST)
          || !a.get("category").getAsString().equals("News") && !a.get("tags").toString().contains("\"jakarta\"")) {
        kept.add(a);
      }
    }
    seed.add("articles", kept);
    Files.write(data.resolve("articles.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
    // Set only across this one start and cleared at once, so no later server in this JVM starts
    // with it.
    System.setProperty("stub.data", data.toString());
    StubServer lonely = StubServer.start(0);
    System.clearProperty("stub.data");
    try {
      System.setProperty("liputan6.api", lonely.baseUrl());
      AppHost host = new AppHost();
      Fragment post = PostSteps.openFirstUserPost(PostSteps.openQuickRead(host), host);

      List<String> shown = walkToEnd(post, host);
      // Only the five sections are walked, with no related page after them.
      assertEquals(5, shown.size());
      assertTrue(shown.get(4).contains("<h2>5."));
    } finally {
      lonely.stop();
      System.setProperty("liputan6.api", server.baseUrl());
    }
  }
}
