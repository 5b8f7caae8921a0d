package com.talnora.liputan6.android.older.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.talnora.liputan6.android.host.AppHost.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.entity.Comment;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.comment.activities.CommentActivity;
import com.talnora.liputan6.android.v3.presenter.auth.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import de.greenrobot.event.EventBus;

import org.robolectric.shadows.ShadowToast;

import rx.observers.TestSubscriber;

import stubserver.StubServer;

/**
 * Comments posted and listed (older architecture, C3/C4): the comment screen (CommentActivity, started as
 * CommentActivity.launch starts it from the article view) posts the typed text through the C4 graph's
 * CommentManager; with no reader signed in the post opens the e-mail sign-in (LoginActivity), and once the seed
 * reader has signed in there (LoginManager keeps the token) the screen posts the same text again, the stand-in keeps
 * it under the reader's name, and the article view's comment list (GetComment, as ArticleViewBaseFragment calls it)
 * lists it first for that article. The screen tells the article view (BusEvents.PostArticleComment, which the
 * article view shows when the comment's article is its own) and the reader (a toast).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
  private static final int ARTICLE = 5001;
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

  /** What the open article view hears of posted comments (it shows those whose article id is its article's). */
  public static class PostedComments {
    final List<com.talnora.liputan6.android.v3.model.Comment> heard = new ArrayList<>();

    public void onEventMainThread(BusEvents.PostArticleComment event) {
      heard.add(event.getComment());
    }
  }

  /** The article as the news API sends it (the article view's models.Article, read by Gson). */
  private static Article article(int id) throws Exception {
    String body = new OkHttpClient().newCall(new Request.Builder()
        .url(server.baseUrl() + "publishing/articles/" + id).build()).execute().body().string();
    List<Article> found = new Gson().fromJson(body, new TypeToken<List<Article>>() { }.getType());
    assertEquals(1, found.size());
    return found.get(0);
  }

  /** The article's comments as the article view loads them (interactor GetComment on the app's graph). */
  private static List<Comment> listedComments(long articleId) throws InterruptedException {
    TestSubscriber<List<Comment>> subscriber = new TestSubscriber<>();
    ApplicationExtensionsKt.getInteractorComponent().getComment().execute(articleId).subscribe(subscriber);
    idleUntil("the comments", () -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
    subscriber.assertNoErrors();
    return subscriber.getOnNextEvents().get(0);
  }

  @Test
  public void aSignedInReadersCommentIsPostedAndListedUnderTheArticle() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof PublishingApp);
    Article article = article(ARTICLE);
    int before = listedComments(ARTICLE).size();
    assertTrue(before > 0);

    PostedComments posted = new PostedComments();
    EventBus.getDefault().register(posted);

    // The article view (an activity) opens the comment screen.
    Activity articleView = Robolectric.buildActivity(Activity.class).setup().get();
    CommentActivity.launch(articleView, article);
    Intent commentIntent = shadowOf(articleView).getNextStartedActivityForResult().intent;
    assertEquals(CommentActivity.class.getName(), commentIntent.getComponent().getClassName());
    ActivityController<CommentActivity> commentController = Robolectric.buildActivity(CommentActivity.class,
        commentIntent).setup();
    CommentActivity commentActivity = commentController.get();
    shadowOf(Looper.getMainLooper()).idle();

    String text = "Genangan di Cawang sudah surut pagi ini.";
    EditText content = commentActivity.findViewById(R.id.commentContentView);
    assertNotNull(content);
    content.setText(text);
    assertTrue(commentActivity.findViewById(R.id.btnvw_send).isEnabled());
    commentActivity.findViewById(R.id.btnvw_send).performClick();

    // No reader is signed in: the post opens the sign-in screen for a result.
    ShadowActivity commentShadow = shadowOf(commentActivity);
    idleUntil("the sign-in screen", () -> commentShadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult forLogin = commentShadow.getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
    assertEquals(before, listedComments(ARTICLE).size());
    assertTrue(posted.heard.isEmpty());

    // The seed reader signs in with e-mail and password.
    LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) loginActivity.findViewById(R.id.username)).setText("pembaca@newsportal.co.id");
    ((EditText) loginActivity.findViewById(R.id.password)).setText("rahasia123");
    loginActivity.findViewById(R.id.loginButton).performClick();
    idleUntil("the sign-in to end", loginActivity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(loginActivity).getResultCode());

    // Back on the comment screen, the same text is posted again, now as the reader.
    commentShadow.receiveResult(forLogin.intent, Activity.RESULT_OK, null);
    idleUntil("the posted comment", () -> {
      try {
        return listedComments(ARTICLE).size() == before + 1;
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    });

    // Listed first under the article, with the reader's name; no other article got it.
    List<Comment> listed = listedComments(ARTICLE);
    assertEquals(text, listed.get(0).getContent());
    assertEquals(ARTICLE, listed.get(0).getArticleId());
    assertEquals("Rina Wulandari", listed.get(0).getUser().getName());
    for (Comment other : listedComments(5002)) assertTrue(!text.equals(other.getContent()));

    // The article view heard of it, as its article's comment, and the reader was told.
    assertEquals(1, posted.heard.size());
    assertEquals(ARTICLE, posted.heard.get(0).getArticleId());
    assertEquals(text, posted.heard.get(0).getContent());
    assertEquals(commentActivity.getString(R.string.comment_sent), ShadowToast.getTextOfLatestToast());
    EventBus.getDefault().unregister(posted);
  }
}
