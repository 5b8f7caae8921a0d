package com.talnora.liputan6.android.post;

import static com.talnora.liputan6.android.post.PostSteps.html;
import static com.talnora.liputan6.android.post.PostSteps.page;
import static com.talnora.liputan6.android.post.PostSteps.press;
import static com.talnora.liputan6.android.post.PostSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.fragment.FrmLgcDetail;
import com.talnora.liputan6.android.fragment.FrmMvrDetail;
import com.talnora.liputan6.android.host.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Job: the quick read feed's cards open their screens; a user post opens its pages, then related
 * posts, then an article that moves on to the next related post at its bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class PostFeedTest {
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

  @Test
  public void userPostOpensItsPagesThenRelatedArticleThenMovesOnAtTheBottom() {
    AppHost host = new AppHost();
    Home home = PostSteps.openQuickRead(host);

    // a news card opens the article screen
    PostSteps.quickRead(home).getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.bt_detail_lgc).performClick();
    Intent news = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(DetailText.class.getName(), news.getComponent().getClassName());

    Fragment post = PostSteps.openFirstUserPost(home, host);
    assertTrue(post instanceof FrmMvrDetail);
    assertTrue(html(page(post).findViewById(R.id.webRead)).contains("Ringkasan Pagi: Lima Hal"));
    assertTrue(html(page(post).findViewById(R.id.webRead)).contains("1. Genangan di Jakarta Timur"));

    // past its five pages come the related posts; the first is an article of the same category
    for (int i = 0; i < 5; i++) {
      press(post.getView().findViewById(R.id.bt_down), host);
    }
    assertTrue(AppHost.visibleText(home).contains("Hujan Deras Semalaman, Sejumlah Ruas Jalan di Jakarta Timur Tergenang"));
    page(post).findViewById(R.id.bt_detail_lgc).performClick();
    host.settle();

    Fragment article = top(home);
    assertTrue(article instanceof FrmLgcDetail);
    View body = article.getView().findViewById(R.id.webRead);
    assertTrue(html(body).contains("Genangan setinggi 30 hingga 50 sentimeter terpantau di kawasan Kampung Melayu"));
    shadowOf((WebView) body).getWebChromeClient().onProgressChanged((WebView) body, 100);
    host.settle();
    assertTrue(AppHost.visibleText(home).contains("Retno Wulan"));

    // reaching the bottom twice moves on to the next related post
    NestedScrollView scroll = article.getView().findViewById(R.id.nsc);
    for (int i = 0; i < 2; i++) {
      scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
      host.settle();
    }
    assertEquals(1, ((ViewPager2) article.getView().findViewById(R.id.mPager)).getCurrentItem());

    // the post's rebuilt view starts again at its first page, not at the related posts loaded last
    home.getSupportFragmentManager().beginTransaction().detach(post).commitNow();
    home.getSupportFragmentManager().beginTransaction().attach(post).commitNow();
    host.settle();
    assertTrue(html(page(post).findViewById(R.id.webRead)).contains("1. Genangan di Jakarta Timur"));
  }
}
