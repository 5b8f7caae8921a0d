package com.talnora.liputan6.android.post;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.fragment.FrmPostMvr;
import com.talnora.liputan6.android.fragment.FrmQuickRead;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * What a reader does on the way to user posts, shared by the post tests: open the app on Home,
 * go to the quick read feed, press the floating buttons, open the first user post.
 */
final class PostSteps {
  private PostSteps() {
  }

  /**
   * Splash, then Home with the quick read feed shown. From then on frames run on the looper's
   * clock, so that the detail pages' endless swipe hint animations let settle() finish.
   */
  static Home openQuickRead(AppHost host) {
    QTSHelp.setFirstOpenApp(RuntimeEnvironment.getApplication(), false);
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    Home home = (Home) host.followNext();
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
    home.findViewById(R.id.bt_quick_read).performClick();
    host.settle();
    return home;
  }

  static FrmQuickRead quickRead(Home home) {
    for (Fragment f : home.getSupportFragmentManager().getFragments()) {
      if (f instanceof FrmQuickRead) {
        return (FrmQuickRead) f;
      }
    }
    throw new AssertionError("no quick read feed");
  }

  /** Moves the feed down to the first user post and taps its card; gives the detail opened. */
  static Fragment openFirstUserPost(Home home, AppHost host) {
    FrmQuickRead feed = quickRead(home);
    while (feed.list.get(feed.binding.mPager.getCurrentItem()).getIsLegacy() == 1) {
      press(feed.binding.btDown, host);
    }
    for (Fragment card : feed.getChildFragmentManager().getFragments()) {
      if (card instanceof FrmPostMvr && card.isResumed()) {
        card.getView().findViewById(R.id.bt_detail_mvr).performClick();
        host.settle();
        return top(home);
      }
    }
    throw new AssertionError("no user post card shown");
  }

  /** The floating buttons act on a finger down and up. */
  static void press(View button, AppHost host) {
    long t = SystemClock.uptimeMillis();
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    host.settle();
  }

  /** The detail screen on top. */
  static Fragment top(Home home) {
    return home.frmDetailList.get(home.frmDetailList.size() - 1);
  }

  /** The page of the detail pager now in view. */
  static View page(Fragment detail) {
    RecyclerView rcv = detail.getView().findViewById(R.id.rcv);
    int pos = ((LinearLayoutManager) rcv.getLayoutManager()).findLastVisibleItemPosition();
    return rcv.getLayoutManager().findViewByPosition(pos);
  }

  /** The HTML a web view was given last, or "". */
  static String html(View webView) {
    return shadowOf((WebView) webView).getLastLoadDataWithBaseURL() == null ? ""
        : shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
  }
}
