/*
 * Profile-completion screen that collects name, username and phone, which are required, plus an
 * optional gender from a bottom sheet and an optional birth date from a picker. It posts them to
 * the user update endpoint, stores the returned Profile through AppUtils and opens Home as a new
 * task. The three text watchers enable the save button only when all three fields are non-blank.
 * The avatar follows a separate path through static QTSConstrains fields: permission request,
 * image chooser, DropImage, a local copy written by processPickedImage, then an upload in
 * uploadAvatar once DropImage reports result 902. Leaving the screen clears the AppUtils pending
 * value.
 */
package com.talnora.liputan6.android.activities.authentication;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DropImage;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.helper.QTSConstrains;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;

import com.talnora.liputan6.android.databinding.ActivityPersonalDataBinding;
import com.talnora.liputan6.android.databinding.PopupChooseGenderBinding;

import com.talnora.liputan6.android.model.Profile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;

public class PersonalData extends AppCompatActivity {

    /**
     * year, month and day start at today in initDate and then hold the last picker choice, so
     * reopening the picker shows that date; month is zero-based, as Calendar and DatePickerDialog
     * use it.
     */
    int year;
    int month;
    int day;
    ActivityPersonalDataBinding binding;
    String email;
    /**
     * Stays empty until the user picks a value from the sheet or the picker.
     */
    String gender = "";
    String dob = "";
    ApiService api;

    {
        // Instance initializer, so api is set before onCreate and before any callback uses it.
        api = ApiClient.getApiService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_data);
        initDate();
        binding.genderInput.setOnClickListener(this::onGenderClick);
        binding.dobInput.setOnClickListener(this::onDateClick);
        binding.changeAvatarButton.setOnClickListener(this::onPickImageClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        // Each of the three watchers clears its own layout error and enables save only when the
        // other two fields are also non-blank. Blanking the field it watches disables save. The
        // check runs after every edit, so the button follows the latest text.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userName = binding.userNameInput.getText().toString().trim();
                String phone = binding.phoneInput.getText().toString().trim();
                if (s.toString().trim().length() > 0) {
                    binding.nameLayout.setError(null);
                    if (!userName.equals("")
                            && !phone.equals("")) enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
        binding.userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = binding.nameInput.getText().toString().trim();
                String phone = binding.phoneInput.getText().toString().trim();
                if (s.toString().trim().length() > 0) {
                    binding.userNameLayout.setError(null);
                    if (!name.equals("")
                            && !phone.equals("")) enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userName = binding.userNameInput.getText().toString().trim();
                String name = binding.nameInput.getText().toString().trim();
                if (s.toString().trim().length() > 0) {
                    binding.phoneLayout.setError(null);
                    if (!userName.equals("")
                            && !name.equals("")) enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
    }

    /**
     * Sends QTSConstrains.pictureFile2 as the multipart part "avatar", under the file's own name.
     * The response is ignored, a failure only shows a toast, and no loading indicator is used.
     */
    private void uploadAvatar() {

        MultipartBody.Part avatar;
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), QTSConstrains.pictureFile2);
        avatar = MultipartBody.Part.createFormData("avatar", QTSConstrains.pictureFile2.getName(), requestFile);

        // Sent with the auth header from AppUtils, like the profile update.
        api.postMultipart("api/user/avatar",
                AppUtils.getAuthHeader(PersonalData.this), avatar
        ).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                Toast.makeText(PersonalData.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }
        });
    }

    /**
     * The enabled flag and the background drawable always change together, so the button's look
     * matches whether it accepts taps.
     */
    private void disableSubmit() {
        binding.saveButton.setEnabled(false);
        binding.saveButton.setBackgroundResource(R.drawable.bt_disable);
    }

    private void enableSubmit() {
        binding.saveButton.setEnabled(true);
        binding.saveButton.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
    }

    @Override
    public void onBackPressed() {
        // Clears the AppUtils pending value on back; onDestroy does the same, so the value is also
        // reset when the screen closes another way.
        super.onBackPressed();
        AppUtils.setPendingValue(this, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.setPendingValue(this, "");
    }

    /**
     * Compresses the bitmap as JPEG at quality 80 into a fixed file name at the external storage
     * root, replacing the previous copy each time; try-with-resources closes the stream. On
     * IOException the trace is printed and the same File is still returned, so the result is
     * non-null whether or not the write finished.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        File file = null;
        try {
            String filePath = Environment.getExternalStorageDirectory().toString();
            file = new File(filePath, "avaLudus.jpg");
            try (OutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                fOut.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // The email comes from the launching intent when present and is only displayed;
        // updateProfile does not send it.
        if (getIntent().getStringExtra("email") != null) {
            email = getIntent().getStringExtra("email");
            binding.emailInput.setText(email);
        }
    }

    private void onGenderClick(View view) {
        showGenderSheet();
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    private void onPickImageClick(View view) {
        // Both storage permissions are needed; if either is missing, both are requested under code
        // 156, and onRequestPermissionsResult opens the chooser once the grant arrives. The
        // chooser result also comes back under 156.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 156);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(intent, "Select File"), 156);
        }
    }

    private void onSaveClick(View view) {
        String name = binding.nameInput.getText().toString().trim();
        String userName = binding.userNameInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        // Checks run in order and only the first failing field gets an error. The trimmed phone
        // must be 9 to 13 characters, so "08123456789" (11) passes and "0812345" (7) fails; name
        // and username only need to be non-empty.
        if (TextUtils.isEmpty(name)) binding.nameLayout.setError(getString(R.string.name_is_required));
        else if (TextUtils.isEmpty(userName))
            binding.userNameLayout.setError(getString(R.string.username_is_required));
        else if (phone.length() < 9 || phone.length() > 13)
            binding.phoneLayout.setError(getString(R.string.phone_is_required));
        else {
            // When offline, the save stops here with a toast and shows no loading indicator, so
            // there is nothing to hide.
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.showLoading(this);
                updateProfile(name, userName, phone);
            } else
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void onDateSet(DatePicker datePicker, int yearT, int monthT, int dayOfMonth) {
        year = yearT;
        // kept zero-based for the picker, shown one-based
        month = monthT;
        day = dayOfMonth;
        // For 15 January 2000 the picker gives monthT 0, so AppUtils.formatDate receives "2000 1
        // 15"; its result is shown and later sent as dob.
        dob = AppUtils.formatDate(year + " " + (month + 1) + " " + day);
        binding.dobInput.setText(dob);
    }

    private void onMaleClick(BottomSheetDialog bottomSheetDialog, View view) {
        binding.genderInput.setText(getString(R.string.laki_laki));
        // Gender is sent as "m" or "f", while the field shows the localized label.
        gender = "m";
        bottomSheetDialog.dismiss();
    }

    private void onFemaleClick(BottomSheetDialog bottomSheetDialog, View view) {
        binding.genderInput.setText(getString(R.string.perempuan));
        gender = "f";
        bottomSheetDialog.dismiss();
    }

    private void showDatePicker() {
        new DatePickerDialog(this, this::onDateSet, year, month, day).show();
    }

    private void showGenderSheet() {
        // Each tap builds a new sheet and binding; both button handlers get this sheet so they can
        // dismiss it after recording the choice.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,
                R.style.BottomSheetDialogTheme);
        PopupChooseGenderBinding viewBinding = PopupChooseGenderBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(viewBinding.getRoot());

        viewBinding.btMale.setOnClickListener(view -> onMaleClick(bottomSheetDialog, view));
        viewBinding.btFemale.setOnClickListener(view -> onFemaleClick(bottomSheetDialog, view));

        bottomSheetDialog.show();
    }

    private void processPickedImage(Uri uri) {
        try {
            // The bitmap goes into QTSConstrains.bmAvatar, which onActivityResult shows when
            // DropImage returns 902.
            QTSConstrains.bmAvatar = AppUtils.loadBitmap(this, uri);
            int orientation = AppUtils.getRotation(uri);
            Log.e("PictureFragment", "rotation:" + orientation);
            // A non-zero rotation rotates the bitmap; if rotating throws, the bitmap is scaled
            // instead. An unrotated image is only scaled, and a rotated one is not scaled
            // afterwards.
            if (orientation != 0) {
                try {
                    QTSConstrains.bmAvatar = AppUtils.rotateBitmap(QTSConstrains.bmAvatar, orientation);
                } catch (Exception e) {
                    QTSConstrains.bmAvatar = AppUtils.scaleBitmap(QTSConstrains.bmAvatar, true);
                }
            } else {
                QTSConstrains.bmAvatar = AppUtils.scaleBitmap(QTSConstrains.bmAvatar, true);
            }
            // The saved copy goes to QTSConstrains.pictureFile. An IOException while loading or
            // reading the rotation only prints a trace and skips this step.
            QTSConstrains.pictureFile = saveBitmapToFile(QTSConstrains.bmAvatar);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void updateProfile(String name, String userName, String phone) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("username", userName);
        fields.put("mobile", phone);
        // Empty gender and dob are left out, so the server receives only the optional fields the
        // user chose.
        if (gender.length() > 0) fields.put("gender", gender);
        if (dob.length() > 0) fields.put("dob", dob);

        api.postFields("api/user/update",
                AppUtils.getAuthHeader(this), fields
        ).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                AppUtils.hideLoading();
                Toast.makeText(PersonalData.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body's string form is parsed again with org.json. Its opt
                        // getters give "", 0 or false for missing keys, so any absent field takes
                        // that default in the Profile.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONObject data = jsonObject.optJSONObject("data");
                        // Without a data object nothing is saved and the screen stays open; only
                        // the loading indicator is hidden below.
                        if (data != null) {
                            Profile user = new Profile(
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
                            AppUtils.saveUserData(PersonalData.this, user);
                            // NEW_TASK with CLEAR_TASK removes this screen and the earlier ones,
                            // so back from Home does not return here.
                            startActivity(new Intent(PersonalData.this, Home.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                    } catch (JSONException e) {
                        Toast.makeText(PersonalData.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // Error replies are read from errorBody. The first message under
                        // errors.username is shown if there is one, otherwise the HTTP status
                        // message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        JSONObject errors = jObjError.optJSONObject("errors");
                        JSONArray uerror = errors != null ? errors.optJSONArray("username") : null;
                        if (uerror != null && uerror.length() > 0)
                            Toast.makeText(PersonalData.this, uerror.get(0).toString(), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(PersonalData.this, response.message(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        Toast.makeText(PersonalData.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached on every onResponse path, since parse failures are caught above;
                // onFailure hides the indicator on its own.
                AppUtils.hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled here. DropImage's 902 is a result
        // code, not RESULT_OK, so it skips this block and is handled below.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case 156:
                    Uri imageUri = data.getData();
                    // The picked URI goes to DropImage as a string extra, launched with request
                    // code 902.
                    Intent i = new Intent(PersonalData.this, DropImage.class);
                    i.putExtra("uri_image", imageUri.toString());
                    startActivityForResult(i, 902);
                    // Runs right after DropImage is launched, on this thread, so
                    // QTSConstrains.bmAvatar is set before that screen can return.
                    processPickedImage(imageUri);
            }
        }
        // A result code of 902 shows QTSConstrains.bmAvatar and uploads
        // QTSConstrains.pictureFile2, whatever the request code.
        if (resultCode == 902) {
            Glide.with(this).load(QTSConstrains.bmAvatar).centerCrop().into(binding.avatarImage);
            uploadAvatar();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, READ_EXTERNAL_STORAGE in the requested order, decides whether the
        // chooser opens; a denial does nothing.
        if (requestCode == 156 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 156);
            }
        }
    }
}
