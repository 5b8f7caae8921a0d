/*
 * Hosts a multi-step account deletion flow as fragments stacked in one container, starting with
 * DeleteAccountFragment. stepIndex counts the fragments pushed and drives the title and the
 * visibility of the finish text. pushFragment raises the count and onBackPressed lowers it, so the
 * title tracks the fragment on top.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.talnora.liputan6.android.R;

import base.BaseActivity;

import fragment.DeleteAccountFragment;

public class DeleteAccount extends BaseActivity {

    ImageView backButton;
    AppCompatTextView titleView, finishText;
    /**
     * Zero before the first push and 1 while the first fragment shows; pushFragment and
     * onBackPressed are the only methods that change it.
     */
    int stepIndex = 0;
    public RelativeLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);

        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.img_back);
        finishText = findViewById(R.id.tvFinish);
        titleView = findViewById(R.id.tvTitle);
        loadingLayout = findViewById(R.id.rl_loading);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first step the activity closes instead of popping its only fragment.
                if (stepIndex == 1) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });

        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pushFragment(new DeleteAccountFragment());
    }

    public void pushFragment(Fragment fragment) {
        // Raised before the commit so the title already matches the fragment being added.
        stepIndex += 1;
        updateTitle();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void updateTitle() {
        switch (stepIndex) {
            case 1:
                titleView.setText("Hapus Akun");
                finishText.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                titleView.setText("");
                finishText.setVisibility(View.VISIBLE);
                break;
            case 4:
                titleView.setText("Masukkan Password");
                finishText.setVisibility(View.GONE);
                break;
            // Steps above 4 leave the previous title and finish-text state.
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (stepIndex == 1) {
            finish();
            return;
        }
        // Lowered before popping so the title matches the fragment that becomes visible.
        stepIndex -= 1;
        updateTitle();
        super.onBackPressed();
    }
}
