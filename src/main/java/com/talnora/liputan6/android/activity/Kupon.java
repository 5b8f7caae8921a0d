/*
 * Shows one prize voucher, picked by the "prize_id" intent extra, and lets the user trade coins
 * for it. onCreate binds views and click listeners, then getData fetches the prize, fills the
 * screen and stores it in the data field. The bt_tukar button compares the cached profile's coins
 * with the prize cost and opens either a not-enough-coins panel or a confirm panel. Confirming
 * calls postRedeem, which shows a success or error panel and reports the outcome to Google
 * Analytics and Firebase. Panels close by playing a slide animation and hiding themselves 300 ms
 * later.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.koin_saya.APIgetPrize;
import com.talnora.liputan6.android.model.koin_saya.Prize_Voucher;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class Kupon extends BaseActivity {
    ImageView img_back_eror, img_back_success, img_back_name_magazine, img_back_enough, img_success, img_error, img_back;
    PorterShapeImageView img_bola;
    LinearLayout ln_one;
    TextView tv_koin, tv_name, bt_error, bt_success, tv_description, bt_tukar, bt_buy_tukar, tv_buy_name, tv_buy_coint, tv_koint_enough;
    /**
     * rl_buy is the backdrop shown under the confirm and not-enough panels, and rl_loading covers
     * the screen while the redeem request is running.
     */
    RelativeLayout rl_buy, rl_show_error, rl_show_success, rl_show_buy, rl_not_enough, rl_loading;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * The prize returned by getData. It stays null until that response arrives, so bt_tukar
     * ignores taps before then; postRedeem reads its cost and name.
     */
    Prize_Voucher data;

    /**
     * Formats the Firebase event_timestamp as day, month, year, hour, minute and second joined by
     * hyphens, in the device's default time zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_kupon);

        AnalyticsApplication analyticsApplication = new AnalyticsApplication();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        img_error = findViewById(R.id.img_error);
        // Width is half the screen and height keeps a 748:496 ratio, computed left to right in
        // integers: with wwidth 1080 the view is 540 wide and 540 * 496 / 748 = 358 high.
        QTSHelp.setLayoutView(img_error, QTSConstrains.wwidth / 2, QTSConstrains.wwidth / 2 * 496 / 748);

        bt_error = findViewById(R.id.bt_error);
        // Closes the error panel and puts the confirm button back to the normal look it had before
        // the redeem tap dimmed it, so the user can try again.
        bt_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_show_error.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_in_top));
                // The 300 ms delay lets the slide animation play before the panel is hidden.
                // Running the hide at once would cut the animation off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_show_error.setVisibility(View.GONE);
                        bt_buy_tukar.setTextColor(Color.parseColor("#ffffff"));
                        bt_buy_tukar.setBackgroundResource(R.drawable.boder_mengerti);
                    }
                }, 300);
            }
        });

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        img_back_eror = findViewById(R.id.img_back_eror);
        // Same dismissal as bt_error, plus a close event sent to the Google Analytics tracker.
        img_back_eror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_show_error.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_show_error.setVisibility(View.GONE);
                        bt_buy_tukar.setTextColor(Color.parseColor("#ffffff"));
                        bt_buy_tukar.setBackgroundResource(R.drawable.boder_mengerti);
                    }
                }, 300);


                Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();

                t.send(new HitBuilders.EventBuilder()
                        .setCategory("dashboard")
                        .setAction("click")
                        .setLabel("dashboard::coupon-close")
                        .build());
                Log.e("08/1 track", "dashboard click dashboard::coupon-close");




            }
        });
        // Listeners only read this field when clicked, which is after onCreate has finished, so
        // assigning it after they are set up works.
        rl_show_error = findViewById(R.id.rl_show_error);

        img_back_success = findViewById(R.id.img_back_success);
        // Hides the success panel and its backdrop but keeps the activity open; the result code
        // already set by postRedeem still applies when it later finishes.
        img_back_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_show_success.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_show_success.setVisibility(View.GONE);
                        rl_buy.setVisibility(View.GONE);
                    }
                }, 300);

                Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();

                t.send(new HitBuilders.EventBuilder()
                        .setCategory("dashboard")
                        .setAction("click")
                        .setLabel("dashboard::coin::back")
                        .build());
                Log.e("08/1 track", "dashboard click dashboard::coin::back");
            }
        });

        img_success = findViewById(R.id.img_success);
        QTSHelp.setLayoutView(img_success, QTSConstrains.wwidth / 2, QTSConstrains.wwidth / 2 * 496 / 748);

        bt_success = findViewById(R.id.bt_success);
        // After the panel hides, this replaces the earlier result with code 1312 plus a "show"
        // extra and closes the activity, so the caller can tell the user confirmed the success
        // panel.
        bt_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_show_success.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_show_success.setVisibility(View.GONE);
                        rl_buy.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.putExtra("show", "show");
                        setResult(1312, intent);
                        finish();
                    }
                }, 300);
            }
        });
        rl_show_success = findViewById(R.id.rl_show_success);

        img_back_name_magazine = findViewById(R.id.img_back_name_magazine);
        // Cancels the confirm panel without redeeming and logs a close event.
        img_back_name_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_show_buy.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_show_buy.setVisibility(View.GONE);
                        rl_buy.setVisibility(View.GONE);

                    }
                }, 300);

                Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();

                t.send(new HitBuilders.EventBuilder()
                        .setCategory("dashboard")
                        .setAction("click")
                        .setLabel("dashboard::coin-redeem-close")
                        .build());
                Log.e("08/1 track", "dashboard click dashboard::coin-redeem-close");
            }
        });
        rl_show_buy = findViewById(R.id.rl_show_buy);
        rl_loading = findViewById(R.id.rl_loading);

        bt_buy_tukar = findViewById(R.id.bt_buy_tukar);
        // Acts only when a prize id was passed (-1 is the "absent" default). The button is dimmed
        // and the loading overlay shown until postRedeem responds; the look is restored by the
        // error dismissal or by reopening the confirm panel.
        bt_buy_tukar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent() != null)
                    if (getIntent().getIntExtra("prize_id", -1) != -1) {
                        bt_buy_tukar.setBackgroundResource(R.drawable.boder_mengerti2);
                        bt_buy_tukar.setTextColor(Color.parseColor("#20201f"));
                        rl_loading.setVisibility(View.VISIBLE);
                        postRedeem(getIntent().getIntExtra("prize_id", -1));

                    }
            }
        });
        tv_buy_name = findViewById(R.id.tv_buy_name);
        tv_buy_coint = findViewById(R.id.tv_buy_coint);

        rl_not_enough = findViewById(R.id.rl_not_enough);
        tv_koint_enough = findViewById(R.id.tv_koint_enough);
        img_back_enough = findViewById(R.id.img_back_enough);
        // Closes the not-enough-coins panel and backdrop; no analytics are sent here.
        img_back_enough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_not_enough.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_not_enough.setVisibility(View.GONE);
                        rl_buy.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });


        img_back = findViewById(R.id.img_back);
        // Closes without setting a result, unless postRedeem already set one.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        img_bola = findViewById(R.id.img_bola);
        ln_one = findViewById(R.id.ln_one);
        tv_koin = findViewById(R.id.tv_koin);
        tv_name = findViewById(R.id.tv_name);
        tv_description = findViewById(R.id.tv_description);

        rl_buy = findViewById(R.id.rl_buy);


        bt_tukar = findViewById(R.id.bt_tukar);
        bt_tukar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens until getData has stored the prize.
                if (data != null) {
                    // Uses the locally cached profile balance, not a server check. Example: 40
                    // coins against a cost of 50 opens the not-enough panel showing "40 Koin"; 50
                    // or more opens the confirm panel.
                    if (QTSHelp.getarrProfile(Kupon.this).getCoins() < data.getPrizeCost()) {
                        rl_buy.setVisibility(View.VISIBLE);
                        rl_not_enough.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_out_bottom));
                        rl_not_enough.setVisibility(View.VISIBLE);
                        int coin = QTSHelp.getarrProfile(Kupon.this).getCoins();
                        tv_koint_enough.setText(coin + " Koin");

                        String name_magazine = "dashboard";

                        Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();


                        // Builds a screen name such as "[dashboard] - coupon - <prize name> - not
                        // enough coin".
                        name_magazine = "[" + name_magazine + "] - " + "coupon" + " - " + data.getPrizeName() + " - not enough coin";

                        t.setScreenName(name_magazine);
                        t.send(new HitBuilders.ScreenViewBuilder().build());

                        Log.e("17/10", name_magazine);

                        Tracker t1 = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                        t1.send(new HitBuilders.EventBuilder()
                                .setCategory("dashboard")
                                .setAction("click")
                                .setLabel("dashboard::coin-redeem-list::redeem")
                                .build());
                        Log.e("08/1 track", "dashboard click dashboard::coin-redeem-list::redeem");

                    } else {
                        // Resets the confirm button to its normal look in case a previous redeem
                        // attempt left it dimmed.
                        bt_buy_tukar.setTextColor(Color.parseColor("#ffffff"));
                        bt_buy_tukar.setBackgroundResource(R.drawable.boder_mengerti);
                        rl_buy.setVisibility(View.VISIBLE);
                        rl_show_buy.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_out_bottom));
                        rl_show_buy.setVisibility(View.VISIBLE);
                    }
                }


            }
        });

        // The prize is fetched only when an id is given; without one the screen stays unfilled and
        // bt_tukar does nothing.
        if (getIntent() != null) {
            if (getIntent().getIntExtra("prize_id", -1) != -1) {
                getData(getIntent().getIntExtra("prize_id", -1));
            }
        }
    }

    /**
     * Posts a redeem transaction for the prize with the user's bearer token. Retrofit's enqueue
     * runs the request off the main thread and delivers the callbacks on the Android main thread,
     * so the view changes inside them are allowed.
     */
    private void postRedeem(final int id) {
        Call<JsonObject> call = APIUtils.getAPIService3().postRedeem("api/user/transaction",
                "Bearer " + QTSHelp.getToken(Kupon.this),
                2,"prizes", id, 0);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The timestamp is taken when the response arrives, not when the request was sent.
                String date = simpleDateFormat.format(new Date());
                if (response.isSuccessful()) {
                    // Subtracts the cost from the shared profile cache instead of reloading the
                    // balance: 120 coins and a cost of 50 leave 70. Other screens reading
                    // QTSConstrains.arrProfile see the new value.
                    QTSConstrains.arrProfile.setCoins(QTSHelp.getarrProfile(Kupon.this).getCoins() - data.getPrizeCost());
                    // Setting the result here means even the top back button returns code 1312
                    // after a successful redeem.
                    setResult(1312);


                    // The success panel slides in while loading and the confirm panel are hidden;
                    // the rl_buy backdrop stays visible beneath it.
                    rl_show_success.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_out_bottom));
                    rl_show_success.setVisibility(View.VISIBLE);
                    rl_loading.setVisibility(View.GONE);
                    rl_show_buy.setVisibility(View.GONE);

                    String name_magazine = "dashboard";

                    Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();


                    name_magazine = "[" + name_magazine + "] - " + "coupon" + " - " + data.getPrizeName() + " - success";

                    t.setScreenName(name_magazine);
                    t.send(new HitBuilders.ScreenViewBuilder().build());

                    Log.e("17/10", name_magazine);

                    // Firebase coin_exchange event carrying the coin cost, coupon name, a status
                    // text and the response time.
                    Bundle params = new Bundle();
                    params.putString("screen_name", "kupon");
                    params.putString("virtual_currency_name", "coins");
                    params.putInt("value", data.getPrizeCost());
                    params.putString("coupon_name", data.getPrizeName());
                    params.putString("status", "successful");
                    params.putString("event_timestamp", date);

                    firebaseAnalytics.logEvent("coin_exchange", params);


                } else {

                    // A non-2xx reply shows the error panel and logs a "failed" screen view and a
                    // coin_exchange event with an unsuccessful status.
                    rl_loading.setVisibility(View.GONE);

                    rl_show_error.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_out_bottom));
                    rl_show_error.setVisibility(View.VISIBLE);

                    String name_magazine = "dashboard";

                    Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();


                    name_magazine = "[" + name_magazine + "] - " + "coupon" + " - " + data.getPrizeName() + " - failed";

                    t.setScreenName(name_magazine);
                    t.send(new HitBuilders.ScreenViewBuilder().build());

                    Log.e("17/10", name_magazine);
                    Bundle params = new Bundle();
                    params.putString("screen_name", "kupon");
                    params.putString("virtual_currency_name", "coins");
                    params.putInt("value", data.getPrizeCost());
                    params.putString("coupon_name", data.getPrizeName());
                    params.putString("status", "unsuccessfull - proses tukar koin tertunda");
                    params.putString("event_timestamp", date);

                    firebaseAnalytics.logEvent("coin_exchange", params);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or parsing failure only shows the error panel; no analytics are sent
                // and the coin cache is not touched.
                rl_loading.setVisibility(View.GONE);

                rl_show_error.startAnimation(AnimationUtils.loadAnimation(Kupon.this, R.anim.slide_out_bottom));
                rl_show_error.setVisibility(View.VISIBLE);
            }

        });

    }


    /**
     * Loads api/prizes/<id>. The views are filled only when the reply is 2xx with a non-null body
     * and data; any other reply or a failure leaves the screen as it is, with data still null.
     */
    private void getData(int id_news) {
        Call<APIgetPrize> call = APIUtils.getAPIService3().getPrize("api/prizes/" + id_news, "Bearer " + QTSHelp.getToken(this));

        call.enqueue(new Callback<APIgetPrize>() {
            @Override
            public void onResponse(Call<APIgetPrize> call, Response<APIgetPrize> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null) {


                        // Image is the screen width minus 36 wide and a third of that high: with
                        // wwidth 1080 it is 1044 by 348.
                        QTSHelp.setLayoutView(img_bola, QTSConstrains.wwidth - 36, (QTSConstrains.wwidth - 36) / 3);

                        // The image skips Picasso's memory cache on both read and write and the
                        // HTTP cache on read, so it is downloaded each time; RGB_565 stores two
                        // bytes per pixel with no alpha.
                        Picasso.get().load(response.body().getData().getPrizeImage())
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .config(Bitmap.Config.RGB_565)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(img_bola, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // ln_one is hidden only once the image has loaded; if
                                        // loading fails it stays visible.
                                        ln_one.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                        tv_buy_name.setText(response.body().getData().getPrizeName());
                        tv_koin.setText("" + response.body().getData().getPrizeCost());
                        tv_buy_coint.setText(response.body().getData().getPrizeCost() + " Koin");
                        tv_name.setText(response.body().getData().getPrizeName());
                        // Description and terms are joined with a newline. String concatenation
                        // turns each Spanned into plain text, so the tags are removed and only the
                        // text is kept.
                        tv_description.setText(Html.fromHtml(response.body().getData().getPrizeDescription()) + "\n" + Html.fromHtml(response.body().getData().getPrizeTnc()));

                        // Stored last, after the views are filled; from here on bt_tukar and
                        // postRedeem can use the prize.
                        data = response.body().getData();

                    }
                }
            }

            @Override
            public void onFailure(Call<APIgetPrize> call, Throwable t) {
            }

        });
    }
}
