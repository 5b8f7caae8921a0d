/*
 * Checks the news API service against a StubServer started once for the class, its base URL put in
 * the liputan6.api property before any test runs. Each test builds the service through service(),
 * with or without a bearer token, and compares what ArticleAPIImpl, ArticleStorageImpl or
 * ProfileApiAdapterImpl return with the JSON seed under stubs/data. seedArticles orders the seed
 * the way the server pages it, so list positions line up. The storage test writes fetched articles
 * into the provider's own database and reads them back through the content resolver, and the
 * profile test first gets a real token from signIn's password-grant request.
 */
package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.adapter.api.ArticleAPIImpl;
import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl;
import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.entity.Article;
import com.talnora.liputan6.android.entity.ArticleType;
import com.talnora.liputan6.android.entity.PromotedContent;
import com.talnora.liputan6.android.entity.Tag;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapterImpl;
import com.talnora.liputan6.android.v3.converter.response.AuthenticationConverter;
import com.talnora.liputan6.android.v3.converter.response.AvatarConverter;
import com.talnora.liputan6.android.v3.converter.response.CoverConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;
import com.talnora.liputan6.android.v3.exception.EditProfileFailureException;
import com.talnora.liputan6.android.v3.model.AuthenticatedProfile;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.RetrofitError;
import retrofit.client.OkClient;

import stubserver.StubServer;

/**
 * The older architecture's news API (apis/PublishingService, built by PublishingModule as the
 * controllers' graph does) against the stand-in server, through the adapters that map its answers:
 * ArticleAPIImpl's pages of a category (stored through ArticleStorageImpl and read back through the
 * ArticlesProvider) and a channel's top stories, and ProfileApiAdapterImpl's
 * profile edit, which the API refuses without the signed-in user's token.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishingServiceTest {
  /**
   * Channel id used for the home pages; its decimal string is also the key looked up in
   * publishing.json's promoted object.
   */
  private static final long HOME = 188;
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // Set once before all tests; every service built afterwards is expected to answer from this
    // server.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    // Runs after every test of the class, so the server serves all of them.
    server.stop();
  }

  /** The service as PublishingModule builds it, over a client that sends the given token. */
  private static PublishingService service(String token) {
    OkHttpClient http = new OkHttpClient();
    // With a null token no Authorization header is added at all; with "not-a-token" each request
    // carries "Authorization: Bearer not-a-token".
    if (token != null) {
      http.interceptors().add(chain -> chain.proceed(chain.request().newBuilder()
          .header("Authorization", "Bearer " + token).build()));
    }
    return new PublishingModule().providePublishingService(new OkClient(http));
  }

  /** The seed articles (articles.json), newest first, as the stand-in orders them. */
  private static List<JsonObject> seedArticles() throws Exception {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : seed("articles.json").getAsJsonArray("articles")) list.add(e.getAsJsonObject());
    // Ascending hours_ago puts the newest first, and ties fall back to the smaller id: two
    // articles at 2.0 hours with ids 5007 and 5003 come out 5003, 5007. The paging checks compare
    // positions, so this order must match the server's.
    list.sort(Comparator.comparingDouble((JsonObject a) -> a.get("hours_ago").getAsDouble())
        .thenComparingInt(a -> a.get("id").getAsInt()));
    return list;
  }

  private static JsonObject seed(String file) throws Exception {
    // The path is relative, so it resolves against the working directory and the tests must run
    // from the directory holding stubs/data.
    return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data", file)),
        StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static List<Long> ids(List<Article> articles) {
    return articles.stream().map(Article::getId).collect(Collectors.toList());
  }

  private static List<Long> seedIds(List<JsonObject> seeds) {
    return seeds.stream().map(a -> a.get("id").getAsLong()).collect(Collectors.toList());
  }

  @Test
  public void moreArticlesArePagesOfTheCategoryNewestFirst() throws Exception {
    ArticleAPIImpl api = new ArticleAPIImpl(service(null));
    List<JsonObject> seeds = seedArticles();

    List<Article> first = api.getMoreArticles(1, HOME).toBlocking().single();
    List<Article> second = api.getMoreArticles(2, HOME).toBlocking().single();
    // Pages hold ten articles: page 1 is seed positions 0 to 9, page 2 positions 10 to 19. subList
    // throws if the seed has fewer than twenty articles.
    assertEquals(seedIds(seeds.subList(0, 10)), ids(first));
    assertEquals(seedIds(seeds.subList(10, 20)), ids(second));

    Article newest = first.get(0);
    JsonObject seed = seeds.get(0);
    assertEquals(seed.get("title").getAsString(), newest.getTitle());
    assertEquals(seed.get("description").getAsString(), newest.getShortDescription());
    assertEquals(seed.get("category").getAsString(), newest.getChannelName());
    assertEquals(seed.get("subcategory").getAsString(), newest.getCategoryName());
    // Expected publish time in epoch seconds: an hours_ago of 1.5 gives now minus 5400. The
    // 120-second tolerance covers the time between the server's answer and this line.
    long expectedDate = System.currentTimeMillis() / 1000 - Math.round(seed.get("hours_ago").getAsDouble() * 3600);
    assertTrue(Math.abs(newest.getPublishedDate() - expectedDate) < 120);
    assertEquals(seed.getAsJsonArray("tags").size(), newest.getTags().size());
    assertEquals(seed.getAsJsonArray("tags").get(0).getAsString(), newest.getTags().get(0).getSlug());

    // A channel's pages hold its articles only; the Foto ones with several pictures are galleries.
    List<JsonObject> bola = seeds.stream().filter(a -> a.get("category").getAsString().equals("Bola"))
        .collect(Collectors.toList());
    // The whole Bola list must fit on channel 2's first page, which is why its second page is
    // expected empty below.
    List<Article> bolaPage = api.getMoreArticles(1, 2).toBlocking().single();
    assertEquals(seedIds(bola), ids(bolaPage));
    for (Article a : bolaPage) {
      JsonObject s = bola.get(bolaPage.indexOf(a));
      String type = s.get("content_type").getAsString();
      // Video maps to VIDEO, Foto to PHOTO_GALLERY, and any other content_type to TEXT.
      ArticleType expected = type.equals("Video") ? ArticleType.VIDEO
          : type.equals("Foto") ? ArticleType.PHOTO_GALLERY : ArticleType.TEXT;
      assertEquals(expected, a.getArticleType());
    }
    assertTrue(api.getMoreArticles(2, 2).toBlocking().single().isEmpty());
  }

  @Test
  public void topStoriesAreTheHeadlinesThenTheLatestWithThePromotedContent() throws Exception {
    ArticleAPIImpl api = new ArticleAPIImpl(service(null));
    List<JsonObject> seeds = seedArticles();

    Pair<List<Article>, PromotedContent> home = api.getTopStoriesWithPromotedContent(HOME).toBlocking().single();
    List<JsonObject> headlines = seeds.stream()
        .filter(a -> a.has("headline") && a.get("headline").getAsBoolean()).collect(Collectors.toList());
    List<Article> articles = home.getFirst();
    // Headlines lead the list in seed order, numbered from 1: three headlines get positions 1, 2
    // and 3, and every later article 9999.
    assertEquals(seedIds(headlines), ids(articles.subList(0, headlines.size())));
    for (int i = 0; i < headlines.size(); i++) {
      assertEquals(i + 1, articles.get(i).getHeadlinePositionInHomepage());
    }
    List<Article> rest = articles.subList(headlines.size(), articles.size());
    assertFalse(rest.isEmpty());
    for (Article a : rest) assertEquals(9999, a.getHeadlinePositionInHomepage());

    // The home channel promotes the special content publishing.json names: its tag's articles.
    String slug = seed("publishing.json").getAsJsonObject("promoted").get(String.valueOf(HOME)).getAsString();
    JsonObject special = null;
    // If several entries share the slug the last one wins; if none does, special stays null and
    // the next assertion fails with a NullPointerException.
    for (JsonElement s : seed("special_contents.json").getAsJsonArray("special_contents")) {
      if (s.getAsJsonObject().get("slug").getAsString().equals(slug)) special = s.getAsJsonObject();
    }
    PromotedContent promoted = home.getSecond();
    assertEquals(special.get("title").getAsString(), promoted.getDisplayName());
    assertEquals(slug, promoted.getName());
    String tag = special.get("tag").getAsString();
    List<JsonObject> tagged = seeds.stream()
        .filter(a -> a.getAsJsonArray("tags").toString().contains("\"" + tag + "\"")).collect(Collectors.toList());
    assertEquals(seedIds(tagged), ids(promoted.getArticles()));
    for (Article a : promoted.getArticles()) {
      assertTrue(a.getTags().stream().map(Tag::getSlug).anyMatch(tag::equals));
    }

    // Bisnis (channel 4) puts its own headlines first and promotes nothing.
    Pair<List<Article>, PromotedContent> bisnis = api.getTopStoriesWithPromotedContent(4).toBlocking().single();
    List<JsonObject> bisnisHeadlines = seeds.stream().filter(a -> a.get("category").getAsString().equals("Bisnis")
        && a.get("headline_category").getAsBoolean()).collect(Collectors.toList());
    assertEquals(seedIds(bisnisHeadlines), ids(bisnis.getFirst().subList(0, bisnisHeadlines.size())));
    for (Article a : bisnis.getFirst()) assertEquals("Bisnis", a.getChannelName());
    // The expected empty value has id 0, three empty strings and an empty list, so the comparison
    // goes through PromotedContent's equals.
    assertEquals(new PromotedContent(0, "", "", "", new ArrayList<>()), bisnis.getSecond());
  }

  @Test
  public void fetchedArticlesAreStoredAndReadBackThroughTheArticlesProvider() throws Exception {
    List<Article> fetched = new ArticleAPIImpl(service(null)).getMoreArticles(1, HOME).toBlocking().single();
    Application app = RuntimeEnvironment.getApplication();
    // Storage gets the provider's own SQLiteDatabase, so rows it writes are the rows the content
    // resolver's queries then read.
    SQLiteDatabase database = ((ArticlesProvider) app.getContentResolver()
        .acquireContentProviderClient(ArticlesProvider.CONTENT_URI).getLocalContentProvider()).getDatabase();
    ArticleStorageImpl storage = new ArticleStorageImpl(database);

    storage.saveArticles(fetched).toBlocking().single();

    for (Article article : fetched) {
      // One query per article, selecting its row by _id.
      Cursor cursor = app.getContentResolver().query(ArticlesProvider.CONTENT_URI, null, "_id = ?",
          new String[]{String.valueOf(article.getId())}, null);
      assertTrue(cursor.moveToFirst());
      // The models Article, not the entity one, reads a provider row from the cursor; its publish
      // date is compared with the entity's.
      com.talnora.liputan6.android.models.Article row = new com.talnora.liputan6.android.models.Article(cursor);
      cursor.close();
      assertEquals(article.getTitle(), row.getTitle());
      assertEquals(article.getShortDescription(), row.getShortDescription());
      assertEquals(article.getCategoryName(), row.getCategoryName());
      assertEquals(article.getPublishedDate(), row.getPublishDate());
    }
    Article newest = storage.getArticles(ids(fetched.subList(0, 1))).toBlocking().single().get(0);
    // Both tag lists are sorted before comparing, so the order storage returns them in does not
    // matter.
    assertEquals(fetched.get(0).getTags().stream().map(Tag::getSlug).sorted().collect(Collectors.toList()),
        newest.getTags().stream().map(Tag::getSlug).sorted().collect(Collectors.toList()));
  }

  @Test
  public void profileEditIsRefusedWithoutTheSignedInUsersToken() throws Exception {
    ProfileConverter profileConverter = new ProfileConverter(new AvatarConverter(), new CoverConverter());

    // An unknown token gets a 401, which the adapter wraps in EditProfileFailureException with the
    // RetrofitError as its cause.
    ProfileApiAdapterImpl stranger = new ProfileApiAdapterImpl(service("not-a-token"), profileConverter,
        new AuthenticationConverter());
    try {
      stranger.editProfile(null, null, "Bukan Saya", null, null).toBlocking().single();
      fail("edited without a valid token");
    } catch (EditProfileFailureException e) {
      assertEquals(401, ((RetrofitError) e.getCause()).getResponse().getStatus());
    }

    // A real token from the password grant, so the edits below are made as the seed reader.
    String token = signIn("pembaca@newsportal.co.id", "rahasia123");
    ProfileApiAdapterImpl reader = new ProfileApiAdapterImpl(service(token), profileConverter,
        new AuthenticationConverter());
    try {
      // A phone of letters is refused: exactly one phone error and none on the full name.
      reader.editProfile(null, null, "Rina W.", null, "nomor saya").toBlocking().single();
      fail("took a phone number of letters");
    } catch (EditProfileFailureException e) {
      assertEquals(1, e.getPhoneErrors().size());
      assertTrue(e.getFullNameErrors().isEmpty());
    }

    // The returned profile carries the edited values, and its authentication keeps the very token
    // that was sent.
    AuthenticatedProfile edited = reader.editProfile(null, null, "Rina W.", "Guru SD", "081299998888")
        .toBlocking().single();
    assertEquals("Rina W.", edited.getProfile().getFullName());
    assertEquals("081299998888", edited.getProfile().getPhone());
    assertEquals(token, edited.getAuthentication().getToken());
  }

  /** A user token of the user API (oauth/token, password grant), as the app's sign-in gets one. */
  private static String signIn(String email, String password) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "oauth/token").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(("grant_type=password&client_id=14&client_secret=client-secret-placeholder&username="
          + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
    }
    // Any status other than 200 fails here, before the body is read.
    assertEquals(200, c.getResponseCode());
    try (Reader reader = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
      // Only access_token is taken from the JSON answer; service() adds the Bearer prefix itself.
      return JsonParser.parseReader(reader).getAsJsonObject().get("access_token").getAsString();
    }
  }
}
