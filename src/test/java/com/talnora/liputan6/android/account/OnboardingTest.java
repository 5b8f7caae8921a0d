/*
 * Checks the first-open flow against a stub server started once for the class. With the first-open
 * flag left as a fresh install has it, Splash leads to the onboarding screen. That screen's two
 * pagers and tab indicator hold three slides, and its three buttons start sign-in, sign-up and
 * Home.
 */
package com.talnora.liputan6.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.GetStarted;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activities.authentication.SignUp;
import com.talnora.liputan6.android.host.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 1: on a first open the slides show, and lead to sign in, sign up or Home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // The property points the app's API base at the stub before Splash starts.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static String clickAndGetNext(Activity screen, int button) {
    screen.findViewById(button).performClick();
    // No settle runs between the click and the read, so each button must start its screen during
    // the click itself. If no intent was queued, getComponent throws here.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void firstOpenShowsSlidesThenSignInSignUpOrHome() {
    AppHost host = new AppHost();
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    Activity screen = host.followNext();
    assertEquals(GetStarted.class, screen.getClass());

    // Both pagers and the indicator must agree on the same count of three slides.
    assertEquals(3, ((ViewPager) screen.findViewById(R.id.image_pager)).getAdapter().getCount());
    assertEquals(3, ((ViewPager) screen.findViewById(R.id.text_pager)).getAdapter().getCount());
    assertEquals(3, ((TabLayout) screen.findViewById(R.id.indicator)).getTabCount());
    assertTrue(AppHost.visibleText(screen).contains("Berita Terkini"));

    // The three clicks are made on the same onboarding screen, and each pops exactly one started
    // intent.
    assertEquals(SignIn.class.getName(), clickAndGetNext(screen, R.id.sign_in_button));
    assertEquals(SignUp.class.getName(), clickAndGetNext(screen, R.id.sign_up_button));
    assertEquals(Home.class.getName(), clickAndGetNext(screen, R.id.skip_button));
    // After the skip button, the onboarding screen is finishing.
    assertTrue(screen.isFinishing());
  }
}
