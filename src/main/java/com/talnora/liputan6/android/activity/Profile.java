/*
 * Lets the signed-in user edit their profile: name, username, gender, birth date, province and
 * city, and avatar photo, with email and phone shown alongside. onCreate fills the views from the
 * stored profile (QTSHelp.getarrProfile), then listeners open pickers and sub-screens whose
 * answers come back through onActivityResult and are kept in fields such as gender, month, id_city
 * and province_id until a save. Saving validates the form, checks the username with the server
 * when it differs from the stored one, uploads the avatar when a bitmap is pending, and then posts
 * the fields. Each successful server reply is parsed into the shared QTSConstrains.arrProfile,
 * persisted with QTSHelp.setarrProfile, and the activity finishes with result 101. Photos go from
 * camera or gallery through setPhoto into QTSConstrains.bmAvatar and a JPEG on external storage,
 * while DropImage is opened alongside.
 */
package com.talnora.liputan6.android.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.helper.Utility;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.model.APINew.profile.Interest;
import com.talnora.liputan6.android.model.APINew.profile.LikedCategory;
import com.talnora.liputan6.android.model.APINew.profile.Location;
import com.talnora.liputan6.android.model.APINew.profile.Pivot;
import com.talnora.liputan6.android.model.APINew.profile.Province;
import com.talnora.liputan6.android.model.Dana;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.DropImage;

/**
 * The form's choices live only in these fields until updateProfile turns them into request
 * parameters; nothing is sent while the user edits.
 */
public class Profile extends BaseActivity {
    /**
     * Static, so each onCreate rebinds it to the avatar view of the newest Profile instance; other
     * code can reach the view through the class.
     */
    public static CircleImageView img_avatar;
    EditText edt_nama_lengkap, tv_kota, tv_propinsi;
    TextView edt_email, edt_nomer;
    EditText edt_user_name;
    FirebaseAnalytics firebaseAnalytics;
    TextView tv_pria, tv_tahun, tv_simpan;
    View view_username, view_jenis;
    RelativeLayout rl_date, rl_image, rl_nomer, rl_email, rl_animation_jenis;
    LinearLayout ln_pria, ln_date, tv_select;
    ImageView img_back, img_success, img_error, img_close, img_tick_pria, img_tick_wanita, img_close_jenis;
    DatePicker dp_time;
    ProgressDialog myProgress;
    /**
     * gender holds "m" or "f" once chosen and month holds the birth date as yyyy-MM-dd; an empty
     * string means not chosen, and updateProfile then leaves that parameter out.
     */
    String gender = "", month = "";
    ScrollView scrollView;
    TextView tv_error_username;
    RelativeLayout rl_jenis, rl_pria, rl_wanita, rl_kota1, rl_propinsi1;

    Typeface Bold, Regular, SemiBold;

    /**
     * -1 means no city or province has been chosen; updateProfile sends city_id only when id_city
     * is not -1, and the city picker needs province_id or a province name first.
     */
    int id_city = -1, province_id = -1;


    /**
     * Request codes for the three photo sources, matched against requestCode in onActivityResult:
     * REQUEST_CAMERA for the thumbnail-only camera path, CAPTURE_PICTURE for the full-size photo
     * written to getTempFile, SELECT_FILE for the gallery chooser.
     */
    private final int REQUEST_CAMERA = 0;
    private final int CAPTURE_PICTURE = 1;
    private final int SELECT_FILE = 2;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");

    /**
     * The order of steps matters: the typefaces must be loaded before initUI applies them, and
     * initUI must bind dp_time and the text views before setDateTimeField and setData write into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);

        // One non-cancelable dialog is shared by the save, avatar upload and profile refresh
        // paths; each of them closes it with cancel or dismiss on every reply, so a path that
        // forgets would leave the screen blocked.
        myProgress = new ProgressDialog(Profile.this);
        myProgress.setMessage("Loading...");
        myProgress.setCancelable(false);

        Bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceSansPro-Bold.ttf");
        Regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceSansPro-Regular.ttf");
        SemiBold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceSansPro-SemiBold.ttf");

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle b = new Bundle();
        b.putString("screen_name", "profile-form");
        // Logs a Firebase open_screen event with screen_name profile-form each time the activity
        // is created.
        firebaseAnalytics.logEvent("open_screen", b);

        initUI();
        setDateTimeField();
        setData();
    }

    /**
     * Binds every view, applies the fonts, and wires all listeners: the debounced username check,
     * the gender bottom sheet, the province and city pickers, the date overlay, the photo picker,
     * and the save button.
     */
    private void initUI() {
        img_success = (ImageView) findViewById(R.id.img_success);
        rl_nomer = (RelativeLayout) findViewById(R.id.rl_nomer);
        rl_email = (RelativeLayout) findViewById(R.id.rl_email);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tv_error_username = (TextView) findViewById(R.id.tv_error_username);
        img_error = (ImageView) findViewById(R.id.img_error);
        view_username = findViewById(R.id.view_username);
        edt_user_name = (EditText) findViewById(R.id.edt_user_name);
        edt_email = (TextView) findViewById(R.id.edt_email);
        img_close = (ImageView) findViewById(R.id.img_close);
        tv_select = (LinearLayout) findViewById(R.id.tv_select);
        rl_date = (RelativeLayout) findViewById(R.id.rl_date);
        dp_time = (DatePicker) findViewById(R.id.dp_time);
        rl_kota1 = (RelativeLayout) findViewById(R.id.rl_kota1);
        rl_propinsi1 = (RelativeLayout) findViewById(R.id.rl_propinsi1);
        tv_tahun = (TextView) findViewById(R.id.tv_tahun);
        tv_pria = (TextView) findViewById(R.id.tv_pria);
        rl_image = (RelativeLayout) findViewById(R.id.rl_image);
        img_avatar = (CircleImageView) findViewById(R.id.img_avatar);
        tv_kota = (EditText) findViewById(R.id.tv_kota);
        tv_propinsi = (EditText) findViewById(R.id.tv_propinsi);
        edt_nomer = (TextView) findViewById(R.id.edt_nomer);
        edt_nama_lengkap = (EditText) findViewById(R.id.edt_nama_lengkap);
        tv_simpan = (TextView) findViewById(R.id.tv_simpan);
        img_back = (ImageView) findViewById(R.id.img_back);
        ln_date = (LinearLayout) findViewById(R.id.ln_date);
        ln_pria = (LinearLayout) findViewById(R.id.ln_pria);
        rl_jenis = (RelativeLayout) findViewById(R.id.rl_jenis);
        view_jenis = findViewById(R.id.view_jenis);
        rl_animation_jenis = (RelativeLayout) findViewById(R.id.rl_animation_jenis);
        img_close_jenis = (ImageView) findViewById(R.id.img_close_jenis);
        rl_pria = (RelativeLayout) findViewById(R.id.rl_pria);
        img_tick_pria = (ImageView) findViewById(R.id.img_tick_pria);
        img_tick_wanita = (ImageView) findViewById(R.id.img_tick_wanita);
        rl_wanita = (RelativeLayout) findViewById(R.id.rl_wanita);

        tv_pria.setTypeface(Regular);
        tv_tahun.setTypeface(Regular);
        tv_simpan.setTypeface(SemiBold);

        tv_kota.setTypeface(Regular);
        tv_propinsi.setTypeface(Regular);
        edt_nama_lengkap.setTypeface(Regular);
        edt_nomer.setTypeface(Regular);

        // Debounces the availability check: every edit clears the error state at once, but the
        // server is asked only after 1500 ms pass with no further edit.
        edt_user_name.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_error_username.setVisibility(View.GONE);
                img_error.setVisibility(View.GONE);
                view_username.setBackgroundColor(Color.parseColor("#e0e0e0"));

                // A cancelled Timer cannot schedule again, so a new one replaces it; typing "abc"
                // quickly schedules three tasks, and the first two are cancelled before they run,
                // leaving one request for "abc".
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's background thread; checkUserName only
                                // enqueues the call, and Retrofit on Android delivers its callback
                                // on the main thread where the views are touched. A name equal to
                                // the stored username is not checked.
                                if (!edt_user_name.getText().toString().trim().equals(QTSHelp.getarrProfile(Profile.this).getUsername())) {
                                    checkUserName();
                                }
                            }
                        },
                        DELAY
                );

            }
        });

        edt_nama_lengkap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        try {
            // A verified value of 1 shows the phone row; any other value shows the email row and
            // hides the phone. If the stored profile is null the exception is caught and the
            // layout's default visibility stays.
            if (QTSHelp.getarrProfile(Profile.this).getVerified() == 1) {
                rl_nomer.setVisibility(View.VISIBLE);
            } else {
                rl_email.setVisibility(View.VISIBLE);
                rl_nomer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rl_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current phone and email text to EditAddEmail; onActivityResult reacts
                // when that screen finishes with result code 105.
                startActivityForResult(new Intent(Profile.this, EditAddEmail.class).putExtra("phone", edt_nomer.getText().toString()).putExtra("email", edt_email.getText().toString()), 105);
            }
        });

        edt_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Profile.this, EditAddEmail.class).putExtra("phone", edt_nomer.getText().toString()).putExtra("email", edt_email.getText().toString()), 105);
            }
        });

        ln_pria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard first so it does not cover the gender sheet as it slides
                // in.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }

                // The container becomes visible at once, while the backdrop and the slide
                // animation start 200 ms later on the main thread's Handler.
                rl_jenis.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        view_jenis.setVisibility(View.VISIBLE);
                        Animation slideUpAnimation = AnimationUtils.loadAnimation(Profile.this,
                                R.anim.slide_out_bottom_profile);
                        rl_animation_jenis.startAnimation(slideUpAnimation);
                        rl_animation_jenis.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Tapping the dimmed backdrop closes the sheet without changing gender: the panel animates
        // out, and after 200 ms the panel, backdrop and container are hidden, in that order.
        view_jenis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation slideUpAnimation = AnimationUtils.loadAnimation(Profile.this,
                        R.anim.slide_in_top_profile);

                rl_animation_jenis.startAnimation(slideUpAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_animation_jenis.setVisibility(View.GONE);
                        view_jenis.setVisibility(View.GONE);
                        rl_jenis.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // The close icon runs the same 200 ms slide-out and hide sequence as the backdrop, again
        // leaving gender unchanged.
        img_close_jenis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation slideUpAnimation = AnimationUtils.loadAnimation(Profile.this,
                        R.anim.slide_in_top_profile);

                rl_animation_jenis.startAnimation(slideUpAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_animation_jenis.setVisibility(View.GONE);
                        view_jenis.setVisibility(View.GONE);
                        rl_jenis.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Choosing Pria sets gender to "m", moves the tick to this row, updates the label, and
        // closes the sheet with the same 200 ms sequence.
        rl_pria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_tick_pria.setVisibility(View.VISIBLE);
                img_tick_wanita.setVisibility(View.GONE);
                tv_pria.setText("Pria");
                gender = "m";

                Animation slideUpAnimation = AnimationUtils.loadAnimation(Profile.this,
                        R.anim.slide_in_top_profile);

                rl_animation_jenis.startAnimation(slideUpAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_animation_jenis.setVisibility(View.GONE);
                        view_jenis.setVisibility(View.GONE);
                        rl_jenis.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Choosing Wanita sets gender to "f", moves the tick to this row and closes the sheet the
        // same way.
        rl_wanita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_tick_pria.setVisibility(View.GONE);
                img_tick_wanita.setVisibility(View.VISIBLE);
                tv_pria.setText("Wanita");
                gender = "f";

                Animation slideUpAnimation = AnimationUtils.loadAnimation(Profile.this,
                        R.anim.slide_in_top_profile);

                rl_animation_jenis.startAnimation(slideUpAnimation);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rl_animation_jenis.setVisibility(View.GONE);
                        view_jenis.setVisibility(View.GONE);
                        rl_jenis.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Hides the date overlay without committing anything; a date scrolled into dp_time still
        // sits in chosenDate and is used if the overlay is opened and confirmed later.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_date.setVisibility(View.GONE);
            }
        });

        rl_propinsi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Opens ProvinceAct with request code 222, passing the current province name;
                // onActivityResult applies the choice when ProvinceAct finishes with result code
                // 222.
                startActivityForResult(new Intent(Profile.this, ProvinceAct.class)
                        .putExtra("province_name", tv_propinsi.getText().toString().trim()), 222);
            }
        });

        rl_kota1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // With no province chosen yet the toast asks for one first. Otherwise the city
                // picker opens for the chosen province_id.
                if (tv_propinsi.getText().toString().length() == 0 && province_id == -1) {
                    QTSHelp.showToast2(Profile.this, "Pilih Provinsi terlebih dahulu");
                } else {
                    // Request code 111 goes with the province_id and current city name; the answer
                    // is read when KotaAct finishes with result code 111.
                    startActivityForResult(new Intent(Profile.this, KotaAct.class).putExtra("province_id", province_id).putExtra("name_kota", tv_kota.getText().toString().trim()), 111);
                }
            }
        });

        // Shows the inline date overlay after hiding the keyboard; the picker itself was prepared
        // by setDateTimeField.
        ln_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                rl_date.setVisibility(View.VISIBLE);
            }
        });

        // Confirms the date: the same day is formatted twice, dd-MM-yyyy for the label and
        // yyyy-MM-dd into month for the request, e.g. 5 March 1990 gives "05-03-1990" and
        // "1990-03-05".
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chosenDate is non-null once the picker's change listener has run, or after an
                // earlier confirm that took the second branch.
                if (chosenDate != null) {
                    SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    SimpleDateFormat forms = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String d = forms.format(chosenDate);

                    tv_tahun.setText(d);
                    month = form.format(chosenDate);
                    rl_date.setVisibility(View.GONE);
                } else {
                    // The date the picker shows (the stored birth date, or ten years before now)
                    // is taken.
                    long selectedDateTimestamp =
                            System.currentTimeMillis() - 315532800000L;
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(selectedDateTimestamp);

                    c.set(dp_time.getYear(), dp_time.getMonth(), dp_time.getDayOfMonth());
                    chosenDate = c.getTime();

                    SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    SimpleDateFormat forms = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String d = forms.format(chosenDate);
                    tv_tahun.setText(d);
                    month = form.format(chosenDate);
                    rl_date.setVisibility(View.GONE);
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result 101 is set before finish so the calling screen gets it; the analytics hit
                // below still runs because finish only schedules the close.
                setResult(101);
                finish();

                Tracker tracker = ((AnalyticsApplication)
                        getApplication()).getDefaultTracker();

                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::back")
                        .build());
                Log.e("08/1 track", "profile click profile::back");
            }
        });

        rl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 21 on, all three permissions are checked and any missing one triggers a
                // single request with code 1; onRequestPermissionsResult then opens the picker.
                // Below API 21 the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (ContextCompat.checkSelfPermission(Profile.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(Profile.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(Profile.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Profile.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    } else {
                        selectImage();
                    }
                } else {
                    selectImage();
                }

                // The change-photo event is sent on every tap, including taps that only raise the
                // permission request.
                Tracker tracker = ((AnalyticsApplication)
                        getApplication()).getDefaultTracker();

                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::change-photo-profile")
                        .build());
                Log.e("08/1 track", "profile click profile::change-photo-profile");
            }
        });

        tv_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValid only turns false through the email format check; the three earlier
                // checks stop the save by taking their own else-if branch.
                boolean isValid = true;
                // Checks run in a fixed order and only the first failure is shown: a province
                // without a city, then an empty name, then an empty username. A city left empty
                // with no province passes.
                if (tv_kota.getText().length() == 0 && tv_propinsi.getText().length() > 0) {
                    Toast.makeText(Profile.this, "Kota belum diisi", Toast.LENGTH_SHORT).show();
                } else if (edt_nama_lengkap.getText().length() == 0) {
                    Toast.makeText(Profile.this, "Nama tidak boleh kosong", Toast.LENGTH_SHORT).show();
                } else if (edt_user_name.getText().length() == 0) {
                    Toast.makeText(Profile.this, "Username tidak boleh kosong", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty email is allowed; only a non-empty one must pass
                    // QTSHelp.isEmailValid.
                    if (edt_email.getText().length() > 0 && !QTSHelp.isEmailValid(edt_email.getText().toString())) {
                        isValid = false;
                        Toast.makeText(Profile.this, "Format email salah", Toast.LENGTH_SHORT).show();
                    }

                    if (isValid) {
                        myProgress.show();
                        // An unchanged username skips the server check; a pending avatar bitmap
                        // sends the save through postAvatar, which calls updateProfile after the
                        // upload.
                        if (edt_user_name.getText().toString().trim().equals(QTSHelp.getarrProfile(Profile.this).getUsername())) {
                            if (QTSConstrains.bmAvatar != null) {
                                postAvatar();
                            } else {
                                updateProfile(true);
                            }
                        } else {
                            // A changed username is checked once more at save time, since the
                            // debounced check may not have finished or may have found the name
                            // taken.
                            APIUtils.getAPIService3().checkUserName("api/user/username",
                                    "Bearer " + QTSHelp.getToken(Profile.this),
                                    edt_user_name.getText().toString()).enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    // 200 means the username is free. 405 means it is taken. A
                                    // non-2xx 405 lands in the else branch, which handles it the
                                    // same way; any other error there ends the save with a toast.
                                    if (response.isSuccessful()) {
                                        if (response.code() == 200) {
                                            tv_error_username.setVisibility(View.GONE);
                                            img_error.setVisibility(View.GONE);
                                            view_username.setBackgroundColor(Color.parseColor("#999999"));
                                            if (QTSConstrains.bmAvatar != null) {
                                                postAvatar();
                                            } else {
                                                updateProfile(true);
                                            }
                                        } else if (response.code() == 405) {
                                            img_error.setVisibility(View.VISIBLE);
                                            view_username.setBackgroundColor(Color.parseColor("#FFFF2200"));
                                            tv_error_username.setText("Username sudah ada");
                                            tv_error_username.setVisibility(View.VISIBLE);
                                            myProgress.cancel();
                                        }
                                    } else {
                                        if (response.code() == 405) {
                                            img_error.setVisibility(View.VISIBLE);
                                            view_username.setBackgroundColor(Color.parseColor("#FFFF2200"));
                                            tv_error_username.setText("Username sudah ada");
                                            tv_error_username.setVisibility(View.VISIBLE);
                                            myProgress.cancel();
                                        } else {
                                            myProgress.cancel();
                                            QTSHelp.showToast2(Profile.this, "Username gagal diperiksa");
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    // A network failure during the save-time check is shown with
                                    // the same taken-username message and stops the save.
                                    img_error.setVisibility(View.VISIBLE);
                                    view_username.setBackgroundColor(Color.parseColor("#FFFF2200"));
                                    tv_error_username.setText("Username sudah ada");
                                    tv_error_username.setVisibility(View.VISIBLE);
                                    myProgress.cancel();
                                }
                            });
                        }
                    }

                }

                // The save event is logged on every tap, whether validation passed or not, and
                // before any server reply arrives.
                Tracker tracker = ((AnalyticsApplication)
                        getApplication()).getDefaultTracker();

                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::save")
                        .build());
                Log.e("08/1 track", "profile click profile::save");


            }
        });


        // Returning false lets the ScrollView still handle the touch and scroll; the keyboard is
        // hidden on every touch event, using edt_email's window token.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_email.getWindowToken(), 0);
                return false;
            }
        });


    }

    /**
     * Copies the stored profile into the views and into gender, month, id_city and province_id, so
     * a save without edits sends the stored values back. It also runs again after getUserInfo
     * refreshes the profile.
     */
    private void setData() {
        // Both caches are bypassed so a freshly uploaded avatar at the same address is fetched
        // again; on a load error the bundled avatar drawable is shown.
        Picasso.get()
                .load(QTSHelp.getarrProfile(Profile.this).getAvatar())
                .config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                .into(img_avatar, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        img_avatar.setImageResource(R.drawable.avatar);
                    }
                });

        // Every field below is read from the profile again through QTSHelp.getarrProfile rather
        // than a local copy.
        if (QTSHelp.getarrProfile(Profile.this) != null) {

            // Values compared with the text "null" are treated as absent, and the view keeps its
            // current content.
            if (QTSHelp.getarrProfile(Profile.this).getName() != null && !QTSHelp.getarrProfile(Profile.this).getName().toString().equals("null")) {
                edt_nama_lengkap.setText(QTSHelp.getarrProfile(Profile.this).getName());
            }
            if (QTSHelp.getarrProfile(Profile.this).getMobile() != null && !QTSHelp.getarrProfile(Profile.this).getMobile().toString().equals("null")) {
                edt_nomer.setText(QTSHelp.getarrProfile(Profile.this).getMobile().toString());
            }
            // The success tick appears only beside a real email; a null or "null" email hides it.
            if (QTSHelp.getarrProfile(Profile.this).getEmail() != null) {
                if (!QTSHelp.getarrProfile(Profile.this).getEmail().toString().equals("null")) {
                    edt_email.setText(QTSHelp.getarrProfile(Profile.this).getEmail().toString());
                    img_success.setVisibility(View.VISIBLE);
                } else {
                    img_success.setVisibility(View.GONE);
                }

            } else {
                img_success.setVisibility(View.GONE);
            }

            // A non-empty username is shown and also sent to OneSignal as the tag "user's name"; a
            // failure there is logged and does not stop filling the form.
            if (QTSHelp.getarrProfile(Profile.this).getUsername() != null
                    && QTSHelp.getarrProfile(Profile.this).getUsername().length() > 0
                    && !QTSHelp.getarrProfile(Profile.this).getUsername().toString().equals("null")) {
                edt_user_name.setText(QTSHelp.getarrProfile(Profile.this).getUsername().toString());
                try {
                    OneSignal.sendTag("user's name", QTSHelp.getarrProfile(Profile.this).getUsername());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only "M" in any case counts as male; any other non-null value other than "null" is
            // shown as Wanita with gender "f".
            if (QTSHelp.getarrProfile(Profile.this).getGender() != null && !QTSHelp.getarrProfile(Profile.this).getGender().equals("null")) {
                if (QTSHelp.getarrProfile(Profile.this).getGender().equalsIgnoreCase("M")) {
                    tv_pria.setText("Pria");
                    gender = "m";

                    img_tick_pria.setVisibility(View.VISIBLE);
                    img_tick_wanita.setVisibility(View.GONE);
                } else {
                    tv_pria.setText("Wanita");
                    gender = "f";

                    img_tick_pria.setVisibility(View.GONE);
                    img_tick_wanita.setVisibility(View.VISIBLE);
                }
            }


            // The city name and id are taken together and the city goes to OneSignal as tag City;
            // the province is read separately, so a location with a province but no city name
            // still fills the province.
            if (QTSHelp.getarrProfile(Profile.this).getLocation() != null) {
                if (QTSHelp.getarrProfile(Profile.this).getLocation().getName() != null) {
                    tv_kota.setText(QTSHelp.getarrProfile(Profile.this).getLocation().getName());
                    id_city = QTSHelp.getarrProfile(Profile.this).getLocation().getId();
                    try {
                        OneSignal.sendTag("City", QTSHelp.getarrProfile(Profile.this).getLocation().getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (QTSHelp.getarrProfile(Profile.this).getLocation().getProvince() != null && QTSHelp.getarrProfile(Profile.this).getLocation().getProvince().getName() != null) {
                    tv_propinsi.setText(QTSHelp.getarrProfile(Profile.this).getLocation().getProvince().getName());
                    province_id = QTSHelp.getarrProfile(Profile.this).getLocation().getProvince().getId();
                }
            }

            // The stored dob is yyyy-MM-dd and the label shows dd-MM-yyyy, e.g. "1990-03-05"
            // becomes "05-03-1990"; on a parse error the label stays as it was.
            if (QTSHelp.getarrProfile(Profile.this).getDob() != null && !QTSHelp.getarrProfile(Profile.this).getDob().equals("null")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                Date d = null;
                try {
                    d = format.parse(QTSHelp.getarrProfile(Profile.this).getDob());
                    String str = format2.format(d);

                    tv_tahun.setText(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // month gets the stored text unchanged even when parsing failed, so a save sends
                // it back as dob.
                month = QTSHelp.getarrProfile(Profile.this).getDob();
            }
        }
    }

    /**
     * Asks the server whether the typed username is free and only updates the inline error state:
     * 200 clears the error, 405 in either a successful or an error reply marks the name as taken.
     */
    private void checkUserName() {
        APIUtils.getAPIService3().checkUserName("api/user/username",
                "Bearer " + QTSHelp.getToken(Profile.this),
                edt_user_name.getText().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        tv_error_username.setVisibility(View.GONE);
                        img_error.setVisibility(View.GONE);
                        view_username.setBackgroundColor(Color.parseColor("#999999"));
                    } else if (response.code() == 405) {
                        img_error.setVisibility(View.VISIBLE);
                        view_username.setBackgroundColor(Color.parseColor("#FFFF2200"));
                        tv_error_username.setText("Username sudah ada");
                        tv_error_username.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (response.code() == 405) {
                        img_error.setVisibility(View.VISIBLE);
                        view_username.setBackgroundColor(Color.parseColor("#FFFF2200"));
                        tv_error_username.setText("Username sudah ada");
                        tv_error_username.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A network failure is ignored here, leaving the cleared error state from
            // afterTextChanged; the save path runs its own check.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * The last date picked in dp_time, at local midnight; null until the user scrolls the picker
     * or confirms through tv_select's fallback branch.
     */
    Date chosenDate;

    /**
     * Prepares dp_time: no dates after now, opening on the stored birth date when there is one or
     * on a day 3652 days before now, with a listener that keeps chosenDate current.
     */
    private void setDateTimeField() {
        if (QTSHelp.getarrProfile(Profile.this).getDob() != null && !QTSHelp.getarrProfile(Profile.this).getDob().equals("null")) {
            SimpleDateFormat formatData = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = formatData.parse(QTSHelp.getarrProfile(Profile.this).getDob());
                long selectedDateTimestamp = date.getTime();

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(selectedDateTimestamp);
                int from_year = c.get(Calendar.YEAR);
                int from_month = c.get(Calendar.MONTH);
                int from_date = c.get(Calendar.DAY_OF_MONTH);

                // The upper bound is fixed at creation time, so a screen left open past midnight
                // still caps at the earlier day.
                dp_time.setMaxDate(System.currentTimeMillis());
                dp_time.init(from_year, from_month, from_date, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        // Clearing the calendar to epoch first and then setting hour, minute and
                        // second to 0 leaves milliseconds at 0 too, so chosenDate is exactly local
                        // midnight of the picked day.
                        c.setTimeInMillis(0);
                        c.set(year, month, day, 0, 0, 0);
                        chosenDate = c.getTime();
                    }
                });
            } catch (ParseException e) {
                // On a parse error neither setMaxDate nor init runs, so the picker keeps its
                // layout defaults and no listener updates chosenDate.
                e.printStackTrace();
            }
        } else {
            long selectedDateTimestamp =
                    System.currentTimeMillis() - 315532800000L;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(selectedDateTimestamp);
            int from_year = c.get(Calendar.YEAR);
            int from_month = c.get(Calendar.MONTH);
            int from_date = c.get(Calendar.DAY_OF_MONTH);

            dp_time.setMaxDate(System.currentTimeMillis());
            dp_time.init(from_year, from_month, from_date, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(0);
                    c.set(year, month, day, 0, 0, 0);
                    chosenDate = c.getTime();

                    // Logs the field month, the last confirmed date, not the day just scrolled to.
                    Log.e("date", Profile.this.month);
                }
            });
        }
    }

    /**
     * Only request code 1 from the photo button is handled; only the first result,
     * READ_EXTERNAL_STORAGE, is checked before opening the picker. Code 2 from cameraIntent
     * matches no case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Uploads QTSConstrains.pictureFile2 as multipart field "avatar" and then saves the form
     * fields; with no file it goes straight to updateProfile.
     */
    private void postAvatar() {
        if (QTSConstrains.pictureFile2 != null) {
            Log.e("pictureFile2", QTSConstrains.pictureFile2.getName());
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("avatar",
                    QTSConstrains.pictureFile2.getName(), RequestBody.create(MediaType.parse("image/*"), QTSConstrains.pictureFile2));
            APIUtils.getAPIService3().postAvatar("api/user/avatar",
                    "Bearer " + QTSHelp.getToken(Profile.this)
                    , fileToUpload).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("reponse avatar", response.toString());
                    // A 2xx reply continues to the field save; the checks that follow act only on
                    // failed replies, since a 413 is never successful.
                    if (response.isSuccessful()) {
                        updateProfile(true);
                    }
                    // 413 means the server rejected the image size. The dialog is closed and the
                    // fields are not saved, as on any other error.
                    if (response.code() == 413) {
                        myProgress.dismiss();
                        QTSHelp.showToast2(Profile.this, "Entity Too Large");
                    } else if (!response.isSuccessful()) {
                        myProgress.dismiss();
                        QTSHelp.showToast2(Profile.this, "Foto gagal diunggah");
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("reponse avatar", t.toString());
                    myProgress.dismiss();
                    QTSHelp.showToast2(Profile.this, "Foto gagal diunggah");
                }
            });
        } else {
            updateProfile(true);
        }
    }

    /**
     * Shows a two-item chooser; each choice starts its intent only when Utility.checkPermission
     * returns true, otherwise nothing is launched.
     */
    private void selectImage() {
        final CharSequence[] items = {"Buka Kamera", "Buka Galeri Foto"};
        AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utility.checkPermission(Profile.this);
                if (items[item].equals("Buka Kamera")) {
                    if (result)
                        cameraIntent();
                } else if (items[item].equals("Buka Galeri Foto")) {
                    if (result)
                        galleryIntent();
                }
            }
        });
        builder.show();
    }

    /**
     * Always the same path, <external storage>/<package name>/temp_hva_photo.jpg, so each capture
     * overwrites the previous one; the folder is created when missing.
     */
    private File getTempFile(Context context) {
        File imageFile = null;
        File folder = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        if (!(folder.exists())) {
            folder.mkdir();
        }
        imageFile = new File(folder, "temp_hva_photo.jpg");
        return imageFile;
    }


    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result comes back with request code SELECT_FILE and the picked image's Uri
        // in data.getData().
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    public void cameraIntent() {
        Log.e("MainActivity", "Showing camera");
        try {
            // Below API 30 the camera writes the full-size photo to getTempFile through a
            // FileProvider Uri and replies with CAPTURE_PICTURE; from API 30 on it is started
            // without an output Uri and replies with REQUEST_CAMERA.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                Uri mImageCaptureUri = FileProvider.getUriForFile(this,
                        "com.talnora.liputan6.android.provider", getTempFile(this));
                Intent intent = createIntentForCamera(mImageCaptureUri);
                startActivityForResult(intent, CAPTURE_PICTURE);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
            }
        } catch (Exception e) {
            // Any exception here, for example from getUriForFile, shows the toast and requests
            // only the camera permission with request code 2.
            Toast.makeText(this, "Please grant camera permission for the app in Settings", Toast.LENGTH_LONG).show();
            Log.e("MainActivity", "" + e.toString());
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    2);
        }
    }

    /**
     * EXTRA_OUTPUT tells the camera app where to write the photo, which is why CAPTURE_PICTURE
     * reads the temp file instead of the returned data; EXTRA_VIDEO_QUALITY is set to 1 as well.
     */
    private Intent createIntentForCamera(Uri mImageCaptuteUri) {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                mImageCaptuteUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are told apart by requestCode and need RESULT_OK; the checks further down
        // test resultCode against 85, 111, 222 and 105 and run independently of this block and of
        // each other.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                Uri selectedUri = data.getData();
                // DropImage receives the gallery Uri as a string, and setPhoto then decodes the
                // same Uri into bmAvatar and avaLudus.jpg.
                startActivity(new Intent(Profile.this, DropImage.class).putExtra("uri_image", selectedUri.toString()));
                setPhoto(3, selectedUri);
                Log.e("MainActivity", "SELECT_FILE:" + data.getData().toString());
            } else if (requestCode == REQUEST_CAMERA) {
                // Started without EXTRA_OUTPUT, the camera answers with no data Uri: the photo is
                // the thumbnail Bitmap in the extra "data", which DropImage crops from bmAvatar.
                startActivity(new Intent(Profile.this, DropImage.class));
                QTSConstrains.bmAvatar = (Bitmap) data.getExtras().get("data");
                Log.e("MainActivity", "REQUEST_CAMERA:" + QTSConstrains.bmAvatar);
            } else if (requestCode == CAPTURE_PICTURE) {
                // The photo was written to the temp file by the camera, so the Uri is rebuilt from
                // that path rather than read from data.
                Uri selectedUri = Uri.fromFile(getTempFile(Profile.this));
                startActivity(new Intent(Profile.this, DropImage.class).putExtra("uri_image", selectedUri.toString()));
                setPhoto(2, selectedUri);

                Log.e("MainActivity", "CAPTURE_PICTURE:" + selectedUri.toString());
            }
        }
        // Result 85 comes from Time_out after a failed save; the dialog is shown again and the
        // same form values are re-sent.
        if (resultCode == 85) {
            myProgress.show();
            updateProfile(true);
        }
        if (resultCode == 111) {
            // -1 is the fallback when the extra is missing, which makes updateProfile leave
            // city_id out.
            id_city = data.getIntExtra("kota_id", -1);
            tv_kota.setText(data.getStringExtra("kota_name"));

        }

        // A new province invalidates the old city, so its id and text are cleared and the user
        // must pick a city again before the save validation passes.
        if (resultCode == 222) {
            province_id = data.getIntExtra("province_id", -1);
            tv_propinsi.setText(data.getStringExtra("province_name"));

            id_city = -1;
            tv_kota.setText("");
        }

        if (resultCode == 105) {
            // The email view is refreshed from the stored profile at once; getUserInfo then
            // reloads it from the server and calls setData again.
            if (QTSHelp.getarrProfile(Profile.this).getEmail() != null) {
                if (!QTSHelp.getarrProfile(Profile.this).getEmail().toString().equals("null")) {
                    edt_email.setText(QTSHelp.getarrProfile(Profile.this).getEmail().toString());
                    img_success.setVisibility(View.VISIBLE);
                } else {
                    img_success.setVisibility(View.GONE);
                }

                Log.e("email update", QTSHelp.getarrProfile(Profile.this).getEmail().toString() + "---");
            }
            else{
                img_success.setVisibility(View.GONE);
            }

            myProgress.show();
            getUserInfo();
        }
    }

    /**
     * Reloads the whole profile from api/user into a fresh QTSConstrains.arrProfile, persists it,
     * and repaints the form through setData; any failure only closes the dialog.
     */
    private void getUserInfo() {
        APIUtils.getAPIService3().getProfileUser("api/user",
                "Bearer " + QTSHelp.getToken(Profile.this)
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A new object replaces the shared profile before parsing. After a parse error
                    // QTSConstrains.arrProfile is read again from the stored copy, the old one.
                    QTSConstrains.arrProfile = new DataProfile();
                    try {
                        // The body is converted back to text and parsed with org.json; getString
                        // and getInt throw JSONException when a key is missing, sending the parse
                        // into the catch, while the opt calls fall back to defaults.
                        JSONObject obj = new JSONObject(String.valueOf(response.body())).getJSONObject("data");
                        Log.e("error", obj.getString("name") + " - " + obj.getInt("id"));
                        QTSConstrains.arrProfile.setId(obj.getInt("id"));
                        QTSConstrains.arrProfile.setName(obj.getString("name"));
                        JSONArray arrCat = obj.optJSONArray("liked_categories");
                        List<LikedCategory> categories = new ArrayList<>();
                        // optJSONArray gives null when liked_categories is absent, so the null
                        // test in the loop condition yields an empty list instead of an exception.
                        for (int j = 0; arrCat != null && j <= arrCat.length() - 1; j++) {
                            JSONObject objCat = arrCat.getJSONObject(j);
                            LikedCategory cat = new LikedCategory(objCat.optInt("category_id"), objCat.optString("category_name"));
                            categories.add(cat);
                        }
                        QTSConstrains.arrProfile.setLikedCategories(categories);
                        QTSConstrains.arrProfile.setAvatar(obj.getString("avatar"));
                        QTSConstrains.arrProfile.setDob(obj.getString("dob"));
                        QTSConstrains.arrProfile.setGender(obj.getString("gender"));
                        QTSConstrains.arrProfile.setMobile(obj.getString("mobile"));
                        QTSConstrains.arrProfile.setEmail(obj.optString("email"));
                        QTSConstrains.arrProfile.setUsername(obj.getString("username"));
                        QTSConstrains.arrProfile.setStatus(obj.optString("status"));
                        QTSConstrains.arrProfile.setEducation(obj.optString("education"));
                        QTSConstrains.arrProfile.setChildren(obj.optString("children"));
                        QTSConstrains.arrProfile.setCar(obj.optBoolean("car"));
                        QTSConstrains.arrProfile.setBike(obj.optBoolean("bike"));
                        QTSConstrains.arrProfile.setCoins(obj.optInt("coins"));
                        QTSConstrains.arrProfile.setRole(obj.optString("role"));
                        QTSConstrains.arrProfile.setReferred(obj.optBoolean("referred"));
                        QTSConstrains.arrProfile.setApp_version(obj.optString("app_version"));
                        // getJSONArray throws when interest is absent or not an array, so a reply
                        // without it ends in the catch.
                        if (obj.getJSONArray("interest") != null) {
                            List<Interest> interests = new ArrayList<>();
                            for (int j = 0; j <= obj.getJSONArray("interest").length() - 1; j++) {
                                JSONObject object = obj.getJSONArray("interest").getJSONObject(j);
                                Pivot pivot = new Pivot();
                                Interest interest = new Interest();
                                interest.setId(object.optInt("id"));
                                interest.setName(object.optString("name"));
                                interest.setOrder(object.optInt("order"));
                                interest.setShow(object.optInt("show"));
                                interest.setCreatedAt(object.optString("created_at"));
                                interest.setUpdatedAt(object.optString("updated_at"));

                                // Each interest must carry a pivot object; a missing pivot throws
                                // and aborts the whole parse.
                                pivot.setInterestId(object.getJSONObject("pivot").optInt("interest_id"));
                                pivot.setUserId(object.getJSONObject("pivot").optInt("user_id"));
                                interest.setPivot(pivot);
                                interests.add(interest);
                            }
                            QTSConstrains.arrProfile.setInterest(interests);
                        }
                        Log.e("data location", "" + obj.get("location"));
                        // In org.json, JSONObject.NULL.equals(null) is true, so a JSON null
                        // location skips this block and the fresh profile keeps no location.
                        if (!obj.get("location").equals(null)) {
                            JSONObject locObj = obj.getJSONObject("location");
                            Location loc = new Location();

                            loc.setId(locObj.getInt("id"));
                            loc.setProvinceId(locObj.getString("province_id"));
                            loc.setName(locObj.getString("name"));

                            Province province = new Province();
                            JSONObject prov = locObj.getJSONObject("province");
                            province.setId(prov.getInt("id"));
                            province.setName(prov.getString("name"));

                            loc.setProvince(province);

                            QTSConstrains.arrProfile.setLocation(loc);
                        }
                        QTSConstrains.arrProfile.setVerified(obj.getInt("verified"));
                        QTSConstrains.arrProfile.setQuota_game(obj.getInt("quota_game"));
                        // coins is set again with getInt, replacing the optInt value from above; a
                        // missing coins key throws here.
                        QTSConstrains.arrProfile.setCoins(obj.getInt("coins"));
                        QTSConstrains.arrProfile.setLikedArticles(obj.optInt("liked_articles"));
                        QTSConstrains.arrProfile.setLikedTags(obj.optInt("liked_tags"));
                        QTSConstrains.arrProfile.setLikedPublishers(obj.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setLikedPublishers(obj.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setMagazines(obj.optInt("magazines"));

                        // A new empty Dana replaces whatever the previous profile held.
                        Dana dana = new Dana();
                        QTSConstrains.arrProfile.setDana(dana);

                        QTSHelp.setarrProfile(Profile.this, QTSConstrains.arrProfile);

                        // setData runs only after the new profile is persisted, because it reads
                        // the fields back through QTSHelp.getarrProfile.
                        setData();
                        myProgress.cancel();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clearing the shared object makes the following getarrProfile call load
                        // the stored copy again.
                        QTSConstrains.arrProfile = null;
                        QTSHelp.getarrProfile(Profile.this);
                    }
                    myProgress.cancel();

                } else {
                    myProgress.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                myProgress.cancel();
            }
        });
    }

    /**
     * is_scase 1 decodes the Uri through getThumbnail, 2 is CAPTURE_PICTURE (full
     * bitmap from MediaStore), and 3 is the gallery (QTSHelp.scaleImage). The result goes to the
     * shared QTSConstrains.bmAvatar and is written to disk as pictureFile.
     */
    private void setPhoto(int is_scase, Uri selectedUri) {
        // The previous avatar bitmap is recycled to free its pixels and nulled at once, so nothing
        // keeps using a recycled bitmap if decoding below fails.
        if (QTSConstrains.bmAvatar != null) {
            QTSConstrains.bmAvatar.recycle();
            QTSConstrains.bmAvatar = null;
        }

        if (is_scase == 1) {
            try {
                QTSConstrains.bmAvatar = getThumbnail(selectedUri);
                // The rotation read from the Uri is applied before scaling; if rotating throws,
                // the unrotated bitmap is scaled instead.
                int rotate = QTSHelp.checkRotation(selectedUri);
                if (rotate != 0) {
                    try {
                        QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSHelp.rotateImage(QTSConstrains.bmAvatar, rotate), true);
                    } catch (Exception ex) {
                        QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSConstrains.bmAvatar, true);
                    }
                } else {
                    QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSConstrains.bmAvatar, true);
                }
                // Every case writes to the same avaLudus.jpg, overwriting the file from the
                // previous pick.
                QTSConstrains.pictureFile = getFiles(QTSConstrains.bmAvatar, "avaLudus");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (is_scase == 2) {
            try {
                // Decodes the temp file at full size through the ContentResolver, then scales it
                // with scaleDown.
                QTSConstrains.bmAvatar = MediaStore.Images.Media.getBitmap(Profile.this.getContentResolver(), selectedUri);
                int rotate = QTSHelp.checkRotation(selectedUri);
                if (rotate != 0) {
                    try {
                        QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSHelp.rotateImage(QTSConstrains.bmAvatar, rotate), true);
                    } catch (Exception ex) {
                        QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSConstrains.bmAvatar, true);
                    }

                } else {
                    QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSConstrains.bmAvatar, true);
                }

                QTSConstrains.pictureFile = getFiles(QTSConstrains.bmAvatar, "avaLudus");

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (is_scase == 3) {
            try {
                QTSConstrains.bmAvatar = QTSHelp.scaleImage(this, selectedUri);
                int rotate = QTSHelp.checkRotation(selectedUri);
                Log.e("PictureFragment", "rotation:" + rotate);
                // Here a rotated bitmap is kept at the size scaleImage produced; scaleDown runs
                // only when no rotation is needed or rotating throws.
                if (rotate != 0) {
                    try {
                        QTSConstrains.bmAvatar = QTSHelp.rotateImage(QTSConstrains.bmAvatar, rotate);
                    } catch (Exception ex) {
                        QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSConstrains.bmAvatar, true);
                    }

                } else {
                    QTSConstrains.bmAvatar = QTSHelp.scaleDown(QTSConstrains.bmAvatar, true);
                }
                QTSConstrains.pictureFile = getFiles(QTSConstrains.bmAvatar, "avaLudus");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as <external storage>/<s>.jpg and returns that File; on an IOException the
     * trace is printed and the same File object is still returned.
     */
    private File getFiles(Bitmap bmAvatar, String s) {
        File pictureFile = null;
        try {
            String fileName = s;
            String sdCard = Environment.getExternalStorageDirectory()
                    .toString();
            pictureFile = new File(sdCard, fileName + ".jpg");
            OutputStream fout = null;
            fout = new FileOutputStream(pictureFile);
            // Quality 100 keeps the JPEG as large as possible, which matters for the size limit
            // behind the 413 handling in postAvatar.
            bmAvatar.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pictureFile;
    }

    /**
     * Decodes the image so its longer side lands between 1280 and 2560 pixels, using a
     * power-of-two sample size computed from a bounds-only first pass; returns null when the
     * bounds cannot be read.
     */
    public Bitmap getThumbnail(Uri uri) throws FileNotFoundException, IOException {
        double targetSize = 1280;

        InputStream input = this.getContentResolver().openInputStream(uri);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated, so the size is known before the real decode.
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        // BitmapFactory reports -1 for width or height when the stream is not a decodable image.
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1)) {
            return null;
        }

        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;

        // Example: a 4000x3000 photo has originalSize 4000 and ratio 3.125, giving inSampleSize 2
        // and a 2000x1500 bitmap; a 1000x800 photo keeps ratio 1.0 and is decoded at full size.
        double ratio = (originalSize > targetSize) ? (originalSize / targetSize) : 1.0;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was consumed and closed by the bounds pass, so a new one is opened for
        // the real decode.
        input = this.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return bitmap;
    }

    /**
     * Rounds the ratio down to a power of two, e.g. 3.125 floors to 3 and highestOneBit gives 2,
     * 5.9 gives 4, and 8.0 gives 8; a ratio below 1 floors to 0 and is mapped to 1.
     */
    public static int getPowerOfTwoForSampleRatio(double ratio) {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0) return 1;
        else return k;
    }

    /**
     * Sends the form fields to api/user/update and, on a successful reply, copies the returned
     * profile into QTSConstrains.arrProfile, persists it, sets result 101 and closes. It picks one
     * of two request shapes depending on the city state.
     */
    private void updateProfile(final boolean is_scase) {
        // When the city text is empty but a city id is still held, postUpdateProfileUser2 is used
        // with String values and no city_id; every other case goes to the second branch.
        if (tv_kota.getText().length() == 0 && id_city != -1) {
            HashMap<String, String> param = new HashMap<>();
            if (edt_nama_lengkap.getText().toString().length() > 0)
                param.put("name", edt_nama_lengkap.getText().toString());

            if (month.length() > 0)
                param.put("dob", month);

            if (gender.length() > 0)
                param.put("gender", gender);

            // The username is lowercased before sending, while the availability checks use the
            // text as typed.
            if (edt_user_name.getText().length() > 0)
                param.put("username", edt_user_name.getText().toString().toLowerCase());

            APIUtils.getAPIService3().postUpdateProfileUser2("api/user/update",
                    "Bearer " + QTSHelp.getToken(Profile.this)
                    , param).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            //update profile
                            JSONObject obj = new JSONObject(String.valueOf(response.body())).getJSONObject("data");
                            Log.e("error", obj.getString("name") + " - " + obj.getInt("id"));
                            // Unlike getUserInfo, this writes into the existing shared profile
                            // object instead of a new one.
                            QTSConstrains.arrProfile.setId(obj.getInt("id"));
                            QTSConstrains.arrProfile.setName(obj.getString("name"));
                            JSONArray arrCat = obj.optJSONArray("liked_categories");
                            List<LikedCategory> categories = new ArrayList<>();
                            for (int j = 0; arrCat != null && j <= arrCat.length() - 1; j++) {
                                JSONObject objCat = arrCat.getJSONObject(j);
                                LikedCategory cat = new LikedCategory(objCat.optInt("category_id"), objCat.optString("category_name"));
                                categories.add(cat);
                            }
                            QTSConstrains.arrProfile.setLikedCategories(categories);
                            QTSConstrains.arrProfile.setAvatar(obj.getString("avatar"));
                            QTSConstrains.arrProfile.setDob(obj.getString("dob"));
                            QTSConstrains.arrProfile.setGender(obj.getString("gender"));
                            QTSConstrains.arrProfile.setMobile(obj.getString("mobile"));
                            QTSConstrains.arrProfile.setEmail(obj.optString("email"));
                            // When the server returns an empty username, the typed one is kept in
                            // the stored profile so the field is not blanked.
                            if ((obj.getString("username") == null) || (obj.getString("username").length() == 0)) {
                                if (edt_user_name.getText().toString().length() > 0) {
                                    QTSConstrains.arrProfile.setUsername(edt_user_name.getText().toString());
                                }
                            } else {
                                QTSConstrains.arrProfile.setUsername(obj.getString("username"));
                            }
                            QTSConstrains.arrProfile.setStatus(obj.optString("status"));
                            QTSConstrains.arrProfile.setEducation(obj.optString("education"));
                            QTSConstrains.arrProfile.setChildren(obj.optString("children"));
                            QTSConstrains.arrProfile.setCar(obj.optBoolean("car"));
                            QTSConstrains.arrProfile.setBike(obj.optBoolean("bike"));
                            QTSConstrains.arrProfile.setCoins(obj.optInt("coins"));
                            QTSConstrains.arrProfile.setRole(obj.optString("role"));
                            QTSConstrains.arrProfile.setReferred(obj.optBoolean("referred"));
                            QTSConstrains.arrProfile.setApp_version(obj.optString("app_version"));
                            if (obj.getJSONArray("interest") != null) {
                                List<Interest> interests = new ArrayList<>();
                                for (int j = 0; j <= obj.getJSONArray("interest").length() - 1; j++) {
                                    JSONObject object = obj.getJSONArray("interest").getJSONObject(j);
                                    Pivot pivot = new Pivot();
                                    Interest interest = new Interest();
                                    interest.setId(object.optInt("id"));
                                    interest.setName(object.optString("name"));
                                    interest.setOrder(object.optInt("order"));
                                    interest.setShow(object.optInt("show"));
                                    interest.setCreatedAt(object.optString("created_at"));
                                    interest.setUpdatedAt(object.optString("updated_at"));

                                    pivot.setInterestId(object.getJSONObject("pivot").optInt("interest_id"));
                                    pivot.setUserId(object.getJSONObject("pivot").optInt("user_id"));
                                    interest.setPivot(pivot);
                                    interests.add(interest);
                                }
                                QTSConstrains.arrProfile.setInterest(interests);
                            }
                            Log.e("data location", "" + obj.get("location"));
                            if (!obj.get("location").equals(null)) {
                                JSONObject locObj = obj.getJSONObject("location");
                                Location loc = new Location();

                                loc.setId(locObj.getInt("id"));
                                loc.setProvinceId(locObj.getString("province_id"));
                                loc.setName(locObj.getString("name"));

                                Province province = new Province();
                                JSONObject prov = locObj.getJSONObject("province");
                                province.setId(prov.getInt("id"));
                                province.setName(prov.getString("name"));

                                loc.setProvince(province);

                                QTSConstrains.arrProfile.setLocation(loc);
                            }
                            QTSConstrains.arrProfile.setVerified(obj.getInt("verified"));
                            QTSConstrains.arrProfile.setQuota_game(obj.getInt("quota_game"));
                            QTSConstrains.arrProfile.setCoins(obj.getInt("coins"));
                            QTSConstrains.arrProfile.setLikedArticles(obj.optInt("liked_articles"));
                            QTSConstrains.arrProfile.setLikedTags(obj.optInt("liked_tags"));
                            QTSConstrains.arrProfile.setLikedPublishers(obj.optInt("liked_publishers"));
                            QTSConstrains.arrProfile.setLikedPublishers(obj.optInt("liked_publishers"));
                            QTSConstrains.arrProfile.setMagazines(obj.optInt("magazines"));

                            Dana dana = new Dana();
                            QTSConstrains.arrProfile.setDana(dana);

                            QTSHelp.setarrProfile(Profile.this, QTSConstrains.arrProfile);

                            myProgress.cancel();
                            setResult(101);
                            // Only in this branch does is_scase decide whether the activity closes
                            // after a successful save; result 101 is set either way.
                            if (is_scase)
                                finish();
                            Log.e("error", obj.getString("name") + " - " + obj.getInt("id") + " - " + QTSHelp.getarrProfile(Profile.this).getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // 422 is shown as a request to pick a province and city; other error codes
                        // only close the dialog below.
                        if (response.code() == 422) {
                            myProgress.cancel();
                            QTSHelp.showToast2(Profile.this, "Pilih salah satu Provinsi dan Kota");
                        }
                    }
                    // Runs after every reply, so the dialog is closed even when parsing threw or
                    // the error code was not 422.
                    myProgress.cancel();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A timeout or no connection opens Time_out with request 85. Its result code
                    // 85 shows the dialog again and re-runs updateProfile from onActivityResult;
                    // any other failure ends the save with a toast.
                    myProgress.cancel();
                    if (t instanceof SocketTimeoutException) {
                        startActivityForResult(new Intent(Profile.this, Time_out.class).putExtra("time_out", 85), 85);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                    } else if (!QTSHelp.checkInternet(Profile.this)) {
                        startActivityForResult(new Intent(Profile.this, Time_out.class).putExtra("time_out", 85), 85);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                        myProgress.cancel();
                    } else {
                        QTSHelp.showToast2(Profile.this, "Profil gagal disimpan");
                    }
                }
            });
        } else {
            // A raw HashMap here because city_id goes in as an Integer next to the String values.
            HashMap param = new HashMap<>();
            if (edt_nama_lengkap.getText().toString().length() > 0)
                param.put("name", edt_nama_lengkap.getText().toString());

            if (month.length() > 0)
                param.put("dob", month);

            if (gender.length() > 0)
                param.put("gender", gender);

            if (edt_user_name.getText().length() > 0)
                param.put("username", edt_user_name.getText().toString().toLowerCase());

            // A city is sent only when one has been picked; after a province change reset id_city
            // to -1, city_id is left out.
            if (id_city != -1)
                param.put("city_id", id_city);
            APIUtils.getAPIService3().postUpdateProfileUser("api/user/update",
                    "Bearer " + QTSHelp.getToken(Profile.this)
                    , param).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            //update profile
                            JSONObject obj = new JSONObject(String.valueOf(response.body())).getJSONObject("data");
                            Log.e("error", obj.getString("name") + " - " + obj.getInt("id"));
                            QTSConstrains.arrProfile.setId(obj.getInt("id"));
                            QTSConstrains.arrProfile.setName(obj.getString("name"));
                            JSONArray arrCat = obj.optJSONArray("liked_categories");
                            List<LikedCategory> categories = new ArrayList<>();
                            for (int j = 0; arrCat != null && j <= arrCat.length() - 1; j++) {
                                JSONObject objCat = arrCat.getJSONObject(j);
                                LikedCategory cat = new LikedCategory(objCat.optInt("category_id"), objCat.optString("category_name"));
                                categories.add(cat);
                            }
                            QTSConstrains.arrProfile.setLikedCategories(categories);
                            QTSConstrains.arrProfile.setAvatar(obj.getString("avatar"));
                            QTSConstrains.arrProfile.setDob(obj.getString("dob"));
                            QTSConstrains.arrProfile.setGender(obj.getString("gender"));
                            QTSConstrains.arrProfile.setMobile(obj.getString("mobile"));
                            QTSConstrains.arrProfile.setEmail(obj.optString("email"));
                            if ((obj.getString("username") == null) || (obj.getString("username").length() == 0)) {
                                if (edt_user_name.getText().toString().length() > 0) {
                                    QTSConstrains.arrProfile.setUsername(edt_user_name.getText().toString());
                                }
                            } else {
                                QTSConstrains.arrProfile.setUsername(obj.getString("username"));
                            }
                            QTSConstrains.arrProfile.setStatus(obj.optString("status"));
                            QTSConstrains.arrProfile.setEducation(obj.optString("education"));
                            QTSConstrains.arrProfile.setChildren(obj.optString("children"));
                            QTSConstrains.arrProfile.setCar(obj.optBoolean("car"));
                            QTSConstrains.arrProfile.setBike(obj.optBoolean("bike"));
                            QTSConstrains.arrProfile.setCoins(obj.optInt("coins"));
                            QTSConstrains.arrProfile.setRole(obj.optString("role"));
                            QTSConstrains.arrProfile.setReferred(obj.optBoolean("referred"));
                            QTSConstrains.arrProfile.setApp_version(obj.optString("app_version"));
                            if (obj.getJSONArray("interest") != null) {
                                List<Interest> interests = new ArrayList<>();
                                for (int j = 0; j <= obj.getJSONArray("interest").length() - 1; j++) {
                                    JSONObject object = obj.getJSONArray("interest").getJSONObject(j);
                                    Pivot pivot = new Pivot();
                                    Interest interest = new Interest();
                                    interest.setId(object.optInt("id"));
                                    interest.setName(object.optString("name"));
                                    interest.setOrder(object.optInt("order"));
                                    interest.setShow(object.optInt("show"));
                                    interest.setCreatedAt(object.optString("created_at"));
                                    interest.setUpdatedAt(object.optString("updated_at"));

                                    pivot.setInterestId(object.getJSONObject("pivot").optInt("interest_id"));
                                    pivot.setUserId(object.getJSONObject("pivot").optInt("user_id"));
                                    interest.setPivot(pivot);
                                    interests.add(interest);
                                }
                                QTSConstrains.arrProfile.setInterest(interests);
                            }
                            Log.e("data location", "" + obj.get("location"));
                            if (!obj.get("location").equals(null)) {
                                JSONObject locObj = obj.getJSONObject("location");
                                Location loc = new Location();

                                loc.setId(locObj.getInt("id"));
                                loc.setProvinceId(locObj.getString("province_id"));
                                loc.setName(locObj.getString("name"));

                                Province province = new Province();
                                JSONObject prov = locObj.getJSONObject("province");
                                province.setId(prov.getInt("id"));
                                province.setName(prov.getString("name"));

                                loc.setProvince(province);

                                QTSConstrains.arrProfile.setLocation(loc);
                            }
                            QTSConstrains.arrProfile.setVerified(obj.getInt("verified"));
                            QTSConstrains.arrProfile.setQuota_game(obj.getInt("quota_game"));
                            QTSConstrains.arrProfile.setCoins(obj.getInt("coins"));
                            QTSConstrains.arrProfile.setLikedArticles(obj.optInt("liked_articles"));
                            QTSConstrains.arrProfile.setLikedTags(obj.optInt("liked_tags"));
                            QTSConstrains.arrProfile.setLikedPublishers(obj.optInt("liked_publishers"));
                            QTSConstrains.arrProfile.setMagazines(obj.optInt("magazines"));

                            Dana dana = new Dana();
                            QTSConstrains.arrProfile.setDana(dana);

                            QTSHelp.setarrProfile(Profile.this, QTSConstrains.arrProfile);
                            myProgress.cancel();
                            setResult(101);
                            // This branch always closes the activity after a successful save,
                            // whatever is_scase holds.
                            finish();
                            Log.e("error", obj.getString("name") + " - " + obj.getInt("id") + " - " + QTSHelp.getarrProfile(Profile.this).getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (response.code() == 422) {
                            myProgress.cancel();
                            QTSHelp.showToast2(Profile.this, "Pilih salah satu Provinsi dan Kota");
                        }

                    }
                    myProgress.cancel();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    myProgress.cancel();
                    // Same handling as the other branch: a timeout or lost connection opens
                    // Time_out with request 85, otherwise the save ends with a toast.
                    if (t instanceof SocketTimeoutException) {
                        startActivityForResult(new Intent(Profile.this, Time_out.class).putExtra("time_out", 85), 85);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                    } else if (!QTSHelp.checkInternet(Profile.this)) {
                        startActivityForResult(new Intent(Profile.this, Time_out.class).putExtra("time_out", 85), 85);
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                        myProgress.cancel();
                    } else {
                        QTSHelp.showToast2(Profile.this, "Profil gagal disimpan");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back first closes the date overlay if it is open; only a second press sets result 101 and
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (rl_date.getVisibility() == View.VISIBLE) {
            rl_date.setVisibility(View.GONE);
        } else {
            setResult(101);
            super.onBackPressed();
        }
    }
}
