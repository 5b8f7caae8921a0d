/*
 * Lets the signed-in user change their password. Each of the three password fields has a show/hide
 * toggle. The save button checks the entered values in a fixed order and, only when every check
 * passes, shows a loading indicator and sends the old and new password to the server. Text
 * watchers clear a field's error once it holds non-blank text again. The server's reply decides
 * whether the screen closes with a confirmation toast, the old-password field is marked, or a
 * general failure message is shown; the loading indicator is hidden on every reply and on network
 * failure.
 */
package com.talnora.liputan6.android.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.databinding.ActivityChangePwBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePW extends AppCompatActivity {
    /**
     * Set once in onCreate; every listener and the network callbacks reach the views through it.
     */
    ActivityChangePwBinding binding;
    /**
     * Each flag tracks whether its field currently shows plain text and is flipped after each
     * toggle click; the toggle logic treats false as masked, so the first click unmasks.
     */
    boolean isShowPw = false, isShowCfPw = false, isShowOldPw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pw);
        binding.btBack.setOnClickListener(v -> finish());
        // When the field is visible, this restores the password mask and the closed-eye icon;
        // otherwise it removes the transformation so the text reads plainly. The other two toggles
        // follow the same pattern.
        binding.btPwToggle.setOnClickListener(v -> {
            if (isShowPw) {
                binding.edtPw.setTransformationMethod(new PasswordTransformationMethod());
                binding.btPwToggle.setImageResource(R.mipmap.ic_eye_close);
            } else {
                binding.edtPw.setTransformationMethod(null);
                binding.btPwToggle.setImageResource(R.mipmap.ic_eye_open);
            }
            // Keeps the cursor at the end of the typed text after the display changes. The trimmed
            // length is never longer than the text, so the index stays in range; with trailing
            // spaces the cursor lands before them.
            binding.edtPw.setSelection(binding.edtPw.getText().toString().trim().length());
            // Flipped only after the view is updated, so the next click does the opposite.
            isShowPw = !isShowPw;
        });
        binding.btCfPwToggle.setOnClickListener(v -> {
            if (isShowCfPw) {
                binding.edtCfPw.setTransformationMethod(new PasswordTransformationMethod());
                binding.btCfPwToggle.setImageResource(R.mipmap.ic_eye_close);
            } else {
                binding.edtCfPw.setTransformationMethod(null);
                binding.btCfPwToggle.setImageResource(R.mipmap.ic_eye_open);
            }
            binding.edtCfPw.setSelection(binding.edtCfPw.getText().toString().trim().length());
            isShowCfPw = !isShowCfPw;
        });
        binding.btOldPwToggle.setOnClickListener(v -> {
            if (isShowOldPw) {
                binding.edtOldPw.setTransformationMethod(new PasswordTransformationMethod());
                binding.btOldPwToggle.setImageResource(R.mipmap.ic_eye_close);
            } else {
                binding.edtOldPw.setTransformationMethod(null);
                binding.btOldPwToggle.setImageResource(R.mipmap.ic_eye_open);
            }
            binding.edtOldPw.setSelection(binding.edtOldPw.getText().toString().trim().length());
            isShowOldPw = !isShowOldPw;
        });
        // All three values are trimmed, so " abcdefgh " is checked and sent as "abcdefgh".
        binding.btSave.setOnClickListener(v -> {
            String oldPw = binding.edtOldPw.getText().toString().trim();
            String pw = binding.edtPw.getText().toString().trim();
            String cfPw = binding.edtCfPw.getText().toString().trim();
            // The chain stops at the first failing rule and sets only that error: old blank, old
            // under 8, new blank, new under 8, confirmation blank, confirmation differs from new,
            // new equals old. Exactly 8 characters passes the length checks. For example, old, new
            // and confirmation all "secret12" pass every check until the last one, which marks the
            // new-password field.
            if (TextUtils.isEmpty(oldPw)) binding.ipOldPw.setError(getString(R.string.password_belum_diisi));
            else if (oldPw.length() < 8) binding.ipOldPw.setError(getString(R.string.password_minimal_8_karakter2));
            else if (TextUtils.isEmpty(pw)) binding.ipPw.setError(getString(R.string.password_baru_belum_diisi));
            else if (pw.length() < 8) binding.ipPw.setError(getString(R.string.password_minimal_8_karakter2));
            else if (TextUtils.isEmpty(cfPw))
                binding.ipCfPw.setError(getString(R.string.konfirmasi_password_baru_belum_diisi));
            else if (!cfPw.equals(pw))
                binding.ipCfPw.setError(getString(R.string.password_yang_dimasukkan_tidak_cocok));
            else if (oldPw.equals(pw))
                binding.ipPw.setError(getString(R.string.password_baru_sama_dengan_password_lama));
            else {
                // The indicator is hidden again in both callbacks of changePw.
                QTSHelp.showLoading(this);
                changePw(oldPw, pw);
            }
        });
        // The error clears only when the trimmed text is non-empty, so typing only spaces keeps
        // it; the two empty callbacks are required by TextWatcher.
        binding.edtOldPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) binding.ipOldPw.setError(null);
            }
        });
        binding.edtPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) binding.ipPw.setError(null);
            }
        });
        binding.edtCfPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) binding.ipCfPw.setError(null);
            }
        });
    }

    /**
     * Sends the user token, the old password and the new password twice, the second as
     * confirmation, since the match was already checked on screen. enqueue runs the request
     * asynchronously, and Retrofit delivers the callbacks on the main thread on Android.
     */
    private void changePw(String oldPw, String pw) {
        APIUtils.getAPIService().changePassword("api/user/password", QTSHelp.getUserToken(this), oldPw, pw, pw).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any 2xx status counts as success.
                if (response.isSuccessful()) {
                    finish();
                    Toast.makeText(ChangePW.this, "Password berhasil diubah", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 422) {
                    // A refused form (the new password was checked before sending) is reported on
                    // the old-password field; any other status with a general message.
                    binding.ipOldPw.setError("Password Lama salah.");
                } else {
                    // Reached for every non-2xx status except 422.
                    Toast.makeText(ChangePW.this, "Gagal mengubah password", Toast.LENGTH_SHORT).show();
                }
                // Runs after each of the three reply branches.
                QTSHelp.hideLoading();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                QTSHelp.hideLoading();
                // Called when no HTTP reply arrives or the body cannot be converted; the
                // throwable's own message is shown.
                Toast.makeText(ChangePW.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
