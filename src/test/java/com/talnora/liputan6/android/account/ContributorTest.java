/*
 * Drives contributor sign-up end to end in Robolectric against a stub HTTP server that is started
 * once for the class. The first test signs in and opens the sign-up form from the profile tab. It
 * fills the form through the country search dialog and the date picker, hands the form's result
 * back to Home, and reads the saved profile back from the stub. The second test checks the domain
 * refusal and the form's save rules. Both tests share the server, but each gets its own
 * ProfileSteps because JUnit makes a new instance for every test method.
 */
package com.talnora.liputan6.android.account;

import static com.talnora.liputan6.android.account.ProfileSteps.dialog;
import static com.talnora.liputan6.android.account.ProfileSteps.text;
import static com.talnora.liputan6.android.account.ProfileSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.contributor.ContributorSignup;
import com.talnora.liputan6.android.helper.QTSHelp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 7: contributor sign-up from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ContributorTest {
  private static StubServer server;
  private final ProfileSteps steps = new ProfileSteps();

  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 lets the stub pick a free port. The tests rely on the app taking its API base from
    // the property set next, so it must be set before any screen starts.
    server = StubServer.start(0);
    System.setProperty("liputan6.api", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void partnerEmailSignsUpWithCountryAndBirthDate() throws Exception {
    Activity home = steps.startApp();
    steps.signIn("pembaca@newsportal.co.id", "rahasia123");
    steps.click(home, R.id.bt_profile);
    View section = home.findViewById(R.id.fl_contributor);
    // Before signing up, the section shows its not-yet-contributor view.
    assertTrue(section.findViewById(R.id.ll_no_contributor).isShown());

    steps.click(section, R.id.bt_signup);
    // started(...) waits until the sign-up screen's intent is queued. The same intent is passed to
    // returnResult later, so Home receives the result for the request it made.
    Intent toSignup = steps.started(ContributorSignup.class);
    Activity signup = steps.host.start(toSignup);
    // The name field is prefilled from the signed-in profile.
    assertEquals("Rina Wulandari", text(signup.getWindow().getDecorView(), R.id.edt_name));

    steps.click(signup, R.id.edt_country);
    Dialog countries = dialog();
    ((EditText) countries.findViewById(R.id.edt_search)).setText("indo");
    // settle lets the search text filter the list before the count is read, and "indo" must leave
    // exactly one country.
    steps.host.settle();
    RecyclerView list = countries.findViewById(R.id.rcv);
    assertEquals(1, list.getAdapter().getItemCount());
    steps.tap(list.findViewHolderForAdapterPosition(0).itemView);
    assertEquals("Indonesia", text(signup.getWindow().getDecorView(), R.id.edt_country));

    steps.click(signup, R.id.edt_date);
    DatePickerDialog picker = (DatePickerDialog) dialog();
    // DatePicker months are zero-based, so month 5 is June and the server later holds month 06,
    // day 20.
    picker.updateDate(1995, 5, 20);
    steps.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    type(signup, R.id.edt_job, "Jurnalis warga");
    type(signup, R.id.edt_place, "Bandung");
    // Save stays disabled until the agreement box is checked, even with the other fields filled.
    assertFalse(signup.findViewById(R.id.bt_save).isEnabled());
    steps.click(signup, R.id.cb_agree);
    steps.click(signup, R.id.bt_save);

    // The success dialog appears only after the save request returns, so the test waits for its
    // done button before tapping it.
    steps.until(() -> dialog().findViewById(R.id.bt_done) != null);
    steps.tap(dialog().findViewById(R.id.bt_done));
    steps.returnResult(home, toSignup, signup);
    // The contributor view appears only once Home has handled the returned result, hence the wait.
    steps.until(() -> section.findViewById(R.id.ll_contributor) != null && section.findViewById(R.id.ll_contributor).isShown());
    assertTrue(section.findViewById(R.id.ll_contributor).isShown());

    // The token the app stored at sign-in authenticates a direct read of the profile from the
    // stub.
    JsonObject saved = ProfileSteps.serverProfile(server, QTSHelp.getUserToken(RuntimeEnvironment.getApplication()));
    assertTrue(saved.get("is_contributor").getAsBoolean());
    assertEquals("Jurnalis warga", saved.get("job").getAsString());
    assertEquals("Bandung", saved.get("workplace").getAsString());
    assertEquals("Indonesia", saved.get("nationality").getAsString());
    assertEquals("1995-06-20", saved.get("dob").getAsString());
  }

  @Test
  public void otherDomainIsRefusedAndSaveNeedsAgreementNameAndPhone() throws Exception {
    // The account is registered directly on the stub, in a domain that contributor sign-up
    // refuses.
    ProfileSteps.register(server, "tamu@pembaca.co.id", "rahasia123");
    Activity home = steps.startApp();
    steps.signIn("tamu@pembaca.co.id", "rahasia123");
    steps.click(home, R.id.bt_profile);
    // getNextStartedActivity removes each intent it returns, so looping to null empties the queue.
    // The assertNull below then sees only what the sign-up button started.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // screens started so far are not this test's concern
    }
    steps.click(home.findViewById(R.id.fl_contributor), R.id.bt_signup);
    steps.assertToast("Pendaftaran kontributor hanya untuk email dari domain mitra kami.");
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // The sign-up form itself: save follows the agreement, the name and the phone.
    Activity signup = steps.host.start(new Intent(home, ContributorSignup.class));
    View save = signup.findViewById(R.id.bt_save);
    ((CheckBox) signup.findViewById(R.id.cb_agree)).setChecked(true);
    // The agreement alone is not enough: save also needs a name and a phone, and unchecking the
    // agreement disables it again.
    assertFalse(save.isEnabled());
    type(signup, R.id.edt_name, "Tamu");
    assertFalse(save.isEnabled());
    type(signup, R.id.edt_phone, "081200000000");
    assertTrue(save.isEnabled());
    ((CheckBox) signup.findViewById(R.id.cb_agree)).setChecked(false);
    assertFalse(save.isEnabled());

    steps.click(signup, R.id.edt_country);
    ((EditText) dialog().findViewById(R.id.edt_search)).setText("atlantis");
    // A search with no match shows the empty-list view.
    assertTrue(dialog().findViewById(R.id.tv_no_data).isShown());
  }
}
