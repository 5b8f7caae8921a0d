/*
 * Lets the signed-in user edit their name, phone and username, replace their avatar and start
 * email verification. initUI fills the fields from the locally stored Profile. Tapping the avatar
 * goes through a permission check, then a gallery chooser; the picked bitmap is passed to
 * DropImage through the static QTSConstrains.bmAvatar, and result 902 shows it. Save validates the
 * input, shows a loading overlay and calls postAvatar, which uploads QTSConstrains.pictureFile2
 * when set and then chains to updateProfile. updateProfile writes the server's returned values
 * back into the stored profile, sets result 101 and finishes; every network callback path ends by
 * hiding the overlay.
 */
package com.talnora.liputan6.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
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
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.Verification;
import com.talnora.liputan6.android.databinding.ActEditProfileBinding;
import com.talnora.liputan6.android.databinding.PopupRqAppStBinding;
import com.talnora.liputan6.android.databinding.PopupRqImgBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Profile;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfile extends BaseActivity {
    ActEditProfileBinding binding;
    /**
     * Request code for the gallery chooser; onActivityResult matches it to handle the picked
     * image.
     */
    private final int SELECT_FILE = 2;
    APIService mAPIService;
    /**
     * email is what checkMail sends to the server; oldUsername decides whether updateProfile
     * includes the username at all.
     */
    String email, oldUsername;

    public EditProfile() {
        // The API service is fetched at construction, so it is ready before onCreate or any click
        // handler runs.
        mAPIService = APIUtils.getAPIService();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Only the API 33+ path launches it; older versions use
     * requestPermissions with code 1 and onRequestPermissionsResult instead.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    galleryIntent();
                } else {
                    Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_edit_profile);

        initUI();

        binding.btBack.setOnClickListener(view -> finish());
        binding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The error is cleared once the name is non-blank, but it is only ever set again
                // by the save button, not while typing.
                if (editable.toString().trim().length() > 0) {
                    binding.ipName.setError(null);
                }
            }
        });
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-blank text clears the phone error even if its length would still fail
                // the save check.
                if (editable.toString().trim().length() > 0) {
                    binding.ipPhone.setError(null);
                }
            }
        });
        binding.rlEditImg.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    galleryIntent();
                } else {
                    // A true rationale flag or an earlier ask means the user denied already, so the
                    // settings popup is shown instead of asking again.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) || QTSHelp.getUserAskPmBefore(this)) {
                        popupRqAppSetting();
                    } else {
                        popupRqImg();
                    }
                }
            } else {
                // Below API 33 both storage permissions must be granted; if either is missing, the
                // popup flow runs.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    galleryIntent();
                } else {
                    // Unlike the API 33+ branch, only the stored ask-before flag is checked here,
                    // without the rationale check.
                    if (QTSHelp.getUserAskPmBefore(this)) {
                        // Already asked once, so send the user to the app settings
                        popupRqAppSetting();
                    } else {
                        popupRqImg();
                    }
                }
            }
        });
        binding.btSave.setOnClickListener(view -> {
            String phone = binding.edtPhone.getText().toString().trim();
            String fullName = binding.edtName.getText().toString().trim();

            // Only the length of the trimmed text is checked, not its characters: "08123456" (8
            // chars) fails and "081234567" (9) passes. Returning here means no name error is shown
            // until the phone passes.
            if (phone.length() < 9 || phone.length() > 13){
                binding.ipPhone.setError(getString(R.string.nomor_telepon_harus_valid));
                return;
            }

            if (TextUtils.isEmpty(fullName)) {
                binding.ipName.setError(getString(R.string.nama_tidak_boleh_kosong));
            } else {
                // The overlay is shown before postAvatar because the upload and update callbacks
                // are the ones that hide it.
                if (QTSHelp.checkInternet(this)) {
                    QTSHelp.showLoading(EditProfile.this);
                    postAvatar();
                } else {
                    QTSHelp.showToast2(this, getString(R.string.no_internet));
                }
            }
        });

        binding.btVerify.setOnClickListener(view -> {
            // checkMail's callbacks hide this overlay on both response and failure.
            QTSHelp.showLoading(this);
            checkMail();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        QTSHelp.trackScreenName("[account] - edit profile", this);
    }

    /**
     * The literal string "null" counts as absent for image, full name, phone and username. With no
     * username, oldUsername stays null, so any non-empty username typed later is sent.
     */
    private void initUI() {
        Profile profile = QTSHelp.getUserProfile(this);

        if (profile.getImg() != null && !profile.getImg().equals("null")) {
            Glide.with(this).load(profile.getImg())
                    .placeholder(R.drawable.avatar)
                    .centerCrop()
                    .into(binding.ivAvatar);
        }
        binding.edtEmail.setText(profile.getEmail());
        email = profile.getEmail();
        if (profile.getFullName() != null && !profile.getFullName().equals("null")) {
            binding.edtName.setText(profile.getFullName());
        }
        if (profile.getPhoneNo() != null && !profile.getPhoneNo().equals("null")) {
            binding.edtPhone.setText(profile.getPhoneNo());
        }
        if (profile.getUsername() != null && !profile.getUsername().equals("null")) {
            oldUsername = profile.getUsername();
            binding.edtUsername.setText(profile.getUsername());
        }
        // Verified values below 2 show the verify row with the alert icon; 2 or more hides the row
        // and shows the check icon. For example, 1 shows the row and 2 hides it.
        binding.llVerify.setVisibility(profile.getVerified() < 2 ? View.VISIBLE : View.GONE);
        binding.ivVerify.setImageResource(profile.getVerified() < 2 ? R.mipmap.ic_alert : R.mipmap.ic_check);
    }


    /**
     * Bottom dialog that explains the image-access request. It records that the user was asked
     * before requesting, so the next denied tap opens the settings popup instead.
     */
    private void popupRqImg() {
        Dialog dialog = new Dialog(this);
        PopupRqImgBinding d = PopupRqImgBinding.inflate(getLayoutInflater());
        dialog.setContentView(d.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        d.btClose.setOnClickListener(view -> dialog.dismiss());
        d.btAccess.setOnClickListener(view -> {
            dialog.dismiss();
            QTSHelp.setUserAskPmBefore(this, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                // Request code 1 is the only code onRequestPermissionsResult reacts to.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        dialog.show();
    }

    /**
     * Second-stage dialog for when permission was already asked for; it requests nothing itself.
     * It opens this package's system app-details page, and the gallery does not open automatically
     * on return.
     */
    private void popupRqAppSetting() {
        Dialog dialog = new Dialog(this);
        PopupRqAppStBinding d = PopupRqAppStBinding.inflate(getLayoutInflater());
        dialog.setContentView(d.getRoot());
        QTSHelp.setupDialog(dialog, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        d.btClose.setOnClickListener(view -> dialog.dismiss());
        d.btAccess.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is inspected, which is READ_EXTERNAL_STORAGE in the array sent by
        // popupRqImg.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                galleryIntent();
            } else {
                Toast.makeText(this, getString(R.string.permission_write_external_storage_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the server whether the stored email exists, using a bearer token. Only a body of
     * exactly true opens Verification with the email and "edit" as origin; false, or a null body
     * from a non-2xx reply, shows the user-not-found toast.
     */
    private void checkMail() {
        mAPIService.checkEmailExist("Bearer " + QTSHelp.getToken(this), email)
                .enqueue(new retrofit2.Callback<Boolean>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<Boolean> call, @NonNull retrofit2.Response<Boolean> response) {
                        if (Boolean.TRUE.equals(response.body())) {
                            startActivity(new Intent(EditProfile.this, Verification.class)
                                    .putExtra("email", email)
                                    .putExtra("from", "edit"));
                        } else Toast.makeText(EditProfile.this,
                                getString(R.string.user_not_found), Toast.LENGTH_SHORT).show();
                        QTSHelp.hideLoading();
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<Boolean> call, @NonNull Throwable t) {
                        QTSHelp.hideLoading();
                        Toast.makeText(EditProfile.this, t.getLocalizedMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void postAvatar() {
        // A file is only uploaded when pictureFile2 is set; with no new avatar, the code goes
        // straight to the profile update.
        if (QTSConstrains.pictureFile2 != null) {
            Log.e("pictureFile2", QTSConstrains.pictureFile2.getName());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), QTSConstrains.pictureFile2);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("avatar", QTSConstrains.pictureFile2.getName(), requestBody);
            mAPIService.postAvatar("api/user/avatar", QTSHelp.getUserToken(this), fileToUpload).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    Log.e("reponse avatar", response.toString());
                    // On success the overlay stays up, because updateProfile hides it when its own
                    // call ends; an avatar failure stops here and skips the profile update.
                    if (response.isSuccessful()) updateProfile();
                    else if (response.code() == 413) {
                        QTSHelp.hideLoading();
                        QTSHelp.showToast2(EditProfile.this, "Entity Too Large");
                    } else {
                        QTSHelp.hideLoading();
                        Toast.makeText(EditProfile.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    Log.e("reponse avatar", t.toString());
                    QTSHelp.hideLoading();
                    Toast.makeText(EditProfile.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            updateProfile();
        }
    }

    /**
     * Name and mobile are always sent. The username is sent only when non-empty and different from
     * oldUsername, compared case-sensitively and then lowercased: with oldUsername "alpha", typing
     * "Alpha" sends "alpha", while leaving it as "alpha" omits the key.
     */
    private void updateProfile() {
        String username = binding.edtUsername.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", binding.edtName.getText().toString().trim());
        if (username.length() > 0 && !username.equals(oldUsername))
            params.put("username", username.toLowerCase());
        params.put("mobile", binding.edtPhone.getText().toString().trim());

        mAPIService.postUpdateProfileUser("api/user/update", QTSHelp.getUserToken(this), params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The Gson body is reparsed through its JSON text into org.json.
                                // The data object's name, avatar, username and mobile replace
                                // those in the stored profile. A JSON null comes back from
                                // optString as the text "null", which initUI treats as absent.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                                JSONObject data = jsonObject.getJSONObject("data");
                                Profile profile = QTSHelp.getUserProfile(EditProfile.this);
                                profile.setFullName(data.optString("name"));
                                profile.setImg(data.optString("avatar"));
                                profile.setUsername(data.optString("username"));
                                profile.setPhoneNo(data.optString("mobile"));
                                QTSHelp.setUserProfile(EditProfile.this, profile);
                                // Result 101 tells the caller the stored profile changed.
                                setResult(101);
                                finish();
                            } catch (JSONException e) {
                                // A malformed success body leaves the user on the screen; the
                                // overlay is still hidden below.
                                e.printStackTrace();
                            }
                        } else
                            try {
                                // From an error body, only the first message under errors.username
                                // is shown; other validation errors produce no message beyond the
                                // overlay closing.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                JSONObject err = jsonObject.optJSONObject("errors");
                                if (err != null) {
                                    JSONArray array = err.optJSONArray("username");
                                    if (array != null && array.length() > 0) {
                                        Toast.makeText(EditProfile.this, array.get(0).toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }

                        // This runs after both branches, including after finish() has been
                        // requested on success.
                        QTSHelp.hideLoading();
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        QTSHelp.hideLoading();
                        Toast.makeText(EditProfile.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                Uri selectedImageUri = data.getData();
                try {
                    QTSConstrains.bmAvatar = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    startActivityForResult(new Intent(this, DropImage.class), 902);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }

        if (resultCode == 902) {
            binding.ivAvatar.setImageBitmap(QTSConstrains.bmAvatar);
            binding.ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        if (resultCode == 85) {
            QTSHelp.showLoading(EditProfile.this);
            updateProfile();
        }

    }
}
