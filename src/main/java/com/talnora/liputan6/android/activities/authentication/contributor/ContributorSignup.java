/*
 * Collects the details a user supplies to become a contributor, submits them, then logs in again
 * and shows a success dialog. On creation the screen pre-fills fields from the stored profile and
 * starts loading the nationality list. The country bottom sheet later shows and filters that
 * shared list. Listeners on the checkbox and the name and phone fields enable the save button when
 * the agree box is ticked and both fields are non-blank, and disable it otherwise. Saving posts
 * only the filled fields and stores the returned profile, then calls a second login endpoint with
 * the stored email to replace the saved token before the success dialog finishes the activity with
 * the signup result code.
 */
package com.talnora.liputan6.android.activities.authentication.contributor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.CountryAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickItemCountry;
import com.talnora.liputan6.android.databinding.ActivityContributorSignupBinding;
import com.talnora.liputan6.android.databinding.PopupSelectCountryBinding;
import com.talnora.liputan6.android.databinding.PopupSuccessBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Nationality;
import com.talnora.liputan6.android.model.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContributorSignup extends AppCompatActivity implements ClickItemCountry {
    ActivityContributorSignupBinding binding;
    /**
     * Date the picker opens at: seeded with today in initUi and replaced by each picked date, so a
     * later opening starts from the last pick.
     */
    int selectedDay, selectedMonth, selectedYear;
    APIService api = APIUtils.getAPIService();
    /**
     * Full nationality list, appended to by getListCountry when its response arrives; it stays
     * empty until that request succeeds.
     */
    List<Nationality> list;
    /**
     * Buffer for search matches, cleared and refilled on each non-blank keyword.
     */
    List<Nationality> searchList;
    /**
     * The country sheet opened most recently, kept so clickItem can dismiss it; popupCountry
     * replaces it each time it runs.
     */
    BottomSheetDialog dialog;
    CountryAdapter adapter;
    /**
     * Id of the chosen nationality; 0 means none chosen, and register sends nationality_id only
     * when it is above 0.
     */
    int nationalID = 0;
    /**
     * Profile read once in initUi; loginMvr reuses its email after the update has been saved.
     */
    Profile pf;
    /**
     * Set to "m" or "f" only by the radio group listener; while it is empty, register leaves
     * gender out of the request.
     */
    String gender = "";
    /**
     * Set only by the date picker; while it is empty, register leaves dob out of the request.
     */
    String birthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contributor_signup);

        initUi();

        // Reports SIGNUP_CODE, the same result code the success dialog sets on completion.
        binding.btBack.setOnClickListener(view -> {
            setResult(QTSConstrains.SIGNUP_CODE);
            finish();
        });

        // Passes the current country text so the sheet can pre-check the matching entry.
        binding.edtCountry.setOnClickListener(view -> {
            popupCountry(binding.edtCountry.getText().toString());
        });

        binding.edtDate.setOnClickListener(view -> {
            popupDatePicker();
        });

        // Any checked id other than rd_male counts as female.
        binding.rgGender.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rd_male) {
                gender = "m";
            } else {
                gender = "f";
            }
        });

        // Only the name is read here; register reads the other fields itself. The loading
        // indicator shown here is hidden by register's callbacks or, after a saved profile, by
        // loginMvr.
        binding.btSave.setOnClickListener(view -> {
            String name = binding.edtName.getText().toString().trim();
            QTSHelp.showLoading(this);
            register(name);
        });

        // The local called email holds the phone field's text; both texts are trimmed, so
        // whitespace-only input keeps the button disabled.
        binding.cbAgree.setOnCheckedChangeListener((compoundButton, b) -> {
            String name = binding.edtName.getText().toString().trim();
            String email = binding.edtPhone.getText().toString().trim();
            if (b && name.length() > 0 && email.length() > 0) {
                enableBt();
            } else {
                disableBt();
            }
        });


        // Applies the same rule as the checkbox listener, taking the new name from the event and
        // the phone from its field.
        binding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String name = charSequence.toString().trim();
                String email = binding.edtPhone.getText().toString().trim();
                if (name.length() > 0 && binding.cbAgree.isChecked() && email.length() > 0) {
                    enableBt();
                } else {
                    disableBt();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Mirror of the name watcher for the phone field. Text pre-filled by initUi is set before
        // these watchers exist, so the button state is first set by the user's next edit or tick.
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String email = charSequence.toString().trim();
                String name = binding.edtName.getText().toString().trim();
                if (email.length() > 0 && binding.cbAgree.isChecked() && name.length() > 0) {
                    enableBt();
                } else {
                    disableBt();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    /**
     * Seeds the picker with today's date, prepares both lists, pre-fills the form from the stored
     * profile and starts the nationality request. A stored field equal to the text "null" is
     * skipped like a null one, and any stored gender other than "m" checks the female button.
     */
    private void initUi() {
        final Calendar calendar = Calendar.getInstance();
        selectedDay = calendar.get(Calendar.DATE);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);
        list = new ArrayList<>();
        searchList = new ArrayList<>();
        pf = QTSHelp.getUserProfile(this);
        binding.edtEmail.setText(pf.getEmail());
        if (pf.getGender() != null && !pf.getGender().equals("null")) {
            if (pf.getGender().equals("m")) {
                binding.rdMale.setChecked(true);
            } else {
                binding.rdFemale.setChecked(true);
            }
        }
        if (pf.getBirthday() != null && !pf.getBirthday().equals("null")) {
            binding.edtDate.setText(pf.getBirthday());
        }
        if (pf.getPhoneNo() != null && !pf.getPhoneNo().equals("null")) {
            binding.edtPhone.setText(pf.getPhoneNo());
        }
        if (pf.getFullName() != null && !pf.getFullName().equals("null")) {
            binding.edtName.setText(pf.getFullName());
        }
        getListCountry();
    }

    /**
     * The string passed to getNewDay2 is year, 1-based month and day separated by spaces; for
     * example, 5 March 1990 arrives as month 2 and becomes "1990 3 5". The returned text is both
     * shown and later sent as dob.
     */
    private void popupDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (DatePickerDialog.OnDateSetListener) (view, year, month, dayOfMonth) -> {
                    selectedYear = year;
                    // selectedMonth stays zero-based like the picker; the formatted date uses 1-based months
                    selectedMonth = month;
                    selectedDay = dayOfMonth;
                    birthday = QTSHelp.getNewDay2(selectedYear + " " + (selectedMonth + 1) + " " + selectedDay);
                    binding.edtDate.setText(birthday);
                }, selectedYear, selectedMonth, selectedDay);
        datePickerDialog.show();
    }

    /**
     * Pressing Done closes the dialog, sets SIGNUP_CODE and finishes the activity.
     */
    private void popupSuccess() {
        final Dialog dialog = new Dialog(this);
        PopupSuccessBinding binding2 = PopupSuccessBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding2.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.CENTER);
        binding2.btDone.setOnClickListener(view -> {
            dialog.dismiss();
            setResult(QTSConstrains.SIGNUP_CODE);
            finish();
        });
        dialog.show();
    }

    /**
     * Builds a new bottom sheet on each opening. When the country field holds text, every entry's
     * checked flag becomes whether its name equals that text exactly. With empty text, the flags
     * from earlier openings are left as they were.
     */
    private void popupCountry(String name) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetCountryDialogTheme);
        PopupSelectCountryBinding binding2 = PopupSelectCountryBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding2.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);

        if (!name.equals("")) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(list.get(i).getCountry().equals(name));
            }
        }

        // The adapter is built over the full list with the flags just set; this activity serves as
        // the click callback.
        adapter = new CountryAdapter(list, this, this);
        binding2.rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding2.rcv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding2.rcv.setAdapter(adapter);
        QTSHelp.rcvNoAnimator(binding2.rcv);

        // Each text change swaps in a new adapter. A non-blank keyword keeps the entries whose
        // lowercased names contain it: "ind" matches both "India" and "Indonesia". A blank keyword
        // restores the full list.
        binding2.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String keyword = charSequence.toString().trim();

                if (keyword.length() > 0) {
                    searchList.clear();
                    for (Nationality country : list) {
                        if (country.getCountry().toLowerCase().contains(keyword.toLowerCase())) {
                            searchList.add(country);
                        }
                    }
                    adapter = new CountryAdapter(searchList, ContributorSignup.this, ContributorSignup.this);
                    binding2.rcv.setAdapter(adapter);

                    // Shows the empty-result message when no country matches the keyword.
                    binding2.tvNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    adapter = new CountryAdapter(list, ContributorSignup.this,ContributorSignup.this);
                    binding2.rcv.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        dialog.show();
    }

    /**
     * The enabled flag and background change together so the button's look matches whether it can
     * be pressed.
     */
    private void disableBt() {
        binding.btSave.setEnabled(false);
        binding.btSave.setBackgroundResource(R.drawable.bt_disable);
    }

    private void enableBt() {
        binding.btSave.setEnabled(true);
        binding.btSave.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
    }

    /**
     * Requests nationalities with a bearer token and appends each entry's id and name to list;
     * initUi calls it once. An error response shows the server's message field as a toast, or the
     * parse error text when the error body is not JSON.
     */
    private void getListCountry() {
        api.getNational("Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(String.valueOf(response.body()));
                        JSONArray array = json.optJSONArray("data");
                        // A missing or empty data array leaves the list unchanged and shows no
                        // message.
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                list.add(new Nationality(obj.optInt("id"), obj.optString("name")));
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(ContributorSignup.this, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        Toast.makeText(ContributorSignup.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(ContributorSignup.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the update body from trimmed fields. Name is always included; job, gender, workplace,
     * dob and mobile are added only when non-empty, and nationality_id only when above 0. For
     * example, name "Ana" and phone "0812" alone give a map with just name and mobile. The user
     * token is passed as stored, since loginMvr saves it already prefixed with Bearer.
     */
    private void register(String name) {
        String profession = binding.edtJob.getText().toString().trim();
        String place = binding.edtPlace.getText().toString().trim();
        String phone = binding.edtPhone.getText().toString().trim();

        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        if (!profession.equals("")) {
            map.put("job", profession);
        }
        if (!gender.equals("")) {
            map.put("gender", gender);
        }
        if (!place.equals("")) {
            map.put("workplace", place);
        }
        if (!birthday.equals("")) {
            map.put("dob", birthday);
        }
        if (!phone.equals("")) {
            map.put("mobile", phone);
        }
        if (nationalID > 0) {
            map.put("nationality_id", nationalID);
        }
        // A successful response that contains "data" stores the profile and hands off to loginMvr,
        // which hides the loading indicator. A successful response without "data" hides it here.
        api.postUpdateProfileUser("api/user/update", QTSHelp.getUserToken(this),map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONObject data = object.optJSONObject("data");
                        if (data != null) {
                            // Missing keys fall back to empty text, 0 or false. A JSON null read
                            // with optString comes back as the text "null", the value initUi
                            // checks for.
                            Profile profile = new Profile(
                                    data.optString("name"),
                                    data.optString("username"),
                                    data.optString("avatar"),
                                    data.optString("gender"),
                                    data.optString("dob"),
                                    data.optString("mobile"),
                                    data.optInt("id"),
                                    data.optBoolean("referred"),
                                    data.optInt("verified"),
                                    data.optString("email"),
                                    data.optBoolean("is_contributor"),
                                    data.optString("job"),
                                    data.optString("workplace"),
                                    data.optString("nationality"),
                                    data.optString("bio"));
                            // Stored before loginMvr runs, so the updated profile is kept even if
                            // the second login fails.
                            QTSHelp.setUserProfile(ContributorSignup.this, profile);
                            loginMvr();
                        } else {
                            QTSHelp.hideLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    QTSHelp.hideLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                QTSHelp.hideLoading();
            }
        });
    }

    /**
     * Logs in on a second API with the email read in initUi and the app's client credentials. It
     * stores the returned token with a Bearer prefix, replacing the token register used. The
     * success dialog appears only after a successful response.
     */
    private void loginMvr() {
        APIUtils.getAPIMaverickLogin().loginMvr(pf.getEmail(), QTSConstrains.l6_client_id, QTSConstrains.l6_client_secret).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONObject data = object.optJSONObject("data");
                        QTSHelp.setUserToken(ContributorSignup.this, "Bearer " + data.optString("token"));
                        popupSuccess();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(ContributorSignup.this, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        Toast.makeText(ContributorSignup.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after both response branches, so the indicator clears behind the success
                // dialog or the error toast.
                QTSHelp.hideLoading();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                QTSHelp.hideLoading();
                Toast.makeText(ContributorSignup.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callback from ClickItemCountry, handed to each CountryAdapter. It closes the open sheet and
     * keeps the id for register. It also shows the name, which popupCountry later uses to
     * pre-check that row.
     */
    @Override
    public void clickItem(Nationality item) {
        dialog.dismiss();
        nationalID = item.getId();
        binding.edtCountry.setText(item.getCountry());
    }
}
