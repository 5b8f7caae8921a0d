/*
 * Lets a user ask for a password reset for an email address. onCreate wires the back and submit
 * buttons and clears the field error once the email is non-blank. A submit with a valid address
 * shows the shared loading indicator and posts the address through the API, and every callback
 * path hides that indicator again. A true answer opens the Verification screen with the email; any
 * other answer ends in a toast.
 */
package com.talnora.liputan6.android.activities.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talnora.liputan6.android.R;

import com.talnora.liputan6.android.databinding.ActivityForgotPwBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;

public class ForgotPw extends AppCompatActivity {

    ActivityForgotPwBinding binding;
    ApiService api;

    {
        // Runs before onCreate, so the API service is ready before any click can reach
        // requestPasswordReset.
        api = ApiClient.getApiService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pw);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clears the error; a blank field keeps any error it shows until the next
                // submit.
                if (s.toString().trim().length() > 0) {
                    binding.emailLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onSubmitClick(View view) {
        String email = binding.emailInput.getText().toString().trim();
        // Trimmed input must be non-empty and pass AppUtils.isValidEmail; otherwise no request is
        // sent and the layout shows the invalid-email error.
        if (!TextUtils.isEmpty(email) && AppUtils.isValidEmail(email)) {
            AppUtils.showLoading(this);
            requestPasswordReset(email);
        } else {
            binding.emailLayout.setError(getString(R.string.email_invalid));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void requestPasswordReset(String email) {
        api.forgotPassword(AppUtils.getClientHeader(this), email).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                Toast.makeText(ForgotPw.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                AppUtils.hideLoading();
            }

            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Boolean.TRUE.equals treats a null body, which Retrofit gives for a non-2xx
                // reply, the same as false, so both show the user-not-found toast.
                if (Boolean.TRUE.equals(response.body())) {
                    // If Verification is already at the top of the stack, SINGLE_TOP reuses it
                    // rather than stacking another; the "from" extra marks this as the
                    // forgot-password flow.
                    startActivity(new Intent(ForgotPw.this, Verification.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("email", email)
                            .putExtra("from", "forgot"));
                } else {
                    Toast.makeText(ForgotPw.this, getString(R.string.user_not_found), Toast.LENGTH_SHORT).show();
                }
                AppUtils.hideLoading();
            }
        });
    }
}
