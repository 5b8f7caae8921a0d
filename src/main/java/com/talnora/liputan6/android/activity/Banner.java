/*
 * Full-screen popup banner that BaseActivity.showBanner launches for result. It shows the image
 * stored through QTSHelp and routes a tap by the stored click destination: fixed result codes for
 * in-app pages, WebAct for web links, otherwise it just closes. While it exists, the shared
 * checkBanner flag is true, which stops showBanner from launching another.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.activities.WebAct;

public class Banner extends BaseActivity {
    PorterShapeImageView img_banner;
    ImageView img_close_status;
    RelativeLayout rl_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_banner);
        // Set before anything else and cleared in onDestroy.
        checkBanner = true;
        // A "lite" extra turns off later banner showing through QTSHelp.
        if (getIntent() != null && getIntent().getStringExtra("lite") != null) {
            QTSHelp.setShowBaner(Banner.this, false);
        }
        img_close_status = findViewById(R.id.img_close_status);
        rl_banner = findViewById(R.id.rl_banner);
        img_banner = findViewById(R.id.img_banner);
        // Width is 90% of the screen and height is 1.43 times that width. On a 1080-pixel display
        // that gives 1080 - 108 = 972 wide and (int) 1389.96 = 1389 high.
        QTSHelp.setLayoutView(img_banner, QTSConstrains.wwidth - (QTSConstrains.wwidth / 10), (int) ((QTSConstrains.wwidth - (QTSConstrains.wwidth / 10)) * 1.43));
        QTSHelp.setLayoutView(rl_banner, QTSConstrains.wwidth - (QTSConstrains.wwidth / 10), (int) ((QTSConstrains.wwidth - (QTSConstrains.wwidth / 10)) * 1.43));
        Glide.with(this).load(QTSHelp.getUrlImage(this)).into(img_banner);
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "profile page" is matched case-sensitively and the other names after
                // lower-casing. Any destination containing "http" opens in WebAct.
                if (QTSHelp.getUrlClick(Banner.this).equals("profile page")) {
                    setResult(136);
                    finish();
                } else if (QTSHelp.getUrlClick(Banner.this).toLowerCase().equals("index game page")) {
                    setResult(138);
                    finish();

                } else if (QTSHelp.getUrlClick(Banner.this).toLowerCase().equals("home")) {
                    setResult(137);
                    finish();

                } else if (QTSHelp.getUrlClick(Banner.this).toLowerCase().contains("http")) {
                    startActivity(new Intent(Banner.this, WebAct.class).putExtra("url", QTSHelp.getUrlClick(Banner.this)).putExtra("title", "Liputan6"));
                    finish();
                } else {
                    finish();
                }
            }
        });


        img_close_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close and back both return 1234, which differs from the navigation codes 136 to
                // 138.
                setResult(1234);
                finish();
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Overwrites the stored image, click and page values with fixed strings. When WebAct is
        // opened, this runs after the click handler has already read the destination.
        QTSHelp.setUrlImage(this, "url_image");
        QTSHelp.setUrlClick(this, "url_click");
        QTSHelp.setUrlShow(this, "url_show");


    }

    @Override
    public void onBackPressed() {
        setResult(1234);
        finish();
    }

    @Override
    protected void onDestroy() {
        QTSHelp.setUrlImage(this, "url_image");
        QTSHelp.setUrlClick(this, "url_click");
        QTSHelp.setUrlShow(this, "url_show");

        super.onDestroy();
        checkBanner = false;
    }
}
