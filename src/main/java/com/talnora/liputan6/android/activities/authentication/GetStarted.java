/*
 * Onboarding screen that shows three slides, each an image and a text, in two ViewPagers kept on
 * the same page. It moves them forward every three seconds and routes to sign-up, sign-in or the
 * home screen. setupSlider builds the parallel lists through loadPages and hands them to the two
 * adapters. It then links each pager's page changes to the other and starts a Timer whose task
 * hops to the UI thread to move both pagers. The timer runs until onDestroy cancels it.
 */
package com.talnora.liputan6.android.activities.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.talnora.liputan6.android.adapter.SliderImgAdapter;
import com.talnora.liputan6.android.adapter.SliderTextAdapter;

import com.talnora.liputan6.android.databinding.ActivityGetStartedBinding;

import com.talnora.liputan6.android.model.Intro;

public class GetStarted extends AppCompatActivity {

    ActivityGetStartedBinding binding;
    List<Intro> pages;
    List<Integer> images;
    SliderImgAdapter pagerAdapter;
    SliderTextAdapter indicatorAdapter;

    /**
     * Index of the next page the timer will show; it wraps to 0 when it reaches images.size().
     */
    int currentPage = 0;
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_started);
        binding.skipButton.setOnClickListener(this::onSkipClick);
        binding.signUpButton.setOnClickListener(this::onSignUpClick);
        binding.signInButton.setOnClickListener(this::onSignInClick);
        // A View keeps a single click listener, so this replaces the onSkipClick listener set
        // above, and tapping skip opens Home and finishes this screen.
        binding.skipButton.setOnClickListener(this::onHomeClick);
        setupSlider();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no page moves are posted to the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void setupSlider() {
        loadPages();

        pagerAdapter = new SliderImgAdapter(images);
        binding.imagePager.setAdapter(pagerAdapter);

        indicatorAdapter = new SliderTextAdapter(pages);
        binding.textPager.setAdapter(indicatorAdapter);

        // keeps both pagers on the same page
        binding.imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // ViewPager ignores setCurrentItem for the page it already shows and fires no second
            // onPageSelected, so the two listeners do not call each other in a loop.
            @Override
            public void onPageSelected(int position) {
                binding.imagePager.setCurrentItem(position);
                binding.textPager.setCurrentItem(position);
            }
        });

        binding.textPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.imagePager.setCurrentItem(position);
                binding.textPager.setCurrentItem(position);

            }
        });

        timer = new Timer();
        timer.schedule(new TimerTask() {
            private void advancePage() {
                // With three images the ticks show pages 0, 1 and 2; then currentPage reaches 3,
                // resets to 0, and the cycle repeats.
                if (currentPage == images.size()) {
                    currentPage = 0;
                }
                binding.imagePager.setCurrentItem(currentPage);
                binding.textPager.setCurrentItem(currentPage);
                currentPage++;
            }

            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, and views may only be changed on the
                // UI thread.
                runOnUiThread(this::advancePage);
            }
        }, 0, 3000); // 3000ms = 3s

        // The indicator follows only imagePager; textPager reaches the same page through the
        // listeners above.
        binding.indicator.setupWithViewPager(binding.imagePager, true);
    }

    /**
     * pages and images are parallel lists: index i in each belongs to the same slide. The timer
     * wraps on images.size(), so both lists need the same length.
     */
    private void loadPages() {

        pages = new ArrayList<>();
        images = new ArrayList<>();

        pages.add(new Intro(getString(R.string.heading1), getString(R.string.des1)));
        pages.add(new Intro(getString(R.string.heading2), getString(R.string.des2)));
        pages.add(new Intro(getString(R.string.heading3), getString(R.string.des3)));

        images.add(R.drawable.onboarding_img1);
        images.add(R.drawable.onboarding_img2);
        images.add(R.drawable.onboarding_img3);
    }

    private void onSkipClick(View view) {
        finish();
    }

    private void onSignUpClick(View view) {
        startActivity(new Intent(this, SignUp.class));
    }

    private void onSignInClick(View view) {
        startActivity(new Intent(this, SignIn.class));
    }

    private void onHomeClick(View view) {
        startActivity(new Intent(this, Home.class));
        this.finish();
    }
}
