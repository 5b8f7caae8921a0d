/*
 * Shows one remote image full screen: onCreate binds the layout, passes the url from the intent to
 * Glide, and wires the back button to the normal back action.
 */
package com.talnora.liputan6.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.databinding.ActivityViewImgDetailBinding;

/**
 * Shows the image whose url comes in the "img" extra full screen, fitted to the screen.
 */
public class ViewImgDetail extends AppCompatActivity {
    ActivityViewImgDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_img_detail);

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle,
        // so the request ends when the screen closes.
        Glide.with(this).load(getIntent().getStringExtra("img")).fitCenter().into(binding.iv);

        binding.btBack.setOnClickListener(v -> onBackPressed());
    }
}
