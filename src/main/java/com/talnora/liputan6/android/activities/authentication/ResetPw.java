/*
 * Collects a new password twice and keeps the save button in step with both entries through two
 * text watchers. It then sends both values, with the intent's token, to ApiService.updatePassword.
 * onCreate binds the layout and wires every listener, so every handler depends on binding being
 * set first. A tap on btSave shows the loading dialog, and resetPassword queues the call. Its
 * callback hides the dialog on both the response and the failure path. Success shows a message and
 * brings SignIn forward, while an error body or a network failure is shown as a toast.
 */
package com.talnora.liputan6.android.activities.authentication;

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

import com.talnora.liputan6.android.databinding.ActivityResetPwBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;

/**
 * Sets a new password using the token from the launching intent. btSave stays disabled until both
 * entries hold at least 8 characters after trimming.
 */
public class ResetPw extends AppCompatActivity {
  ActivityResetPwBinding binding;
  /**
   * False means the next tap on btPwToggle reveals the text; the toggle flips this only after
   * swapping the transformation, so it always names the state now shown.
   */
  boolean passwordVisible = false;
  boolean confirmPasswordVisible = false;

  private void onBackClick(View v) {
    finish();
  }

  /**
   * Both trimmed values go to the server as they are; the watchers only guarantee each is at least
   * 8 characters when btSave is enabled.
   */
  private void onResetClick(View v) {
    String password = binding.edtPw.getText().toString().trim();
    String confirmPassword = binding.edtCfPw.getText().toString().trim();
    // The dialog opened here is closed in onResponse or onFailure of resetPassword.
    AppUtils.showLoading(ResetPw.this);
    resetPassword(password, confirmPassword);
  }

  private void togglePasswordVisibility(View v) {
    if (passwordVisible) {
      // Hide the password
      binding.edtPw.setTransformationMethod(new PasswordTransformationMethod());
      binding.btPwToggle.setImageResource(R.mipmap.ic_eye_close);
    } else {
      // Show the password
      binding.edtPw.setTransformationMethod(null);
      binding.btPwToggle.setImageResource(R.mipmap.ic_eye_open);
    }
    // The cursor lands at the trimmed length, so for "abc  " (length 5) it sits at 3, before the
    // trailing spaces.
    binding.edtPw.setSelection(binding.edtPw.getText().toString().trim().length());
    passwordVisible = !passwordVisible;
  }

  /**
   * Mirrors togglePasswordVisibility for the confirmation entry, using its own flag and toggle
   * button.
   */
  private void toggleConfirmPasswordVisibility(View v) {
    if (confirmPasswordVisible) {
      // Hide the password
      binding.edtCfPw.setTransformationMethod(new PasswordTransformationMethod());
      binding.btCfPwToggle.setImageResource(R.mipmap.ic_eye_close);
    } else {
      // Show the password
      binding.edtCfPw.setTransformationMethod(null);
      binding.btCfPwToggle.setImageResource(R.mipmap.ic_eye_open);
    }
    binding.edtCfPw.setSelection(binding.edtCfPw.getText().toString().trim().length());
    confirmPasswordVisible = !confirmPasswordVisible;
  }

  private void resetPassword(String password, String confirmPassword) {
    // Without a "token" extra this is null and is passed on unchanged.
    String token = getIntent().getStringExtra("token");

      ApiService  apiService= ApiClient.getApiService();

    Call<JsonObject> resetPasswordCall = apiService.updatePassword(
            token,
            password,
            confirmPassword
    );

    // Retrofit on Android delivers these callbacks on the main thread, so they can touch views and
    // show toasts directly.
    resetPasswordCall.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (response.isSuccessful()) {
          AppUtils.showMessage(ResetPw.this, getString(R.string.password_updated));
          // With CLEAR_TOP and SINGLE_TOP, an existing SignIn in the task is reused and the
          // activities above it are cleared; otherwise a new one is started.
          startActivity(new Intent(ResetPw.this, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
          try {
            // Only a nested message is shown: a body like {"error":{"message":"x"}} toasts "x",
            // one without an "error" object shows nothing, and a non-JSON body toasts the parse
            // error.
            JSONObject errorResponse = new JSONObject(response.errorBody().string());
            JSONObject errorObject = errorResponse.optJSONObject("error");
            if (errorObject != null) {
              Toast.makeText(ResetPw.this, errorObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
          } catch (JSONException | IOException e) {
            Toast.makeText(ResetPw.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
          }
        }

        // Runs after both branches, so the dialog closes whether the update succeeded or failed.
        AppUtils.hideLoading();
      }

      @Override
      public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        AppUtils.hideLoading();
        Toast.makeText(ResetPw.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pw);

    binding.btBack.setOnClickListener(this::onBackClick);
    binding.btSave.setOnClickListener(this::onResetClick);
    binding.edtPw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A blank change skips straight to the disabling code below, so clearing the field also
        // disables btSave.
        if (s.toString().trim().length() > 0) {
          binding.ipPw.setError(null);

          // Each watcher checks both entries, so the last edited entry decides the state of btSave.
          // Lengths are trimmed, so "  abcdefg " counts as 7 and keeps btSave disabled.
          if (s.toString().trim().length() >= 8 && binding.edtCfPw.getText().toString().trim().length() >= 8) {
            binding.btSave.setEnabled(true);
            binding.btSave.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
            return;
          }
        }

        // Reached when the changed text is blank or either trimmed length is below 8. This
        // disables btSave and restores its disabled background.
        binding.btSave.setEnabled(false);
        binding.btSave.setBackgroundResource(R.drawable.bt_disable);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Same rules as the password watcher, but it clears ipCfPw and compares its text with edtPw.
    binding.edtCfPw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
          binding.ipCfPw.setError(null);

          if (s.toString().trim().length() >= 8 && binding.edtPw.getText().toString().trim().length() >= 8) {
            binding.btSave.setEnabled(true);
            binding.btSave.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
            return;
          }
        }

        binding.btSave.setEnabled(false);
        binding.btSave.setBackgroundResource(R.drawable.bt_disable);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.btPwToggle.setOnClickListener(this::togglePasswordVisibility);
    binding.btCfPwToggle.setOnClickListener(this::toggleConfirmPasswordVisibility);
  }
}
