/*
 * Runs an account-deletion flow as a stack of step fragments in one container. Each new step is
 * added on the back stack, and position counts the steps so the header title and the finish link
 * match the current step. Back navigation removes one step at a time and closes the activity from
 * the first step. After recreation the step count is rebuilt from the restored back stack.
 */
package com.talnora.liputan6.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.fragment.delete_account.Frm_Hapus_Akun;

public class DeleteAccount extends BaseActivity {
    ImageView img_back;
    AppCompatTextView tvFinish, tvTitle;
    /**
     * One-based number of the current step, which equals the back-stack depth; it is 0 only before
     * the first fragment is added.
     */
    int position = 0;
    public RelativeLayout rl_loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        initUI();
    }


    private void initUI(){
        img_back = findViewById(R.id.img_back);
        tvFinish = findViewById(R.id.tvFinish);
        tvTitle = findViewById(R.id.tvTitle);
        rl_loading = (RelativeLayout)findViewById(R.id.rl_loading);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // From the first step the activity closes directly; from any other step
               // onBackPressed also steps position and the header back.
               if(position == 1){
                   finish();
               }else {
                   DeleteAccount.this.onBackPressed();
               }
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // After recreation the fragment manager restores its back stack, so its size becomes
        // position instead of adding a second first step. For example, three restored entries give
        // position 3: empty title, finish link visible.
        int restored = getSupportFragmentManager().getBackStackEntryCount();
        if (restored == 0) {
            replaceWithFragment(new Frm_Hapus_Akun());
        } else {
            position = restored;
            tabBar();
        }
    }

    public void replaceWithFragment(Fragment fragment) {
        // Incremented before tabBar so the header shows the step being added. add rather than
        // replace keeps earlier steps beneath, and the back-stack entry lets back navigation
        // remove this step.
        position++;
       tabBar();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void tabBar() {
        // Positions outside 1 to 4 leave the title and finish link as they were.
        switch (position){
            case 1:
                tvTitle.setText("Hapus Akun");
                tvFinish.setVisibility(View.GONE);
                break;

            case 2:
            case 3:
                tvTitle.setText("");
                tvFinish.setVisibility(View.VISIBLE);
                break;

            case 4:
                tvTitle.setText("Masukkan Password");
                tvFinish.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onBackPressed() {
       // On the first step the activity closes instead of popping the only entry, which would
       // leave the container empty.
       if (position == 1) {
           finish();
           return;
       }
       // Decremented before super pops the entry, so the header already matches the step being
       // returned to.
       position --;
       tabBar();
        super.onBackPressed();
    }
}
