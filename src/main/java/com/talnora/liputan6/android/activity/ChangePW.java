/*
 * Validates an old, new and confirmation password, then posts the change to the server. Each
 * field's error is cleared by a text watcher once non-blank text is entered. An eye toggle per
 * field switches between masked and plain text. validateAndSubmit checks the fields in a fixed
 * order and shows only the first error it finds. Only when every check passes does it show the
 * loading indicator and call changePassword, whose callbacks hide the indicator again.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;

import databinding.ActivityChangePwBinding;

import core.ApiClient;
import core.ApiService;
import core.AppUtils;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class ChangePW extends AppCompatActivity {

    ActivityChangePwBinding binding;

    /**
     * Each flag starts false, matching the masked state the fields are assumed to start in; each
     * toggle flips its own flag.
     */
    boolean newPasswordVisible = false;
    boolean confirmVisible = false;

    boolean oldPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pw);

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.newPasswordToggle.setOnClickListener(this::onToggleNewPasswordVisibility);
        binding.confirmPasswordToggle.setOnClickListener(this::onToggleConfirmVisibility);
        binding.oldPasswordToggle.setOnClickListener(this::onToggleOldPasswordVisibility);


        binding.submitButton.setOnClickListener(this::validateAndSubmit);

        binding.oldPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error only when non-blank text is present; emptying the field again
                // does not bring the error back.
                if (s.toString().trim().length() > 0) {
                    binding.oldPasswordLayout.setError(null);
                }
            }
        });

        binding.newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    binding.newPasswordLayout.setError(null);
                }
            }
        });

        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    binding.confirmPasswordLayout.setError(null);
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onToggleNewPasswordVisibility(View v) {
        if (newPasswordVisible) {
            // Currently visible: mask it again and show the closed-eye icon. Otherwise the null
            // transformation shows plain text.
            binding.newPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
            binding.newPasswordToggle.setImageResource(R.mipmap.ic_eye_close);
        } else {
            binding.newPasswordInput.setTransformationMethod(null);
            binding.newPasswordToggle.setImageResource(R.mipmap.ic_eye_open);
        }
        // Changing the transformation can move the cursor, so it is placed at the end of the
        // trimmed text.
        binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().toString().trim().length());
        newPasswordVisible = !newPasswordVisible;
    }

    private void onToggleConfirmVisibility(View v) {
        if (confirmVisible) {
            binding.confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
            binding.confirmPasswordToggle.setImageResource(R.mipmap.ic_eye_close);
        } else {
            binding.confirmPasswordInput.setTransformationMethod(null);
            binding.confirmPasswordToggle.setImageResource(R.mipmap.ic_eye_open);
        }
        binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().toString().trim().length());
        confirmVisible = !confirmVisible;
    }

    private void onToggleOldPasswordVisibility(View v) {
        if (oldPasswordVisible) {
            binding.oldPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
            binding.oldPasswordToggle.setImageResource(R.mipmap.ic_eye_close);
        } else {
            binding.oldPasswordInput.setTransformationMethod(null);
            binding.oldPasswordToggle.setImageResource(R.mipmap.ic_eye_open);
        }
        binding.oldPasswordInput.setSelection(binding.oldPasswordInput.getText().toString().trim().length());
        oldPasswordVisible = !oldPasswordVisible;
    }

    /**
     * Checks run in order: old filled, old at least 8 characters, new filled, new at least 8,
     * confirmation filled, confirmation equals new, new differs from old. Only the first failure
     * gets an error. For example, old "abc" fails at the length check and no later field is
     * examined. Old "oldpass123" with new "newpass123" and confirmation "newpass124" gets the
     * mismatch error on the confirmation field.
     */
    private void validateAndSubmit(View v) {
        // Values are trimmed, so surrounding spaces neither count toward the 8-character minimum
        // nor are sent.
        String oldPassword = binding.oldPasswordInput.getText().toString().trim();
        String newPassword = binding.newPasswordInput.getText().toString().trim();
        String confirmPassword = binding.confirmPasswordInput.getText().toString().trim();

        if (!TextUtils.isEmpty(oldPassword)) {
            if (oldPassword.length() < 8) {
                binding.oldPasswordLayout.setError(getString(R.string.password_minimal_8_karakter2));
            } else {
                if (TextUtils.isEmpty(newPassword)) {
                    binding.newPasswordLayout.setError(getString(R.string.password_baru_belum_diisi));
                } else if (newPassword.length() < 8) {
                    binding.newPasswordLayout.setError(getString(R.string.password_minimal_8_karakter2));
                } else {
                    if (TextUtils.isEmpty(confirmPassword)) {
                        binding.confirmPasswordLayout.setError(getString(R.string.konfirmasi_password_baru_belum_diisi));
                    } else {
                        if (!confirmPassword.equals(newPassword)) {
                            binding.confirmPasswordLayout.setError(getString(R.string.password_yang_dimasukkan_tidak_cocok));
                        } else {
                            // Compared after trimming, so "secret123 " and "secret123" count as
                            // the same password.
                            if (oldPassword.equals(newPassword)) {
                                binding.newPasswordLayout.setError(getString(R.string.password_baru_sama_dengan_password_lama));
                            } else {
                                // Loading is shown here and hidden in both changePassword
                                // callbacks.
                                AppUtils.showLoading(this);
                                changePassword(oldPassword, newPassword);
                            }
                        }
                    }
                }
            }
        } else {
            binding.oldPasswordLayout.setError(getString(R.string.password_belum_diisi));
        }
    }

    private void changePassword(String oldPassword, String newPassword) {
        ApiService apiService = ApiClient.getApiService();
        // The new password is passed twice, filling both of the last two arguments.
        apiService.postPassword("api/user/password", AppUtils.getToken(this),
                oldPassword, newPassword, newPassword)
                .enqueue(new ApiCallback<JsonObject>() {
                    @Override
                    public void onFailure(ApiCall<JsonObject> call, Throwable e1) {
                        AppUtils.hideLoading();

                        Toast.makeText(ChangePW.this, e1.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ApiCall<JsonObject> call, ApiResponse<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The toast still shows after finish, using this activity as its
                            // context.
                            finish();
                            Toast.makeText(ChangePW.this, "Password berhasil diubah", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any unsuccessful response, whatever its status, is reported as a
                            // wrong old password.
                            binding.oldPasswordLayout.setError("Password Lama salah.");
                        }
                        AppUtils.hideLoading();
                    }
                });
    }
}
