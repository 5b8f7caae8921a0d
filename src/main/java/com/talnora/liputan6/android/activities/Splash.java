/*
 * Applies the saved night-mode setting, plays a Lottie splash animation and, when it ends, routes
 * to the next screen. While it plays, onCreate starts two token requests and, when a user token is
 * stored, a profile refresh; each stores its result through QTSHelp when its response arrives. On
 * first run it also seeds a default tab list. When the animation ends, a view intent whose path
 * has more than three segments, or an extra under "data", is handed to Home with a "from" marker.
 * Otherwise the first launch goes to GetStarted and later launches go to Home. The network calls
 * are not awaited, so routing can happen before they finish.
 */
package com.talnora.liputan6.android.activities;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.GetStarted;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Profile;
import com.talnora.liputan6.android.model.TabMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity {
  LottieAnimationView lottie;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The mode is set before super.onCreate so this activity already starts in it; the
    // follow-system setting takes precedence over the app's own dark-mode flag.
    if (QTSHelp.getModeSystem(Splash.this)) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    } else {
      if (QTSHelp.getDarkModeApp(Splash.this)) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
      } else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
      }
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    lottie = findViewById(R.id.animationView);

    lottie.addAnimatorListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      // Routing waits for the animation to finish, so the splash plays in full before any other
      // screen starts.
      @Override public void onAnimationEnd(Animator animation) {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
          List<String> segment = data.getPathSegments();
          // Segment 0 is skipped. A path /a/news-daerah/read/some-slug gives category title "news
          // daerah" (hyphens become spaces), content type "read" and slug "some-slug".
          if (segment.size() > 3) {
            DataMaverick dt = new DataMaverick();
            dt.setCategory_title(segment.get(1).replace("-", " "));
            dt.setContentType(segment.get(2));
            dt.setSlugUrl(segment.get(3));
            startActivity(new Intent(Splash.this, Home.class).putExtra("data", dt).putExtra("from", "app_link"));
          } else {
            if (QTSHelp.getFirstOpenApp(Splash.this)) {
              // The flag is cleared before GetStarted starts, so GetStarted is shown only on the
              // first launch.
              QTSHelp.setFirstOpenApp(Splash.this, false);
              startActivity(new Intent(Splash.this, GetStarted.class));
            } else {
              startActivity(new Intent(Splash.this, Home.class));
            }
          }
        } else {
          // A launch carrying a serialized DataMaverick under "data" is passed to Home together
          // with its "type" string and its own "from" value.
          if (Splash.this.getIntent().getSerializableExtra("data") != null) {
            DataMaverick dt = (DataMaverick) Splash.this.getIntent().getSerializableExtra("data");
            startActivity(new Intent(Splash.this, Home.class).putExtra("type", Splash.this.getIntent().getStringExtra("type"))
                .putExtra("data", dt).putExtra("from", "one_signal"));
          } else {
            if (QTSHelp.getFirstOpenApp(Splash.this)) {
              QTSHelp.setFirstOpenApp(Splash.this, false);
              startActivity(new Intent(Splash.this, GetStarted.class));
            } else {
              startActivity(new Intent(Splash.this, Home.class));
            }
          }
        }
        // The splash finishes after starting the next screen, so pressing back there does not
        // return to it.
        Splash.this.finish();
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });


    // Offline launches only show a toast; the animation still ends and routes as usual, with no
    // tokens or profile fetched.
    if (QTSHelp.checkInternet(Splash.this)) {
      getTokenNewApi();
      getOldToken();
      // The profile refresh runs only when a non-empty user token is stored.
      if (!QTSHelp.getUserToken(Splash.this).equals("")) {
        getUserProfile();
      }
    } else {
      QTSHelp.showToast2(Splash.this, getString(R.string.no_internet));
    }

    // Runs only when no tab list is stored, saving six TabMenu entries built with 0 and true.
    if (QTSHelp.getDefaultTab(Splash.this) == null) {
      List<TabMenu> list = new ArrayList<>();
      list.add(new TabMenu("News", 0, true));
      list.add(new TabMenu("Bola", 0, true));
      list.add(new TabMenu("TV", 0, true));
      list.add(new TabMenu("Bisnis", 0, true));
      list.add(new TabMenu("ShowBiz", 0, true));
      list.add(new TabMenu("Tekno", 0, true));
      QTSHelp.setDefaultTab(list, Splash.this);
    }
  }


  /**
   * Posts the publisher, secret, site name and client ids; a successful non-null body is stored as
   * the new token with "Bearer " in front.
   */
  private void getTokenNewApi() {
    APIService req = APIUtils.getAPIMaverick();
    Map<String, Object> data = new HashMap<>();
    data.put("publisher_id", APIUtils.publisher_id);
    data.put("secret", APIUtils.secret_id);
    data.put("site_name", APIUtils.site_name);
    data.put("client_id", APIUtils.client_id);
    req.getToken(data).enqueue(new Callback<String>() {
      @Override public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
          QTSHelp.setNewToken(Splash.this, "Bearer " + response.body());
        }
      }

      @Override public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(Splash.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
      }
    });

  }

  private void getOldToken() {
    // Requests a client token from oauth/token and stores token_type and access_token joined by a
    // space, for example "Bearer abc".
    Call<JsonObject> req = APIUtils.getAPIService().getTokenClient("oauth/token", QTSConstrains.grant_type, QTSConstrains.client_id, QTSConstrains.client_secret);
    req.enqueue(new Callback<JsonObject>() {
      @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
          try {
            JSONObject job = new JSONObject(String.valueOf(response.body()));
            QTSHelp.setToken(Splash.this, job.optString("token_type") + " " + job.optString("access_token"));
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          try {
            JSONObject job = new JSONObject(response.errorBody().string());
            String message = job.optString("message");
            Toast.makeText(Splash.this, message, Toast.LENGTH_SHORT).show();
          } catch (JSONException | IOException e) {
            e.printStackTrace();
          }
        }
      }

      @Override public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(Splash.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
      }
    });
  }

  private void getUserProfile() {
    // Sends the stored user token to api/user; only a successful response with a data object
    // replaces the stored profile, and a non-success response changes nothing and shows no
    // message.
    Call<JsonObject> req = APIUtils.getAPIService().getProfileUser("api/user", QTSHelp.getUserToken(Splash.this));
    req.enqueue(new Callback<JsonObject>() {
      @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
          try {
            JSONObject job = new JSONObject(String.valueOf(response.body())).optJSONObject("data");
            if (job != null) {
              // Fields missing from the response take the org.json opt defaults: empty strings, 0
              // and false.
              Profile profile = new Profile(job.optString("name"), job.optString("username"), job.optString("avatar"),
                  job.optString("gender"), job.optString("dob"), job.optString("mobile"), job.optInt("id"), job.optBoolean("referred"),
                  job.optInt("verified"), job.optString("email"), job.optBoolean("is_contributor"), job.optString("job"), job.optString("workplace"),
                  job.optString("nationality"), job.optString("bio"));
              QTSHelp.setUserProfile(Splash.this, profile);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(Splash.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
      }
    });

  }
}
