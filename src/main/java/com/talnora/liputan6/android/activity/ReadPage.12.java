package com.talnora.liputan6.android.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ankushgrover.hourglass.Hourglass;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.DataSendKoin;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.talnora.liputan6.android.helper.QTSHelp.getCountArticleInt;
import static com.talnora.liputan6.android.helper.QTSHelp.getToken;
import static com.talnora.liputan6.android.helper.QTSHelp.getarrProfile;
import static com.talnora.liputan6.android.helper.QTSHelp.getcheckUser;
import static com.talnora.liputan6.android.helper.QTSHelp.getid_programs;
import static com.talnora.liputan6.android.helper.QTSHelp.getprogram_min_terms;
import static com.talnora.liputan6.android.helper.QTSHelp.getprogram_reward;
import static com.talnora.liputan6.android.helper.QTSHelp.setCountArticleInt;
import static com.talnora.liputan6.android.helper.QTSHelp.setarrProfile;
import static com.talnora.liputan6.android.helper.QTSHelp.showToast2;

/**
 * Article reading screen that runs a reading timer sized to the article's word count and awards
 * coins once the timer ends and the scroll conditions hold.
 */
public class ReadPage extends BaseActivity {

    RelativeLayout rl_plus_coin;
    Datum dataDetails;
    ProgressBar probar_time;
    private FirebaseAnalytics firebaseAnalytics;
    TextView tv_coins;
    ImageView img_coin_history;
    Hourglass hourglass;
    Animation aminToptoBottom;
    RelativeLayout rl_animation_plus_coins;
    RelativeLayout rl_plus_coin_not_login;
    RelativeLayout rl_animation_plus_coins_not_login;


    /**
     * Builds the reading timer from the article HTML. The first element of arrHtml is dropped
     * before the rest are joined, and the caller's list is changed. An empty list gives an empty
     * text.
     */
    private void removeTagHtmlPaging(ArrayList<String> arrHtml) {
        String s = "";
        probar_time.setVisibility(View.VISIBLE);
        probar_time.startAnimation(AnimationUtils.loadAnimation(ReadPage.this, R.anim.anim_fade_in));

        // Guards remove(0), which would throw on an empty list.
        if (arrHtml.size() > 0) {
            arrHtml.remove(0);
        }
        for (int i = 0; i <= arrHtml.size() - 1; i++) {
            s += arrHtml.get(i);
        }

        // Entities become spaces rather than characters, because the text is only used for
        // counting words.
        s = s.replaceAll("&amp;", " ");
        s = s.replaceAll("&nbsp;", " ");
        // Removes everything up to the first '>' on the first line, including any text before the
        // opening tag.
        s = s.replaceFirst("(.*?)\\>", " "); //remove first tag
        s = s.replaceAll("<(.*?)\\>", " ");
        // Removes a '<' left open at the end of a line, from there up to the newline.
        s = s.replaceAll("<(.*?)\\\n", " ");

        // Reading time in seconds is the word count times program_min_terms, or times 0.08 when
        // that value is zero or negative. For example, 500 words at 0.08 gives 40 seconds. The int
        // cast truncates, so a short text can give 0. parseDouble throws if the stored value is
        // not numeric.
        int count = 0;
        if (Double.parseDouble(getprogram_min_terms(this)) <= 0) {
            count = (int) (s.split("\\s+").length * 0.08);
        } else {
            count = (int) (s.split("\\s+").length * Double.parseDouble(getprogram_min_terms(this)));
        }

        Log.e("count text", "" + count + " - " + getprogram_min_terms(this));

        // The bar works in milliseconds: the maximum is count * 1000, and each 100 ms tick adds
        // 100, so progress follows elapsed time.
        probar_time.setProgress(0); // Main Progress
        probar_time.setMax(count * 1000); // Maximum Progress

        // The anonymous timer needs an effectively final copy of count.
        int finalCount = count;
        (hourglass = new Hourglass((count * 1000), 100) {
            @Override
            public void onTimerTick(long timeRemaining) {

                // An article opened from a push notification with pages must also have checkPage
                // set. Otherwise checkNestScroll alone is enough.
                if (dataDetails != null && dataDetails.getPages() != null && dataDetails.getPages() > 0 && getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                    if (checkNestScroll && checkPage) {
                        probar_time.setProgress(probar_time.getProgress() + 100);
                    } else {
                        // Until the scroll condition is met, the bar stops near 95% of the
                        // maximum. With a 40000 maximum it stops once progress passes 38000, so it
                        // cannot look full before the reader has scrolled.
                        if (probar_time.getProgress() <= (probar_time.getMax() * 95) / 100) {
                            probar_time.setProgress(probar_time.getProgress() + 100);
                        }
                    }
                } else {
                    if (checkNestScroll) {
                        probar_time.setProgress(probar_time.getProgress() + 100);
                    } else {
                        if (probar_time.getProgress() <= (probar_time.getMax() * 95) / 100) {
                            probar_time.setProgress(probar_time.getProgress() + 100);
                        }
                    }
                }
            }

            @Override
            public void onTimerFinish() {
                checkTime = true;
                if (dataDetails != null && dataDetails.getPages() != null && dataDetails.getPages() > 0 && getIntent() != null && getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                    if (checkNestScroll && checkPage) {
                        probar_time.setProgress(finalCount * 1000);

                        //fungsi utama tambah koin
                        if (checkNestScroll && !checkShow) {
                            checkShow = true;

                            // A logged-in user earns coins through the server. Otherwise only the
                            // local article count and the coin animation change.
                            if (getcheckUser(ReadPage.this)) {
                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }
                                plusKoin2();
                            } else {

                                // Three flips start 250 ms apart. Each flip lasts 125 + 125 ms, so
                                // they run back to back.
                                animationFlip();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationFlip();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                animationFlip();
                                            }
                                        }, 250);
                                    }
                                }, 250);

                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }

                                // The not-logged-in coin overlay is shown only when
                                // checkFirstArticle is false.
                                if (!checkFirstArticle) {
                                    rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                    rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);

                                    // Waits 300 ms so the drop-in animation has started before the
                                    // container becomes visible.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                        }
                                    }, 300);

                                }
                            }
                        }
                    }
                } else {

                    // Same flow as above, for the case that does not depend on checkPage.
                    if (checkNestScroll) {
                        probar_time.setProgress(finalCount * 1000);
                        if (checkNestScroll && !checkShow) {
                            checkShow = true;

                            if (getcheckUser(ReadPage.this)) {
                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }
                                plusKoin2();
                            } else {

                                animationFlip();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationFlip();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                animationFlip();
                                            }
                                        }, 250);
                                    }
                                }, 250);

                                if (getCountArticleInt(ReadPage.this) <= 0) {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                } else {
                                    setCountArticleInt(ReadPage.this, getCountArticleInt(ReadPage.this) + 1);
                                }

                                if (!checkFirstArticle) {
                                    rl_plus_coin_not_login.setVisibility(View.VISIBLE);
                                    rl_animation_plus_coins_not_login.startAnimation(aminToptoBottom);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            rl_animation_plus_coins_not_login.setVisibility(View.VISIBLE);
                                        }
                                    }, 300);

                                }
                            }
                        }
                    }

                }
            }

        }).startTimer();

        // If the reader has not scrolled yet, the timer pauses after 3 s, or after 15 s when
        // checkrl_follow is set, and checkPause records it. A scroll before the delay leaves the
        // timer running.
        if (!checkrl_follow) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }
                }
            }, 3000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkFirstScroll) {
                        hourglass.pauseTimer();
                        checkPause = true;
                    }
                }
            }, 15000);
        }

    }

    /**
     * Sends one coin transaction for this article under the current program, using the stored
     * bearer token. It needs dataDetails to be non-null.
     */
    private void plusKoin() {
        APIUtils.getAPIService3().plusKoin("api/user/transaction", "Bearer " + getToken(this), 1, "programs", getid_programs(this), dataDetails.getId()).enqueue(new Callback<DataSendKoin>() {
            @Override
            public void onResponse(Call<DataSendKoin> call, Response<DataSendKoin> response) {
                if (response.isSuccessful()) {
                    tv_coins.setText("Kamu telah mendapatkan " + getprogram_reward(ReadPage.this) + " Koin. Terus baca artikel ya untuk mendapatkan koin");
                    // On success, checkShow blocks another award and checkTime is cleared.
                    checkShow = true;
                    checkTime = false;

                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    if (!checkFirstArticle) {
                        rl_plus_coin.setVisibility(View.VISIBLE);
                        rl_animation_plus_coins.startAnimation(aminToptoBottom);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_animation_plus_coins.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    }

                    // The cached profile's coins are replaced with the server's total only when a
                    // profile with coins is already stored. The shared QTSConstrains.arrProfile is
                    // updated first and then saved.
                    if (getarrProfile(ReadPage.this) != null && getarrProfile(ReadPage.this).getCoins() != null) {
                        QTSConstrains.arrProfile.setCoins(response.body().getData().getCoins());
                        Log.e("coins", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());
                        setarrProfile(ReadPage.this, QTSConstrains.arrProfile);
                        Log.e("coins2", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());

                    }

                } else {

                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    // The error body is parsed as JSON with an "error" object. Parse and read
                    // failures are only printed.
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        if (json.getJSONObject("error").optString("message") == null) {
                            showToast2(ReadPage.this, "Error plus koin");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<DataSendKoin> call, Throwable t) {
                // A network failure only shows a toast. checkShow stays true, so this screen does
                // not try again.
                showToast2(ReadPage.this, "Error plus koin");

            }
        });
    }

    /**
     * Same transaction as plusKoin. On success it also logs the completed article and, when the
     * overlay is shown, an EARN_VIRTUAL_CURRENCY analytics event with the program reward as its
     * value.
     */
    private void plusKoin2() {
        APIUtils.getAPIService3().plusKoin("api/user/transaction", "Bearer " + getToken(this), 1, "programs", getid_programs(this), dataDetails.getId()).enqueue(new Callback<DataSendKoin>() {
            @Override
            public void onResponse(Call<DataSendKoin> call, Response<DataSendKoin> response) {

                if (response.isSuccessful()) {
                    tv_coins.setText("Kamu telah mendapatkan " + getprogram_reward(ReadPage.this) + " Koin. Terus baca artikel ya untuk mendapatkan koin");
                    checkShow = true;
                    checkTime = false;
                    logArtikelKomplit();
                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    if (!checkFirstArticle) {
                        rl_plus_coin.setVisibility(View.VISIBLE);
                        rl_animation_plus_coins.startAnimation(aminToptoBottom);

                        // The event timestamp is a local-time string of
                        // day-month-year-hour-minute-second, separated by dashes.
                        String currentTimeStamp = simpleDateFormat.format(new Date());
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - article");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
                        params.putString("content_title", dataDetails.getTitle());
                        params.putString("content_title", dataDetails.getTitle());
                        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins");
                        params.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(getprogram_reward(ReadPage.this)));
                        params.putString("event_timestamp", currentTimeStamp);
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, params);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rl_animation_plus_coins.setVisibility(View.VISIBLE);
                            }
                        }, 300);
                    }

                    if (getarrProfile(ReadPage.this) != null && getarrProfile(ReadPage.this).getCoins() != null) {
                        QTSConstrains.arrProfile.setCoins(response.body().getData().getCoins());
                        Log.e("coins", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());
                        setarrProfile(ReadPage.this, QTSConstrains.arrProfile);
                        Log.e("coins2", "" + getarrProfile(ReadPage.this).getCoins() + " --- " + response.body().getData().getCoins());

                    }

                } else {

                    animationFlip();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animationFlip();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animationFlip();
                                }
                            }, 250);
                        }
                    }, 250);

                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        if (json.getJSONObject("error").optString("message") == null) {
                            showToast2(ReadPage.this, "Error plus koin");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<DataSendKoin> call, Throwable t) {
                showToast2(ReadPage.this, "Error plus koin");

            }
        });
    }

    /**
     * Flips the coin icon edge-on: scaleX goes from 1 to 0 in 125 ms, the image is swapped to
     * koin_new while it is invisible, and scaleX goes back from 0 to 1 in 125 ms.
     */
    private void animationFlip() {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(img_coin_history, "scaleX", 1f, 0f);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(img_coin_history, "scaleX", 0f, 1f);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.setDuration(125);
        oa2.setDuration(125);
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_coin_history.setImageResource(R.drawable.koin_new);
                // oa2 starts only after oa1 ends, so the image swap is never seen mid-scale.
                oa2.start();
            }
        });
        oa1.start();
    }

    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");

    /**
     * Getting device's metrics from a Display object
     */
    private void getWidthHeight() {
        // Stores the display size in pixels in height and wwidth.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        wwidth = outMetrics.widthPixels;
    }

    /**
     * Set when the reading timer finishes, and cleared after a successful server award.
     */
    boolean checkTime = false;
    /**
     * True once the reader has scrolled far enough. Without it the bar stops near 95% and no coin
     * is given.
     */
    boolean checkNestScroll = false;
    /**
     * Set by the first scroll. It stops the delayed pause in removeTagHtmlPaging.
     */
    boolean checkFirstScroll = false;
    /**
     * Guards the award so it runs at most once.
     */
    boolean checkShow = false;
    /**
     * Extra condition used only for paged articles opened from a push notification.
     */
    boolean checkPage = false;
    boolean checkPause = false;
    int wwidth = 0;
    int height = 0;

    boolean checkrl_follow = false;
    boolean checkFirstArticle = false;

}
