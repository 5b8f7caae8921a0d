/*
 * Lets a signed-in user complete a contributor profile. It prefills the form from stored user data
 * and loads the nationality list, then keeps the submit button enabled only while name and phone
 * are non-empty and the terms box is checked. On save it posts the profile update; on success it
 * stores the returned user, requests a fresh session token, stores that token and shows a success
 * dialog. The dialog's OK button closes the screen with RESULT_SUCCESS. Fields such as gender, dob
 * and nationalityId hold the user's picks between the listeners and saveProfile.
 */
package com.talnora.liputan6.android.activity.authentication.contributor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import le.CountryAdapter;

import oe.ActivityContributorSignupBinding;
import oe.DialogCountryBinding;
import oe.DialogSuccessBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.ApiClient;
import se.ApiService;
import se.AppUtils;
import se.Constants;

import te.Country;
import te.UserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.OnCountrySelectedListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ContributorSignup extends AppCompatActivity implements OnCountrySelectedListener {

    /**
     * Obtained once when the activity is constructed and shared by the update and nationality
     * requests.
     */
    ApiService apiService = ApiClient.getApiService();
    ActivityContributorSignupBinding binding;
    BottomSheetDialog countryDialog;
    CountryAdapter countryAdapter;
    /**
     * countries holds the full list filled by loadCountries; filteredCountries is a reusable
     * buffer that the search box refills on each keystroke.
     */
    List<Country> countries, filteredCountries;
    UserData contributor;

    /**
     * Zero means no nationality picked yet; saveProfile sends nationality_id only when this is
     * above zero.
     */
    int nationalityId = 0;
    /**
     * An empty string means unset for both gender and dob; saveProfile leaves either key out while
     * it is empty.
     */
    String gender = "";
    String dob = "";

    /**
     * Starts at today with a zero-based month, as Calendar and DatePicker use, and is overwritten
     * by each pick.
     */
    int day, month, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contributor_signup);
        // populateFields runs before any listener below is attached, so its setText and setChecked
        // calls do not change the submit state or the gender field.
        populateFields();

        binding.btnBack.setOnClickListener(this::onCancelClick);
        binding.tvCountry.setOnClickListener(this::onCountryClick);
        binding.tvDob.setOnClickListener(this::onDateClick);
        binding.rgGender.setOnCheckedChangeListener(this::onGenderChanged);
        binding.btnSubmit.setOnClickListener(this::onSaveClick);
        binding.cbTerms.setOnCheckedChangeListener(this::onTermsCheckedChanged);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit is enabled only when trimmed name and phone are both non-empty and terms
                // are checked; the phone watcher and the terms listener apply the same three-part
                // rule.
                String name = charSequence.toString().trim();
                String phone = binding.etPhone.getText().toString().trim();

                if (name.length() > 0 && binding.cbTerms.isChecked() && phone.length() > 0) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = charSequence.toString().trim();
                String name = binding.etName.getText().toString().trim();

                if (phone.length() > 0 && binding.cbTerms.isChecked() && name.length() > 0) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Prefilled gender and date only set the views; the gender and dob fields sent on save change
     * only through the gender listener and the date picker.
     */
    private void populateFields() {
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        countries = new ArrayList<>();
        filteredCountries = new ArrayList<>();
        contributor = AppUtils.getUserData(this);
        binding.etEmail.setText(contributor.getEmail());

        // Stored values are checked against both null and the text "null", since optString turns a
        // JSON null into that text when user data is parsed.
        if (contributor.getGender() != null && !contributor.getGender().equals("null")) {
            // Only "m" selects male; any other stored value selects female.
            if (contributor.getGender().equals("m"))
                binding.rdMale.setChecked(true);
            else
                binding.rdFemale.setChecked(true);
        }

        if (contributor.getDob() != null && !contributor.getDob().equals("null"))
            binding.tvDob.setText(contributor.getDob());

        if (contributor.getMobile() != null && !contributor.getMobile().equals("null"))
            binding.etPhone.setText(contributor.getMobile());

        if (contributor.getName() != null && !contributor.getName().equals("null"))
            binding.etName.setText(contributor.getName());

        // The request is asynchronous, so the country list stays empty until its response arrives.
        loadCountries();
    }

    private void showDatePicker() {
        // Opens at the last picked date, or at today before the first pick.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::onDateSet, this.year, this.month, this.day);
        datePickerDialog.show();
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.year = year;
        // the picker's month is zero-based; keep it that way for the next opening
        this.month = month;
        this.day = dayOfMonth;
        // The string is year, month index plus one, then day, so a picker month index of 2 gives 3
        // in the middle.
        String date = this.year + " " + (this.month + 1) + " " + this.day;
        dob = AppUtils.formatDate(date);
        binding.tvDob.setText(dob);
    }

    /**
     * Builds a new bottom sheet on every call, marks the entry whose name equals the shown
     * country, and reports picks back through onNationalitySelected.
     */
    private void showCountryDialog(String selectedCountry) {
        countryDialog = new BottomSheetDialog(this, R.style.BottomSheetCountryDialogTheme);
        DialogCountryBinding dialogCountryBinding = DialogCountryBinding.inflate(getLayoutInflater());
        countryDialog.setContentView(dialogCountryBinding.getRoot());
        AppUtils.setDialogGravity(countryDialog, Gravity.BOTTOM);

        // With nothing shown yet, selection flags are left as they are.
        if (!selectedCountry.equals("")) {
            for (int i = 0; i < countries.size(); i++) {
                countries.get(i).setSelected(countries.get(i).getName().equals(selectedCountry));
            }
        }

        // The activity is passed as the listener, so a tapped row reaches onNationalitySelected.
        countryAdapter = new CountryAdapter(countries, this, this);
        dialogCountryBinding.rvCountry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dialogCountryBinding.rvCountry.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dialogCountryBinding.rvCountry.setAdapter(countryAdapter);
        AppUtils.setupRecyclerView(dialogCountryBinding.rvCountry);

        dialogCountryBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test on the trimmed text, and each
                // change builds a new adapter rather than updating the old one.
                String keyword = s.toString().trim();
                if (keyword.length() > 0) {
                    // Cleared first so results from the previous keystroke do not pile up.
                    filteredCountries.clear();
                    for (Country country : countries) {
                        String name = country.getName().toLowerCase();
                        keyword = keyword.toLowerCase();
                        // For example, typing "IN" becomes "in" and keeps every name containing
                        // "in" in any case.
                        if (name.contains(keyword)) {
                            filteredCountries.add(country);
                        }
                    }
                    countryAdapter = new CountryAdapter(filteredCountries, ContributorSignup.this, ContributorSignup.this);
                    dialogCountryBinding.rvCountry.setAdapter(countryAdapter);
                    // The empty-state label is shown only when the filtered list has no rows.
                    dialogCountryBinding.tvEmpty.setVisibility(countryAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // A blank search box restores the full list.
                    countryAdapter = new CountryAdapter(countries, ContributorSignup.this, ContributorSignup.this);
                    dialogCountryBinding.rvCountry.setAdapter(countryAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        countryDialog.show();
    }

    /**
     * The OK button dismisses the dialog and closes the activity with RESULT_SUCCESS.
     */
    private void showSuccessDialog() {
        Dialog dialog = new Dialog(this);
        DialogSuccessBinding dialogSuccessBinding = DialogSuccessBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogSuccessBinding.getRoot());
        AppUtils.setDialogGravity(dialog, Gravity.CENTER);
        dialogSuccessBinding.btnOk.setOnClickListener(v -> onSuccessOkClick(dialog, v));
        dialog.show();
    }

    private void onCancelClick(View view) {
        // The back button returns the same result code as a completed signup, so the caller cannot
        // tell the two apart by that code.
        setResult(Constants.RESULT_SUCCESS);
        finish();
    }

    private void onCountryClick(View view) {
        // Passes the name currently shown so the dialog can mark it as selected.
        showCountryDialog(binding.tvCountry.getText().toString());
    }


    private void onDateClick(View view) {
        showDatePicker();
    }

    private void onGenderChanged(RadioGroup radioGroup, int i) {
        // Any checked id other than rd_male maps to "f".
        gender = i == R.id.rd_male ? "m" : "f";
    }

    private void onSaveClick(View view) {
        String name = binding.etName.getText().toString().trim();
        // The loading indicator is hidden inside the update and loginUser callbacks.
        AppUtils.showLoading(this);
        saveProfile(name);
    }

    /**
     * b is the new checked state and is used directly because isChecked would give the same value
     * here.
     */
    private void onTermsCheckedChanged(CompoundButton compoundButton, boolean b) {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();

        if (b && name.length() > 0 && phone.length() > 0) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    private void onSuccessOkClick(Dialog dialog, View view) {
        dialog.dismiss();
        setResult(Constants.RESULT_SUCCESS);
        finish();
    }

    /**
     * Builds the request body with name always present and every optional field included only when
     * it has a value, so unset fields are omitted rather than sent empty.
     */
    private void saveProfile(String name) {
        String job = binding.etJob.getText().toString().trim();
        String workplace = binding.etWorkplace.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();

        HashMap<String, Object> data = new HashMap<>();
        data.put("name", name);
        if (!job.equals("")) {
            data.put("job", job);
        }

        if (!gender.equals("")) {
            data.put("gender", gender);
        }

        if (!workplace.equals("")) {
            data.put("workplace", workplace);
        }

        if (!dob.equals("")) {
            data.put("dob", dob);
        }

        if (!phone.equals("")) {
            data.put("mobile", phone);
        }

        if (nationalityId > 0) {
            data.put("nationality_id", nationalityId);
        }

        // On a 2xx response with a data object, the user is rebuilt and saved and loginUser
        // follows. A 2xx without data shows the server message, and any other status shows the
        // message from the error body.
        apiService.post("api/user/update", AppUtils.getUserToken(this), data)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        AppUtils.hideLoading();
                        Toast.makeText(ContributorSignup.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The Gson body is turned back into JSON text with String.valueOf
                                // and reparsed with org.json.
                                JSONObject responseData = new JSONObject(String.valueOf(response.body()));
                                JSONObject data = responseData.optJSONObject("data");
                                if (data != null) {
                                    // opt accessors give defaults for missing keys, such as an
                                    // empty string, 0 or false, so absent fields never throw here.
                                    UserData user = new UserData(data.optString("name"), data.optString("username"), data.optString("avatar"),
                                            data.optString("gender"), data.optString("dob"), data.optString("mobile"), data.optInt("id"),
                                            data.optBoolean("referred"), data.optInt("verified"), data.optString("email"),
                                            data.optBoolean("is_contributor"), data.optString("job"), data.optString("workplace"),
                                            data.optString("nationality"), data.optString("bio"));

                                    AppUtils.saveUserData(ContributorSignup.this, user);
                                    // Runs only after the new user data is saved; the loading
                                    // indicator stays visible until the login callback ends.
                                    loginUser();
                                } else {
                                    AppUtils.hideLoading();
                                    Toast.makeText(ContributorSignup.this, responseData.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                AppUtils.hideLoading();
                                e.printStackTrace();
                            }
                        } else {
                            AppUtils.hideLoading();
                            try {
                                // A failed read or a non-JSON error body is only printed, so the
                                // user sees no message.
                                JSONObject errorBody = new JSONObject(response.errorBody().string());
                                Toast.makeText(ContributorSignup.this, errorBody.optString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // Requests a new session token and stores it as the bearer token
    private void loginUser() {
        // Logs in again with the email read into contributor at startup and the client
        // credentials; on success it stores the token and shows the success dialog.
        ApiClient.getAuthService()
                .login(contributor.getEmail(), Constants.CLIENT_ID, Constants.CLIENT_SECRET)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        AppUtils.hideLoading();
                        Toast.makeText(ContributorSignup.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject responseData = new JSONObject(String.valueOf(response.body()));
                                JSONObject data = responseData.optJSONObject("data");
                                // The token is stored with the "Bearer " prefix already attached.
                                AppUtils.saveToken(ContributorSignup.this, "Bearer " + data.optString("token"));
                                showSuccessDialog();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            try {
                                JSONObject errorBody = new JSONObject(response.errorBody().string());
                                Toast.makeText(ContributorSignup.this, errorBody.optString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached after both the success and the error branch of this response.
                        AppUtils.hideLoading();
                    }
                });
    }


    @Override
    public void onNationalitySelected(Country country) {
        // Called by the adapter when a row is tapped; the name set here is what the next dialog
        // opening uses to mark the selection.
        countryDialog.dismiss();
        nationalityId = country.getId();
        binding.tvCountry.setText(country.getName());
    }

    /**
     * Appends each returned nationality to countries using the access token. On failure or an
     * error status only a toast appears, and the list stays as it was.
     */
    private void loadCountries() {
        apiService.getNationalities(AppUtils.getAccessToken(this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(ContributorSignup.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject responseData = new JSONObject(String.valueOf(response.body()));
                                JSONArray data = responseData.optJSONArray("data");
                                // A missing or empty array leaves the list unchanged; each element
                                // is cast to JSONObject and read as id and name.
                                if (data != null && data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject item = (JSONObject) data.get(i);
                                        countries.add(new Country(item.optInt("id"), item.optString("name")));
                                    }
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            try {
                                JSONObject errorBody = new JSONObject(response.errorBody().string());
                                Toast.makeText(ContributorSignup.this, errorBody.optString("message"), Toast.LENGTH_SHORT).show();
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The enabled flag and the background change together so the button's look follows its state.
     */
    private void disableSubmit() {
        binding.btnSubmit.setEnabled(false);
        binding.btnSubmit.setBackgroundResource(R.drawable.bt_disable);
    }

    private void enableSubmit() {
        binding.btnSubmit.setEnabled(true);
        binding.btnSubmit.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
    }
}
