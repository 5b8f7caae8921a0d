/*
 * Lets the user add an email address or replace the current one, taking the current email and
 * phone from intent extras. With a current email, that address is shown locked and dimmed and a
 * second field takes the new one. Without it, the change section is hidden and edt_email itself is
 * sent. checkSimpan validates the input in change mode, then verifiCodeEmail asks the server to
 * send a verification code and opens VerifiCode with request code 105. When that screen returns
 * result code 105, this one returns 105 too and closes.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAddEmail extends AppCompatActivity {

    /**
     * Both default to an empty string, so later length checks such as the one in checkSimpan never
     * meet null.
     */
    String email = "",phone = "";
    ImageView img_back,img_check_email,img_email;
    TextView tv_simpan,tv_error_email_add;
    RelativeLayout rl_loading,rl_email_add;
    LinearLayout ln_add_email;

    /*email*/
    EditText edt_email,edt_email_new;
    TextView tv_error_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_add_email);
        // An extra replaces the default only when it is present and non-empty; a missing or empty
        // one leaves "".
        if (getIntent().getStringExtra("email") != null && getIntent().getStringExtra("email").length() > 0){
            email = getIntent().getStringExtra("email");
        }
        if (getIntent().getStringExtra("phone") != null && getIntent().getStringExtra("phone").length() > 0){
            phone = getIntent().getStringExtra("phone");
        } else {
            Log.e("phone null","null");
        }
        initUI();
    }

    private void initUI(){
        tv_error_email_add = findViewById(R.id.tv_error_email_add);
        rl_email_add = findViewById(R.id.rl_email_add);
        img_check_email = findViewById(R.id.img_check_email);
        tv_error_email = findViewById(R.id.tv_error_email);
        rl_loading = findViewById(R.id.rl_loading);
        ln_add_email = findViewById(R.id.ln_add_email);
        img_email = findViewById(R.id.img_email);
        img_back = findViewById(R.id.img_back);
        tv_simpan = findViewById(R.id.tv_simpan);
        edt_email = findViewById(R.id.edt_email);
        edt_email_new = findViewById(R.id.edt_email_new);

        // Image width is the device width minus 100 px, and the height keeps a 608:312 aspect. On
        // a 1080 px device it is 980 wide and 980*312/608 = 502 high after integer division.
        QTSHelp.setLayoutView(img_email,QTSHelp.GetWidthDevice(this)-100, (QTSHelp.GetWidthDevice(this)-100)*312/608);

        // Chooses change mode when a current email exists. The visibility of ln_add_email set here
        // is what the watchers and error branches later test to pick which error view to use.
        if (email!=null && email.length()>0){
            ln_add_email.setVisibility(View.VISIBLE);
            edt_email.setText(email);
            edt_email.setEnabled(false);
            rl_email_add.setAlpha(0.5f);
        } else {
            ln_add_email.setVisibility(View.GONE);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSimpan();
            }
        });

        edt_email_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In change mode, live feedback hides the error text and shows the success icon
                // only for a valid address that differs from the current one. In add mode it just
                // clears the add-mode error.
                if (ln_add_email.getVisibility() == View.VISIBLE) {
                    tv_error_email.setVisibility(View.GONE);
                    if (QTSHelp.isEmailValid(s.toString()) && !edt_email_new.getText().toString().equals(edt_email.getText().toString())) {
                        img_check_email.setImageResource(R.drawable.check_success_email);
                    } else {
                        img_check_email.setImageResource(R.drawable.alert_email);
                    }
                } else {
                    tv_error_email_add.setVisibility(View.GONE);
                }
            }
        });

        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the first field clears any add-mode error left by checkSimpan or by
                // the server reply.
                tv_error_email_add.setVisibility(View.GONE);
            }
        });
    }

    private void checkSimpan(){
        if (email.length()>0) {
            if (edt_email_new.getText().toString().length() < 1) {
                if (ln_add_email.getVisibility() == View.VISIBLE){
                    img_check_email.setVisibility(View.VISIBLE);
                    img_check_email.setImageResource(R.drawable.alert_email);
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText("Isi email baru terlebih dahulu");
                } else {
                    tv_error_email_add.setVisibility(View.VISIBLE);
                    tv_error_email_add.setText("Isi email baru terlebih dahulu");
                }
            } else if (edt_email_new.getText().toString().equals(edt_email.getText().toString())) {
                if (ln_add_email.getVisibility() == View.VISIBLE){
                    img_check_email.setVisibility(View.VISIBLE);
                    img_check_email.setImageResource(R.drawable.alert_email);
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText("Email baru tidak boleh sama dengan email sekarang");
                } else {
                    tv_error_email_add.setVisibility(View.VISIBLE);
                    tv_error_email_add.setText("Email baru tidak boleh sama dengan email sekarang");
                }
            }else if (!QTSHelp.isEmailValid(edt_email_new.getText().toString())){
                if (ln_add_email.getVisibility() == View.VISIBLE){
                    img_check_email.setVisibility(View.VISIBLE);
                    img_check_email.setImageResource(R.drawable.alert_email);
                    tv_error_email.setVisibility(View.VISIBLE);
                    tv_error_email.setText("Format email salah. contoh : email@saya.com");
                } else {
                    tv_error_email_add.setVisibility(View.VISIBLE);
                    tv_error_email_add.setText("Format email salah. contoh : email@saya.com");
                }
            } else {
                verifiCodeEmail(edt_email_new.getText().toString(), phone);
            }
        } else {
            // Add mode sends the first field's text as typed, with no client-side checks.
            verifiCodeEmail(edt_email.getText().toString(), phone);
        }
    }

    /**
     * The parameter hides the email field and is final so the callback can pass the submitted
     * address on to VerifiCode.
     */
    private void verifiCodeEmail(final String email, String phone){
        // The loading overlay stays up until either callback hides it.
        rl_loading.setVisibility(View.VISIBLE);
        // the address is a query value, so it is percent-encoded
        Call<JsonObject> call = APIUtils.getAPIService3().sendEmail("api/user/email/update/verification/?email="+Uri.encode(email), "Bearer "+ QTSHelp.getToken(this));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                rl_loading.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    startActivityForResult( new Intent(EditAddEmail.this,VerifiCode.class)
                            .putExtra("email", email),105);
                } else {
                    // Only a 404 gets a message, the already-registered one; other error codes
                    // just hide the overlay.
                    if (response.code() == 404){
                        if (ln_add_email.getVisibility() == View.VISIBLE){
                            img_check_email.setVisibility(View.VISIBLE);
                            img_check_email.setImageResource(R.drawable.alert_email);
                            tv_error_email.setVisibility(View.VISIBLE);
                            tv_error_email.setText("Email sudah terdaftar");
                        } else {
                            tv_error_email_add.setVisibility(View.VISIBLE);
                            tv_error_email_add.setText("Email sudah terdaftar");
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or parsing failure hides the overlay and shows nothing else.
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code. Only a child returning 105 makes this
        // screen pass 105 up and close; any other result leaves it open for another try.
        if (resultCode == 105){
            setResult(105);
            finish();
        }
    }
}
