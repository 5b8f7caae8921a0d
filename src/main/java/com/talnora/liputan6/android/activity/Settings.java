/*
 * Shows the settings menu and acts on its items. The menu items for account data, change password,
 * rate and contact work only while AppUtils.getUser returns a user; otherwise they show a lock
 * icon and a click does nothing. Logout, after confirmation, clears bookmarks, followed topics,
 * the token, the stored user and the Google sign-in, then closes the screen. Screens opened for a
 * result report back through onActivityResult, which checks the result code.
 */
package com.talnora.liputan6.android.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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

import java.util.ArrayList;

import databinding.ActivitySettingsBinding;

import common.AppUtils;

public class Settings extends AppCompatActivity {
    ActivitySettingsBinding binding;

    /**
     * Reads the stored user for each row. It is called only from onCreate, so signing in or out
     * later does not change the icons while this screen is open.
     */
    private void updateMenuIcons() {
        binding.ivAccountDataIcon.setImageResource(AppUtils.getUser(this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
        binding.ivChangePasswordIcon.setImageResource(AppUtils.getUser(this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
        binding.ivRateIcon.setImageResource(AppUtils.getUser(this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
        binding.ivContactIcon.setImageResource(AppUtils.getUser(this) != null ? R.mipmap.ic_next : R.mipmap.ic_lock);
        binding.accountSection.setVisibility(AppUtils.getUser(this) != null ? View.VISIBLE : View.GONE);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void openAccountData(View view) {
        if (AppUtils.getUser(this) != null) {
            // onActivityResult tests resultCode against 197, so the success message appears only
            // when AccountData finishes with 197 as its result code.
            startActivityForResult(new Intent(this, AccountData.class), 197);
        }
    }

    private void rateApp(View view) {
        if (AppUtils.getUser(this) != null) {
            try {
                // Opens the store page for this package through the market: scheme; when no app
                // handles it, the exception is caught and nothing happens.
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())
                ));
            } catch (ActivityNotFoundException e) {
                // No app on this device handles store links; nothing to open.
            }
        }
    }

    private void openContactUs(View view) {
        if (AppUtils.getUser(this) != null) {
            startActivity(
                    new Intent(this, WebAct.class)
                            .putExtra("url", "https://app.newsportal.example/contact")
                            .putExtra("title", "NewsPortal")
            );
        }
    }

    private void openChangePassword(View view) {
        if (AppUtils.getUser(this) != null) {
            startActivity(new Intent(view.getContext(), ChangePW.class));
        }
    }

    private void clearCache(View view) {
        AppUtils.clearCache(this);
        AppUtils.showMessage(this, "Cache telah berhasil dihapus");
    }

    private void openDeleteAccount(View view) {
        // Not gated on a signed-in user. A result of 1122 from DeleteAccount closes this screen.
        startActivityForResult(new Intent(this, DeleteAccount.class), 1122);
    }

    /**
     * Local data and the token are cleared before signing out of Google, then the screen finishes
     * and returns to its caller.
     */
    private void logout(DialogInterface dialog, int which) {
        dialog.cancel();
        AppUtils.saveBookmarks(new ArrayList<>(), this);
        AppUtils.saveFollowedTopics(new ArrayList<>(), this);
        AppUtils.saveToken(this, "");
        AppUtils.saveUser(this, null);
        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut();
        finish();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Logout runs only from the positive button; the negative button just closes the dialog.
     */
    private void confirmLogout(View view) {
        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(this);
        alertdialogbuilder.setMessage("Apakah anda yakin akan keluar dari akun ini?")
                .setPositiveButton("Ya", (dialog, which) -> logout(dialog, which))
                .setNegativeButton("Tidak", (dialog, which) -> cancelDialog(dialog, which));
        alertdialogbuilder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks use the result code rather than the request code.
        if (resultCode == 197) {
            AppUtils.showSuccessMessage(this, getString(R.string.data_acc_updated));
        }
        if (resultCode == 1122) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        updateMenuIcons();
        binding.tvVersion.setText(getString(R.string.version) + " 3.13.38-playstore (420986)");

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnAccountData.setOnClickListener(this::openAccountData);
        binding.btnRateApp.setOnClickListener(this::rateApp);
        binding.btnContactUs.setOnClickListener(this::openContactUs);
        binding.btnChangePassword.setOnClickListener(this::openChangePassword);
        binding.btnClearCache.setOnClickListener(this::clearCache);
        binding.btnDeleteAccount.setOnClickListener(this::openDeleteAccount);
        binding.btnLogout.setOnClickListener(this::confirmLogout);
    }
}
