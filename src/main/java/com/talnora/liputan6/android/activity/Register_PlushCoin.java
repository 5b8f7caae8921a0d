/*
 * Lets a user type a referral code, send it, and see the reward it earns before moving on. Tapping
 * send calls getCode, which posts the code. A 200 reply chains to getDetails, which fills the
 * popup texts from the reward data, and then to getUserInfo, which rebuilds the shared
 * QTSConstrains.arrProfile, stores it through QTSHelp and opens the popup. The close, skip and
 * result-code-1002 exits all make the same choice: StartSelectCategory when QTSHelp.getcheckUser
 * is true and the shared profile has no liked categories, otherwise Home. Each exit clears the
 * task.
 */
package com.talnora.liputan6.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.model.APINew.profile.Interest;
import com.talnora.liputan6.android.model.APINew.profile.LikedCategory;
import com.talnora.liputan6.android.model.APINew.profile.Location;
import com.talnora.liputan6.android.model.APINew.profile.Pivot;
import com.talnora.liputan6.android.model.APINew.profile.Province;
import com.talnora.liputan6.android.model.Dana;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;

/**
 * The back button is disabled further down, so the only ways out are the close icon, the skip
 * text, the reward button, or a child activity returning result code 1002.
 */
public class Register_PlushCoin extends BaseActivity {
    TextView tv_coin;
    TextView tv_lihat_koin;
    /**
     * Inner panel of the reward popup. It is the view that gets animated, while rl_show_koin is
     * its container. showPopup and hidePopup always switch the two together.
     */
    LinearLayout ln_show_plus_coin;
    TextView tv_kirim;
    TextView tv_lewati;
    EditText edt_code;
    /**
     * Loading overlay. The send tap makes it visible, and the request chain hides it when it ends.
     */
    RelativeLayout rl_loading;
    /**
     * Stays hidden until getCode gets a rejected or non-200 reply. Its text is then either the
     * layout default or a message picked from the error body.
     */
    TextView tv_error_input;
    ImageView img_close;
    RelativeLayout rl_show_koin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_plush_coin);
        // Sets the flag that every exit path later reads back through getcheckUser when choosing
        // between StartSelectCategory and Home.
        QTSHelp.setcheckUser(this, true);
        initUI();

        // One screen-view hit is sent each time onCreate runs, so a recreated activity sends
        // another one.
        AnalyticsApplication application = (AnalyticsApplication)getApplication();
        Tracker t = application.getDefaultTracker();
        t.setScreenName("[front] - Kode Referal");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("08/07 track","[front] - Kode Referal");
    }

    /**
     * Must run after setContentView in onCreate, because each findViewById here looks up views in
     * that layout.
     */
    private void initUI() {
        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_lihat_koin = (TextView) findViewById(R.id.tv_lihat_koin);
        ln_show_plus_coin = (LinearLayout) findViewById(R.id.ln_show_plus_coin);
        tv_kirim = (TextView) findViewById(R.id.tv_kirim);
        tv_lewati = (TextView) findViewById(R.id.tv_lewati);
        edt_code = (EditText) findViewById(R.id.edt_code);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        tv_error_input = (TextView) findViewById(R.id.tv_error_input);
        img_close = (ImageView) findViewById(R.id.img_close);
        rl_show_koin = (RelativeLayout) findViewById(R.id.rl_show_koin);


        // Close icon on the popup. It plays the slide_in_top animation first, then after 300 ms
        // hides the popup and leaves the screen, so the animation can run before the views go
        // GONE.
        img_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ln_show_plus_coin.startAnimation(AnimationUtils.loadAnimation(Register_PlushCoin.this, R.anim.slide_in_top));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Hide the coin popup
                        ln_show_plus_coin.setVisibility(View.GONE);
                        rl_show_koin.setVisibility(View.GONE);
                        // QTSConstrains.arrProfile is dereferenced directly, so it must be
                        // non-null by the time the popup is closed.
                        if(QTSHelp.getcheckUser(Register_PlushCoin.this)  && QTSConstrains.arrProfile.getLikedCategories().size() == 0){
                            Intent i = new Intent(Register_PlushCoin.this, StartSelectCategory.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so
                            // pressing back on the next screen cannot return here.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            try {
                                ArrayList tutorialSwipeDataList = new ArrayList<>();
                                ArrayList tutorialSwipeDataTooltipList = new ArrayList<>();
                                // If the launching intent had no extras, extras is null and the
                                // next line throws. The catch below swallows it, and neither
                                // startActivity nor finish runs.
                                Bundle extras = getIntent().getExtras();
                                tutorialSwipeDataList = (ArrayList) extras.getSerializable("data_tutorial");
                                tutorialSwipeDataTooltipList = (ArrayList) extras.getSerializable("data_tutorial_tooltip");
                                // Only this close path adds the register extra. The skip and
                                // result paths send show_category without it.
                                i.putExtra("register","register");
                                i.putExtra("show_category","show_category");
                                // The incoming homepage and setting extras are passed on as fixed
                                // marker values, and only when they are non-empty strings. For
                                // example, homepage "x" becomes "homepage", while "" or an absent
                                // extra adds nothing.
                                if (getIntent()!=null &&
                                        getIntent().getStringExtra("homepage")!= null &&
                                        getIntent().getStringExtra("homepage").length()>0) {
                                    i.putExtra("homepage","homepage");
                                }
                                if (getIntent()!=null &&
                                        getIntent().getStringExtra("setting")!= null &&
                                        getIntent().getStringExtra("setting").length()>0) {
                                    i.putExtra("setting","setting");

                                }
                                Register_PlushCoin.this.startActivity(i);
                                Register_PlushCoin.this.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent i = new Intent(Register_PlushCoin.this, Home.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            try {
                                // coin_register is passed to Home unchanged, so an absent extra
                                // arrives there as null.
                                i.putExtra("coin_register", getIntent().getStringExtra("coin_register"));
                            } catch ( Exception e){
                                e.printStackTrace();
                            }
                            Register_PlushCoin.this.startActivity(i);
                            Register_PlushCoin.this.finish();
                        }

                    }
                }, 300);
            }
        });

        // Send button. The keyboard is always hidden first. An empty field does nothing and shows
        // no error. Text made only of spaces still counts as input, because the length is checked
        // without trimming.
        tv_kirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_code.getWindowToken(), 0);
                    if (edt_code.getText().toString().length() > 0) {

                        AnalyticsApplication application = (AnalyticsApplication)getApplication();
                        Tracker t = application.getDefaultTracker();
                        // Two events share one category and label and differ only in action:
                        // click, then impression.
                        t.send(new HitBuilders.EventBuilder()
                                .setCategory("kirim")
                                .setAction("click")
                                .setLabel("kodereferal::kirim")
                                .build());

                        Tracker t1 = application.getDefaultTracker();
                        t1.send(new HitBuilders.EventBuilder()
                                .setCategory("kirim")
                                .setAction("impression")
                                .setLabel("kodereferal::kirim")
                                .build());

                        Log.e("08/07 track","kirim click kodereferal::kirim");
                        Log.e("08/07 track","kirim Impression kodereferal::kirim");


                        // The overlay is shown before the request so it covers the screen while
                        // getCode, getDetails and getUserInfo run one after another.
                        rl_loading.setVisibility(View.VISIBLE);
                        getCode();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Skip button. It sends its own click and impression events, then routes like the close
        // icon but without the animation delay and without the register extra.
        tv_lewati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsApplication application = (AnalyticsApplication)getApplication();
                Tracker t = application.getDefaultTracker();
                t.send(new HitBuilders.EventBuilder()
                        .setCategory("lewati")
                        .setAction("click")
                        .setLabel("kodereferal::lewati")
                        .build());

                Tracker t1 = application.getDefaultTracker();
                t1.send(new HitBuilders.EventBuilder()
                        .setCategory("lewati")
                        .setAction("impression")
                        .setLabel("kodereferal::lewati")
                        .build());

                Log.e("08/07 track","lewati click kodereferal::lewati");
                Log.e("08/07 track","lewati Impression kodereferal::lewati");


                if(QTSHelp.getcheckUser(Register_PlushCoin.this)  && QTSConstrains.arrProfile.getLikedCategories().size() == 0){
                    Intent i = new Intent(Register_PlushCoin.this, StartSelectCategory.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        ArrayList tutorialSwipeDataList = new ArrayList<>();
                        ArrayList tutorialSwipeDataTooltipList = new ArrayList<>();
                        Bundle extras = getIntent().getExtras();
                        tutorialSwipeDataList = (ArrayList) extras.getSerializable("data_tutorial");
                        tutorialSwipeDataTooltipList = (ArrayList) extras.getSerializable("data_tutorial_tooltip");
                        i.putExtra("show_category","show_category");
                        if (getIntent()!=null &&
                                getIntent().getStringExtra("homepage")!= null &&
                                getIntent().getStringExtra("homepage").length()>0) {
                            i.putExtra("homepage","homepage");
                        }
                        if (getIntent()!=null &&
                                getIntent().getStringExtra("setting")!= null &&
                                getIntent().getStringExtra("setting").length()>0) {
                            i.putExtra("setting","setting");

                        }
                        startActivity(i);
                        finish();
                    } catch ( Exception e){
                        e.printStackTrace();
                    }
                } else {

                    // The keyboard is hidden only in this Home branch, before leaving.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_code.getWindowToken(), 0);
                    Intent i = new Intent(Register_PlushCoin.this, Home.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        i.putExtra("coin_register", getIntent().getStringExtra("coin_register"));
                    } catch ( Exception e){
                        e.printStackTrace();
                    }
                    startActivity(i);
                    finish();
                }

            }
        });

        // The label set by getDetails decides where this goes. "Lihat Kupon Saya" (the prizes
        // reward) opens KoinHistory2 on its second page. Any other label, including the layout
        // default, opens KoinHistory. Both wait 400 ms so hidePopup's 300 ms hide finishes first.
        tv_lihat_koin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
                if(tv_lihat_koin.getText().toString().equals("Lihat Kupon Saya")) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent ii = new Intent(Register_PlushCoin.this, KoinHistory2.class)
                                    .putExtra("posi_viewpager",1);
                            startActivityForResult(ii, 1002);
                            // This activity finishes right after starting KoinHistory2, so that
                            // child's result is not delivered back to onActivityResult here.
                            finish();
                        }
                    }, 400);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent ii = new Intent(Register_PlushCoin.this, KoinHistory.class);
                            // This activity stays alive here, so when KoinHistory returns result
                            // code 1002, onActivityResult routes onward.
                            startActivityForResult(ii, 1002);
                        }
                    }, 400);
                }
            }
        });
    }

    /**
     * Fetches the reward attached to the redeemed code and sets the popup texts, then chains to
     * getUserInfo.
     */
    private void getDetails() {

        Call<JsonObject> userCall = APIUtils.getAPIService3().getDetailRedemCode("api/referral/1", "Bearer " + QTSHelp.getToken(Register_PlushCoin.this));
        userCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // isSuccessful accepts any 2xx code, but only 200 goes on. A 201 or 204 only hides
                // the overlay, and no popup is shown.
                if (response.isSuccessful() && response.code() == 200) {
                    try {
                        // The Gson JsonObject body is turned back into JSON text and re-parsed
                        // with org.json. A null body becomes the text "null", which fails to
                        // parse, and the catch below takes it.
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONObject data = object.optJSONObject("data");

                        //cek type hadiah koin atau prizes
                        if(data.optString("referral_redeem_reward_type").equals("coin")) {
                            // Worked case: type "coin" with value 50 gives "Selamat, Kamu
                            // mendapatkan hadiah 50 koin! " and sets the button label that routes
                            // to KoinHistory.
                            tv_lihat_koin.setText("Lihat Koin Saya");
                            tv_coin.setText("Selamat, Kamu mendapatkan hadiah " + data.opt("referral_redeem_reward_value").toString() + " koin! ");
                        } else if(data.optString("referral_redeem_reward_type").equals("prizes")) {
                            tv_lihat_koin.setText("Lihat Kupon Saya");
                            tv_coin.setText("Selamat, Kamu mendapatkan hadiah kupon " + data.opt("referral_redeem_reward_value").toString());
                        } else {
                            // For any other reward type the message is hidden and the button keeps
                            // its layout label.
                            tv_coin.setVisibility(View.GONE);
                        }

                        // getUserInfo is reached only if the parsing above did not throw. An
                        // exception skips the profile refresh and the popup.
                        getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    rl_loading.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reloads the user profile from api/user into the shared QTSConstrains.arrProfile and persists
     * it. It then shows the reward popup whether the request succeeded, failed or could not be
     * parsed.
     */
    private void getUserInfo(){
        Call<JsonObject>userCall1 = APIUtils.getAPIService3().getProfileUser("api/user","Bearer "+ QTSHelp.getToken(Register_PlushCoin.this));
        userCall1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    JSONObject jsonObject1;
                    // The shared profile is replaced before parsing starts. If any strict get call
                    // below throws, setarrProfile is never reached, and the global is read again
                    // from the stored copy, which stays as it was.
                    QTSConstrains.arrProfile = new DataProfile();
                    try {
                        jsonObject1 = new JSONObject(String.valueOf(response.body()));
                        // The strict getters (getJSONObject, getString, getInt) throw
                        // JSONException on a missing key, which jumps to the catch with the
                        // profile only partly filled. The opt getters instead fall back to 0, ""
                        // or false.
                        JSONObject jsonObjectUser = jsonObject1.getJSONObject("data");
                        Log.e("error", jsonObjectUser.getString("name") + " - " + jsonObjectUser.getInt("id"));
                        QTSConstrains.arrProfile.setId(jsonObjectUser.getInt("id"));
                        QTSConstrains.arrProfile.setName(jsonObjectUser.getString("name"));
                        JSONArray array = jsonObjectUser.optJSONArray("liked_categories");

                        List<LikedCategory> likedCategoryList = new ArrayList<>();
                        // Equivalent to i < length(). A missing "liked_categories" key leaves
                        // array null, and the list stays empty.
                        for (int i = 0; array != null && i <= array.length()-1; i++)
                        {
                            JSONObject obj= array.getJSONObject(i);

                            likedCategoryList.add(new LikedCategory(
                                    obj.optInt("category_id"),
                                    obj.optString("category_name")
                            ));
                        }

                        QTSConstrains.arrProfile.setLikedCategories(likedCategoryList);
                        // avatar, dob, gender and mobile are required: if any of them is missing,
                        // the parse stops here.
                        QTSConstrains.arrProfile.setAvatar(jsonObjectUser.getString("avatar"));
                        QTSConstrains.arrProfile.setDob(jsonObjectUser.getString("dob"));
                        QTSConstrains.arrProfile.setGender(jsonObjectUser.getString("gender"));
                        QTSConstrains.arrProfile.setMobile(jsonObjectUser.getString("mobile"));
                        QTSConstrains.arrProfile.setEmail(jsonObjectUser.optString("email"));
                        QTSConstrains.arrProfile.setStatus(jsonObjectUser.optString("status"));
                        QTSConstrains.arrProfile.setEducation(jsonObjectUser.optString("education"));
                        QTSConstrains.arrProfile.setChildren(jsonObjectUser.optString("children"));
                        QTSConstrains.arrProfile.setCar(jsonObjectUser.optBoolean("car"));
                        QTSConstrains.arrProfile.setBike(jsonObjectUser.optBoolean("bike"));
                        // coins is set again further down with the strict getInt, and that later
                        // value is the one left in the profile.
                        QTSConstrains.arrProfile.setCoins(jsonObjectUser.optInt("coins"));
                        QTSConstrains.arrProfile.setRole(jsonObjectUser.optString("role"));
                        QTSConstrains.arrProfile.setReferred(jsonObjectUser.optBoolean("referred"));
                        QTSConstrains.arrProfile.setApp_version(jsonObjectUser.optString("app_version"));


                        // getJSONArray throws for a missing or non-array interest key instead of
                        // returning null. In that case control goes to the catch, not past this
                        // block.
                        if( jsonObjectUser.getJSONArray("interest") != null ) {
                            List<Interest> interestList = new ArrayList<>();
                            for (int i = 0; i <= jsonObjectUser.getJSONArray("interest").length() - 1; i++) {
                                JSONObject obj = jsonObjectUser.getJSONArray("interest").getJSONObject(i);

                                Pivot pivot = new Pivot();
                                Interest interest = new Interest();

                                interest.setId(obj.optInt("id"));
                                interest.setName(obj.optString("name"));
                                interest.setOrder(obj.optInt("order"));
                                interest.setShow(obj.optInt("show"));
                                interest.setCreatedAt(obj.optString("created_at"));
                                interest.setUpdatedAt(obj.optString("updated_at"));

                                // Every interest entry must contain a pivot object, or the whole
                                // profile parse fails. The fields inside the pivot fall back to 0.
                                pivot.setInterestId(obj.getJSONObject("pivot").optInt("interest_id"));
                                pivot.setUserId(obj.getJSONObject("pivot").optInt("user_id"));
                                interest.setPivot(pivot);
                                interestList.add(interest);
                            }
                            QTSConstrains.arrProfile.setInterest(interestList);
                        }
                        Log.e("data location", ""+jsonObjectUser.get("location"));
                        // get throws when the location key is absent. A JSON null comes back as
                        // JSONObject.NULL, whose equals(null) is true, so the block is skipped and
                        // the profile keeps no location.
                        if (!jsonObjectUser.get("location").equals(null)) {
                            JSONObject obj = jsonObjectUser.getJSONObject("location");
                            Location location = new Location();
                            location.setId(obj.getInt("id"));
                            // province_id is read as a string, while the id of the nested province
                            // object is read as an int.
                            location.setProvinceId(obj.getString("province_id"));
                            location.setName(obj.getString("name"));

                            Province province = new Province();
                            JSONObject obj2 = obj.getJSONObject("province");
                            province.setId(obj2.getInt("id"));
                            province.setName(obj2.getString("name"));

                            location.setProvince(province);
                            QTSConstrains.arrProfile.setLocation(location);
                        }

                        // verified, quota_game and coins are required integers. A missing one
                        // fails the whole parse even though the earlier fields are already set.
                        QTSConstrains.arrProfile.setVerified(jsonObjectUser.getInt("verified"));
                        QTSConstrains.arrProfile.setQuota_game(jsonObjectUser.getInt("quota_game"));
                        QTSConstrains.arrProfile.setCoins(jsonObjectUser.getInt("coins"));

                        // Counts that are absent from the reply are stored as 0.
                        QTSConstrains.arrProfile.setLikedArticles(jsonObjectUser.optInt("liked_articles"));
                        QTSConstrains.arrProfile.setLikedTags(jsonObjectUser.optInt("liked_tags"));
                        QTSConstrains.arrProfile.setLikedPublishers(jsonObjectUser.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setLikedPublishers(jsonObjectUser.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setMagazines(jsonObjectUser.optInt("magazines"));
                        // The Dana object is attached empty; no field of it is read from the
                        // reply.
                        Dana dana = new Dana();

                        QTSConstrains.arrProfile.setDana(dana);
                        // Persisting here is what lets getCode later read the user id through
                        // QTSHelp.getarrProfile.
                        QTSHelp.setarrProfile(Register_PlushCoin.this, QTSConstrains.arrProfile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        QTSConstrains.arrProfile = null;
                        QTSHelp.getarrProfile(Register_PlushCoin.this);
                    }
                    rl_loading.setVisibility(View.GONE);
                }else {
                    rl_loading.setVisibility(View.GONE);
                }
                // Called outside the success check, so a non-2xx profile reply still opens the
                // popup with whatever text getDetails set.
                showPopup();
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
                showPopup();
            }
        });
    }

    /**
     * Visibility is set before the animation starts so the slide plays on a view that is being
     * drawn.
     */
    private void showPopup(){
        rl_show_koin.setVisibility(View.VISIBLE);
        ln_show_plus_coin.setVisibility(View.VISIBLE);
        ln_show_plus_coin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom));
    }

    /**
     * The animation starts at once and the views are hidden 300 ms later. Callers that navigate
     * afterwards wait 400 ms so this hide has already happened.
     */
    private void hidePopup(){
        ln_show_plus_coin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_top));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ln_show_plus_coin.setVisibility(View.GONE);
                rl_show_koin.setVisibility(View.GONE);
            }
        }, 300);
    }

    /**
     * Posts the typed code with the bearer token and the id of the stored profile. If
     * getarrProfile returns null, getId throws, the outer catch swallows it, and no request is
     * sent.
     */
    private void getCode(){
        try{
                Call<JsonObject> userCall = APIUtils.getAPIService3().postInputCode("api/user/referral/1", "Bearer " + QTSHelp.getToken(Register_PlushCoin.this), edt_code.getText().toString(), QTSHelp.getarrProfile(this).getId());
                userCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // Only a 200 goes on to getDetails. Any other 2xx shows the error view
                            // with its layout text.
                            if(response.code() == 200) {
                                getDetails();
                            } else {
                                rl_loading.setVisibility(View.GONE);
                                tv_error_input.setVisibility(View.VISIBLE);
                            }
                        }else {
                            rl_loading.setVisibility(View.GONE);
                            tv_error_input.setVisibility(View.VISIBLE);
                            try {
                                // errorBody().string() reads the body stream, which can be read
                                // only once. The expected shape is an error object holding a
                                // message string.
                                JSONObject jsonOBJECTn = new JSONObject(response.errorBody().string());
                                JSONObject jsonObject = jsonOBJECTn.getJSONObject("error");
                                String getMessage = jsonObject.getString("message");
                                // Messages are compared after lowercasing, so "The Code Is
                                // Invalid" matches too. The two "already" messages share one text,
                                // and any other message is shown as the server sent it.
                                if (getMessage.toLowerCase().equals("the code is invalid")) {
                                    tv_error_input.setText("Kode referal salah atau kamu bukan pengguna baru");
                                } else if (getMessage.toLowerCase().equals("user id already exists")) {
                                    tv_error_input.setText("Kamu Sudah Berhasil Menginput Kode Referal Sebelumnya");
                                } else if (getMessage.toLowerCase().equals("already redeem a code")) {
                                    tv_error_input.setText("Kamu Sudah Berhasil Menginput Kode Referal Sebelumnya");
                                } else {
                                    tv_error_input.setText(getMessage);
                                }
                            } catch (Exception e) {
                                // If the error body is not in the expected shape, the exception
                                // message appears as a toast while the error view keeps its
                                // previous text.
                                Toast.makeText(Register_PlushCoin.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure only hides the overlay: no error text or popup is
                        // shown.
                        rl_loading.setVisibility(View.GONE);
                    }
                });
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child that finishes with result code
        // 1002 starts the same routing as the skip button.
        if (resultCode == 1002) {
            if(QTSHelp.getcheckUser(Register_PlushCoin.this)  && QTSConstrains.arrProfile.getLikedCategories().size() == 0){
                Intent i = new Intent(Register_PlushCoin.this, StartSelectCategory.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    ArrayList tutorialSwipeDataList = new ArrayList<>();
                    ArrayList tutorialSwipeDataTooltipList = new ArrayList<>();
                    Bundle extras = getIntent().getExtras();
                    tutorialSwipeDataList = (ArrayList) extras.getSerializable("data_tutorial");
                    tutorialSwipeDataTooltipList = (ArrayList) extras.getSerializable("data_tutorial_tooltip");
                    i.putExtra("show_category","show_category");
                    if (getIntent()!=null &&
                            getIntent().getStringExtra("homepage")!= null &&
                            getIntent().getStringExtra("homepage").length()>0) {
                        i.putExtra("homepage","homepage");
                    }
                    if (getIntent()!=null &&
                            getIntent().getStringExtra("setting")!= null &&
                            getIntent().getStringExtra("setting").length()>0) {
                        i.putExtra("setting","setting");

                    }
                    startActivity(i);
                    finish();
                } catch ( Exception e){
                    e.printStackTrace();
                }
            } else {
                Intent i = new Intent(Register_PlushCoin.this, Home.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    i.putExtra("coin_register", getIntent().getStringExtra("coin_register"));
                } catch ( Exception e){
                    e.printStackTrace();
                }
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Empty body without super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
