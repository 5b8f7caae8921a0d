/*
 * Lets a user create an account either with an email and password or through Google sign-in, and
 * then routes them onward. The email path checks the three fields locally and shows a loading
 * indicator. It then posts to the register endpoint and, on success, stores the returned bearer
 * token and opens Verification; most failure codes instead offer to continue to SignIn with the
 * same email. The Google path launches the Google sign-in screen, trades the returned server auth
 * code for an access token over OkHttp, and sends that token to the backend's Google login, which
 * returns the profile and token to save. The "from" extra, read in setupGoogleSignIn, decides
 * where the user lands next, and the callbacks hide the loading indicator shown before each
 * request.
 */
package com.talnora.liputan6.android.activities.authentication;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.JsonObject;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;

import java.io.IOException;

import common.ApiClient;
import common.ApiService;
import common.AppConstants;
import common.AppUtils;

import com.talnora.liputan6.android.databinding.ActivitySignUpBinding;
import com.talnora.liputan6.android.databinding.PopupEmailExistBinding;

import com.talnora.liputan6.android.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity {
    /**
     * Assigned in onCreate before any listener is attached; every view read or write in this class
     * goes through it.
     */
    ActivitySignUpBinding binding;
    GoogleSignInClient googleSignInClient;
    /**
     * Passed to startActivityForResult and compared in onActivityResult so that only the Google
     * sign-in result is handled.
     */
    int googleSignInRequestCode = 1236;
    int mode = 0;
    /**
     * from holds the caller's "from" extra; the empty-string default keeps the equals checks in
     * onLoginClick and loginWithToken from dereferencing null when no extra was sent.
     */
    String from = "", name = "", username = "", avatar = "";
    ApiService apiService = ApiClient.getApiService();
    /**
     * Both fields start masked; each toggle method flips its own flag after swapping the
     * transformation method, so the flag always describes the current state.
     */
    boolean passwordVisible = false;
    boolean confirmPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        // Runs before the listeners are attached, so googleSignInClient and from are set before
        // any click can use them.
        setupGoogleSignIn();
        // Listeners
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.passwordToggle.setOnClickListener(this::togglePasswordVisibility);
        binding.confirmPasswordToggle.setOnClickListener(this::toggleConfirmPasswordVisibility);
        binding.signUpButton.setOnClickListener(this::validateAndSignUp);
        binding.signInButton.setOnClickListener(this::onLoginClick);
        binding.googleButton.setOnClickListener(this::onGoogleClick);
        validateEditText();
    }

    /**
     * Clears the error that validateAndSignUp set on a field as soon as the field holds non-blank
     * text. Whitespace-only input leaves the error in place, which matches the trim applied when
     * validating.
     */
    private void validateEditText() {
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    binding.emailLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    binding.passwordLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    binding.confirmPasswordLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupGoogleSignIn() {
        // A missing extra leaves from as its empty default.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        // Asks for the email, an ID token and a server auth code for the same web client id;
        // exchangeGoogleToken later trades the server auth code for an access token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestServerAuthCode(getString(R.string.default_web_client_id))
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * When the password is visible it is masked again and the closed-eye icon is shown; otherwise
     * masking is removed and the open-eye icon is shown.
     */
    private void togglePasswordVisibility(View view) {
        if (passwordVisible) {
            binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            binding.passwordToggle.setImageResource(R.mipmap.ic_eye_close);
        } else {
            binding.passwordInput.setTransformationMethod(null);
            binding.passwordToggle.setImageResource(R.mipmap.ic_eye_open);
        }
        // Changing the transformation method moves the caret, so it is put back at the end. The
        // length is trimmed, so for "abcdefgh  " (10 characters) the caret lands at 8, before the
        // trailing spaces.
        binding.passwordInput.setSelection(binding.passwordInput.getText().toString().trim().length());
        passwordVisible = !passwordVisible;
    }

    /**
     * Same flow as togglePasswordVisibility, applied to the confirmation field and its own flag.
     */
    private void toggleConfirmPasswordVisibility(View view) {
        if (confirmPasswordVisible) {
            binding.confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
            binding.confirmPasswordToggle.setImageResource(R.mipmap.ic_eye_close);
        } else {
            binding.confirmPasswordInput.setTransformationMethod(null);
            binding.confirmPasswordToggle.setImageResource(R.mipmap.ic_eye_open);
        }
        binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().toString().trim().length());
        confirmPasswordVisible = !confirmPasswordVisible;
    }

    /**
     * Checks run in order and stop at the first failure, so one tap shows at most one error. For
     * example, a valid email with the password "abc1234" fails the 8-character rule, and the
     * confirmation is never checked. Values are trimmed first, so "  abcdefg " counts as 7
     * characters and is rejected.
     */
    private void validateAndSignUp(View view) {
        String email = binding.emailInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        String confirmPassword = binding.confirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(email) || !AppUtils.isValidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.email_invalid));
            return;
        }
        if (TextUtils.isEmpty(password) || password.length() < 8) {
            binding.passwordLayout.setError(getString(R.string.pw_invalid));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword) || !confirmPassword.equals(password)) {
            binding.confirmPasswordLayout.setError(getString(R.string.pw_does_not_match));
            return;
        }
        // Connectivity is checked only after all fields pass, so field errors show even when
        // offline.
        if (!AppUtils.isNetworkAvailable(SignUp.this)) {
            AppUtils.showMessage(SignUp.this, getString(R.string.no_internet));
            return;
        }

        // Shown here and hidden in the registerEmail callbacks.
        AppUtils.showLoading(SignUp.this);
        registerEmail(email, password);
    }

    private void onLoginClick(View view) {
        // When SignIn opened this screen with "auth", finishing returns to it instead of stacking
        // a new SignIn; otherwise a SignIn is started and tagged with "auth".
        if (from.equals("auth")) {
            finish();
        } else {
            Intent i = new Intent(SignUp.this, SignIn.class);
            i.putExtra("from", "auth");
            startActivity(i);
        }
    }

    private void onGoogleClick(View view) {
        if (!AppUtils.isNetworkAvailable(SignUp.this)) {
            AppUtils.showMessage(SignUp.this, getString(R.string.no_internet));
        } else {
            // The indicator stays up while the Google screen is open; onActivityResult or
            // handleSignInResult hides it.
            AppUtils.showLoading(view.getContext());
            startGoogleSignIn();
        }
    }

    private void startGoogleSignIn() {
        startActivityForResult(googleSignInClient.getSignInIntent(), googleSignInRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, hides the loading indicator that onGoogleClick
        // showed.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == googleSignInRequestCode) {
                com.google.android.gms.tasks.Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            }
        } else {
            AppUtils.hideLoading();
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed; that case hides loading and toasts
     * the message, and only a returned account goes on to the token exchange.
     */
    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            exchangeGoogleToken(account);
        } catch (ApiException e) {
            e.printStackTrace();
            AppUtils.hideLoading();
            Toast.makeText(SignUp.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Exchanges the server auth code for a Google access token
    private void exchangeGoogleToken(GoogleSignInAccount account) {
        // Posts an authorization_code grant form that carries the server auth code and client
        // credentials. OkHttp reports the reply on a background thread, so each UI step below is
        // moved to the main thread with runOnUiThread.
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody body = new FormEncodingBuilder()
                .add("grant_type", "authorization_code")
                .add("client_id", getString(R.string.default_web_client_id))
                .add("client_secret", AppConstants.clientSecret)
                .add("redirect_uri", "")
                .add("code", account.getServerAuthCode())
                .build();

        Request request = new Request.Builder()
                .url(APIUtils.baseUrl("https://www.googleapis.com/oauth2/v4/token", "google/oauth2/v4/token"))
                .post(body)
                .build();

        // enqueue returns at once; this activity's later flow continues only inside these
        // callbacks.
        httpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onResponse(com.squareup.okhttp.Response response) {
                try {
                    // The body is read and parsed off the UI thread; a read or parse failure hides
                    // loading and shows the error on the UI thread.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    runOnUiThread(() -> handleTokenResponse(jsonObject));
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        AppUtils.hideLoading();
                        Toast.makeText(SignUp.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public void onFailure(Request failedRequest, IOException e) {
                runOnUiThread(() -> showNetworkError(e));
            }

            private void handleTokenResponse(JSONObject jsonObject) {
                // optString yields an empty string when the reply has no access_token, so an error
                // reply from the token endpoint still goes on to the backend call with that empty
                // value.
                String accessToken = jsonObject.optString("access_token");
                loginWithToken(accessToken);
            }

            private void showNetworkError(IOException e) {
                AppUtils.hideLoading();
                Toast.makeText(SignUp.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Retrofit delivers these callbacks on the main thread, so they touch views and start
     * activities directly. On success the "data" object is mapped into a Profile and saved
     * together with the token, and then the user is routed by from.
     */
    private void loginWithToken(String token) {
        apiService.googleLogin(token).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                AppUtils.hideLoading();
                Toast.makeText(SignUp.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // String.valueOf on the Gson JsonObject gives its JSON text, which
                        // org.json then parses into an object that supports the opt getters.
                        JSONObject res = new JSONObject(String.valueOf(response.body()));
                        JSONObject dataObject = res.optJSONObject("data");
                        // Without a "data" object nothing is saved and no screen opens; the user
                        // stays here after loading is hidden.
                        if (dataObject != null) {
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
                            AppUtils.saveUserData(SignUp.this, userData);
                            // The token is stored with the "Bearer " prefix already attached.
                            AppUtils.saveToken(SignUp.this, "Bearer " + dataObject.optString("token"));

                            // When opened from the profile screen, the activity returns
                            // resultProfileUpdated to its caller and closes. Otherwise Home starts
                            // with NEW_TASK and CLEAR_TASK, which drops this screen and everything
                            // beneath it from the back stack.
                            if (from.equals("profile")) {
                                SignUp.this.setResult(AppConstants.resultProfileUpdated);
                                SignUp.this.finish();
                            } else {
                                Intent i = new Intent(SignUp.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                } else {
                    try {
                        // The error body is read as JSON with a "message" field; if it cannot be
                        // read or parsed, only a stack trace is printed and no toast appears.
                        JSONObject res = new JSONObject(response.errorBody().string());
                        Toast.makeText(SignUp.this, res.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both the success and error branches, closing the indicator shown
                // before the Google flow began.
                AppUtils.hideLoading();
            }
        });
    }

    /**
     * Sends the current auth header with the email. The password fills both the password and
     * confirmation slots, because validateAndSignUp has already checked that the two match.
     */
    private void registerEmail(String email, String pw) {
        String token = AppUtils.getAuthHeader(this);
        apiService.register("api/user/register/email", token, email, pw, pw).enqueue(new Callback<>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                AppUtils.hideLoading();
                Toast.makeText(SignUp.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject res = new JSONObject(String.valueOf(response.body()));
                        JSONObject dataObject = res.optJSONObject("data");
                        // The token is saved before Verification opens, and Verification receives
                        // the email the server returned rather than the typed one.
                        AppUtils.saveToken(SignUp.this, "Bearer " + dataObject.optString("access_token"));
                        startActivity(new Intent(SignUp.this, Verification.class).putExtra("email", dataObject.optString("email")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only 500 and 404 get fixed toasts. Any other unsuccessful code, such as 422,
                    // is treated as the email being taken and opens showEmailDialog.
                    if (response.code() == 500) {
                        Toast.makeText(SignUp.this, "Server error", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 404) {
                        Toast.makeText(SignUp.this, "Not Found", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other error: offer to sign in with this email instead
                        showEmailDialog(email);
                    }
                }
                // Runs for every response, including after the success branch has already started
                // Verification.
                AppUtils.hideLoading();
            }
        });
    }

    /**
     * Shows a centred dialog whose Indonesian text asks whether to continue signing in with the
     * given email. The login button closes the dialog and opens SignIn with that email and the
     * "auth" tag. The change button only dismisses the dialog, leaving the form as typed so the
     * email can be edited.
     */
    private void showEmailDialog(String email) {
        Dialog dialog = new Dialog(SignUp.this);
        PopupEmailExistBinding dialogEmailBinding = PopupEmailExistBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogEmailBinding.getRoot());
        AppUtils.setDialogGravity(dialog, Gravity.CENTER);

        dialogEmailBinding.tvDes.setText("Lanjut masuk dengan email ini\n" + email + "?");

        dialogEmailBinding.btToLogin.setOnClickListener(r -> {
            dialog.dismiss();
            Intent i = new Intent(r.getContext(), SignIn.class);
            i.putExtra("email",email);
            i.putExtra("from","auth");
            startActivity(i);
        });
        dialogEmailBinding.btChange.setOnClickListener(r -> {
            dialog.dismiss();
        });

        dialog.show();
    }
}
