/*
 * Each test drives the older coin screens against a fresh StubServer on a free port and checks the
 * results in two places: on screen, and through direct HTTP calls that read the reader's
 * server-side balance, coupons and transactions. Before each test the API base property and
 * several static flags are reset. Most tests call signedIn first, so the token it stores is what
 * request sends by default. The page, row and text helpers find a dashboard tab's fragment, one of
 * its list rows and a label. buyFirstPrize is shared by the purchase tests and leaves the seed
 * balance of 150 at 50.
 */
package com.talnora.liputan6.android.older.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.AjakTeman;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.KoinHistory;
import com.talnora.liputan6.android.activity.KoinHistory2;
import com.talnora.liputan6.android.activity.Kupon;
import com.talnora.liputan6.android.activity.KuponSaya;
import com.talnora.liputan6.android.activity.Leaderboard;
import com.talnora.liputan6.android.activity.Register_PlushCoinLogin;
import com.talnora.liputan6.android.fragment.Frm_Kupon_saya;
import com.talnora.liputan6.android.fragment.Frm_Riwayat;
import com.talnora.liputan6.android.fragment.Frm_Tukar;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The older coin screens against the stand-in server: the coin dashboard and history, buying a
 * coupon with coins and finding it under Kupon Saya, a refused purchase, the invite code and the
 * leaderboard. The seed reader has 150 coins (100 for signing up, 25 twice for reading).
 */
@RunWith(RobolectricTestRunner.class)
public class CoinScreensTest {
  private StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit builds a new test instance for each test method, so each test gets its own AppHost.
   */
  private final AppHost host = new AppHost();

  /** A fresh server each test, as each test spends the reader's coins its own way. */
  @Before
  public void startServer() throws Exception {
    // Port 0 lets the system pick a free port, and baseUrl carries that port.
    server = StubServer.start(0);
    // Set before any screen starts, since the screens take their API base from this property (the
    // comment tests show that changing it redirects them).
    System.setProperty("liputan6.api", server.baseUrl());
    // Static fields outlive a single test instance, so they are set anew here before any screen
    // reads them; arrProfile starts as an empty DataProfile.
    QTSConstrains.checkTimeout = false;
    BaseActivity.checkBanner = false;
    QTSConstrains.arrProfile = new DataProfile();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** The app was opened before and the reader signs in (SignIn keeps her profile for these screens). */
  private void signedIn() throws Exception {
    // Splash then starts with the first-open flag already false.
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    Activity signIn = host.start(new Intent(app, SignIn.class).putExtra("from", "profile"));
    ((EditText) signIn.findViewById(R.id.edt_email)).setText("pembaca@newsportal.co.id");
    ((EditText) signIn.findViewById(R.id.edt_pw)).setText("rahasia123");
    signIn.findViewById(R.id.bt_sign_in).performClick();
    // Lets the sign-in response reach the main thread before the stored user is checked.
    host.settle();
    assertTrue(QTSHelp.getcheckUser(app));
    // Drops the intents queued by Splash and SignIn, so a later getNextStartedActivity (the share
    // intent at 536) returns only what the test itself triggered.
    shadowOf(app).clearNextStartedActivities();
  }

  /**
   * Reads the signed-in reader's profile with the stored token; the tests take the coin balance
   * from data.coins.
   */
  private JsonObject profile() throws Exception {
    return request("GET", "api/user", null);
  }

  private JsonObject request(String method, String path, String form) throws Exception {
    return request(method, path, form, QTSHelp.getToken(app));
  }

  /**
   * Sends the request with a bearer token and returns the JSON body, plus an added "status" field
   * holding the HTTP code. addProperty replaces any "status" already in the body. For example, the
   * refused purchase returns 422 with the server's message next to it.
   */
  private JsonObject request(String method, String path, String form, String token) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    http.setRequestMethod(method);
    http.setRequestProperty("Authorization", "Bearer " + token);
    // With no form, no body is written and the request goes out as a bare method call, as GET
    // does.
    if (form != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    }
    // For codes of 400 and above, getInputStream throws, so the body of a refusal is read from the
    // error stream instead.
    InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
    try (Reader body = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      // The body must be a JSON object; an array or plain value makes getAsJsonObject throw.
      JsonObject o = JsonParser.parseReader(body).getAsJsonObject();
      o.addProperty("status", http.getResponseCode());
      return o;
    }
  }

  /**
   * Returns the first fragment of the given type among the dashboard's fragments. If none is
   * attached, it fails with the type's name.
   */
  private static <T extends Fragment> T page(Activity dashboard, Class<T> type) {
    for (Fragment f : ((FragmentActivity) dashboard).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static View row(Fragment page, int position) {
    // Frm_Tukar, Frm_Kupon_saya and Frm_Riwayat are all searched by the same list id, rcv_tukar.
    RecyclerView list = page.getView().findViewById(R.id.rcv_tukar);
    // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so the
    // position must already be bound or this throws NullPointerException.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** On the dashboard the user picks the first prize (100 coins) and trades her coins for it. */
  private Activity buyFirstPrize(Activity dashboard) {
    // Row 0 of the exchange tab is the 100-coin prize.
    row(page(dashboard, Frm_Tukar.class), 0).performClick();
    Activity kupon = host.followNext();
    assertEquals(Kupon.class, kupon.getClass());
    assertEquals("Voucher Pulsa Rp10.000", text(kupon.getWindow().getDecorView(), R.id.tv_name));
    kupon.findViewById(R.id.bt_tukar).performClick();
    // The first button only opens the confirm panel; the second one, below, sends the purchase.
    assertTrue(kupon.findViewById(R.id.rl_show_buy).isShown());
    kupon.findViewById(R.id.bt_buy_tukar).performClick();
    // Waits for the purchase response. The Kupon screen is returned still open, so callers can
    // check its success panel or finish it.
    host.settle();
    return kupon;
  }

  @Test
  public void dashboardShowsTheCoinsAndTheirHistory() throws Exception {
    signedIn();
    Activity dashboard = host.start(new Intent(app, KoinHistory2.class));
    assertEquals("150", text(dashboard.getWindow().getDecorView(), R.id.tv_coin));
    assertEquals("@rinawulan", text(dashboard.getWindow().getDecorView(), R.id.tv_user_name));
    assertEquals("Voucher Pulsa Rp10.000", text(row(page(dashboard, Frm_Tukar.class), 0), R.id.prize_name));

    // Tapping the coin area opens the full history, which lists the two seed entries checked
    // below.
    dashboard.findViewById(R.id.rl_koin).performClick();
    Activity history = host.followNext();
    assertEquals(KoinHistory.class, history.getClass());
    List<String> seen = AppHost.visibleText(history);
    assertTrue(seen.contains("Dapat 25 koin dari Membaca artikel"));
    assertTrue(seen.contains("Register sukses, dapat 100 Koin"));
  }

  @Test
  public void aNextPageOfTheCoinLogThatFailsIsAskedAgain() throws Exception {
    signedIn();
    // Eight articles read: eleven entries, two pages.
    for (int article = 5001; article <= 5008; article++) {
      // Each call records one reading reward directly on the server; with the three seed entries
      // this makes eleven.
      request("POST", "api/user/transaction", "transaction_type=1&type=programs&type_id=1&article_id=" + article);
    }
    Activity history = host.start(new Intent(app, KoinHistory.class));
    ListView log = history.findViewById(R.id.lv_koin_history);
    // Only the first page is loaded: 10 of the 11 entries.
    assertEquals(10, log.getCount());

    // The stand-in answers one request at a time: a client that never ends its request holds it,
    // so the next page's request times out (OkHttp's 10 s); the retry finds the server free.
    try (Socket slow = new Socket("127.0.0.1", new URL(server.baseUrl()).getPort())) {
      // The request line is never followed by the blank line that ends the headers, so the server
      // keeps waiting on this client.
      slow.getOutputStream().write("GET / HTTP/1.1\r\n".getBytes(StandardCharsets.US_ASCII));
      // Gives the server time to take this connection before the app's request arrives.
      Thread.sleep(200);
      // Selecting row 9, the last loaded row, makes the list ask for the next page.
      log.setSelection(9);
      host.settle();
      long end = System.currentTimeMillis() + 30_000;
      while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(100);
    }
    host.settle();
    // After the retry, the eleventh entry has joined the list.
    assertEquals(11, log.getCount());
    // Row 10 is the oldest entry, the sign-up reward.
    log.setSelection(10);
    host.settle();
    assertTrue(AppHost.visibleText(history).contains("Register sukses, dapat 100 Koin"));
  }

  @Test
  public void aRedeemedPrizeIsUnderKuponSaya() throws Exception {
    signedIn();
    Activity dashboard = host.start(new Intent(app, KoinHistory2.class));
    Activity kupon = buyFirstPrize(dashboard);
    assertTrue(kupon.findViewById(R.id.rl_show_success).isShown());
    kupon.findViewById(R.id.bt_success).performClick();
    host.settle();
    assertTrue(kupon.isFinishing());
    // The finished Kupon's result code and intent are handed to the dashboard by hand, because the
    // test host does not deliver results itself.
    shadowOf(dashboard).receiveResult(kupon.getIntent(), shadowOf(kupon).getResultCode(), shadowOf(kupon).getResultIntent());
    host.settle();

    // Back on the dashboard's Kupon Saya tab: one coupon, and its purchase under Riwayat.
    assertEquals(1, ((androidx.viewpager.widget.ViewPager) dashboard.findViewById(R.id.viewPager)).getCurrentItem());
    View coupon = row(page(dashboard, Frm_Kupon_saya.class), 0);
    assertEquals("1 Kupon", text(coupon, R.id.tv_count));
    View bought = row(page(dashboard, Frm_Riwayat.class), 0);
    assertEquals("Voucher Pulsa Rp10.000", text(bought, R.id.tv_name));
    assertEquals("-100", text(bought, R.id.tv_koin));
    // 150 coins minus the 100-coin prize leaves 50 on the server.
    assertEquals(50, profile().getAsJsonObject("data").get("coins").getAsInt());

    // The coupon's picture opens its detail screen.
    coupon.findViewById(R.id.img_bola).performClick();
    Activity owned = host.followNext();
    assertEquals(KuponSaya.class, owned.getClass());
    assertEquals("1 Kupon", text(owned.getWindow().getDecorView(), R.id.tv_count));
    assertFalse(owned.findViewById(R.id.tv_expired).isShown());
  }

  @Test
  public void aRedeemBeyondTheCoinsIsRefused() throws Exception {
    signedIn();
    Activity dashboard = host.start(new Intent(app, KoinHistory2.class));
    // The Kupon screen is closed after buying, leaving 50 coins.
    buyFirstPrize(dashboard).finish();

    // The screen knows the 50 coins left: the second purchase stops at the not-enough panel.
    row(page(dashboard, Frm_Tukar.class), 0).performClick();
    Activity again = host.followNext();
    again.findViewById(R.id.bt_tukar).performClick();
    assertTrue(again.findViewById(R.id.rl_not_enough).isShown());
    // The panel shows the 50 coins left, which are fewer than the prize's 100.
    assertEquals("50 Koin", text(again.getWindow().getDecorView(), R.id.tv_koint_enough));
    assertFalse(again.findViewById(R.id.rl_show_success).isShown());
    assertEquals(50, profile().getAsJsonObject("data").get("coins").getAsInt());
    // The refused attempt added no second coupon.
    assertEquals(1, request("GET", "api/user/pockets/coupon", null).getAsJsonArray("data").size());
    // The same prize is requested directly from the server, bypassing the screen. The server
    // refuses it with 422 and a message equal to the app's own string.
    JsonObject refusal = request("POST", "api/user/transaction", "transaction_type=2&item_type=prizes&item_id=1&reference_id=0");
    assertEquals(422, refusal.get("status").getAsInt());
    assertEquals(app.getString(R.string.coins_tidak_cukup), refusal.get("message").getAsString());
  }

  @Test
  public void inviteShowsTheUsersOwnCodeAndSharesIt() throws Exception {
    signedIn();
    Activity invite = host.start(new Intent(app, AjakTeman.class).putExtra("referral_share_wording", "Pakai kode ini saat daftar."));
    String code = text(invite.getWindow().getDecorView(), R.id.tv_code);
    // The code is "L6" followed by six characters from capital letters and the digits 2 to 9.
    assertTrue(code, code.matches("L6[A-Z2-9]{6}"));

    invite.findViewById(R.id.tv_share).performClick();
    Intent share = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The shared text is the code, a space, then the wording passed in the extra.
    assertEquals(code + " Pakai kode ini saat daftar.", share.getStringExtra(Intent.EXTRA_TEXT));

    // Opened again without the wording extra, the screen still shows the same code, so the code
    // belongs to the reader and not to one opening of the screen.
    Activity again = host.start(new Intent(app, AjakTeman.class));
    assertEquals(code, text(again.getWindow().getDecorView(), R.id.tv_code));
  }

  @Test
  public void enteringAFriendsCodeRewardsBoth() throws Exception {
    signedIn();
    // A friend with a Google account, and the code her invite screen shows her.
    String google = request("POST", "google/oauth2/v4/token",
        "grant_type=authorization_code&code=" + server.googleCode("sari@contoh.id", "Sari Teman"), "").get("access_token").getAsString();
    JsonObject friend = request("POST", "api/user/login/google", "access_token=" + google, "").getAsJsonObject("data");
    String friendToken = friend.get("token").getAsString();
    // The friend's own referral code, fetched with her token.
    String code = request("POST", "api/user/ref/code", "referral_id=1&user_id=" + friend.get("id").getAsInt(), friendToken)
        .get("code").getAsString();

    Activity enter = host.start(new Intent(app, Register_PlushCoinLogin.class));
    ((EditText) enter.findViewById(R.id.edt_code)).setText("L6SALAH1");
    enter.findViewById(R.id.tv_kirim).performClick();
    host.settle();
    assertTrue(enter.findViewById(R.id.tv_error_input).isShown());
    assertEquals("Kode referal salah atau kamu bukan pengguna baru", text(enter.getWindow().getDecorView(), R.id.tv_error_input));

    ((EditText) enter.findViewById(R.id.edt_code)).setText(code);
    enter.findViewById(R.id.tv_kirim).performClick();
    host.settle();
    assertTrue(enter.findViewById(R.id.ln_show_plus_coin).isShown());
    assertEquals("Selamat, Kamu mendapatkan hadiah 50", text(enter.getWindow().getDecorView(), R.id.tv_coin));
    // The reader goes from 150 to 200 coins, and the friend has 50.
    assertEquals(200, profile().getAsJsonObject("data").get("coins").getAsInt());
    assertEquals(50, request("GET", "api/user", null, friendToken).getAsJsonObject("data").get("coins").getAsInt());
  }

  @Test
  public void leaderboardPageRanksTheUsersByCoins() throws Exception {
    signedIn();
    Activity board = host.start(new Intent(app, Leaderboard.class));
    String url = shadowOf((android.webkit.WebView) board.findViewById(R.id.webview)).getLastLoadedUrl();
    // The page is the server's leaderboard path followed by an id, and is loaded in the screen's
    // WebView.
    assertEquals(server.baseUrl() + "leaderboard/1001", url);
    try (InputStream page = new URL(url).openStream()) {
      String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
      // The HTML is fetched directly because the WebView does not render it here; the row marked
      // "me" holds the signed-in reader at rank 1 with 150 coins.
      assertTrue(html, html.contains("<tr class=\"me\"><td>1</td><td>Rina Wulandari</td><td>150</td></tr>"));
    }
  }
}
