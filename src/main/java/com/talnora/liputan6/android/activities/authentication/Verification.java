/*
 * Shows the email passed in the intent, checks the code the user types against the server and
 * offers a resend after a three-minute wait. The code input listener stores the typed code in
 * verificationCode and switches the verify button on or off, and onVerifyClick reads that stored
 * value. The email on screen is sent with both requests, together with the saved auth header. Only
 * one countdown runs at a time: startCountdown replaces the previous timer and onDestroy cancels
 * it.
 */
package com.talnora.liputan6.android.activities.authentication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VerificationCodeInputView;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;

import com.talnora.liputan6.android.databinding.ActivityVerifyEmailBinding;

import com.talnora.liputan6.android.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Email code check shared by sign-up and other flows. The "from" extra picks the next screen once
 * the code is accepted.
 */
public class Verification extends AppCompatActivity {
    ActivityVerifyEmailBinding binding;
    /**
     * Null until the input first reports complete. onIncomplete leaves the old value in place, but
     * it disables the verify button, so that value cannot be sent until a new code completes.
     */
    String verificationCode;
    ApiService apiService = ApiClient.getApiService();
    /**
     * At most one timer is live. startCountdown cancels any earlier one before replacing this
     * reference.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initData, which writes the email text and starts a
        // countdown that updates views through the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email);
        initData();
        // The verify button is enabled only while the code input reports complete.
        // verificationCode is set only in onComplete.
        binding.codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String str) {
                verificationCode = str;
                // Hides the keyboard once the last digit is entered so the now-enabled verify
                // button is not covered.
                AppUtils.hideKeyboard(binding.getRoot());
                binding.verifyButton.setEnabled(true);
                binding.verifyButton.setBackgroundResource(R.drawable.bg_bt_masuk_profile);
            }

            @Override
            public void onIncomplete() {
                binding.verifyButton.setEnabled(false);
                binding.verifyButton.setBackgroundResource(R.drawable.bt_disable);
            }
        });
        // Listeners
        binding.resendButton.setOnClickListener(this::onResendClick);
        binding.verifyButton.setOnClickListener(this::onVerifyClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void startCountdown() {
        binding.countdownLayout.setVisibility(View.VISIBLE);
        binding.resendButton.setVisibility(View.GONE);
        // 180000 ms with 1000 ms ticks gives a three-minute lockout on resending.
        if (countDownTimer != null) {
            // Cancelling first keeps a resend from leaving two timers that write the same text,
            // where the older timer's onFinish would show the resend button too early.
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(180000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // `minutes` holds the seconds within the current minute. For 125000 ms left: 125 /
                // 60 = 2 and 125 % 60 = 5, giving "2:05".
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds % 60;
                // Pads with a zero only when the seconds part is below 10. For 42 seconds left, 42
                // % 60 = 42, which gives "0:42" with no padding.
                String status = minutes < 10 ? ":0" : ":";

                if (minutes < 10) {
                    binding.countdownText.setText(seconds / 60 + status + minutes);
                } else {
                    binding.countdownText.setText(seconds / 60 + status + minutes);
                }
            }

            // Runs only when the full time runs out. A timer cancelled by a restart or by
            // onDestroy does not reach this, so the resend button stays hidden in those cases.
            public void onFinish() {
                binding.countdownLayout.setVisibility(View.GONE);
                binding.resendButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * The email shown here is the value later sent to the validation endpoints. The countdown
     * starts at once, so resend is hidden at first.
     */
    private void initData() {
        // With no email extra, the field keeps its layout text, and that text is what both
        // requests send as the email.
        if (getIntent().getStringExtra("email") != null) {
            binding.emailText.setText(getIntent().getStringExtra("email"));
        }
        startCountdown();
    }

    private void onResendClick(View view) {
        // Network is checked before loading is shown, so when offline only a Toast appears and no
        // spinner is left running.
        if (AppUtils.isNetworkAvailable(Verification.this)) {
            AppUtils.showLoading(Verification.this);
            requestValidation();
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void onVerifyClick(View view) {
        binding.errorText.setVisibility(View.INVISIBLE);
        if (AppUtils.isNetworkAvailable(Verification.this)) {
            AppUtils.showLoading(Verification.this);
            // Parsing to int drops leading zeros: "012345" is sent as 12345.
            verifyCode(Integer.parseInt(verificationCode));
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void onCloseClick(View view) {
        // Routed through onBackPressed so closing also clears the saved token.
        onBackPressed();
    }

    private void requestValidation() {
        String token = AppUtils.getAuthHeader(this);
        // The email is read from the on-screen text, not from the intent again.
        apiService.requestValidation("api/user/email/validation/request", token, binding.emailText.getText().toString()).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                AppUtils.hideLoading();
                Toast.makeText(Verification.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject res = new JSONObject(String.valueOf(response.body()));
                        // The countdown restarts only on a successful resend. Other responses just
                        // hide the loading indicator.
                        startCountdown();
                        Toast.makeText(Verification.this, res.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        // A body that cannot be parsed throws here. The hideLoading call below is
                        // not reached on that path.
                        throw new RuntimeException(e);
                    }
                }
                AppUtils.hideLoading();
            }
        });
    }

    private void verifyCode(int code) {
        String token = AppUtils.getAuthHeader(this);
        // The numeric code and the displayed email go out together with the auth header that the
        // registration step saved.
        apiService.validateEmail("api/user/email/validation", token, code, binding.emailText.getText().toString()).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                AppUtils.hideLoading();
                Toast.makeText(Verification.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // No "from" means the sign-up path: PersonalData opens in a cleared task with
                    // the email. "forgot" opens ResetPw with the returned token. Any other value
                    // saves the user and token, then finishes.
                    if (getIntent().getStringExtra("from") == null) {
                        startActivity(new Intent(Verification.this, PersonalData.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .putExtra("email", binding.emailText.getText().toString()));
                    } else {
                        // Non-null here because the null case was handled in the branch above.
                        String from = getIntent().getStringExtra("from");
                        try {
                            JSONObject res = new JSONObject(String.valueOf(response.body()));
                            JSONObject dataObject = res.optJSONObject("data");
                            if (from.equals("forgot")) {
                                // Verification is not finished on this path. SINGLE_TOP reuses a
                                // ResetPw that is already on top instead of stacking another.
                                startActivity(new Intent(Verification.this, ResetPw.class)
                                        .putExtra("token","Bearer "+dataObject.optString("token"))
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            } else {
                                Profile userData = new Profile(
                                        dataObject.optString("name"),
                                        dataObject.optString("username"),
                                        dataObject.optString("avatar"),
                                        dataObject.optString("gender"),
                                        dataObject.optString("dob"),
                                        dataObject.optString("mobile"),
                                        dataObject.optInt("id"),
                                        dataObject.optBoolean("referred"),
                                        dataObject.optInt("verified"),
                                        dataObject.optString("email"),
                                        dataObject.optBoolean("is_contributor"),
                                        dataObject.optString("job"),
                                        dataObject.optString("workplace"),
                                        dataObject.optString("nationality"),
                                        dataObject.optString("bio")
                                );
                                // The user data and token are saved before finish(). The screen
                                // that opened this one therefore finds them stored when it
                                // resumes.
                                AppUtils.saveUserData(Verification.this, userData);
                                AppUtils.showMessage(Verification.this, getString(R.string.verifikasi_email_berhasil));
                                AppUtils.saveToken(Verification.this, "Bearer " + dataObject.optString("token"));
                                // Leaving through finish() skips onBackPressed, so the token saved
                                // just above is kept rather than cleared.
                                finish();
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    // The error text is hidden at the start of each attempt and shown again on any
                    // unsuccessful response.
                    binding.errorText.setVisibility(View.VISIBLE);
                }
                // Hides loading after every response branch, including the ones that start another
                // screen or finish this one.
                AppUtils.hideLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The screen finishes first and the token is cleared afterwards. Both the system back
        // action and the close button come through here.
        super.onBackPressed();
        // Leaving this screen overwrites the token saved during registration with an empty string.
        AppUtils.saveToken(this, "");
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer does not update views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
