/*
 * Tests the profile tab and the edit screen against a stub server started once for the class. It
 * covers signing in from the tab, editing the name, cropping a picked picture into the avatar,
 * verifying a new account's email with the mailed code, the edit form's checks, and how failures
 * show when the app points at an address with no stub. Each test gets its own ProfileSteps and
 * AppHost, and screen results are handed back through steps.returnResult. The server-off tests
 * restore the API property in a finally block, so later tests reach the stub again.
 */
package com.talnora.liputan6.android.account;

import static com.talnora.liputan6.android.account.ProfileSteps.started;
import static com.talnora.liputan6.android.account.ProfileSteps.text;
import static com.talnora.liputan6.android.account.ProfileSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DropImage;
import com.talnora.liputan6.android.activities.EditProfile;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activities.authentication.Verification;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Profile;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Job 5: the profile tab, signing in from it, editing the profile and avatar, verifying the email. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
  private static StubServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private final ProfileSteps steps = new ProfileSteps();

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    // The tests rely on the app taking its API base from this property, and every server-off test
    // sets it back to this value.
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** A new app process starts with no picture picked. */
  @Before
  public void noPicture() {
    // These static fields hold the picked avatar. Without clearing them, a picture picked in one
    // test would still be set when the next test starts.
    QTSConstrains.bmAvatar = null;
    QTSConstrains.pictureFile2 = null;
  }

  @Test
  public void signInFromProfileThenEditNameAndAvatar() throws Exception {
    Activity home = steps.startApp();
    steps.click(home, R.id.bt_profile);
    assertTrue(home.findViewById(R.id.rl_non_login).isShown());

    // Tapping sign-in on the signed-out tab starts the sign-in screen. Its intent is kept so the
    // result can be handed back to Home.
    steps.click(home, R.id.bt_to_login);
    Intent toSignIn = steps.started(SignIn.class);
    Activity signIn = steps.host.start(toSignIn);
    type(signIn, R.id.edt_email, "pembaca@newsportal.co.id");
    type(signIn, R.id.edt_pw, "rahasia123");
    steps.click(signIn, R.id.bt_sign_in);
    steps.returnResult(home, toSignIn, signIn);
    assertTrue(home.findViewById(R.id.rl_login).isShown());
    // The name comes from the stub's seeded account.
    assertEquals("Rina Wulandari", nameOnProfile(home));

    steps.click(home, R.id.bt_edit_pf);
    Intent toEdit = steps.started(EditProfile.class);
    Activity edit = steps.host.start(toEdit);
    type(edit, R.id.edt_name, "Rina Santoso");

    // The picture comes back from the gallery, is cropped in DropImage and shown on the form.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    // With the read permission granted, the tap starts the gallery picker directly. started()
    // takes its intent, and the result carries the file URI made by picture().
    steps.click(edit, R.id.rl_edit_img);
    shadowOf(edit).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(picture()));
    // The picked picture goes to the crop screen, whose done button finishes it.
    Intent toCrop = steps.started(DropImage.class);
    Activity crop = steps.host.start(toCrop);
    steps.click(crop, R.id.bt_done);
    steps.returnResult(edit, toCrop, crop);

    steps.click(edit, R.id.bt_save);
    steps.returnResult(home, toEdit, edit);
    // The new name shows on the tab as soon as the edit screen's result is handled, before any
    // reload.
    assertEquals("Rina Santoso", nameOnProfile(home));

    // A reload reads the profile back from the server: the new name and an avatar it serves.
    steps.click(home, R.id.bt_profile);
    // The second tap on the profile tab reloads from the server, and the test waits for the
    // refresh indicator to stop.
    SwipeRefreshLayout refresh = home.findViewById(R.id.sw_refresh);
    steps.until(() -> !refresh.isRefreshing());
    assertEquals("Rina Santoso", nameOnProfile(home));
    Profile stored = QTSHelp.getUserProfile(app);
    // The stored image URL starts with the stub's avatar path, and fetching it returns a JPEG, so
    // the uploaded picture reached the server.
    assertTrue(stored.getImg(), stored.getImg().startsWith(server.baseUrl() + "avatar/"));
    HttpURLConnection avatar = (HttpURLConnection) new URL(stored.getImg()).openConnection();
    assertEquals("image/jpeg", avatar.getContentType());
  }

  @Test
  public void emailIsVerifiedOnlyWithTheMailedCode() throws Exception {
    String email = "baru@pembaca.co.id";
    // A freshly registered account is unverified and has no phone, which is why the verify section
    // shows.
    ProfileSteps.register(server, email, "rahasia123");
    steps.startApp();
    steps.signIn(email, "rahasia123");
    Activity edit = steps.host.start(new Intent(app, EditProfile.class));
    assertEquals("", ((EditText) edit.findViewById(R.id.edt_phone)).getText().toString());
    assertTrue(edit.findViewById(R.id.ll_verify).isShown());

    steps.click(edit, R.id.bt_verify);
    Intent toVerify = steps.started(Verification.class);
    assertEquals(email, toVerify.getStringExtra("email"));
    Activity verify = steps.host.start(toVerify);
    String code = server.sentCode(email);
    // The wrong code is the real one plus one, wrapped to six digits. For example, "999999"
    // becomes 0 and is formatted "000000", so it always differs from the sent code.
    enterCode(verify, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
    steps.until(() -> verify.findViewById(R.id.error_text).isShown());
    assertTrue(verify.findViewById(R.id.error_text).isShown());
    // A wrong code leaves the stored verified value at 0. The right code sets it to 2 and finishes
    // the screen.
    assertEquals(0, QTSHelp.getUserProfile(app).getVerified());

    enterCode(verify, code);
    steps.waitFinished(verify);
    assertEquals(2, QTSHelp.getUserProfile(app).getVerified());
  }

  @Test
  public void savingChecksPhoneAndNameAndShowsServerErrorsAndFailures() throws Exception {
    ProfileSteps.register(server, "lain@pembaca.co.id", "rahasia123");
    // This test signs in without startApp, opening the sign-in screen directly.
    steps.signIn("lain@pembaca.co.id", "rahasia123");
    Activity edit = steps.host.start(new Intent(app, EditProfile.class));
    type(edit, R.id.edt_phone, "08123456");
    steps.click(edit, R.id.bt_save);
    // An eight-digit phone is refused. The twelve-digit phone below passes that check, and the
    // empty name is reported next on its own field.
    assertEquals(edit.getString(R.string.nomor_telepon_harus_valid), error(edit, R.id.ip_phone));

    type(edit, R.id.edt_phone, "081298765432");
    steps.click(edit, R.id.bt_save);
    assertEquals(edit.getString(R.string.nama_tidak_boleh_kosong), error(edit, R.id.ip_name));

    // Another account's username: the server's message shows and the screen stays open.
    type(edit, R.id.edt_name, "Lain Orang");
    // This username belongs to another account on the stub, so the server refuses the save and its
    // message shows.
    type(edit, R.id.edt_username, "RinaWulan");
    steps.click(edit, R.id.bt_save);
    steps.assertToast("Username sudah dipakai.");
    assertFalse(edit.isFinishing());

    // No server: the request's failure shows and the screen stays open.
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      // A new edit screen is opened while the property points away from the stub.
      edit = steps.host.start(new Intent(app, EditProfile.class));
      type(edit, R.id.edt_phone, "081298765432");
      type(edit, R.id.edt_name, "Lain Orang");
      steps.click(edit, R.id.bt_save);
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    // The failure toast is expected to include the unreachable host. The wait runs after the
    // property is restored, so the toast comes from the request made during the click.
    steps.assertToast("127.0.0.1");
    assertFalse(edit.isFinishing());
  }

  @Test
  public void savingWithoutServerEndsTheLoading() throws Exception {
    ProfileSteps.register(server, "tanpaserver@pembaca.co.id", "rahasia123");
    steps.startApp();
    steps.signIn("tanpaserver@pembaca.co.id", "rahasia123");
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      Activity edit = steps.host.start(new Intent(app, EditProfile.class));
      type(edit, R.id.edt_phone, "081298765432");
      type(edit, R.id.edt_name, "Tanpa Server");
      steps.click(edit, R.id.bt_save);
      steps.assertToast("127.0.0.1");
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    // The last dialog shown, the loading dialog, must be dismissed once the request fails.
    assertFalse(ProfileSteps.dialog().isShowing());
  }

  @Test
  public void reloadingTheProfileWithoutServerStopsTheSpinner() throws Exception {
    Activity home = steps.startApp();
    steps.signIn("pembaca@newsportal.co.id", "rahasia123");
    steps.click(home, R.id.bt_profile);
    View profile = home.findViewById(R.id.rl_login);
    while (!(profile instanceof SwipeRefreshLayout)) profile = (View) profile.getParent();
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) profile;
    System.setProperty("liputan6.api", "http://127.0.0.1:1/");
    try {
      // The tap reloads the profile while the server is unreachable. After the failure toast, the
      // spinner must have stopped and pull-to-refresh must stay enabled.
      steps.click(home, R.id.bt_profile);
      steps.assertToast("127.0.0.1");
    } finally {
      System.setProperty("liputan6.api", server.baseUrl());
    }
    assertFalse(refresh.isRefreshing());
    assertTrue(refresh.isEnabled());
  }

  private void enterCode(Activity verify, String code) {
    ViewGroup input = verify.findViewById(R.id.code_input);
    ((EditText) input.getChildAt(1)).setText(code);
    steps.click(verify, R.id.verify_button);
  }

  private static String error(Activity activity, int id) {
    CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
    // A field with no error yields null, so callers can compare against null directly.
    return error == null ? null : error.toString();
  }

  private Uri picture() throws Exception {
    // A 300 by 200 solid-colour bitmap is written as a PNG to a temp file. Its file URI is
    // returned as the gallery's pick.
    Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(200, 80, 40));
    File file = File.createTempFile("pick", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  @Test
  public void readerWithoutANameSeesNoNullName() throws Exception {
    ProfileSteps.register(server, "tanpanama@newsportal.co.id", "rahasia123");
    Activity home = steps.startApp();
    steps.signIn("tanpanama@newsportal.co.id", "rahasia123");
    steps.click(home, R.id.bt_profile);
    assertTrue(home.findViewById(R.id.rl_login).isShown());
    // A profile with no name must not render the text null in the header.
    assertFalse(nameOnProfile(home).contains("null"));
  }

  private static String nameOnProfile(Activity home) {
    // tv_name is looked up inside the signed-in layout only.
    return text(home.findViewById(R.id.rl_login), R.id.tv_name);
  }
}
