/*
 * Drives the older account screens against a StubServer and checks each change in two ways: by
 * reading the profile the server stored through api/user with the user's token, and by starting
 * the screen again to see what it shows. Every test first signs in through the app's own screens.
 * Taps go through helpers that settle the looper with AppHost. The started helper takes the next
 * launch Robolectric recorded, and until polls a condition between settles. Robolectric does not
 * pass results between screens, so the tests hand each gallery, camera or finished-screen result
 * back by hand with receiveResult. freshProcess resets the static fields these screens share.
 */
package com.talnora.liputan6.android.older.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DropImage;
import com.talnora.liputan6.android.activities.Splash;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.BaseActivity;
import com.talnora.liputan6.android.activity.DataLain;
import com.talnora.liputan6.android.activity.EditAddEmail;
import com.talnora.liputan6.android.activity.KotaAct;
import com.talnora.liputan6.android.activity.Profile;
import com.talnora.liputan6.android.activity.ProvinceAct;
import com.talnora.liputan6.android.activity.Ubah_Password;
import com.talnora.liputan6.android.activity.VerifiCode;
import com.talnora.liputan6.android.adapter.Adapter_Kendaraan;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.host.AppHost;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.model.APINew.profile.Province;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The older account screens, each started by name as its profile tab would start it (the tab
 * itself is not in the build yet): editing the profile and its photo, the address picked with
 * ProvinceAct and KotaAct, the other data, the e-mail change with its mailed code and the password
 * change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountEditTest {
  /**
   * One server for the whole class, so accounts and profile changes made by one test are still
   * there for the next.
   */
  private static StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppHost host = new AppHost();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** A new app process: no timeout or banner screen open, no picture picked, no profile read. */
  @Before
  public void freshProcess() {
    // All of these are static, so without this reset a picture, profile or vehicle choice from an
    // earlier test would carry into the next.
    QTSConstrains.checkTimeout = false;
    BaseActivity.checkBanner = false;
    QTSConstrains.bmAvatar = null;
    QTSConstrains.pictureFile2 = null;
    QTSConstrains.arrProfile = new DataProfile();
    // Both vehicle selections go back to -1, the value freshProcess gives them before any row is
    // tapped.
    Adapter_Kendaraan.selectMoto = -1;
    Adapter_Kendaraan.selectCar = -1;
  }

  @Test
  public void profileEditsAndPhotoAreKeptByTheServer() throws Exception {
    signIn("pembaca@newsportal.co.id", "rahasia123");
    Activity profile = host.start(new Intent(app, Profile.class));
    assertEquals("Rina Wulandari", text(profile, R.id.edt_nama_lengkap));
    type(profile, R.id.edt_nama_lengkap, "Rina Kusuma");
    type(profile, R.id.edt_user_name, "rinakusuma");

    // These two taps choose male. The server then keeps it as "m", and the reopened screen shows
    // "Pria".
    click(profile, R.id.ln_pria);
    click(profile, R.id.rl_pria);
    // The picker confirmed as it opened keeps the birth date.
    click(profile, R.id.ln_date);
    click(profile, R.id.tv_select);
    assertEquals("12-05-1994", text(profile, R.id.tv_tahun));
    click(profile, R.id.ln_date);
    ((DatePicker) profile.findViewById(R.id.dp_time)).updateDate(1990, 7, 17);
    // DatePicker months count from zero, so updateDate(1990, 7, 17) is 17 August. The screen shows
    // 17-08-1990, and the server keeps 1990-08-17.
    click(profile, R.id.tv_select);
    assertEquals("17-08-1990", text(profile, R.id.tv_tahun));

    // The photo comes from the gallery and is cropped in DropImage.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    // The photo row opens a list dialog. Item 1 is the gallery here, and item 0 is the camera in
    // takePhoto.
    click(profile, R.id.rl_image);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    // The gallery launch the screen recorded is answered with RESULT_OK and the file URI of a
    // generated PNG.
    shadowOf(profile).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(picture()));
    // Handling that result starts DropImage. Tapping its done button finishes the crop the save
    // will upload.
    Intent toCrop = started();
    assertEquals(DropImage.class.getName(), toCrop.getComponent().getClassName());
    Activity crop = host.start(toCrop);
    click(crop, R.id.bt_done);

    click(profile, R.id.tv_simpan);
    // until never fails by itself, so the assertion that follows is what reports a save that never
    // finished.
    until(profile::isFinishing);
    assertTrue(profile.isFinishing());
    JsonObject kept = serverProfile(QTSHelp.getUserToken(app));
    assertEquals("Rina Kusuma", kept.get("name").getAsString());
    assertEquals("rinakusuma", kept.get("username").getAsString());
    assertEquals("m", kept.get("gender").getAsString());
    assertEquals("1990-08-17", kept.get("dob").getAsString());
    // An avatar URL under the server's avatar/ path shows the cropped photo was uploaded.
    assertTrue(kept.get("avatar").getAsString().startsWith(server.baseUrl() + "avatar/"));
    // After the save, the profile the app keeps locally still lists the interests it read from the
    // server.
    assertEquals("Teknologi", QTSHelp.getarrProfile(app).getInterest().get(1).getName());

    Activity again = host.start(new Intent(app, Profile.class));
    assertEquals("Rina Kusuma", text(again, R.id.edt_nama_lengkap));
    assertEquals("rinakusuma", text(again, R.id.edt_user_name));
    assertEquals("Pria", text(again, R.id.tv_pria));
    assertEquals("17-08-1990", text(again, R.id.tv_tahun));

    // A photo taken with the camera replaces it.
    takePhoto(again);
    click(again, R.id.tv_simpan);
    until(again::isFinishing);
    // A new camera photo must give a different avatar URL from the gallery one.
    assertNotEquals(kept.get("avatar"), serverProfile(QTSHelp.getUserToken(app)).get("avatar"));
  }

  @Test
  public void aRefusedSaveEndsTheProgressWithAMessage() throws Exception {
    signIn("pembaca@newsportal.co.id", "rahasia123");
    Activity profile = host.start(new Intent(app, Profile.class));
    // Nothing listens on port 1, so the connection is refused while the phone still reports a
    // network. The failure then comes from the request itself. The finally block restores the real
    // server for the steps and tests after it.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/"); // online, but no server answers
    try {
      click(profile, R.id.tv_simpan);
      until(() -> !ShadowDialog.getLatestDialog().isShowing());
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Profil gagal disimpan", ShadowToast.getTextOfLatestToast());

    takePhoto(profile);
    // With a new photo waiting and a token the server refuses, the save now fails at the upload,
    // with its own message.
    QTSHelp.setUserToken(app, "Bearer berakhir"); // the session has ended: the server refuses it

    click(profile, R.id.tv_simpan);
    until(() -> !ShadowDialog.getLatestDialog().isShowing());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Foto gagal diunggah", ShadowToast.getTextOfLatestToast());

    // A changed username under the same refused token fails at the username check instead. The
    // screen stays open, so the reader can try again.
    type(profile, R.id.edt_user_name, "namabaru");
    click(profile, R.id.tv_simpan);
    until(() -> !ShadowDialog.getLatestDialog().isShowing());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Username gagal diperiksa", ShadowToast.getTextOfLatestToast());
    assertFalse(profile.isFinishing());
  }

  @Test
  public void provinceThenCityArePickedAndKept() throws Exception {
    signIn("pembaca@newsportal.co.id", "rahasia123");
    Activity profile = host.start(new Intent(app, Profile.class));

    click(profile, R.id.rl_propinsi1);
    Intent toProvince = started();
    assertEquals(ProvinceAct.class.getName(), toProvince.getComponent().getClassName());
    // pick starts the list, taps the named row and delivers the list's result back to the profile
    // screen.
    pick(profile, toProvince, "Jawa Barat");
    assertEquals("Jawa Barat", text(profile, R.id.tv_propinsi));

    click(profile, R.id.rl_kota1);
    Intent toCity = started();
    assertEquals(KotaAct.class.getName(), toCity.getComponent().getClassName());
    // The city list is started with the id of the province just picked: 32 for Jawa Barat in the
    // server's data.
    assertEquals(32, toCity.getIntExtra("province_id", -1));
    pick(profile, toCity, "Kota Bandung");
    assertEquals("Kota Bandung", text(profile, R.id.tv_kota));

    click(profile, R.id.tv_simpan);
    until(profile::isFinishing);
    JsonObject location = serverProfile(QTSHelp.getUserToken(app)).getAsJsonObject("location");
    assertEquals("Kota Bandung", location.get("name").getAsString());
    assertEquals("Jawa Barat", location.getAsJsonObject("province").get("name").getAsString());

    Activity again = host.start(new Intent(app, Profile.class));
    assertEquals("Jawa Barat", text(again, R.id.tv_propinsi));
    assertEquals("Kota Bandung", text(again, R.id.tv_kota));
  }

  @Test
  public void otherDataIsKept() throws Exception {
    signIn("pembaca@newsportal.co.id", "rahasia123");
    Activity other = host.start(new Intent(app, DataLain.class));
    // Rows map to stored and shown values: status 0 gives "menikah"/"Menikah", children 4 gives
    // ">3"/"Lebih dari 3", education 4 gives ">S1"/"Diatas S1", and vehicle 1 gives car true and
    // bike false.
    choose(other, R.id.rl_status, R.id.lv_status, 0);
    choose(other, R.id.rl_jumlah_anak, R.id.lv_anak, 4);
    choose(other, R.id.rl_pendidikan, R.id.lv_pendidikan, 4);
    choose(other, R.id.rl_kendaraan, R.id.lv_kendaraan, 1);
    assertEquals("Mobil", text(other, R.id.tv_kendaraan));

    click(other, R.id.tv_simpan);
    until(other::isFinishing);
    JsonObject kept = serverProfile(QTSHelp.getUserToken(app));
    assertEquals("menikah", kept.get("status").getAsString());
    assertEquals(">3", kept.get("children").getAsString());
    assertEquals(">S1", kept.get("education").getAsString());
    assertTrue(kept.get("car").getAsBoolean());
    assertFalse(kept.get("bike").getAsBoolean());

    Activity again = host.start(new Intent(app, DataLain.class));
    assertEquals("Menikah", text(again, R.id.tv_status));
    assertEquals("Lebih dari 3", text(again, R.id.tv_jumlah_anak));
    assertEquals("Diatas S1", text(again, R.id.tv_pendidikan));
    assertEquals("Mobil", text(again, R.id.tv_kendaraan));
  }

  @Test
  public void emailChangesWithTheMailedCode() throws Exception {
    // Each e-mail or password test makes its own account, because the server is shared and a
    // changed e-mail or password would break the account the other tests sign in with.
    register("lama@pembaca.co.id", "rahasia123");
    signIn("lama@pembaca.co.id", "rahasia123");
    Activity named = host.start(new Intent(app, Profile.class));
    // A name and username are saved first, so the last assertion can show that the e-mail change
    // leaves the rest of the stored profile alone.
    type(named, R.id.edt_nama_lengkap, "Pembaca Lama");
    type(named, R.id.edt_user_name, "pembacalama");
    click(named, R.id.tv_simpan);
    until(named::isFinishing);
    Activity profile = host.start(new Intent(app, Profile.class));
    assertEquals("lama@pembaca.co.id", text(profile, R.id.edt_email));

    click(profile, R.id.rl_email);
    Intent toEmail = started();
    Activity email = host.start(toEmail);
    assertTrue(email.findViewById(R.id.ln_add_email).isShown());
    type(email, R.id.edt_email_new, "baru@pembaca.co.id");
    click(email, R.id.tv_simpan);
    // The save asks the server before VerifiCode is started, so the test waits until that launch
    // is recorded.
    until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent toCode = started();
    assertEquals(VerifiCode.class.getName(), toCode.getComponent().getClassName());
    Activity code = host.start(toCode);
    // The server gives back the code it mailed to the new address, and that code is typed in.
    enterCode(code, server.sentCode("baru@pembaca.co.id"));
    until(code::isFinishing);

    // Results go back in reverse order: VerifiCode to EditAddEmail, then EditAddEmail to Profile,
    // which then shows the new address.
    returnResult(email, toCode, code);
    returnResult(profile, toEmail, email);
    until(() -> text(profile, R.id.edt_email).equals("baru@pembaca.co.id"));
    assertEquals("baru@pembaca.co.id", text(profile, R.id.edt_email));
    assertEquals("baru@pembaca.co.id", serverProfile(QTSHelp.getUserToken(app)).get("email").getAsString());
    assertEquals("pembacalama", QTSHelp.getarrProfile(app).getUsername());
  }

  @Test
  public void aWrongCodeLeavesTheEmailAsItWas() throws Exception {
    register("tetap@pembaca.co.id", "rahasia123");
    signIn("tetap@pembaca.co.id", "rahasia123");
    Activity email = host.start(new Intent(app, EditAddEmail.class).putExtra("email", "tetap@pembaca.co.id"));
    type(email, R.id.edt_email_new, "lain@pembaca.co.id");
    click(email, R.id.tv_simpan);
    until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Activity code = host.start(started());
    int sent = Integer.parseInt(server.sentCode("lain@pembaca.co.id"));
    // Adding one modulo a million always gives a different six-digit code: 123456 becomes 123457,
    // and 999999 wraps to 000000.
    enterCode(code, String.format("%06d", (sent + 1) % 1000000));

    until(() -> code.findViewById(R.id.tv_error_name_kode_verifikasi).isShown());
    assertEquals("Kode verifikasi salah", text(code, R.id.tv_error_name_kode_verifikasi));
    assertFalse(code.isFinishing());
    assertEquals("tetap@pembaca.co.id", serverProfile(QTSHelp.getUserToken(app)).get("email").getAsString());
  }

  @Test
  public void passwordChangesAndTheNewOneSignsIn() throws Exception {
    register("sandi@pembaca.co.id", "rahasia123");
    signIn("sandi@pembaca.co.id", "rahasia123");
    Activity password = host.start(new Intent(app, Ubah_Password.class));
    type(password, R.id.edt_password, "rahasia123");
    type(password, R.id.edt_password_baru, "rahasiabaru456");
    type(password, R.id.edt_konfirmasi_password_baru, "rahasiabaru456");
    click(password, R.id.tv_simpan);
    until(password::isFinishing);
    assertEquals("Password berhasil diubah", ShadowToast.getTextOfLatestToast());

    // Clearing the signed-in flag ends the session here, so the next signIn has to succeed with
    // the new password.
    QTSHelp.setcheckUser(app, false);
    signIn("sandi@pembaca.co.id", "rahasiabaru456");
    assertTrue(QTSHelp.getcheckUser(app));
  }

  // --- what a person does ---

  /** Signs in on the app's sign-in screen, which keeps the profile these screens read. */
  private void signIn(String email, String password) throws Exception {
    // The launcher runs once first, as in startOlder. The final clear drops whatever SignIn
    // started, so the test's next started call sees only what the screen under test starts.
    QTSHelp.setFirstOpenApp(app, false);
    host.start(new Intent(app, Splash.class));
    shadowOf(app).clearNextStartedActivities();
    Activity signIn = host.start(new Intent(app, SignIn.class).putExtra("from", "profile"));
    type(signIn, R.id.edt_email, email);
    type(signIn, R.id.edt_pw, password);
    click(signIn, R.id.bt_sign_in);
    // Signing in finishes the screen after the server answers, so the test waits for that. The
    // assertion below reports a failed sign-in.
    until(signIn::isFinishing);
    assertTrue("not signed in", QTSHelp.getcheckUser(app));
    shadowOf(app).clearNextStartedActivities();
  }

  /** Picks the named row of the province or city list the screen started, and hands it back. */
  private void pick(Activity caller, Intent started, String name) {
    Activity list = host.start(started);
    ListView rows = list.findViewById(R.id.lv_list);
    // The list is filled after the screen starts, so the test waits for at least one row.
    until(() -> rows.getAdapter().getCount() > 0);
    int position = -1;
    // The loop has no break, so the last row with that name wins. position stays -1 when no row
    // matches.
    for (int i = 0; i < rows.getAdapter().getCount(); i++) {
      if (((Province) rows.getAdapter().getItem(i)).getName().equals(name)) {
        position = i;
      }
    }
    assertTrue(name + " not listed", position >= 0);
    // A null view is passed. The position doubles as the row id handed to the item click listener.
    rows.performItemClick(null, position, position);
    returnResult(caller, started, list);
  }

  /** Takes a photo with the camera, which answers with its thumbnail, and crops it in DropImage. */
  private void takePhoto(Activity profile) {
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    click(profile, R.id.rl_image);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    // The camera answers with a small Bitmap in the "data" extra, not a file, so a 160x120 bitmap
    // filled with one colour stands in for that thumbnail.
    Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
    thumbnail.eraseColor(Color.rgb(200, 80, 40));
    shadowOf(profile).receiveResult(started(), Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
    Intent toCrop = started();
    assertEquals(DropImage.class.getName(), toCrop.getComponent().getClassName());
    click(host.start(toCrop), R.id.bt_done);
  }

  /** Opens one of DataLain's pickers and taps a row (the vehicle list stays open until Pilih). */
  private void choose(Activity screen, int row, int list, int position) {
    // Tapping the row is expected to show its list inline, in the same screen, and the assertion
    // below checks that.
    click(screen, row);
    ListView rows = screen.findViewById(list);
    assertTrue(rows.isShown());
    rows.performItemClick(null, position, position);
    host.settle();
    // The vehicle list keeps accepting taps until its Pilih button, found inside the list's own
    // views, is tapped.
    if (list == R.id.lv_kendaraan) {
      rows.findViewById(R.id.tv_pilih).performClick();
      host.settle();
    }
  }

  private static void enterCode(Activity screen, String code) {
    // Each of the six boxes gets one character, so the code must be at least six characters long,
    // or substring throws.
    int[] boxes = {R.id.edt_number, R.id.edt_number2, R.id.edt_number3, R.id.edt_number4, R.id.edt_number5, R.id.edt_number6};
    for (int i = 0; i < boxes.length; i++) {
      ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }
  }

  /** Hands a finished screen's result back to the screen that started it, as Android does. */
  private void returnResult(Activity caller, Intent started, Activity callee) {
    // The callee finishes only after its own work settles, so the test waits for that before
    // reading its result code and intent.
    until(callee::isFinishing);
    assertTrue(callee.getClass().getSimpleName() + " still open", callee.isFinishing());
    shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    host.settle();
  }

  private Intent started() {
    // getNextStartedActivity removes the intent from Robolectric's queue, so each call uses up one
    // recorded launch, oldest first.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    return intent;
  }

  private void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    host.settle();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Lets the app run until the condition holds, or for a while when it never does. */
  private void until(BooleanSupplier condition) {
    // The condition is checked before each settle, so nothing runs when it already holds. After
    // ten settles the loop gives up without failing.
    for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
      host.settle();
    }
  }

  // --- the server ---

  private static JsonObject serverProfile(String token) throws Exception {
    // The profile fields are nested under "data" in the server's answer.
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/user").openConnection();
    http.setRequestProperty("Authorization", token);
    try (Reader body = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(body).getAsJsonObject().getAsJsonObject("data");
    }
  }

  /** Makes an account as the sign-up screen does. */
  private static void register(String email, String password) throws Exception {
    // setDoOutput makes this a POST. The body is form fields in key=value&... shape, and any
    // status other than 200 fails the test.
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api/user/register/email").openConnection();
    http.setDoOutput(true);
    http.getOutputStream().write(("email=" + email + "&password=" + password + "&password_confirmation=" + password)
        .getBytes(StandardCharsets.UTF_8));
    assertEquals(200, http.getResponseCode());
  }

  private static Uri picture() throws Exception {
    // Writes a 300x200 PNG filled with one colour to a temp file and returns its file URI, as a
    // gallery pick would return it.
    Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(40, 120, 200));
    File file = File.createTempFile("pick", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }
}
