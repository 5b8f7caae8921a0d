/*
 * Shows a timeout notice and, once the user taps retry or close while online, returns the caller's
 * "time_out" code as the result. A static flag in QTSConstrains allows one instance at a time. A
 * second instance arriving while the flag is set returns the code at once and finishes.
 * ownsTimeoutGuard ensures only the instance that set the flag clears it in onDestroy. The panel
 * appears one second after creation, and codes 100 and 40 get their own messages.
 */
package com.talnora.liputan6.android.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;

public class Time_out extends BaseActivity {
    LinearLayout ln_time_out;
    ImageView img_close;
    LinearLayout ln_refresh;
    View view_bg;
    TextView tv;
    /**
     * False for a duplicate instance, so that instance's onDestroy cannot release the guard held
     * by the visible one.
     */
    boolean ownsTimeoutGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_time_out);
        if(QTSConstrains.checkTimeout){
            Log.e("error", "finish");
            // The code defaults to 0 when the extra is absent.
            setResult(getIntent().getIntExtra("time_out", 0));
            finish();
            return;
        }
        QTSConstrains.checkTimeout=true;
        ownsTimeoutGuard = true;
        view_bg=findViewById(R.id.view_bg);
        ln_time_out = (LinearLayout) findViewById(R.id.ln_time_out);
        img_close = (ImageView) findViewById(R.id.img_close);
        ln_refresh = (LinearLayout) findViewById(R.id.ln_refresh);
        tv=(TextView)findViewById(R.id.tv);
        tv.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fonts/SourceSansPro-Regular.ttf"));
        // A separate flag from checkTimeout; it is set here and never cleared by this class.
        QTSConstrains.checkTime_out = true;
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once to ignore repeat taps while handling; re-enabled only when
                // there is no connection.
                img_close.setEnabled(false);
                if(QTSHelp.checkInternet(Time_out.this)) {
                    // Both branches set the same result and finish, so any code ends the screen
                    // once connectivity is confirmed.
                    if (getIntent().getIntExtra("time_out", 0) == 100) {
                        setResult(getIntent().getIntExtra("time_out", 0));
                        finish();
                    } else if (QTSHelp.checkInternet(Time_out.this)) {
                        // batalkan timeout
                        setResult(getIntent().getIntExtra("time_out", 0));
                        finish();
                    }
                }else{
                    QTSHelp.showToast2(Time_out.this, getString(R.string.no_internet));
                    img_close.setEnabled(true);
                }
            }
        });
        // Any other code keeps the text from the layout.
        if(getIntent().getIntExtra("time_out", 0)==100){
            tv.setText("Server terlalu lama merespon, mungkin pesan anda sudah berhasil terkirim. tekan refresh untuk memastikan");
        }
        if(getIntent().getIntExtra("time_out", 0)==40){
            tv.setText("Proses memuat terlalu lama. Coba periksa koneksimu memuat artikel terlalu lama Coba periksa koneksi kamu");
        }
        ln_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the close button: disable, return the code when online, otherwise
                // show a toast and re-enable.
                ln_refresh.setEnabled(false);

                if(QTSHelp.checkInternet(Time_out.this)) {
                    if (getIntent().getIntExtra("time_out", 0) == 100) {
                        setResult(getIntent().getIntExtra("time_out", 0));
                        finish();
                    } else if (QTSHelp.checkInternet(Time_out.this)) {
                        // batalkan timeout
                        setResult(getIntent().getIntExtra("time_out", 0));
                        finish();
                    }
                }else{
                    QTSHelp.showToast2(Time_out.this, getString(R.string.no_internet));
                    ln_refresh.setEnabled(true);
                }
            }
        });
        // Runs on the thread that created the activity, one second (1000 ms) after onCreate, and
        // is not cancelled if the screen finishes first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view_bg.setVisibility(View.VISIBLE);
                ln_time_out.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that claimed the guard releases it, so the next timeout can show.
        if (ownsTimeoutGuard) {
            QTSConstrains.checkTimeout=false;
        }
    }
}
