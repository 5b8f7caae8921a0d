/*
 * Lets the signed-in user view and change gender and date of birth, then posts the change to the
 * server. onCreate fills the screen from the stored user through loadProfile, which also seeds the
 * date picker's start date. The gender sheet and date picker write both the visible text and the
 * gender/dob fields. onSaveClick decides whether to call updateProfile. updateProfile sends only
 * the fields chosen in this session, stores the server's returned values in the saved user, and
 * finishes with result code 197.
 */
package com.talnora.liputan6.android.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import databinding.ActivityAccountDataBinding;
import databinding.BottomSheetBinding;

import org.json.JSONException;
import org.json.JSONObject;

import core.ApiClient;
import core.ApiService;
import core.AppUtils;

import model.UserData;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class AccountData extends AppCompatActivity {

    ActivityAccountDataBinding binding;
    /**
     * Start date for the date picker; month is zero-based as in Calendar (January is 0).
     */
    int year, month, dayOfMonth;
    ApiService apiService;
    /**
     * Values chosen in this session, as sent to the server: gender is "m" or "f", dob is
     * AppUtils.formatDate output. Empty means not chosen and not sent.
     */
    String gender = "";
    String dob = "";

    public AccountData() {
        apiService = ApiClient.getApiService();
    }

    private void loadProfile() {
        // Starts at today, so the picker opens on today's date when no stored date of birth
        // exists.
        final Calendar c = Calendar.getInstance();
        if (AppUtils.getUser(this) != null) {
            UserData userData = AppUtils.getUser(this);

            // The literal string "null" is treated the same as a missing value.
            if (userData.getGender() != null && !userData.getGender().equals("null")) {
                // Any stored value other than "m" shows the female label.
                if (userData.getGender().equals("m")) {
                    binding.genderText.setText(getString(R.string.laki_laki));
                } else {
                    binding.genderText.setText(getString(R.string.perempuan));
                }
            }

            if (userData.getDob() != null && !userData.getDob().equals("null")) {
                SimpleDateFormat originDf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // A stored date that does not match yyyy-MM-dd throws out of onCreate, because
                    // the ParseException is rethrown unchecked.
                    c.setTime(originDf.parse(userData.getDob()));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                binding.dobText.setText(userData.getDob());
            }
        }
        // Runs whether or not a user is stored, leaving the picker fields at either the stored
        // date or today.
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        // These locals hide the fields of the same name and hold the displayed text, which
        // loadProfile may already have filled. A stored profile therefore still triggers
        // updateProfile even when nothing was picked; the request then carries only name and
        // mobile.
        String gender = binding.genderText.getText().toString().trim();
        String dob = binding.dobText.getText().toString().trim();
        if (gender.equals("") && dob.equals("")) {
            finish();
        } else {
            AppUtils.showLoading(this);
            updateProfile();
        }
    }

    private void onGenderClick(View v) {
        showGenderSheet();
    }

    private void onDobClick(View v) {
        showDatePicker();
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear,
                           int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        // Calendar months are zero-based, so one is added. For example, 2001, monthOfYear 0, day 5
        // gives "2001 1 5" before formatting.
        dob = AppUtils.formatDate(this.year + " " + (month + 1) + " " + this.dayOfMonth);
        binding.dobText.setText(dob);
    }

    private void onMaleSelected(BottomSheetDialog bottomSheetDialog, View v) {
        binding.genderText.setText(getString(R.string.laki_laki));
        // The label is for display; this code is what updateProfile sends.
        gender = "m";
        bottomSheetDialog.dismiss();
    }

    private void onFemaleSelected(BottomSheetDialog bottomSheetDialog, View v) {
        binding.genderText.setText(getString(R.string.perempuan));
        gender = "f";
        bottomSheetDialog.dismiss();
    }

    private void showDatePicker() {
        new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth), year, month,
                dayOfMonth).show();
    }

    private void showGenderSheet() {
        BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        BottomSheetBinding sheetBinding = BottomSheetBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(sheetBinding.getRoot());
        // The dialog is passed in so each option can dismiss the sheet after it records the
        // choice.
        sheetBinding.maleOption.setOnClickListener(v -> onMaleSelected(bottomSheetDialog, v));
        sheetBinding.femaleOption.setOnClickListener(v -> onFemaleSelected(bottomSheetDialog, v));
        bottomSheetDialog.show();
    }

    private void updateProfile() {
        HashMap<String, Object> params = new HashMap<>();
        // Name and mobile are always resent from the stored user, so a stored user must exist
        // before saving.
        params.put("name", AppUtils.getUser(this).getName());
        params.put("mobile", AppUtils.getUser(this).getMobile());
        if (gender.length() > 0) {
            params.put("gender", gender);
        }
        if (dob.length() > 0) {
            params.put("dob", dob);
        }
        // The loading indicator shown by onSaveClick is hidden in both callbacks.
        apiService.postJson("api/user/update", AppUtils.getToken(this), params).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onFailure(ApiCall<JsonObject> call, Throwable e) {
                AppUtils.hideLoading();
                Toast.makeText(AccountData.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ApiCall<JsonObject> call, ApiResponse<JsonObject> response) {
                if (response.isSuccessful()) {
                    String gender = "";
                    String dob = "";

                    try {
                        // The Gson body is converted to text and reparsed with org.json.
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        JSONObject data = js.optJSONObject("data");
                        // Without a "data" object nothing is saved, no message is shown and the
                        // screen stays open.
                        if (data != null) {
                            // Server "null" strings are stored as empty strings, so loadProfile
                            // shows no value for them next time.
                            gender = data.optString("gender").equals("null") ? "" : data.optString("gender");
                            dob = data.optString("dob").equals("null") ? "" : data.optString("dob");

                            UserData userData = AppUtils.getUser(AccountData.this);
                            userData.setGender(gender);
                            userData.setDob(dob);

                            AppUtils.saveUser(AccountData.this, userData);

                            // Tells the caller that the stored profile changed before the screen
                            // closes.
                            setResult(197);

                            finish();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(AccountData.this, "Pembaharuan gagal", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AccountData.this, "Pembaharuan gagal", Toast.LENGTH_SHORT).show();
                }
                AppUtils.hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_data);
        // Must run after the binding is set, since it writes into the bound text views.
        loadProfile();
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.genderText.setOnClickListener(this::onGenderClick);
        binding.dobText.setOnClickListener(this::onDobClick);
    }
}
