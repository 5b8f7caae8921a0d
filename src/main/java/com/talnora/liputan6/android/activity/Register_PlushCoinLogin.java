/*
 * Lets a signed-in user enter a referral code and shows a reward popup when the code is accepted.
 * Tapping the send button hides the keyboard, shows a loading overlay and calls getCode, which
 * posts the code with a bearer token and the profile id. A 200 reply chains into getDetails, which
 * reads the reward type and value, fills the popup texts, sets result 1010 and slides the popup
 * in; server errors are mapped to Indonesian messages under the input. The popup buttons either
 * open a history screen after a 300 ms delay or close with result 1010, and back dismisses the
 * popup before leaving. Screen views and taps are also sent to the analytics trackers.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class Register_PlushCoinLogin extends BaseActivity {

    TextView tv_lewati, tv_kirim, tv_coin, tv_error_input, tv_lihat_koin;
    ImageView img_back, img_close;
    EditText edt_code;
    RelativeLayout rl_loading, rl_show_koin;
    LinearLayout ln_show_plus_coin;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shared by initUI and getCode to stamp analytics events as day-month-year-hour-minute-second
     * joined by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initUI, because every findViewById there needs it.
        setContentView(R.layout.activity_register_plush_coin_login);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        initUI();

        Tracker mTracker;
        // The cast requires the app's Application class to be AnalyticsApplication; any other
        // class throws ClassCastException here.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("[profile] - Kode Referal");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("08/07 track","[profile] - Kode Referal");

    }

    private void initUI() {
        // The timestamp is taken once while the UI is built, so the register_referral_code event
        // carries the screen-open time.
        String mCurrentTime = sdf.format(new Date());

        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_lewati = (TextView) findViewById(R.id.tv_lewati);
        edt_code = (EditText) findViewById(R.id.edt_code);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_kirim = (TextView) findViewById(R.id.tv_kirim);
        tv_error_input = (TextView) findViewById(R.id.tv_error_input);
        ln_show_plus_coin = (LinearLayout) findViewById(R.id.ln_show_plus_coin);
        rl_show_koin = (RelativeLayout) findViewById(R.id.rl_show_koin);
        tv_lihat_koin = (TextView) findViewById(R.id.tv_lihat_koin);
        img_close = (ImageView) findViewById(R.id.img_close);

        // Any edit hides the error line, so a stale server message disappears as soon as the user
        // retypes.
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_input.setVisibility(View.GONE);
            }
        });

        // firebase analytics
        Bundle byEmail = new Bundle();
        byEmail.putString("screen_name", "register enter referral code");
        byEmail.putString("method", "email");
        byEmail.putString("event_timestamp", mCurrentTime);
        mFirebaseAnalytics.logEvent("register_referral_code", byEmail);

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "register email verification");
        mFirebaseAnalytics.logEvent("open_screen", bundle);

        // Skipping logs a click and an impression, then finishes without setResult, so the caller
        // gets the default canceled result.
        tv_lewati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AnalyticsApplication application = (AnalyticsApplication) getApplication();
                application.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("lewati").setAction("click").setLabel("kodereferal::lewati").build());
                application.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("lewati").setAction("impression").setLabel("kodereferal::lewati").build());

                Log.e("08/07 track","lewati click kodereferal::lewati");
                Log.e("08/07 track","lewati Impression kodereferal::lewati");

                finish();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_kirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole handler is wrapped so that any exception is only printed and the tap
                // is otherwise ignored.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_code.getWindowToken(), 0);
                    // Empty input does nothing: no loading, no request and no error.
                    // Whitespace-only input such as two spaces has length 2 and is sent.
                    if (edt_code.getText().toString().length() > 0) {

                        AnalyticsApplication application = (AnalyticsApplication) getApplication();
                        application.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("kirim").setAction("click").setLabel("kodereferal::kirim").build());
                        application.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("kirim").setAction("impression").setLabel("kodereferal::kirim").build());

                        Log.e("08/07 track","kirim click kodereferal::kirim");
                        Log.e("08/07 track","kirim Impression kodereferal::kirim");

                        // The overlay stays up until a terminal branch of getCode or getDetails
                        // hides it; on a 200 it stays visible across both requests.
                        rl_loading.setVisibility(View.VISIBLE);

                        getCode();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        tv_lihat_koin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hidePopup needs 300 ms to remove the views, and navigation is delayed by the
                // same amount so the slide animation can play.
                hidePopup();
                // The branch depends on the label set in getDetails: a prizes reward opens
                // KoinHistory2 on page 1 with request 14. Any other label, including the layout
                // default when the reward type was unknown, opens KoinHistory with request 1002.
                if (tv_lihat_koin.getText().toString().equals("Lihat Kupon Saya")){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivityForResult(new Intent(Register_PlushCoinLogin.this, KoinHistory2.class).putExtra("posi_viewpager", 1), 14);
                            // This screen finishes right after launching, so it does not stay to
                            // receive a result for that request code.
                            finish();
                        }
                    }, 300);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivityForResult(new Intent(Register_PlushCoinLogin.this, KoinHistory.class), 1002);
                            finish();
                        }
                    }, 300);
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is set before finish so the caller receives 1010, the same code
                // getDetails sets on success.
                setResult(1010);
                hidePopup();
                finish();
            }
        });
    }

    /**
     * Both containers are made visible before the panel animates in; otherwise the animation would
     * run on a hidden view.
     */
    private void showPopup(){
        rl_show_koin.setVisibility(View.VISIBLE);
        ln_show_plus_coin.setVisibility(View.VISIBLE);
        ln_show_plus_coin.startAnimation(AnimationUtils.loadAnimation(Register_PlushCoinLogin.this, R.anim.slide_out_bottom));
    }

    /**
     * The exit animation starts at once, and the views are hidden only after the delay so the
     * animation has time to play.
     */
    private void hidePopup(){
        ln_show_plus_coin.startAnimation(AnimationUtils.loadAnimation(Register_PlushCoinLogin.this, R.anim.slide_in_top));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ln_show_plus_coin.setVisibility(View.GONE);
                rl_show_koin.setVisibility(View.GONE);
            }
        }, 300);
    }

    private void getCode() {
        // firebase analytics
        String mCurrentTime = sdf.format(new Date());

        try {
            // The stored token is prefixed with "Bearer " and sent together with the typed code
            // and the profile id.
            String token = "Bearer " + QTSHelp.getToken(Register_PlushCoinLogin.this);
            String code = edt_code.getText().toString();
            Call<JsonObject> call = APIUtils.getAPIService3().postInputCode("api/user/referral/1", token, code, QTSHelp.getarrProfile(Register_PlushCoinLogin.this).getId());
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // isSuccessful covers any 2xx, but only 200 moves on to getDetails. Another
                    // 2xx, such as 204, hides the loading and shows the error line with whatever
                    // text it last held.
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            getDetails();
                        } else {
                            rl_loading.setVisibility(View.GONE);
                            tv_error_input.setVisibility(View.VISIBLE);
                        }

                        // This SIGN_UP event with status sukses is logged for every 2xx reply,
                        // including the non-200 branch above.
                        Bundle sukses = new Bundle();
                        sukses.putString("screen_name", "register enter referral code");
                        sukses.putString("method", "email");
                        sukses.putString("status", "sukses");
                        sukses.putString("referral_code", edt_code.getText().toString());
                        // mCurrentTime was captured when getCode started, so the event records
                        // send time rather than reply time.
                        sukses.putString("event_timestamp", mCurrentTime);
                        mFirebaseAnalytics.logEvent("SIGN_UP", sukses);

                    } else {
                        rl_loading.setVisibility(View.GONE);
                        tv_error_input.setVisibility(View.VISIBLE);

                        try {
                            JSONObject jObjError = null;
                            // The error body is expected to look like {"error":{"message":...}}. A
                            // missing body or another shape throws into the catch below, which
                            // toasts the exception message while the error line keeps its old
                            // text.
                            jObjError = new JSONObject(response.errorBody().string());
                            JSONObject detail = jObjError.getJSONObject("error");
                            String message = detail.getString("message");

                            // Messages are lowercased before comparison, so "The Code Is Invalid"
                            // also matches; the last two known messages map to the same Indonesian
                            // text.
                            if (message.toLowerCase().equals("the code is invalid")){
                                tv_error_input.setText("Kode referal salah atau kamu bukan pengguna baru");
                            } else if (message.toLowerCase().equals("user id already exists")){
                                tv_error_input.setText("Kamu Sudah Berhasil Menginput Kode Referal Sebelumnya");
                            } else if (message.toLowerCase().equals("already redeem a code")){
                                tv_error_input.setText("Kamu Sudah Berhasil Menginput Kode Referal Sebelumnya");
                            } else {
                                // Unrecognised server messages are shown exactly as sent.
                                tv_error_input.setText(message);
                            }

                        } catch (Exception ex) {
                            Toast.makeText(Register_PlushCoinLogin.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure only removes the overlay; no error text is shown.
                    rl_loading.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDetails(){
        String token = "Bearer " + QTSHelp.getToken(Register_PlushCoinLogin.this);
        Call<JsonObject> call = APIUtils.getAPIService3().getDetailRedemCode("api/referral/1", token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    if (response.code() == 200) {
                        rl_loading.setVisibility(View.GONE);

                        try {
                            // The result is set before parsing, so the caller sees 1010 even if
                            // reading the body throws.
                            setResult(1010);
                            // Gson's JsonObject is turned into text and re-parsed with org.json so
                            // that the opt accessors can be used.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            // For example, type "coin" with value 50 gives "Selamat, Kamu
                            // mendapatkan hadiah 50" and the label "Lihat Koin Saya". Any other
                            // type hides tv_coin and leaves the label unchanged. If "data" is
                            // absent, jsonData is null and the call throws, so the catch runs and
                            // no popup appears.
                            if (jsonData.optString("referral_redeem_reward_type").equals("coin")){
                                tv_lihat_koin.setText("Lihat Koin Saya");
                                tv_coin.setText("Selamat, Kamu mendapatkan hadiah " + jsonData.opt("referral_redeem_reward_value").toString());
                            } else if (jsonData.optString("referral_redeem_reward_type").equals("prizes")){
                                tv_lihat_koin.setText("Lihat Kupon Saya");
                                tv_coin.setText("Selamat, Kamu mendapatkan hadiah kupon " + jsonData.opt("referral_redeem_reward_value").toString());
                            } else {
                                tv_coin.setVisibility(View.GONE);
                            }

                            // The popup is shown only after its texts are set, so it never flashes
                            // the old values.
                            showPopup();

                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    } else {
                        // A 2xx other than 200 only clears the overlay; no popup and no message
                        // are shown.
                        rl_loading.setVisibility(View.GONE);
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

    @Override
    public void onBackPressed() {
        // While the popup is open, back dismisses it instead of leaving the screen; a second press
        // then finishes as usual.
        if (rl_show_koin.getVisibility() == View.VISIBLE){
            hidePopup();
        } else {
            super.onBackPressed();
        }
    }

}
