/*
 * Changes the user's password through a form with three fields: the old password, the new one and
 * its confirmation. Tapping save checks the fields locally in a fixed order and stops at the first
 * failure, marking that field. Only when every check passes is a loading overlay shown and a
 * request sent with a bearer token from QTSHelp.getToken. Text watchers clear a field's error
 * state and toggle its clear button as the user types. Eye buttons flip a per-field flag that
 * switches masking on or off. The server reply either closes the screen or marks the old-password
 * field or shows a toast.
 */
package com.talnora.liputan6.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity keeps references to every form view plus three masking flags; initUI sets all
 * listeners once, and each listener reads or writes these shared fields.
 */
public class Ubah_Password extends BaseActivity {

    RelativeLayout rl_loading;

    EditText edt_password, edt_konfirmasi_password_baru, edt_password_baru;
    TextView tv_simpan, tv_ubah_password;
    ImageView img_back;
    /**
     * Bar views for the confirmation, new and old fields. Their background is set to #F2F2F2 when
     * a field is reset and to #db3434 when the field has an error.
     */
    View view_password_konfirmasi, view_password, view_password_lama;
    ImageView eye_password_lama, eye_password, eye_konfirmasi;
    ImageView img_clear_password_lama, img_clear_password, img_clear_konfirmasi;
    /**
     * One flag per eye button. Each click flips its flag before applying it, so a false flag
     * re-applies the password mask and the open-eye icon, and a true flag shows plain text and the
     * closed-eye icon.
     */
    boolean check_password_lama = false, check_password = false, check_konfirmasi = false;

    /**
     * Error labels, one per field. Save validation or the server reply shows one with a message;
     * typing in its field or the next save hides it.
     */
    TextView tv_error_password, tv_error_password_baru, tv_error_konfirmasi_password_baru;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ubah_password);
        // initUI must run after setContentView, because every findViewById call needs the inflated
        // act_ubah_password layout.
        initUI();
    }

    /**
     * Looks up all views first, then wires the back button, three text watchers, the save button
     * and the eye and clear buttons. No listener fires until the user interacts, so every field is
     * filled by then.
     */
    private void initUI() {

        view_password_konfirmasi = findViewById(R.id.view_password_konfirmasi);
        view_password = findViewById(R.id.view_password);
        view_password_lama = findViewById(R.id.view_password_lama);
        eye_konfirmasi = (ImageView) findViewById(R.id.eye_konfirmasi);
        img_clear_konfirmasi = (ImageView) findViewById(R.id.img_clear_konfirmasi);
        img_clear_password = (ImageView) findViewById(R.id.img_clear_password);
        eye_password = (ImageView) findViewById(R.id.eye_password);
        img_clear_password_lama = (ImageView) findViewById(R.id.img_clear_password_lama);
        eye_password_lama = (ImageView) findViewById(R.id.eye_password_lama);
        tv_error_konfirmasi_password_baru = (TextView) findViewById(R.id.tv_error_konfirmasi_password_baru);
        tv_error_password_baru = (TextView) findViewById(R.id.tv_error_password_baru);
        tv_error_password = (TextView) findViewById(R.id.tv_error_password);

        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        tv_ubah_password = (TextView) findViewById(R.id.tv_ubah_password);
        edt_password = (EditText) findViewById(R.id.edt_password);
        edt_konfirmasi_password_baru = (EditText) findViewById(R.id.edt_konfirmasi_password_baru);
        edt_password_baru = (EditText) findViewById(R.id.edt_password_baru);
        tv_simpan = (TextView) findViewById(R.id.tv_simpan);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit removes the old-password error. This includes the edit made by the
                // clear button, because setText("") also fires afterTextChanged.
                tv_error_password.setVisibility(View.GONE);
                view_password_lama.setBackgroundColor(Color.parseColor("#F2F2F2"));

                // The clear button is visible only while the field has text. For example, deleting
                // the last character leaves length 0 and hides it.
                if (editable.length() > 0) {
                    img_clear_password_lama.setVisibility(View.VISIBLE);
                } else {
                    img_clear_password_lama.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern as the old-password watcher: clear the new-password error and bar, then
        // toggle its clear button by length.
        edt_password_baru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_password_baru.setVisibility(View.GONE);
                view_password.setBackgroundColor(Color.parseColor("#F2F2F2"));

                if (editable.length() > 0) {
                    img_clear_password.setVisibility(View.VISIBLE);
                } else {
                    img_clear_password.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for the confirmation field, using its own error label, bar and clear
        // button.
        edt_konfirmasi_password_baru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_error_konfirmasi_password_baru.setVisibility(View.GONE);
                view_password_konfirmasi.setBackgroundColor(Color.parseColor("#F2F2F2"));

                if (editable.length() > 0) {
                    img_clear_konfirmasi.setVisibility(View.VISIBLE);
                } else {
                    img_clear_konfirmasi.setVisibility(View.GONE);
                }
            }
        });

        tv_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three error states are reset first, so after this click only the first
                // failing check's message is visible.
                tv_error_password.setVisibility(View.GONE);
                view_password_lama.setBackgroundColor(Color.parseColor("#F2F2F2"));
                tv_error_password_baru.setVisibility(View.GONE);
                view_password.setBackgroundColor(Color.parseColor("#F2F2F2"));
                tv_error_konfirmasi_password_baru.setVisibility(View.GONE);
                view_password_konfirmasi.setBackgroundColor(Color.parseColor("#F2F2F2"));

                // Checks run top to bottom and stop at the first failure. For example, an old
                // password of "abc" (length 3) shows "Password minimal 8 karakter" on the old
                // field, even if both new fields are empty.
                if (edt_password.getText().length() == 0) {
                    tv_error_password.setVisibility(View.VISIBLE);
                    tv_error_password.setText("Password belum diisi");
                    view_password_lama.setBackgroundColor(Color.parseColor("#db3434"));
                } else if (edt_password.getText().length() < 8) {
                    tv_error_password.setVisibility(View.VISIBLE);
                    tv_error_password.setText("Password minimal 8 karakter");
                    view_password_lama.setBackgroundColor(Color.parseColor("#db3434"));
                }else if (edt_password_baru.getText().length() == 0) {
                    tv_error_password_baru.setVisibility(View.VISIBLE);
                    tv_error_password_baru.setText("Password baru belum diisi");
                    view_password.setBackgroundColor(Color.parseColor("#db3434"));
                } else if (edt_password_baru.getText().length() < 8) {
                    tv_error_password_baru.setVisibility(View.VISIBLE);
                    tv_error_password_baru.setText("Password minimal 8 karakter");
                    view_password.setBackgroundColor(Color.parseColor("#db3434"));
                } else if (edt_konfirmasi_password_baru.getText().length() == 0) {
                    tv_error_konfirmasi_password_baru.setVisibility(View.VISIBLE);
                    tv_error_konfirmasi_password_baru.setText("Konfirmasi password baru belum diisi");
                    view_password_konfirmasi.setBackgroundColor(Color.parseColor("#db3434"));
                } else if (!edt_password_baru.getText().toString().equals(edt_konfirmasi_password_baru.getText().toString())) {
                    tv_error_konfirmasi_password_baru.setVisibility(View.VISIBLE);
                    tv_error_konfirmasi_password_baru.setText("Password yang dimasukkan tidak cocok");
                    view_password_konfirmasi.setBackgroundColor(Color.parseColor("#db3434"));
                } else if (edt_password.getText().toString().equals(edt_password_baru.getText().toString())) {
                    tv_error_konfirmasi_password_baru.setVisibility(View.VISIBLE);
                    tv_error_konfirmasi_password_baru.setText("Password baru sama dengan password lama");
                    view_password_konfirmasi.setBackgroundColor(Color.parseColor("#db3434"));
                } else {
                    // The overlay goes up before the asynchronous request starts, and the
                    // onResponse and onFailure callbacks hide it again.
                    rl_loading.setVisibility(View.VISIBLE);
                    changePassword();
                }
            }
        });

        eye_password_lama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping first means the first click sets the flag true and applies
                // HideReturnsTransformationMethod, which shows the text unmasked. The next click
                // re-applies PasswordTransformationMethod.
                check_password_lama = !check_password_lama;
                if (!check_password_lama) {
                    edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_password_lama.setImageResource(R.mipmap.eye_open);
                } else {
                    edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_password_lama.setImageResource(R.mipmap.eye_close);
                }
            }
        });

        img_clear_password_lama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field triggers the text watcher, which also hides this button and
                // the old-password error.
                edt_password.setText("");
                img_clear_password_lama.setVisibility(View.GONE);
            }
        });

        eye_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_password = !check_password;
                if (!check_password) {
                    edt_password_baru.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_password.setImageResource(R.mipmap.eye_open);
                } else {
                    edt_password_baru.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_password.setImageResource(R.mipmap.eye_close);
                }
            }
        });

        img_clear_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding before or after clearing gives the same result, because the watcher also
                // hides the button once the length reaches 0.
                img_clear_password.setVisibility(View.GONE);
                edt_password_baru.setText("");
            }
        });

        img_clear_konfirmasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_clear_konfirmasi.setVisibility(View.GONE);
                edt_konfirmasi_password_baru.setText("");
            }
        });

        eye_konfirmasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_konfirmasi = !check_konfirmasi;
                if (!check_konfirmasi) {
                    edt_konfirmasi_password_baru.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_konfirmasi.setImageResource(R.mipmap.eye_open);
                } else {
                    edt_konfirmasi_password_baru.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_konfirmasi.setImageResource(R.mipmap.eye_close);
                }
            }
        });

    }

    /**
     * Only delegates to the superclass; the activity releases nothing of its own here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the old password, new password and confirmation as entered, with the path
     * "api/user/password" and "Bearer " plus the stored token. Only save calls this, after every
     * local check has passed. enqueue returns at once, and Retrofit on Android delivers the
     * callback on the main thread, so the views can be changed there.
     */
    private void changePassword() {

        Call<JsonObject> call = APIUtils.getAPIService3().changePassword("api/user/password", "Bearer " + QTSHelp.getToken(this),
                edt_password.getText().toString(), edt_password_baru.getText().toString(),
                edt_konfirmasi_password_baru.getText().toString());

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // isSuccessful covers any 2xx status. The toast uses the finishing activity as its
                // context and still appears after the screen closes.
                if(response.isSuccessful()){
                    rl_loading.setVisibility(View.GONE);
                    Ubah_Password.this.finish();
                    Toast.makeText(Ubah_Password.this, "Password berhasil diubah", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // An error body with an "error" object, or a refused form (422: the
                        // new password was checked above), is reported as a wrong old password.
                        // Any other error, including a body that cannot be read or parsed, is
                        // reported with a general message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // optJSONObject returns null when "error" is missing or is not an object.
                        // In that case only status 422 leads to the old-password message.
                        if(jObjError.optJSONObject("error") != null || response.code() == 422) {
                            tv_error_password.setVisibility(View.VISIBLE);
                            tv_error_password.setText("Password Lama salah.");
                            view_password_lama.setBackgroundColor(Color.parseColor("#db3434"));
                        }else {
                            Toast.makeText(Ubah_Password.this, "Gagal mengubah password", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        Toast.makeText(Ubah_Password.this, "Gagal mengubah password", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        Toast.makeText(Ubah_Password.this, "Gagal mengubah password", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after the old-password message, the general toast, or either caught
                    // exception. The fields keep their text, so the user can retry without
                    // retyping.
                    rl_loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the overlay is hidden and a message is shown. The fields
                // keep their values, so the user can tap save again.
                rl_loading.setVisibility(View.GONE);
                Toast.makeText(Ubah_Password.this, "Gagal mengubah password, periksa koneksi internet", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
