/*
 * Verifies a six-digit code for an email address update: the email comes from the launching
 * intent, is shown on screen, and a three-minute countdown starts as soon as the screen opens. Six
 * single-character boxes each have a watcher that rebuilds the shared kode string from all six
 * boxes, moves focus forward or back, and enables the submit text only when kode has six
 * characters. checkVeri posts kode as an integer with the bearer token. On success it stores the
 * email in the profile, returns result 105 and finishes; a 404 shows a wrong-code message. When
 * the countdown ends, the input row gives way to a resend link, and requestCodeEmail asks for a
 * new code and restarts the same timer.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifiCode extends AppCompatActivity {

    /**
     * The six boxes are read in this order to form kode, so swapping two fields in the
     * concatenations below would reorder the digits sent to the server.
     */
    EditText edt_number, edt_number2, edt_number3, edt_number4, edt_number5, edt_number6;
    RelativeLayout rl_loading;
    TextView tv_phone_verifikasi, tv_kirim_koke_verifikasi, tv_error_name_kode_verifikasi, tv_time;
    ImageView img_back;
    LinearLayout ln_b, ln_resend_sms, ln_time;
    /**
     * Rebuilt from the trimmed text of all six boxes on every edit in any box, so it always
     * reflects the current screen; it stays empty until the first edit.
     */
    String kode = "";
    /**
     * Created and started in initUI and restarted by requestCodeEmail, which calls cancel and
     * start on it without a null check; the resend link that leads there is wired only after the
     * timer exists.
     */
    CountDownTimer time_kode;

    /**
     * Stays empty when the intent has no usable extra; it is then sent empty in the resend query
     * and saved empty on success.
     */
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifi_code);
        // A missing extra and an empty extra are both skipped, so the field keeps its default of
        // "".
        if (getIntent().getStringExtra("email") != null && getIntent().getStringExtra("email").length() > 0) {
            email = getIntent().getStringExtra("email");
        }

        // Must run after setContentView, because initUI looks up every view with findViewById.
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from writing to the views of a
        // destroyed activity.
        if (time_kode != null) {
            time_kode.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading overlay, then asks the server to send a new code to email. Only a
     * successful response hides the resend link, shows the input and timer rows and restarts the
     * countdown. A 404, any other error code or a network failure just hides the overlay, so the
     * resend link stays visible for another try.
     */
    private void requestCodeEmail() {
        rl_loading.setVisibility(View.VISIBLE);
        Call<JsonObject> callCode = APIUtils.getAPIService3().sendEmail("api/user/email/update/verification/?email=" + Uri.encode(email), "Bearer " + QTSHelp.getToken(this));
        callCode.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                rl_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    rl_loading.setVisibility(View.GONE);
                    ln_b.setVisibility(View.VISIBLE);
                    ln_time.setVisibility(View.VISIBLE);
                    ln_resend_sms.setVisibility(View.GONE);
                    // Cancelling first resets any running countdown, so the display restarts from
                    // a full 180 seconds.
                    time_kode.cancel();
                    time_kode.start();
                } else if (response.code() == 404) {
                    rl_loading.setVisibility(View.GONE);
                    Log.e("response requestKode", response.toString() + "success");
                } else {
                    rl_loading.setVisibility(View.GONE);
                    Log.e("response requestKode", response.toString() + "fails");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the typed code for checking. Callers show the loading overlay before calling, and
     * every response branch hides it again. Only a successful response changes app state, and the
     * activity closes right after.
     */
    private void checkVeri() {
        try {
            // Integer.parseInt drops leading zeros, so "012345" is sent as 12345. Six digits fit
            // easily in an int (at most 999999). If kode holds a non-digit, parseInt throws; the
            // catch below prints it, and no request is sent.
            Call<JsonObject> call = APIUtils.getAPIService3().isCheckPin2("api/user/email/update/verification", "Bearer " + QTSHelp.getToken(this), Integer.parseInt(kode));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        rl_loading.setVisibility(View.GONE);
                        // Writes the new email into the cached profile returned by QTSHelp. Result
                        // code 105 tells the launching activity that verification succeeded.
                        QTSHelp.getarrProfile(VerifiCode.this).setEmail(email);
                        setResult(105);
                        finish();
                    } else if (response.code() == 404) {
                        rl_loading.setVisibility(View.GONE);
                        tv_error_name_kode_verifikasi.setVisibility(View.VISIBLE);
                        tv_error_name_kode_verifikasi.setText("Kode verifikasi salah");
                    } else {
                        rl_loading.setVisibility(View.GONE);
                        Log.e("response checkKode", response.toString() + "fails");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, final Throwable t) {

                    // Network failures are handled after a 2000 ms delay, so the overlay stays up
                    // that long. A SocketTimeoutException opens the Time_out screen with 48 as
                    // both the extra and the request code; any other failure shows a "No Internet"
                    // toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_loading.setVisibility(View.GONE);
                            Log.e("response checkKode", t.toString() + "fails");
                            if (t instanceof SocketTimeoutException) {
                                startActivityForResult(new Intent(VerifiCode.this, Time_out.class).putExtra("time_out", 48), 48);
                                overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            } else {
                                QTSHelp.showToast2(VerifiCode.this, "No Internet");
                            }
                        }
                    }, 2000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        edt_number = findViewById(R.id.edt_number);
        edt_number2 = findViewById(R.id.edt_number2);
        edt_number3 = findViewById(R.id.edt_number3);
        edt_number4 = findViewById(R.id.edt_number4);
        edt_number5 = findViewById(R.id.edt_number5);
        edt_number6 = findViewById(R.id.edt_number6);
        rl_loading = findViewById(R.id.rl_loading);
        tv_phone_verifikasi = findViewById(R.id.tv_phone_verifikasi);
        img_back = findViewById(R.id.img_back);
        ln_b = findViewById(R.id.ln_b);
        ln_resend_sms = findViewById(R.id.ln_resend_sms);
        tv_time = findViewById(R.id.tv_time);
        ln_time = findViewById(R.id.ln_time);
        tv_kirim_koke_verifikasi = findViewById(R.id.tv_kirim_koke_verifikasi);
        tv_error_name_kode_verifikasi = findViewById(R.id.tv_error_name_kode_verifikasi);

        // The timer row is visible from the start because the countdown begins immediately below.
        ln_time.setVisibility(View.VISIBLE);
        tv_phone_verifikasi.setText(email);
        // 180000 ms total with a tick every 1000 ms gives a three-minute window shown as MM:SS.
        time_kode = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Takes whole minutes minus whole hours and whole seconds minus whole minutes,
                // which are minutes mod 60 and seconds mod 60. For 125000 ms: toMinutes 2 minus 0
                // gives "02"; toSeconds 125 minus 120 gives "05"; the result is "02:05".
                tv_time.setText(String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
                        + ":" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // When time runs out, the input row and timer are hidden and only the resend link
                // remains, so no new code can be typed until a resend succeeds.
                tv_time.setText("00:00");
                ln_time.setVisibility(View.GONE);
                ln_b.setVisibility(View.GONE);
                ln_resend_sms.setVisibility(View.VISIBLE);
            }
        }.start();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_kirim_koke_verifikasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any kode shorter than six characters shows the wrong-code message instead of
                // sending. The text is also disabled by the watchers until kode reaches six.
                if (kode.length() < 6) {
                    tv_error_name_kode_verifikasi.setText("Kode verifikasi salah");
                    tv_error_name_kode_verifikasi.setVisibility(View.VISIBLE);
                    return;
                } else {
                    rl_loading.setVisibility(View.VISIBLE);
                    checkVeri();
                }
            }
        });
        ln_resend_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCodeEmail();
            }
        });
        // Typing starts in the first box. Each watcher then moves focus along the chain.
        edt_number.requestFocus();
        edt_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_name_kode_verifikasi.setVisibility(View.GONE);
                // Reading all six boxes, not just this one, keeps kode correct when a digit in the
                // middle is deleted or replaced.
                kode = edt_number.getText().toString().trim() + edt_number2.getText().toString().trim() + edt_number3.getText().toString().trim() + edt_number4.getText().toString().trim() + edt_number5.getText().toString().trim() + edt_number6.getText().toString().trim();
                // One character marks the box as filled and jumps to the next box. Any other
                // length, empty or more than one, restores the plain border and keeps focus here.
                if (editable.length() == 1) {
                    edt_number.setBackgroundResource(R.drawable.boder_kode2);
                    edt_number2.requestFocus();
                } else {
                    edt_number.setBackgroundResource(R.drawable.boder_kode);
                }
                // Six characters make the submit text fully opaque and clickable. Anything else
                // fades it to alpha 0.1 and disables it, so a partial code cannot be sent by
                // tapping.
                if (kode.trim().length() == 6) {
                    tv_kirim_koke_verifikasi.setAlpha((float) 1.0);
                    tv_kirim_koke_verifikasi.setEnabled(true);
                    tv_kirim_koke_verifikasi.setVisibility(View.VISIBLE);
                } else {
                    tv_kirim_koke_verifikasi.setAlpha((float) 0.1);
                    tv_kirim_koke_verifikasi.setEnabled(false);
                }
                Log.e("checkVeri", "1");
            }
        });

        edt_number2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_name_kode_verifikasi.setVisibility(View.GONE);
                kode = edt_number.getText().toString().trim() + edt_number2.getText().toString().trim() + edt_number3.getText().toString().trim() + edt_number4.getText().toString().trim() + edt_number5.getText().toString().trim() + edt_number6.getText().toString().trim();
                if (editable.length() == 1) {
                    edt_number2.setBackgroundResource(R.drawable.boder_kode2);
                    edt_number3.requestFocus();
                } else {
                    edt_number2.setBackgroundResource(R.drawable.boder_kode);
                }
                // An emptied box sends focus back to the previous box, so repeated backspacing
                // walks left. The watcher fires only when text changes, so backspace in a box that
                // is already empty does not move focus.
                if (editable.length() == 0) {
                    edt_number.requestFocus();
                }

                if (kode.trim().length() == 6) {
                    tv_kirim_koke_verifikasi.setAlpha((float) 1.0);
                    tv_kirim_koke_verifikasi.setEnabled(true);
                    tv_kirim_koke_verifikasi.setVisibility(View.VISIBLE);
                } else {
                    tv_kirim_koke_verifikasi.setAlpha((float) 0.1);
                    tv_kirim_koke_verifikasi.setEnabled(false);
                }

                Log.e("checkVeri", "2");
            }
        });

        edt_number3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_name_kode_verifikasi.setVisibility(View.GONE);
                kode = edt_number.getText().toString().trim() + edt_number2.getText().toString().trim() + edt_number3.getText().toString().trim() + edt_number4.getText().toString().trim() + edt_number5.getText().toString().trim() + edt_number6.getText().toString().trim();
                if (editable.length() == 1) {
                    edt_number3.setBackgroundResource(R.drawable.boder_kode2);
                    edt_number4.requestFocus();
                } else {
                    edt_number3.setBackgroundResource(R.drawable.boder_kode);
                }
                // Same back-step as in the second box: clearing this box moves focus to the
                // second.
                if (editable.length() == 0) {
                    edt_number2.requestFocus();
                }

                if (kode.trim().length() == 6) {
                    tv_kirim_koke_verifikasi.setAlpha((float) 1.0);
                    tv_kirim_koke_verifikasi.setEnabled(true);
                    tv_kirim_koke_verifikasi.setVisibility(View.VISIBLE);
                } else {
                    tv_kirim_koke_verifikasi.setAlpha((float) 0.1);
                    tv_kirim_koke_verifikasi.setEnabled(false);
                }

                Log.e("checkVeri", "3");
            }
        });

        edt_number4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_name_kode_verifikasi.setVisibility(View.GONE);
                kode = edt_number.getText().toString().trim() + edt_number2.getText().toString().trim() + edt_number3.getText().toString().trim() + edt_number4.getText().toString().trim() + edt_number5.getText().toString().trim() + edt_number6.getText().toString().trim();
                if (editable.length() == 1) {
                    edt_number4.setBackgroundResource(R.drawable.boder_kode2);
                    edt_number5.requestFocus();
                } else {
                    edt_number4.setBackgroundResource(R.drawable.boder_kode);
                }
                // Clearing the fourth box sends focus back to the third.
                if (editable.length() == 0) {
                    edt_number3.requestFocus();
                }

                if (kode.trim().length() == 6) {
                    tv_kirim_koke_verifikasi.setAlpha((float) 1.0);
                    tv_kirim_koke_verifikasi.setEnabled(true);
                    tv_kirim_koke_verifikasi.setVisibility(View.VISIBLE);
                } else {
                    tv_kirim_koke_verifikasi.setAlpha((float) 0.1);
                    tv_kirim_koke_verifikasi.setEnabled(false);
                }

                Log.e("checkVeri", "4");
            }
        });

        edt_number5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_name_kode_verifikasi.setVisibility(View.GONE);
                kode = edt_number.getText().toString().trim() + edt_number2.getText().toString().trim() + edt_number3.getText().toString().trim() + edt_number4.getText().toString().trim() + edt_number5.getText().toString().trim() + edt_number6.getText().toString().trim();
                if (editable.length() == 1) {
                    edt_number5.setBackgroundResource(R.drawable.boder_kode2);
                    edt_number6.requestFocus();
                } else {
                    edt_number5.setBackgroundResource(R.drawable.boder_kode);
                }
                // Clearing the fifth box sends focus back to the fourth.
                if (editable.length() == 0) {
                    edt_number4.requestFocus();
                }

                if (kode.trim().length() == 6) {
                    tv_kirim_koke_verifikasi.setAlpha((float) 1.0);
                    tv_kirim_koke_verifikasi.setEnabled(true);
                    tv_kirim_koke_verifikasi.setVisibility(View.VISIBLE);
                } else {
                    tv_kirim_koke_verifikasi.setAlpha((float) 0.1);
                    tv_kirim_koke_verifikasi.setEnabled(false);
                }

                Log.e("checkVeri", "5");
            }
        });

        edt_number6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_name_kode_verifikasi.setVisibility(View.GONE);
                kode = edt_number.getText().toString().trim() + edt_number2.getText().toString().trim() + edt_number3.getText().toString().trim() + edt_number4.getText().toString().trim() + edt_number5.getText().toString().trim() + edt_number6.getText().toString().trim();
                // The conditions are reversed here because there is no seventh box to jump to. An
                // empty last box steps back to the fifth, and any content just marks it as filled.
                if (editable.length() == 0) {
                    edt_number6.setBackgroundResource(R.drawable.boder_kode);
                    edt_number5.requestFocus();
                } else {
                    edt_number6.setBackgroundResource(R.drawable.boder_kode2);
                }

                // Only this last box submits automatically. Typing the digits in order sends the
                // code as soon as the sixth is entered, with no tap. If an earlier box is the last
                // one edited to complete the code, the watchers there only enable the submit text.
                if (kode.trim().length() == 6) {
                    tv_kirim_koke_verifikasi.setAlpha((float) 1.0);
                    tv_kirim_koke_verifikasi.setEnabled(true);
                    tv_kirim_koke_verifikasi.setVisibility(View.VISIBLE);
                    rl_loading.setVisibility(View.VISIBLE);
                    checkVeri();
                } else {
                    tv_kirim_koke_verifikasi.setAlpha((float) 0.1);
                    tv_kirim_koke_verifikasi.setEnabled(false);
                }

                Log.e("checkVeri", "6");
            }
        });
    }
}
