/*
 * Shows a referral invitation screen. The header, description and image come from intent extras,
 * and the user's referral code is fetched from the server and written into tv_code. Two share
 * controls and one copy control build the same message: the code text, a space, then the
 * "referral_share_wording" extra. The share controls send analytics events and pass the message to
 * a plain-text ACTION_SEND; the copy control puts it on the clipboard and then sends its events.
 * The code arrives asynchronously, so a tap before the response lands uses whatever tv_code holds
 * at that moment.
 */
package com.talnora.liputan6.android.activity;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class AjakTeman extends BaseActivity {
    ImageView img_header;
    /**
     * tv_code holds the referral code once getCode succeeds; all three invite actions take their
     * message prefix from it.
     */
    TextView tv_share, tv_code, tv_header, tv_description;
    RelativeLayout rl_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate stores the screen width in QTSConstrains.wwidth, which the header
        // sizing below reads, and starts its token and headline requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajak_teman);

        // Records a screen view right after the layout is set; getApplication() must be an
        // AnalyticsApplication or the cast throws.
        Tracker t = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        t.setScreenName("[profile] - Ajak Teman");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("08/07 track", "[profile] - Ajak Teman");
        ImageView img_back = findViewById(R.id.img_back);
        rl_share = findViewById(R.id.rl_share);

        img_header = findViewById(R.id.img_header);
        tv_header = findViewById(R.id.tv_header);
        tv_description = findViewById(R.id.tv_description);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_share = findViewById(R.id.tv_share);
        tv_code = findViewById(R.id.tv_code);

        // Each tap sends a click event and an impression event with the same category and label,
        // then starts a plain-text ACTION_SEND. Any exception, such as no app handling the intent,
        // is printed and the tap does nothing further.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Application application = getApplication();
                    AnalyticsApplication analyticsApplication = (AnalyticsApplication) application;
                    Tracker mTracker = analyticsApplication.getDefaultTracker();
                    mTracker.setScreenName("Ajak Teman");
                    mTracker.send(new HitBuilders.EventBuilder().
                            setCategory("Bagikan melalui whatsapp")
                            .setAction("click")
                            .setLabel("ajakteman::bagikan")
                            .build());
                    Tracker mTracker2 = analyticsApplication.getDefaultTracker();
                    mTracker2.setScreenName("Ajak Teman");
                    mTracker2.send(new HitBuilders.EventBuilder().
                            setCategory("Bagikan melalui whatsapp")
                            .setAction("impression")
                            .setLabel("ajakteman::bagikan")
                            .build());
                    Log.e("08/07 track", "Bagikan melalui whatsapp click ajakteman::bagikan");
                    Log.e("08/07 track", "Bagikan melalui whatsapp Impression ajakteman::bagikan");
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // If the "referral_share_wording" extra is absent, getStringExtra returns null
                    // and string concatenation appends the text "null". If tv_code is still empty,
                    // the message starts with a lone space.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, tv_code.getText().toString() + " " + getIntent().getStringExtra("referral_share_wording"));
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same share action as tv_share, but the events are sent without setting a screen name
        // first, so they carry whatever screen name the tracker last held.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Application application = getApplication();
                    AnalyticsApplication analyticsApplication = (AnalyticsApplication) application;
                    Tracker mTracker = analyticsApplication.getDefaultTracker();
                    mTracker.send(new HitBuilders.EventBuilder().
                            setCategory("Bagikan melalui whatsapp")
                            .setAction("click")
                            .setLabel("ajakteman::bagikan")
                            .build());
                    Tracker mTracker2 = analyticsApplication.getDefaultTracker();
                    mTracker2.send(new HitBuilders.EventBuilder().
                            setCategory("Bagikan melalui whatsapp")
                            .setAction("impression")
                            .setLabel("ajakteman::bagikan")
                            .build());
                    Log.e("08/07 track", "Bagikan melalui whatsapp click ajakteman::bagikan");
                    Log.e("08/07 track", "Bagikan melalui whatsapp Impression ajakteman::bagikan");
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, tv_code.getText().toString() + " " + getIntent().getStringExtra("referral_share_wording"));
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Makes the header image a square half the screen wide, for example 540 by 540 pixels on a
        // 1080-pixel-wide display.
        QTSHelp.setLayoutView(img_header, QTSConstrains.wwidth / 2, QTSConstrains.wwidth / 2);


        LinearLayout tv_salin = findViewById(R.id.tv_salin);
        // Copies the same invitation text used for sharing, confirms with a short toast, then
        // sends click and impression events. Unlike the share handlers, this one has no try/catch.
        tv_salin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", tv_code.getText().toString() + " " + getIntent().getStringExtra("referral_share_wording"));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Salin", Toast.LENGTH_SHORT).show();
                Application application = getApplication();
                AnalyticsApplication analyticsApplication = (AnalyticsApplication) application;
                Tracker mTracker = analyticsApplication.getDefaultTracker();
                mTracker.setScreenName("Ajak Teman");
                mTracker.send(new HitBuilders.EventBuilder().
                        setCategory("copy invitation to clipboard")
                        .setAction("click")
                        .setLabel("ajakteman::salin")
                        .build());
                Tracker mTracker2 = analyticsApplication.getDefaultTracker();
                mTracker2.setScreenName("Ajak Teman");
                mTracker2.send(new HitBuilders.EventBuilder().
                        setCategory("copy invitation to clipboard")
                        .setAction("impression")
                        .setLabel("ajakteman::salin")
                        .build());
                Log.e("08/07 track", "copy invitation to clipboard click ajakteman::salin");
                Log.e("08/07 track", "copy invitation to clipboard Impression ajakteman::salin");
            }
        });
        // The request is asynchronous, so onCreate goes on to fill the header while it is in
        // flight.
        getCode();

        // All these steps share one try block, so an exception in an earlier step, such as setting
        // the header, skips the later ones including the image load.
        try {
            tv_header.setText(Html.fromHtml(getIntent().getStringExtra("referral_header")));
            tv_description.setText(Html.fromHtml(getIntent().getStringExtra("referral_description")));
            // LinkMovementMethod makes the links in the HTML text tappable.
            tv_header.setMovementMethod(LinkMovementMethod.getInstance());
            tv_description.setMovementMethod(LinkMovementMethod.getInstance());
            String url = getIntent().getStringExtra("referral_image");
            // The placeholder drawable is shown until Picasso finishes loading the image URL.
            Picasso.get().load(url).placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0)).into(img_header);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Get Referral Code
    private void getCode() {
        try {

            // Posts the bearer token, the value 1 and the stored profile id to the referral-code
            // endpoint. Any exception while building or enqueuing the call is printed by the outer
            // catch.
            APIUtils.getAPIService3().postGetCode("api/user/ref/code", "Bearer " + QTSHelp.getToken(this), 1, QTSHelp.getarrProfile(this).getId()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                    // Retrofit on Android delivers this callback on the main thread, so the view
                    // can be updated directly. Only a 200 response is used; other statuses and
                    // network failures leave tv_code unchanged.
                    if (response.isSuccessful() && response.code() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            // optString returns an empty string when the body has no "code" key,
                            // which then clears tv_code.
                            String code = jsonObject.optString("code");
                            tv_code.setText(code);
                            Log.e("error", code + "----");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
