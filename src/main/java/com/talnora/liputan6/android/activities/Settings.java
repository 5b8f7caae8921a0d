/*
 * Shows the settings screen: onCreate inflates the layout, sets row icons through initUi and gives
 * each row its own click handler. The account data, rate, review and password rows act only while
 * QTSHelp returns a stored user profile. Clearing the cache, deleting the account and logging out
 * are offered whether or not a profile is stored. Logout wipes the stored bookmarks, history,
 * token and profile, signs out of Google and closes the screen. onActivityResult reacts to result
 * codes from the activities started for a result.
 */
package com.talnora.liputan6.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.databinding.ActivitySettingsBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;

import java.util.ArrayList;

public class Settings extends AppCompatActivity {
  ActivitySettingsBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before initUi and the listeners below, since all of them reach their
    // views through it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    initUi();
    binding.tvVersion.setText(getString(R.string.version) + " 3.15.50-playstore (420993)");
    binding.btBack.setOnClickListener(view -> finish());
    binding.rlData.setOnClickListener(view -> {
      // 197 is the request code here, and the same number as a result code makes onActivityResult
      // show the data-updated toast.
      if (QTSHelp.getUserProfile(Settings.this) != null) {
        startActivityForResult(new Intent(Settings.this, AccountData.class), 197);
      }
    });
    binding.rlRate.setOnClickListener(view -> {
      if (QTSHelp.getUserProfile(Settings.this) != null) {
        // The market scheme asks for the store listing of this app's own package; when no activity
        // on the device can take it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // No app on this device handles store links; nothing to open.
        }
      }
    });
    binding.rlReview.setOnClickListener(view -> {
      if (QTSHelp.getUserProfile(Settings.this) != null) {
        startActivity(new Intent(Settings.this, WebAct.class).putExtra("url", "https://app.newsportal.example/contact").putExtra("title", "NewsPortal"));
      }
    });
    binding.rlResetPw.setOnClickListener(view -> {
      if (QTSHelp.getUserProfile(Settings.this) != null) {
        startActivity(new Intent(view.getContext(), ChangePW.class));
      }
    });
    binding.rlClear.setOnClickListener(view -> {
      QTSHelp.deleteCache(Settings.this);
      QTSHelp.showToast2(Settings.this, "Cache telah berhasil dihapus");
    });
    // Unlike the rows above, this one does not check for a stored profile; request code 1122
    // matches the result code that closes this screen in onActivityResult.
    binding.rlDelete.setOnClickListener(view -> startActivityForResult(new Intent(Settings.this, DeleteAccount.class), 1122));

    binding.rlLogout.setOnClickListener(view -> {
      AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
      builder.setMessage("Apakah anda yakin akan keluar dari akun ini?").setPositiveButton("Ya", (dialog, id) -> {
        dialog.cancel();
        // Every piece of stored session state is reset before finish, and the profile becomes
        // null, which is the value the rows and initUi test for a signed-in user.
        QTSHelp.setBookmarkPost(new ArrayList<>(), Settings.this);
        QTSHelp.setHistoryList(new ArrayList<>(), Settings.this);
        QTSHelp.setUserToken(Settings.this, "");
        QTSHelp.setUserProfile(Settings.this, null);
        QTSHelp.setarrProfile(Settings.this, new DataProfile());
        // Also ends the Google Sign-In session through a client built with the default sign-in
        // options.
        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut();
        finish();
      }).setNegativeButton("Tidak", (dialog, id) -> dialog.cancel());
      builder.create().show();

    });
  }

  @Override protected void onResume() {
    super.onResume();
    QTSHelp.trackScreenName("[account] - setting", Settings.this);
  }

  private void initUi() {
    // Each gated row gets ic_next with a stored profile and ic_lock without one; ivRate writes the
    // same test inverted. initUi runs only from onCreate, so the icons keep the state that held
    // when the screen opened.
    binding.ivData.setImageResource(QTSHelp.getUserProfile(Settings.this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
    binding.ivPw.setImageResource(QTSHelp.getUserProfile(Settings.this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
    binding.ivReview.setImageResource(QTSHelp.getUserProfile(Settings.this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
    binding.ivRate.setImageResource(QTSHelp.getUserProfile(Settings.this) == null ? R.mipmap.ic_lock : R.mipmap.ic_next);
    binding.llUser.setVisibility(QTSHelp.getUserProfile(Settings.this) != null ? View.VISIBLE : View.GONE);

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The branches test the result code the child activity set, not the request code used to start
    // it.
    if (resultCode == 197) {
      QTSHelp.showCustomToast(Settings.this, getString(R.string.data_acc_updated));
    }
    if (resultCode == 1122) {
      // A child that returns 1122 also closes Settings, so the user does not land back on this
      // screen.
      finish();
    }
  }
}
