/*
 * Shows the single image named by the url extra in a full-screen, swipe-to-dismiss viewer and
 * closes itself when the viewer is dismissed or back is pressed. Without the extra it finishes at
 * once.
 */
package com.talnora.liputan6.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView2;

import java.util.ArrayList;
import java.util.List;

public class ShowImageWebView extends BaseActivity {

    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_web_view);

        img = (ImageView) findViewById(R.id.img);
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            final List<String> list = new ArrayList<>();
            list.add(getIntent().getStringExtra("url"));


            // The viewer gets a one-item list, so loading list.get(0) gives the same url as the
            // image argument.
            new StfalconImageViewer.Builder<>(ShowImageWebView.this, list, new ImageLoader<String>() {
                @Override
                public void loadImage(final ImageView imageView, String image) {
                    Picasso.get().load(list.get(0)).into(imageView);
                }
            }).withTransitionFrom(img).withOverlayView(new ImageOverlayView2(ShowImageWebView.this)).withBackgroundColor(Color.parseColor("#000000")).withHiddenStatusBar(false).allowSwipeToDismiss(true).withDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    img.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(R.anim.fadeout, R.anim.fadeout);
                }
            }).show();
        } else {
            img.setVisibility(View.GONE);
            finish();
            overridePendingTransition(R.anim.fadeout, R.anim.fadeout);
        }
    }

    /**
     * Back takes the same exit as a dismissal: hide img, finish, then fade.
     */
    @Override
    public void onBackPressed() {
        img.setVisibility(View.GONE);
        finish();
        overridePendingTransition(R.anim.fadeout, R.anim.fadeout);
    }
}
