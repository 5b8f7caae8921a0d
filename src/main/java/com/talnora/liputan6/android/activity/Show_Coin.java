/*
 * Shows a popup with the coin count held by the stored profile. The panel slides in after 2000 ms
 * and the dimmed background appears after 2500 ms. Closing it with the close icon or the
 * background plays an exit animation and finishes 300 ms later. The see-coins link opens the coin
 * history screen and finishes at once.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.QTSHelp;

public class Show_Coin extends BaseActivity {

    View view_bg;
    TextView tv_coin, tv_lihat_koin;
    LinearLayout ln_notification_first_register;
    ImageView img_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_coin);
        view_bg = findViewById(R.id.view_bg);
        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_lihat_koin = (TextView) findViewById(R.id.tv_lihat_koin);

        ln_notification_first_register = (LinearLayout) findViewById(R.id.ln_notification_first_register);
        img_close = (ImageView) findViewById(R.id.img_close);
        // Handlers created here post to the main thread, so both delayed steps run on the UI
        // thread in order: the panel at 2000 ms, then the background at 2500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ln_notification_first_register.startAnimation(AnimationUtils.loadAnimation(Show_Coin.this,
                        R.anim.slide_out_bottom));
                ln_notification_first_register.setVisibility(View.VISIBLE);
            }
        }, 2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view_bg.setVisibility(View.VISIBLE);
            }
        }, 2500);
        // The coin count comes from the stored profile; for example, 50 coins puts 50 into the
        // congratulation text.
        tv_coin.setText("Selamat, Kamu mendapat " + QTSHelp.getarrProfile(this).getCoins() + " koin!");
        tv_lihat_koin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_notification_first_register.startAnimation(AnimationUtils.loadAnimation(Show_Coin.this,
                        R.anim.slide_in_top));
                // The hide is delayed 300 ms so the exit animation can play, but the coin history
                // screen starts and this activity finishes without waiting for it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ln_notification_first_register.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                    }
                }, 300);
                startActivity(new Intent(Show_Coin.this, KoinHistory.class));
                finish();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_notification_first_register.startAnimation(AnimationUtils.loadAnimation(Show_Coin.this,
                        R.anim.slide_in_top));
                // finish is called inside the 300 ms delay so the exit animation plays before the
                // screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ln_notification_first_register.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                        finish();
                    }
                }, 300);
            }
        });
        // Tapping the dimmed background closes the popup the same way as the close icon.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_notification_first_register.startAnimation(AnimationUtils.loadAnimation(Show_Coin.this,
                        R.anim.slide_in_top));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ln_notification_first_register.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                        finish();
                    }
                }, 300);
            }
        });
    }
}
