package com.talnora.liputan6.android.read;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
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

  void dump(String name, Activity a) throws Exception {
    System.out.println("=== " + name + " " + a.getClass().getName() + ": " + AppHost.visibleText(a));
    AppHost.screenshot(a, new File("target/screens/explore-" + name + ".png"));
  }

  @Test
  public void search() throws Exception {
    QTSHelp.setFirstOpenApp(RuntimeEnvironment.getApplication(), false);
    AppHost host = new AppHost();
    host.start(new Intent(RuntimeEnvironment.getApplication(), Splash.class));
    Activity home = host.followNext();
    dump("home", home);
    home.findViewById(R.id.bt_search).performClick();
    Activity search = host.followNext();
    dump("search", search);
    EditText edt = search.findViewById(R.id.edt_search);
    edt.setText("banjir");
    edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    host.settle();
    dump("results", search);
  }
}
