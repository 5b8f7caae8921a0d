/*
 * Each test turns API-shaped JSON into articles with Gson, runs the save to its end, then drains
 * the main looper so the posted event reaches onEvent. It then reads rows back through the
 * provider, and tags through a storage adapter opened on the provider's own database. Registering
 * before and unregistering after each test means the stored list holds only that test's events.
 * The last two tests save an id twice and check that the row is updated in place and that only
 * that article's tag links change.
 */
package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl;
import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.database.tasks.SaveArticlesAsyncTask;
import com.talnora.liputan6.android.entity.Tag;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older architecture's article storage as its list screens use it: the articles the API gives are saved by
 * SaveArticlesAsyncTask (through ArticleStorageImpl on the DatabaseHelper's database) and read back through the
 * content resolver's ArticlesProvider, their tags through the storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleStorageTest {
  /**
   * The application's context and content resolver are used both by the save task and by the
   * provider queries, so the writes and the reads meet in the same storage.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit creates a new instance for each test method, so this list starts empty in each test and
   * its size counts only that test's saves.
   */
  private final List<BusEvents.OnArticlesStored> stored = new ArrayList<>();

  /** EventBus 2 calls it with each event the save posts. */
  public void onEvent(BusEvents.OnArticlesStored event) {
    // The asserts read this list only after save has drained the main looper, so the add has
    // happened by the time they look.
    stored.add(event);
  }

  @Before
  public void listen() {
    // Registering this object lets EventBus find onEvent by reflection; it has to happen before
    // any save, or the posted event has no listener.
    EventBus.getDefault().register(this);
  }

  @After
  public void stopListening() {
    // Unregistering keeps the default bus from holding on to this instance and handing it the
    // events of later tests.
    EventBus.getDefault().unregister(this);
  }

  private static ArrayList<Article> fromApi(String json) {
    // The anonymous TypeToken keeps the generic ArrayList<Article> type at run time, so Gson
    // builds Article objects and not maps; any field missing from the JSON keeps its default, as
    // in the shorter articles of the later tests.
    return new Gson().fromJson(json, new TypeToken<ArrayList<Article>>() {}.getType());
  }

  /** Runs the save as the list controllers start it, to its posted event. */
  private void save(ArrayList<Article> articles, int position) throws Exception {
    // get with a timeout blocks until the background work ends and throws TimeoutException after
    // 10 seconds, but the task's completion step is queued on the main looper, which this wait
    // does not run.
    new SaveArticlesAsyncTask(app).execute(articles, BusEvents.OnArticlesStored.ApiCallType.REFRESH, position)
        .get(10, TimeUnit.SECONDS);
    // Draining the main looper runs the queued completion, so its event reaches onEvent before the
    // caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Cursor queryArticle(int id) {
    // The query selects by primary key with a bound argument; callers check moveToFirst and close
    // the cursor.
    return app.getContentResolver().query(ArticlesProvider.CONTENT_URI, null, "_id = ?",
        new String[]{String.valueOf(id)}, null);
  }

  private List<String> storedTagSlugs(long articleId) {
    // The provider's own SQLiteDatabase is used, so tags are read from the same store the save
    // wrote into.
    SQLiteDatabase database = ((ArticlesProvider) app.getContentResolver()
        .acquireContentProviderClient(ArticlesProvider.CONTENT_URI).getLocalContentProvider()).getDatabase();
    List<String> slugs = new ArrayList<>();
    for (Tag tag : new ArticleStorageImpl(database).getArticles(Arrays.asList(articleId)).toBlocking().single()
        .get(0).getTags()) {
      slugs.add(tag.getSlug());
    }
    // Slugs keep the order the storage returns, and the list-equality asserts depend on it: for
    // article 501 that is banjir, then jakarta, matching tag ids 31 and 32.
    return slugs;
  }

  @Test
  public void savedArticlesAreReadBackThroughTheArticlesProvider() throws Exception {
    ArrayList<Article> articles = fromApi("["
        + "{\"id\":501,\"title\":\"Banjir rendam Jakarta Utara\",\"shortDescription\":\"Ratusan rumah terendam.\","
        + "\"content\":\"<p>Hujan deras sejak pagi.</p>\",\"type\":\"photo\",\"publishDate\":1700000000,"
        + "\"categoryId\":12,\"categoryName\":\"Jakarta\",\"channelName\":\"News\","
        + "\"canonicalUrl\":\"https://www.liputan6.example/news/read/501/banjir\",\"advertorial\":false,\"headline\":true,"
        + "\"images\":[{\"url\":\"https://img.liputan6.example/501.jpg\",\"description\":\"Warga mengungsi\"}],"
        + "\"reporters\":[{\"id\":7,\"name\":\"Rina Wulandari\"}],"
        + "\"tags\":[{\"id\":31,\"name\":\"Banjir\",\"slug\":\"banjir\"},{\"id\":32,\"name\":\"Jakarta\",\"slug\":\"jakarta\"}]},"
        + "{\"id\":502,\"title\":\"Timnas menang 2-0\",\"shortDescription\":\"Laga uji coba.\",\"content\":\"<p>Gol di babak kedua.</p>\","
        + "\"type\":\"text\",\"publishDate\":1700000600,\"categoryId\":20,\"categoryName\":\"Sepak Bola\",\"channelName\":\"Bola\","
        + "\"canonicalUrl\":\"https://www.liputan6.example/bola/read/502/timnas\",\"advertorial\":true,\"tags\":[]}]");

    // Position 3 is not stored; it travels with the save and comes back on the event, as checked
    // next.
    save(articles, 3);

    assertEquals(1, stored.size());
    assertEquals(3, stored.get(0).getPosition());
    // Article equality decides that the event carries the same articles that were passed in.
    assertEquals(articles, stored.get(0).getArticles());

    Cursor cursor = queryArticle(501);
    assertTrue(cursor.moveToFirst());
    // Building the model from the provider's row exercises the column mapping of each field
    // asserted below.
    Article first = new Article(cursor);
    cursor.close();
    assertEquals("Banjir rendam Jakarta Utara", first.getTitle());
    assertEquals("Ratusan rumah terendam.", first.getShortDescription());
    assertTrue(first.isPhotoType());
    assertEquals(1700000000L, first.getPublishDate());
    assertEquals(12, first.getCategoryId());
    // Images and reporters arrived as nested JSON arrays, so these reads show that they survive
    // the trip through the row.
    assertEquals("https://img.liputan6.example/501.jpg", first.getFirstImageUrl());
    assertEquals("Warga mengungsi", first.getImageList().get(0).description);
    assertEquals("Rina Wulandari", first.getReporterList().get(0).getName());
    assertEquals(Arrays.asList("banjir", "jakarta"), storedTagSlugs(501));

    cursor = queryArticle(502);
    assertTrue(cursor.moveToFirst());
    Article second = new Article(cursor);
    cursor.close();
    assertEquals("Timnas menang 2-0", second.getTitle());
    // Here advertorial is true, while 501 gave false, so both values of the flag are covered.
    assertTrue(second.isAdvertorial());
    assertTrue(second.isTextType());
    // An empty tags array stores no tag links, so an empty list comes back.
    assertEquals(Arrays.asList(), storedTagSlugs(502));
  }

  @Test
  public void savingAnArticleAgainUpdatesItsRowAndReplacesItsTags() throws Exception {
    save(fromApi("[{\"id\":601,\"title\":\"Harga cabai naik\",\"type\":\"text\",\"publishDate\":1700001000,\"categoryId\":30,"
        + "\"tags\":[{\"id\":41,\"name\":\"Cabai\",\"slug\":\"cabai\"},{\"id\":42,\"name\":\"Inflasi\",\"slug\":\"inflasi\"}]}]"), 0);
    assertEquals(Arrays.asList("cabai", "inflasi"), storedTagSlugs(601));

    // The same id 601 comes back with a new title and tags 42 and 43, so tag 41 has to go, 42 has
    // to stay and 43 has to be added.
    save(fromApi("[{\"id\":601,\"title\":\"Harga cabai turun lagi\",\"type\":\"text\",\"publishDate\":1700001000,\"categoryId\":30,"
        + "\"tags\":[{\"id\":42,\"name\":\"Inflasi\",\"slug\":\"inflasi\"},{\"id\":43,\"name\":\"Pasar\",\"slug\":\"pasar\"}]}]"), 0);

    Cursor cursor = queryArticle(601);
    // A single row shows that the second save updated 601 and did not insert a second row.
    assertEquals(1, cursor.getCount());
    assertTrue(cursor.moveToFirst());
    assertEquals("Harga cabai turun lagi", new Article(cursor).getTitle());
    cursor.close();
    assertEquals(Arrays.asList("inflasi", "pasar"), storedTagSlugs(601));
    // Two saves in this test give two events.
    assertEquals(2, stored.size());
  }

  @Test
  public void savingAnArticleAgainKeepsTheTagsOtherArticlesShare() throws Exception {
    // Articles 701 and 702 share tag 52, cuaca.
    save(fromApi("[{\"id\":701,\"title\":\"Banjir di Bekasi\",\"type\":\"text\",\"publishDate\":1700002000,\"categoryId\":12,"
        + "\"tags\":[{\"id\":51,\"name\":\"Banjir\",\"slug\":\"banjir\"},{\"id\":52,\"name\":\"Cuaca\",\"slug\":\"cuaca\"}]},"
        + "{\"id\":702,\"title\":\"Hujan sepanjang hari\",\"type\":\"text\",\"publishDate\":1700002100,\"categoryId\":12,"
        + "\"tags\":[{\"id\":52,\"name\":\"Cuaca\",\"slug\":\"cuaca\"}]}]"), 0);

    // Saving 701 again with only tag 51 should drop 701's link to tag 52.
    save(fromApi("[{\"id\":701,\"title\":\"Banjir di Bekasi surut\",\"type\":\"text\",\"publishDate\":1700002000,\"categoryId\":12,"
        + "\"tags\":[{\"id\":51,\"name\":\"Banjir\",\"slug\":\"banjir\"}]}]"), 0);

    assertEquals(Arrays.asList("banjir"), storedTagSlugs(701));
    // Article 702 still lists cuaca, so removing 701's link kept the shared tag and 702's own
    // link.
    assertEquals(Arrays.asList("cuaca"), storedTagSlugs(702));
  }
}
