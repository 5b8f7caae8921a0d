package com.talnora.liputan6.android.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;

import java.io.IOException;

import databinding.ActivityResetPwBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;

/**
 * Sets a new password using the token from the launching intent. A stays disabled until both
 * entries hold at least 8 characters after trimming.
 */
public class ResetPw extends AppCompatActivity {
  ActivityResetPwBinding binding;
  boolean passwordVisible = false;
  boolean confirmPasswordVisible = false;

  private void onBackClick(View v) {
    finish();
  }

  private void onResetClick(View v) {
    // Both entries are trimmed before sending, so surrounding spaces never become part of the
    // password.
    String password = binding.C.getText().toString().trim();
    String confirmPassword = binding.B.getText().toString().trim();
    AppUtils.showProgress(ResetPw.this);
    resetPassword(password, confirmPassword);
  }

  private void togglePasswordVisibility(View v) {
    if (passwordVisible) {
      // Hide the password
      binding.C.setTransformationMethod(new PasswordTransformationMethod());
      binding.z.setImageResource(R.mipmap.ic_eye_close);
    } else {
      // Show the password
      binding.C.setTransformationMethod(null);
      binding.z.setImageResource(R.mipmap.ic_eye_open);
    }
    // Puts the cursor after the trimmed text. With trailing spaces, as in "abc  ", the cursor
    // lands at 3.
    binding.C.setSelection(binding.C.getText().toString().trim().length());
    // The flag flips after the views change, so true means the text is currently shown.
    passwordVisible = !passwordVisible;
  }

  private void toggleConfirmPasswordVisibility(View v) {
    if (confirmPasswordVisible) {
      // Hide the password
      binding.B.setTransformationMethod(new PasswordTransformationMethod());
      binding.y.setImageResource(R.mipmap.ic_eye_close);
    } else {
      // Show the password
      binding.B.setTransformationMethod(null);
      binding.y.setImageResource(R.mipmap.ic_eye_open);
    }
    binding.B.setSelection(binding.B.getText().toString().trim().length());
    confirmPasswordVisible = !confirmPasswordVisible;
  }

  private void resetPassword(String password, String confirmPassword) {
    // The token travels unchanged in the "token" extra and is sent with both entries.
    String token = getIntent().getStringExtra("token");

      ApiService  apiService= ApiClient.getService();

    Call<JsonObject> resetPasswordCall = apiService.updatePassword(
            token,
            password,
            confirmPassword
    );

    resetPasswordCall.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (response.isSuccessful()) {
          AppUtils.showMessage(ResetPw.this, getString(R.string.password_updated));
          // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing SignIn, this one
          // included, and hands the intent to that SignIn instead of creating a new one.
          startActivity(new Intent(ResetPw.this, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
          try {
            // The error body is expected as {"error": {"message": ...}}. An OkHttp response body
            // can be read only once.
            JSONObject errorResponse = new JSONObject(response.errorBody().string());
            JSONObject errorObject = errorResponse.optJSONObject("error");
            Toast.makeText(ResetPw.this, errorObject.optString("message"), Toast.LENGTH_SHORT).show();
          } catch (JSONException | IOException e) {
            throw new RuntimeException(e);
          }
        }

        // Runs after both the success and the error branch. onFailure hides the progress itself.
        AppUtils.hideProgress();
      }

      @Override
      public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        AppUtils.hideProgress();
        Toast.makeText(ResetPw.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pw);

    binding.x.setOnClickListener(this::onBackClick);
    binding.A.setOnClickListener(this::onResetClick);
    binding.C.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
          binding.E.setError(null);

          // Each watcher checks both entries, so the last edited entry decides the state of A.
          // Lengths are trimmed, so "  abcdefg " counts as 7 and keeps A disabled.
          if (s.toString().trim().length() >= 8 && binding.B.getText().toString().trim().length() >= 8) {
            binding.A.setEnabled(true);
            binding.A.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
            return;
          }
        }

        // Reached when the changed text is blank or either trimmed length is below 8. This
        // disables A and restores its disabled background.
        binding.A.setEnabled(false);
        binding.A.setBackgroundResource(R.drawable.bt_disable);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.B.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
          binding.D.setError(null);

          if (s.toString().trim().length() >= 8 && binding.C.getText().toString().trim().length() >= 8) {
            binding.A.setEnabled(true);
            binding.A.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
            return;
          }
        }

        binding.A.setEnabled(false);
        binding.A.setBackgroundResource(R.drawable.bt_disable);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.z.setOnClickListener(this::togglePasswordVisibility);
    binding.y.setOnClickListener(this::toggleConfirmPasswordVisibility);
  }
}
