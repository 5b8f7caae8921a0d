/*
 * Signs a user in by email and password or by Google account, stores the token and profile through
 * AppUtils, then either returns a result or opens Home. On the email path, onLoginClick validates
 * the input and loginWithEmail posts to "oauth/token". It saves the token, and fetchUserProfile
 * then loads and stores the profile. On the Google path, startGoogleSignIn returns through
 * onActivityResult to handleGoogleSignInResult, and authenticateWithGoogle swaps the server auth
 * code for an access_token over OkHttp. loginWithGoogleToken then gets the profile and token in
 * one answer. fromSource, taken from the "from" extra, picks the final step on both paths.
 */
package com.talnora.liputan6.android.activities.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.talnora.liputan6.android.databinding.ActivitySignInBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ApiClient;
import common.ApiService;
import common.AppUtils;
import common.Constants;

import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.model.Profile;

public class SignIn extends AppCompatActivity {
  /**
   * Built in setupGoogleSignIn during onCreate and used by startGoogleSignIn; it is null before
   * then.
   */
  GoogleSignInClient  googleSignInClient;
  /**
   * Matched in onActivityResult to pick out the Google sign-in result.
   */
  int                 googleSignInRequestCode = 1236;
  /**
   * Assigned when the activity object is constructed, before onCreate runs.
   */
  ApiService          apiService              = ApiClient.getApiService();
  /**
   * Starts as "" so the equals checks in onSignUpClick and the login callbacks never meet null;
   * "profile" and "auth" are the values they test.
   */
  String              fromSource  = "";
  boolean             passwordVisible = false;
  ActivitySignInBinding   binding;

  /**
   * The server auth code requested here is what authenticateWithGoogle later sends to the token
   * endpoint.
   */
  private void setupGoogleSignIn() {
    GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestServerAuthCode(getString(R.string.default_web_client_id))
            .build();

    googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

    // Only a present extra replaces fromSource, so a missing one keeps "".
    if (getIntent().getStringExtra("from") != null) {
      fromSource = getIntent().getStringExtra("from");
    }

    // Prefills the email field when the launching intent carries one; this needs binding, which
    // onCreate sets before the call.
    if (getIntent().getStringExtra("email") != null) {
      binding.edtEmail.setText(getIntent().getStringExtra("email"));
    }
  }

  private void onBackClick(View v) {
    finish();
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
    binding.edtPw.setSelection(binding.edtPw.getText().toString().trim().length());
    passwordVisible = !passwordVisible;
  }

  /**
   * The else-if shows one error at a time: a bad email hides any password problem, and a valid
   * email with the 7-character password "1234567" shows the password error.
   */
  private void onLoginClick(View v) {
    String email = binding.edtEmail.getText().toString().trim();
    String password = binding.edtPw.getText().toString().trim();
    boolean valid = true;

    if (TextUtils.isEmpty(email) || !AppUtils.isValidEmail(email)) {
      valid = false;
      binding.ipEmail.setError(getString(R.string.email_invalid));
    } else if (TextUtils.isEmpty(password) || password.length() < 8) {
      valid = false;
      binding.ipPw.setError(getString(R.string.pw_invalid));
    }

    if (valid) {
      // Checked before the loading dialog opens, so no dialog is left open when offline.
      if (!AppUtils.isNetworkAvailable(SignIn.this)) {
        AppUtils.showMessage(this, getString(R.string.no_internet));
        return;
      }

      AppUtils.showLoading(SignIn.this);
      loginWithEmail(email, password);
    }
  }

  private void onGoogleSignInClick(View v) {
    if (!AppUtils.isNetworkAvailable(SignIn.this)) {
      AppUtils.showMessage(this, getString(R.string.no_internet));
      return;
    }

    // The dialog is closed later by onActivityResult on cancel, or by the Google callbacks on
    // success or error.
    AppUtils.showLoading(v.getContext());
    startGoogleSignIn();
  }

  private void onSignUpClick(View v) {
    // Coming from "auth" this screen finishes instead of opening another SignUp; otherwise it
    // opens SignUp tagged with "auth".
    if (fromSource.equals("auth")) {
      finish();
    } else {
      startActivity(new Intent(SignIn.this, SignUp.class).putExtra("from", "auth"));
    }
  }

  private void onForgotPasswordClick(View v) {
    startActivity(new Intent(SignIn.this, ForgotPw.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
  }

  /**
   * Unlike the email path, this answer already holds the profile and a bare token, which is saved
   * with a "Bearer " prefix. If "data" is absent, nothing is saved and the screen stays open.
   */
  private void loginWithGoogleToken(String tokenString) {
    apiService.googleLogin(tokenString).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (response.isSuccessful()) {
          try {
            // The Gson body is turned back into text for org.json; a null body becomes "null",
            // which throws JSONException and ends in a toast.
            JSONObject responseJson = new JSONObject(String.valueOf(response.body()));
            JSONObject dataJson = responseJson.optJSONObject("data");

            if (dataJson != null) {
              // optString, optInt and optBoolean fill missing keys with "", 0 and false, so a
              // sparse answer still builds a Profile.
              Profile mUserData = new Profile(
                      dataJson.optString("name"),
                      dataJson.optString("username"),
                      dataJson.optString("avatar"),
                      dataJson.optString("gender"),
                      dataJson.optString("dob"),
                      dataJson.optString("mobile"),
                      dataJson.optInt("id"),
                      dataJson.optBoolean("referred"),
                      dataJson.optInt("verified"),
                      dataJson.optString("email"),
                      dataJson.optBoolean("is_contributor"),
                      dataJson.optString("job"),
                      dataJson.optString("workplace"),
                      dataJson.optString("nationality"),
                      dataJson.optString("bio")
              );

              AppUtils.saveUserData(SignIn.this, mUserData);
              AppUtils.saveToken(SignIn.this, "Bearer " + dataJson.optString("token"));

              if (fromSource.equals("profile")) {
                setResult(Constants.RESULT_PROFILE_UPDATED);
                finish();
              } else {
                startActivity(new Intent(SignIn.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(SignIn.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
          }
        } else {
          try {
            JSONObject errorResponse = new JSONObject(response.errorBody().string());
            // Here the message is read from the top level of the error body, not from a nested
            // "error" object.
            Toast.makeText(SignIn.this, errorResponse.optString("message"), Toast.LENGTH_SHORT).show();
          } catch (JSONException | IOException e) {
            e.printStackTrace();
            Toast.makeText(SignIn.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
          }
        }

        AppUtils.hideLoading();
      }

      @Override
      public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        AppUtils.hideLoading();
        Toast.makeText(SignIn.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * The email is sent as the username, together with the fixed grant type "password" and
   * Constants.CLIENT_ID.
   */
  private void loginWithEmail(String username, String password) {
    apiService.login(
            "oauth/token",
            "password",
            14,
            Constants.CLIENT_ID,
            username,
            password
    ).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        try {
          if (response.isSuccessful()) {
            JSONObject token = new JSONObject(String.valueOf(response.body()));
            // Stored as "<token_type> <access_token>", for example "Bearer abc" when token_type is
            // "Bearer".
            AppUtils.saveToken(SignIn.this, token.optString("token_type") + " " + token.optString("access_token"));

            // getUser reads the token saved just above through getAuthHeader, so saving must come
            // first.
            fetchUserProfile();
          } else {
            // A parse or read failure here is only printed, with no toast.
            JSONObject errorResponse = new JSONObject(response.errorBody().string());
            Toast.makeText(SignIn.this, errorResponse.optString("message"), Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException | IOException e) {
          e.printStackTrace();
        }

        // Runs as soon as fetchUserProfile is queued, so the dialog closes while the profile
        // request is still in flight.
        AppUtils.hideLoading();
      }

      @Override
      public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        AppUtils.hideLoading();
        Toast.makeText(SignIn.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void fetchUserProfile() {
    // Sends the header built from the token just saved by loginWithEmail.
    apiService.getUser("api/user", AppUtils.getAuthHeader(SignIn.this)).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        // A non-success answer leaves the screen unchanged, with no message.
        if (response.isSuccessful()) {
          try {
            JSONObject responseJson = new JSONObject(String.valueOf(response.body()));
            JSONObject dataJson = responseJson.optJSONObject("data");
            if (dataJson != null) {
              Profile mUserData = new Profile(
                      dataJson.optString("name"),
                      dataJson.optString("username"),
                      dataJson.optString("avatar"),
                      dataJson.optString("gender"),
                      dataJson.optString("dob"),
                      dataJson.optString("mobile"),
                      dataJson.optInt("id"),
                      dataJson.optBoolean("referred"),
                      dataJson.optInt("verified"),
                      dataJson.optString("email"),
                      dataJson.optBoolean("is_contributor"),
                      dataJson.optString("job"),
                      dataJson.optString("workplace"),
                      dataJson.optString("nationality"),
                      dataJson.optString("bio")
              );

              AppUtils.saveUserData(SignIn.this, mUserData);
              // The older screens (activity/) read the same answer as their profile.
              QTSHelp.setarrProfile(SignIn.this, new Gson().fromJson(dataJson.toString(), DataProfile.class));

              // Opened from the profile screen: return a result instead of going home
              if (fromSource.equals("profile")) {
                setResult(Constants.RESULT_PROFILE_UPDATED);
                finish();
              } else {
                startActivity(new Intent(SignIn.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(SignIn.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /* Google Sign In */
  private void startGoogleSignIn() {
    Intent signInIntent = googleSignInClient.getSignInIntent();
    startActivityForResult(signInIntent, googleSignInRequestCode);
  }

  /**
   * getResult throws ApiException when the Google sign-in failed, and the dialog is then closed
   * here.
   */
  private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
    try {
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);
      authenticateWithGoogle(account);
    } catch (ApiException e) {
      e.printStackTrace();
      AppUtils.hideLoading();
      Toast.makeText(SignIn.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * OkHttp runs these callbacks off the main thread, so every UI step below is posted through
   * runOnUiThread.
   */
  private void authenticateWithGoogle(GoogleSignInAccount account) {
    String serverAuthCode = account.getServerAuthCode();

    OkHttpClient client = new OkHttpClient();

    RequestBody requestBody = new FormBody.Builder()
      .add("grant_type", "authorization_code")
      .add("client_id", getString(R.string.default_web_client_id))
      .add("client_secret", Constants.CLIENT_SECRET)
      .add("redirect_uri", "")
      .add("code", serverAuthCode)
      .build();

    // APIUtils.baseUrl receives both a full token URL and a relative path and decides which
    // address is posted to.
    Request request = new Request.Builder()
      .url(APIUtils.baseUrl("https://www.googleapis.com/oauth2/v4/token", "google/oauth2/v4/token"))
      .post(requestBody)
      .build();

    client.newCall(request).enqueue(new okhttp3.Callback() {
      @Override
      public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
          // The response code is not checked: any JSON body goes to handleToken, and a body
          // without "access_token" yields "".
          JSONObject responseData = new JSONObject(response.body().string());
          runOnUiThread(() -> handleToken(responseData));
        } catch (JSONException | IOException e) {
          e.printStackTrace();
          runOnUiThread(() -> {
            AppUtils.hideLoading();
            Toast.makeText(SignIn.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
          });
        }
      }

      @Override
      public void onFailure(okhttp3.Call call, IOException e) {
        runOnUiThread(() -> showError(e));
      }

      private void handleToken(JSONObject responseData) {
        // Despite the variable name, this holds the "access_token" value, and it is what
        // googleLogin receives.
        String idToken = responseData.optString("access_token");
        loginWithGoogleToken(idToken);
      }

      private void showError(IOException e) {
        AppUtils.hideLoading();
        Toast.makeText(SignIn.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled or empty result only closes the dialog opened in onGoogleSignInClick.
    if (resultCode == RESULT_OK && data != null) {
      // Google sign in result
      if (requestCode == googleSignInRequestCode) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        handleGoogleSignInResult(task);
      }
    } else {
      AppUtils.hideLoading();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // binding must be set here before setupGoogleSignIn and the listeners below use it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);

    // setupGoogleSignIn writes into binding.edtEmail, so it must run after setContentView.
    setupGoogleSignIn();

    binding.btBack.setOnClickListener(this::onBackClick);
    binding.btPwToggle.setOnClickListener(this::togglePasswordVisibility);
    binding.btSignIn.setOnClickListener(this::onLoginClick);
    binding.btGoogle.setOnClickListener(this::onGoogleSignInClick);
    binding.btSignUp.setOnClickListener(this::onSignUpClick);
    binding.tvForgotPw.setOnClickListener(this::onForgotPasswordClick);
    // These watchers only clear the matching error once the field is non-blank; button state is
    // not tied to the input.
    binding.edtEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
          binding.ipEmail.setError(null);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    binding.edtPw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() > 0) {
          binding.ipPw.setError(null);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }
}
