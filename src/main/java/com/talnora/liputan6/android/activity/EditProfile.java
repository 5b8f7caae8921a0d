/*
 * Lets a signed-in user edit their name, phone, username and avatar, and ask for an email
 * verification. Each onResume fills the form from the stored user through loadProfile, unless
 * onActivityResult has just set keepEdits. Choosing an avatar goes through a permission check and
 * the system chooser. The chosen bitmap is put in ImageHolder.bitmap before DropImage starts, and
 * it is shown when DropImage answers with 902. Saving checks the fields, uploads
 * ImageHolder.pictureFile when it is set, then posts the text fields. A successful update writes
 * the returned fields into the stored user and finishes with result 101.
 */
package com.talnora.liputan6.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.authentication.Verification;

import base.BaseActivity;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

import databinding.DialogPermissionBinding;
import databinding.ActEditProfileBinding;

import model.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;
import common.ImageHolder;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class EditProfile extends BaseActivity {
    ActEditProfileBinding binding;

    /**
     * Request code passed to the chooser; onActivityResult compares the request code with it
     * before reading the chosen image's Uri.
     */
    private final int imageRequestCode = 2;
    ApiService api = ApiClient.getService();
    /**
     * Filled by loadProfile from the stored user; sendVerificationEmail sends it to the server and
     * passes it on to Verification.
     */
    String email;
    /**
     * Set from the stored user when loadProfile runs. updateProfile compares the typed username
     * against it to decide whether to send one.
     */
    String currentUsername;
    /**
     * Set when a screen started for a result (the image chooser, DropImage) answers, so that the
     * resume which follows keeps the typed fields and the new avatar.
     */
    boolean keepEdits;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started. It is launched only on Android 13 and later, and the answer goes to
     * handlePermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> handlePermissionResult(isGranted)
    );

    /**
     * Asks the server, with the app token, to send a code to the stored email. A true body opens
     * Verification marked as coming from "edit"; anything else shows user_not_found. Both paths
     * hide the loading that onVerifyEmailClicked showed.
     */
    private void sendVerificationEmail() {
        api.sendVerification(AppUtils.getAppToken(this), email).enqueue(new retrofit2.Callback<Boolean>() {
            @Override
            public void onFailure(retrofit2.Call<Boolean> call, Throwable t) {
                AppUtils.hideLoading();
                Toast.makeText(EditProfile.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(retrofit2.Call<Boolean> call, Response<Boolean> response) {
                // The body is null on an unsuccessful response, and Boolean.TRUE.equals treats
                // that the same as false.
                Boolean bool = response.body();
                if (Boolean.TRUE.equals(bool)) {
                    startActivity(new Intent(EditProfile.this, Verification.class)
                            .putExtra("email", email)
                            .putExtra("from", "edit"));
                } else {
                    Toast.makeText(EditProfile.this, EditProfile.this.getString(R.string.user_not_found), Toast.LENGTH_SHORT).show();
                }

                AppUtils.hideLoading();
            }
        });
    }

    /**
     * Accepts any image type through ACTION_GET_CONTENT; the choice comes back in onActivityResult
     * under imageRequestCode.
     */
    private void openImagePicker() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select File"), imageRequestCode);
    }

    /**
     * Treats the literal text "null" as missing for the avatar, name and username, while the
     * mobile number is checked only against a real null. A field left blank here keeps whatever
     * the view already shows.
     */
    private void loadProfile() {
        UserData userData = AppUtils.getUser(this);

        if (userData.getAvatar() != null && !userData.getAvatar().equals("null"))
            Glide.with(this).load(userData.getAvatar())
                    .placeholder(R.drawable.avatar)
                    .centerCrop()
                    .into(binding.ivAvatar);

        binding.tvEmail.setText(userData.getEmail());
        email = userData.getEmail();

        if (userData.getName() != null && !userData.getName().equals("null"))
            binding.etName.setText(userData.getName());

        if (userData.getMobile() != null)
            binding.etPhone.setText(userData.getMobile());

        // currentUsername changes only when a username is present, so without one it keeps its
        // earlier value (null on the first load).
        if (userData.getUsername() != null && !userData.getUsername().equals("null")) {
            currentUsername = userData.getUsername();
            binding.etUsername.setText(userData.getUsername());
        }

        // a status below 2 marks an account that is not yet verified
        binding.unverifiedInfo.setVisibility(userData.getVerificationStatus() < 2 ? View.VISIBLE : View.GONE);
        binding.ivVerifyStatus.setImageResource(userData.getVerificationStatus() < 2 ? R.mipmap.ic_alert : R.mipmap.ic_check);
    }

    private void handlePermissionResult(Boolean isGranted) {
        if (isGranted) {
            openImagePicker();
        } else {
            Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * On Android 13 and later, READ_MEDIA_IMAGES is requested through the launcher, or the
     * rationale dialog is shown when the system says one is due. Older versions request read and
     * write storage together. Whenever a permission is missing, the method returns after asking,
     * and the picker opens only from the permission callback. When everything is already granted,
     * it falls through to the picker.
     */
    private void onPickImageClicked(View view) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Untuk Android 13 dan lebih tinggi
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                    showPermissionRationale();
                } else {
                    permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
                return;
            }
        } else {
            // Untuk Android lebih rendah
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is matched in onRequestPermissionsResult, which looks only at the
                // first entry, the read permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }

        openImagePicker();
    }

    /**
     * The phone number is checked before the name, so one click shows at most one error. After
     * trimming, the phone must be 9 to 13 characters: "08123456789" (11) passes and "0812345" (7)
     * fails. The loading shown here stays up until a callback in uploadAvatar or updateProfile
     * hides it.
     */
    private void onSaveClicked(View view) {
        String telp = binding.etPhone.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();

        if (telp.length() < 9 || telp.length() > 13) {
            binding.tilPhone.setError(getString(R.string.nomor_telepon_harus_valid));
        } else if (TextUtils.isEmpty(name)) {
            binding.tilName.setError(getString(R.string.nama_tidak_boleh_kosong));
        } else {
            if (AppUtils.isNetworkAvailable(this)) {
                AppUtils.showLoading(this);
                uploadAvatar();
            } else {
                AppUtils.showMessage(this, getString(R.string.no_internet));
            }
        }
    }

    private void onVerifyEmailClicked(View view) {
        AppUtils.showLoading(this);
        sendVerificationEmail();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens this app's details page in the system settings, where a permission refused earlier can
     * be granted by hand.
     */
    private void openAppSettings(Dialog dialog, View view) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Shown instead of a permission request when the system says a rationale is due. Its two
     * buttons either close the dialog or go to the app settings.
     */
    private void showPermissionRationale() {
        Dialog dialog = new Dialog(this);
        DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        AppUtils.setDialogGravity(dialog, Gravity.CENTER);

        dialogBinding.btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));
        dialogBinding.btnOpenSettings.setOnClickListener(view -> openAppSettings(dialog, view));

        dialog.show();
    }

    /**
     * With ImageHolder.pictureFile set, the file is sent as the multipart field "avatar" with the
     * user token, and the profile fields are posted only after a successful upload. Without a file
     * it goes straight to updateProfile.
     */
    private void uploadAvatar() {
        if (ImageHolder.pictureFile != null) {
            Log.e("pictureFile2", ImageHolder.pictureFile.getName());
            MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", ImageHolder.pictureFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), ImageHolder.pictureFile));
            api.uploadFile("api/user/avatar", AppUtils.getUserToken(this), part)
                    .enqueue(new retrofit2.Callback<com.google.gson.JsonObject>() {
                        @Override
                        public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
                            Log.e("reponse avatar", t.toString());
                            AppUtils.hideLoading();
                            Toast.makeText(EditProfile.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
                            Log.e("reponse avatar", String.valueOf(response.toString()));
                            // On success, loading stays visible because updateProfile hides it
                            // later. A 413 and any other error hide it here, and the text fields
                            // are not sent.
                            if (response.isSuccessful()) {
                                updateProfile();
                            }
                            if (response.code() == 413) {
                                AppUtils.hideLoading();
                                AppUtils.showMessage(EditProfile.this, "Entity Too Large");
                            } else if (!response.isSuccessful()) {
                                AppUtils.hideLoading();
                                Toast.makeText(EditProfile.this, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            updateProfile();
        }
    }

    /**
     * Name and mobile are sent every time. Username is added, in lower case, only when it is
     * non-empty and differs from currentUsername. The comparison is case-sensitive, so "Reader1"
     * against a stored "reader1" sends "reader1".
     */
    private void updateProfile() {
        String username = binding.etUsername.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", binding.etName.getText().toString().trim());

        if (username.length() > 0 && !username.equals(currentUsername)) {
            params.put("username", username.toLowerCase());
        }

        params.put("mobile", binding.etPhone.getText().toString().trim());
        api.postData("api/user/update", AppUtils.getUserToken(this), params).enqueue(new retrofit2.Callback<com.google.gson.JsonObject>() {
            @Override
            public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
                AppUtils.hideLoading();
                Toast.makeText(EditProfile.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Reads the Gson body's text again with org.json and takes its "data"
                        // object. optString returns an empty string for a missing key, and that
                        // empty value is what gets stored. A JSONException leaves the screen open
                        // without a result.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body())).getJSONObject("data");
                        UserData userData = AppUtils.getUser(EditProfile.this);
                        userData.setName(jsonObject.optString("name"));
                        userData.setUsername(jsonObject.optString("username"));
                        userData.setMobile(jsonObject.optString("mobile"));
                        AppUtils.saveUser(EditProfile.this, userData);
                        // Result 101 tells the calling screen that the stored user has changed.
                        setResult(101);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Only the first message under errors.username is shown. Any other error
                        // shape only hides the loading.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        JSONObject errorObj = jsonObject.optJSONObject("errors");
                        if (errorObj != null) {
                            JSONArray jsonArray = errorObj.optJSONArray("username");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                Toast.makeText(EditProfile.this, jsonArray.get(0).toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                AppUtils.hideLoading();
            }
        });
    }

    /**
     * keepEdits is set for every result, so the next onResume does not overwrite typed fields or
     * the avatar preview. The 902 and 85 branches test the result code, not the request code, so
     * they react to whichever screen returns it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        keepEdits = true;

        if (resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri;
            if (requestCode == imageRequestCode) {
                selectedImageUri = data.getData();

                try {
                    // The bitmap is placed in ImageHolder before DropImage starts, and the 902
                    // branch later displays ImageHolder.bitmap.
                    ImageHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    startActivityForResult(new Intent(EditProfile.this, DropImage.class), 902);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

                Log.e("MainActivity", "SELECT_FILE:" + data.getData().toString());

            }
        }

        if (resultCode == 902) {
            Log.d("TAG", "onActivityResult: respone");
            binding.ivAvatar.setImageBitmap(ImageHolder.bitmap);
            binding.ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Result 85 starts the profile update directly, without uploading an avatar.
        if (resultCode == 85) {
            AppUtils.showLoading(this);
            updateProfile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the views and listeners are set up here; the fields are filled in onResume.
        binding = DataBindingUtil.setContentView(this, R.layout.act_edit_profile);
        binding.btnBack.setOnClickListener(this::onBackClicked);

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An error is cleared once the field holds non-blank text; a blank field keeps its
                // error until the next save check.
                if (!(s.toString().trim().length() <= 0)) binding.tilName.setError(null);
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!(s.toString().trim().length() <= 0)) binding.tilPhone.setError(null);
            }
        });

        binding.btnChangeAvatar.setOnClickListener(this::onPickImageClicked);
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.btnVerify.setOnClickListener(this::onVerifyEmailClicked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the storage request made on Android versions below 13; a grant opens the picker.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from Verification shows the stored user again; returning from the image
        // chooser or DropImage keeps the unsaved edits.
        if (!keepEdits) loadProfile();
        // Cleared on every resume, so only the resume right after a result skips the reload.
        keepEdits = false;
    }
}
