/*
 * Runs the second delete-account step: the user picks one of five reasons or types a custom one,
 * confirms in a dialog, and the app posts the survey and then deletes the account. initView wires
 * five reason rows to cliclRadio, which writes the chosen reason into edtAlasan and sets the next
 * button; a text watcher keeps that button enabled only while edtAlasan holds text. The next
 * button opens customDialog, whose delete action shows the host activity's loading overlay and
 * starts callSurvey, which on any HTTP response chains into callDeleteAccount. On success that
 * last call clears the stored profile and token and finishes the activity.
 */
package com.talnora.liputan6.android.fragment.delete_account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.DeleteAccount;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Hapus_Akun2 extends Fragment {
    /**
     * One selection icon per reason row; cliclRadio shows exactly one as selected.
     */
    AppCompatImageView radio1, radio2, radio3, radio4, radio5;
    TextView btSelanjutnya;
    LinearLayout ln1, ln2, ln3, ln4, ln5;
    /**
     * Holds the reason text that callSurvey posts, whether preset by a row or typed by the user.
     */
    AppCompatEditText edtAlasan;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, but onCreateView and initView
        // still run for each new view.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.frm_hapus_akun2, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        btSelanjutnya = view.findViewById(R.id.btSelanjutnya);
        radio1 = view.findViewById(R.id.radio1);
        radio2 = view.findViewById(R.id.radio2);
        radio3 = view.findViewById(R.id.radio3);
        radio4 = view.findViewById(R.id.radio4);
        radio5 = view.findViewById(R.id.radio5);
        ln1 = view.findViewById(R.id.ln1);
        ln2 = view.findViewById(R.id.ln2);
        ln3 = view.findViewById(R.id.ln3);
        ln4 = view.findViewById(R.id.ln4);
        ln5 = view.findViewById(R.id.ln5);
        edtAlasan = view.findViewById(R.id.edtAlasan);

        btSelanjutnya.setOnClickListener(view1 -> {
            new AnalyticsApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Delete-account")
                    .setAction("click")
                    .setLabel("Deleteaccount::survey")
                    .build());
            Log.e("15/9 track", "Delete-account"+" --- click --- "+"Deleteaccount::survey");
            customDialog();
        });

        // Each row passes its icon's id, which cliclRadio switches on, so the whole row is the tap
        // target.
        ln1.setOnClickListener(view12 -> cliclRadio(R.id.radio1));
        ln2.setOnClickListener(view12 -> cliclRadio(R.id.radio2));
        ln3.setOnClickListener(view12 -> cliclRadio(R.id.radio3));
        ln4.setOnClickListener(view12 -> cliclRadio(R.id.radio4));
        ln5.setOnClickListener(view12 -> cliclRadio(R.id.radio5));
        // The watcher runs for typed input and for cliclRadio's setText calls alike; e.g. after
        // row 5 clears the field, typing one letter enables the button and deleting it disables it
        // again.
        edtAlasan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btSelanjutnya.setEnabled(true);
                    btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
                } else {
                    btSelanjutnya.setEnabled(false);
                    btSelanjutnya.setBackgroundResource(R.drawable.boder_button_hapus_akun);
                }
            }
        });

        // Screen view and impression are sent each time the view is built.
        AnalyticsApplication application = new AnalyticsApplication();
        Tracker tracker = application.getDefaultTracker();
        tracker.setScreenName("[deleteaccount]-surveyuser");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("track 15/9", "[deleteaccount]-surveyuser");

        application.getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Delete-account")
                .setAction("impression")
                .setLabel("Deleteaccount:survey")
                .build());
        Log.e("track 15/09: ", "Delete-account" + " --- " + "impression ---" + " Deleteaccount:survey");
    }

    /**
     * Shows the picked icon as selected and the other four as unselected. Rows 1 to 4 store a
     * fixed reason and hide the field, so the survey sends that text; row 5 clears and shows the
     * field for a custom reason. An id that matches no case changes nothing.
     */
    private void cliclRadio(int resource) {
        switch (resource) {
            case R.id.radio1:
                radio1.setImageResource(R.drawable.ic_select_choice2);
                radio2.setImageResource(R.drawable.ic_select_choice1);
                radio3.setImageResource(R.drawable.ic_select_choice1);
                radio4.setImageResource(R.drawable.ic_select_choice1);
                radio5.setImageResource(R.drawable.ic_select_choice1);
                // setText also fires the text watcher, which already enables the button for this
                // non-empty text; the explicit calls below set the same state.
                edtAlasan.setText("Saya ingin menjaga data pribadi saya");
                edtAlasan.setVisibility(View.GONE);
                btSelanjutnya.setEnabled(true);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
                break;
            case R.id.radio2:
                radio1.setImageResource(R.drawable.ic_select_choice1);
                radio2.setImageResource(R.drawable.ic_select_choice2);
                radio3.setImageResource(R.drawable.ic_select_choice1);
                radio4.setImageResource(R.drawable.ic_select_choice1);
                radio5.setImageResource(R.drawable.ic_select_choice1);
                edtAlasan.setText("Saya tidak ingin menggunakan aplikasi liputan6 kedepannya");
                edtAlasan.setVisibility(View.GONE);
                btSelanjutnya.setEnabled(true);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
                break;
            case R.id.radio3:
                radio1.setImageResource(R.drawable.ic_select_choice1);
                radio2.setImageResource(R.drawable.ic_select_choice1);
                radio3.setImageResource(R.drawable.ic_select_choice2);
                radio4.setImageResource(R.drawable.ic_select_choice1);
                radio5.setImageResource(R.drawable.ic_select_choice1);
                edtAlasan.setText("Saya merasa terlalu banyak akun");
                edtAlasan.setVisibility(View.GONE);
                btSelanjutnya.setEnabled(true);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
                break;
            case R.id.radio4:
                radio1.setImageResource(R.drawable.ic_select_choice1);
                radio2.setImageResource(R.drawable.ic_select_choice1);
                radio3.setImageResource(R.drawable.ic_select_choice1);
                radio4.setImageResource(R.drawable.ic_select_choice2);
                radio5.setImageResource(R.drawable.ic_select_choice1);
                edtAlasan.setText("Saya takut akun saya dipergunakan dengan tidak semestinya");
                edtAlasan.setVisibility(View.GONE);
                btSelanjutnya.setEnabled(true);
                btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
                break;
            case R.id.radio5:
                radio1.setImageResource(R.drawable.ic_select_choice1);
                radio2.setImageResource(R.drawable.ic_select_choice1);
                radio3.setImageResource(R.drawable.ic_select_choice1);
                radio4.setImageResource(R.drawable.ic_select_choice1);
                radio5.setImageResource(R.drawable.ic_select_choice2);
                // Clearing drops any reason left by a previous row so it is not posted as the
                // custom one.
                edtAlasan.setText("");
                edtAlasan.setVisibility(View.VISIBLE);
                // Right after the clear the length is 0, so this takes the disabled branch; the
                // watcher enables the button once text is typed.
                if (edtAlasan.getText().toString().length() > 0) {
                    btSelanjutnya.setEnabled(true);
                    btSelanjutnya.setBackgroundResource(R.drawable.boder_selanjutnya);
                } else {
                    btSelanjutnya.setEnabled(false);
                    btSelanjutnya.setBackgroundResource(R.drawable.boder_button_hapus_akun);
                }
                break;
        }
    }

    private int dpToPx(int dp) {
        // Scales by the system display density and truncates; e.g. 10 dp at density 2.75 gives
        // 27.5, cast to 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when it does not exist,
        // and the method then returns 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // Same lookup as getStatusBarHeight, for the navigation bar; 0 when the platform defines
        // no such dimension.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Usable screen size; the status bar is subtracted when the hidden part of the
    // real display is nothing or only the navigation bar.
    private Point getDisplayDimensions(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // getMetrics gives the app-usable size and getRealMetrics the full display, so their
        // height difference is the space that system bars take away; the width stays the usable
        // one.
        display.getRealMetrics(metrics);
        int heightPixelsAll = metrics.heightPixels;
        int statusBar = getStatusBarHeight(context);
        int actionBar = getNavigationBarHeight(context);
        int menuBar = heightPixelsAll - heightPixels;
        int finalDimension;
        // Example: real height 2340, usable 2208 and navigation bar 132 give menuBar 132, which
        // matches, so with a 66 px status bar the height is 2208 − 66 = 2142. Any other difference
        // keeps 2208.
        if (menuBar == 0 || menuBar == actionBar) {
            finalDimension = heightPixels - statusBar;
        } else {
            finalDimension = heightPixels;
        }
        return new Point(widthPixels, finalDimension);
    }

    /**
     * Sends impression events for both confirmation choices, then builds and shows a cancelable,
     * untitled dialog with a transparent window background, sized to the usable display and offset
     * 10 dp along x.
     */
    private void customDialog() {
        AnalyticsApplication application = new AnalyticsApplication();
        application.getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Delete-account")
                .setAction("impression")
                .setLabel("Deleteaccount::lastconfYES")
                .build());
        Log.e("track 15/09: ", "Delete-account"+" --- "+"impression ---"+" Deleteaccount::lastconfYES" );
        application.getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Delete-account")
                .setAction("impression")
                .setLabel("Deleteaccount::lastconfNO")
                .build());
        Log.e("track 15/09: ", "Delete-account"+" --- "+"impression ---"+" Deleteaccount::lastconfNO" );

        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete_account);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.x = dpToPx(10);
        param.y = 0;
        window.setAttributes(param);

        // Width and height come from getDisplayDimensions, so the dialog spans the usable screen
        // area.
        Point dim = getDisplayDimensions(requireActivity());
        window.setLayout(dim.x, dim.y);

        AppCompatTextView tvDelete = dialog.findViewById(R.id.tvDelete);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // Cancel only logs and dismisses; no survey or delete request is sent.
        tvCancel.setOnClickListener(v -> {
            new AnalyticsApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Delete-account")
                    .setAction("click")
                    .setLabel("Deleteaccount::lastconfNO")
                    .build());
            Log.e("15/9 track", "Delete-account"+" --- click --- "+"Deleteaccount::lastconfNO");
            dialog.dismiss();
        });

        // Dismisses first, then shows the host's loading overlay, which stays up until one of the
        // network callbacks hides it.
        tvDelete.setOnClickListener(v -> {
            new AnalyticsApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Delete-account")
                    .setAction("click")
                    .setLabel("Deleteaccount::lastconfYES")
                    .build());
            Log.e("15/9 track", "Delete-account"+" --- click --- "+"Deleteaccount::lastconfYES");
            dialog.dismiss();
            ((DeleteAccount) requireActivity()).rl_loading.setVisibility(View.VISIBLE);
            callSurvey();

        });

        dialog.show();

    }


    private void callSurvey() {
        // Posts edtAlasan's text to a path built from the stored profile id, with the stored
        // token. Any HTTP response, including an error status, moves on to callDeleteAccount; only
        // a transport failure stops here, hiding the overlay and leaving the user on this screen.
        APIUtils.getAPIService().postSurvey("api/user/delete-survey/" + QTSHelp.getUserProfile(getActivity()).getId(), QTSHelp.getUserToken(getActivity()), edtAlasan.getText().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                callDeleteAccount();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                ((DeleteAccount) requireActivity()).rl_loading.setVisibility(View.GONE);
            }
        });
    }


    private void callDeleteAccount() {
        // Deletes the account at a path built from the stored profile id. The overlay is hidden on
        // any response; an error status shows a toast and keeps the activity open for another try.
        APIUtils.getAPIService().deleteUser("api/user/delete/" + QTSHelp.getUserProfile(requireActivity()).getId(), QTSHelp.getUserToken(getActivity())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                ((DeleteAccount) requireActivity()).rl_loading.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Toast.makeText(requireActivity(), "Gagal menghapus akun, silakan coba lagi", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(requireActivity(), "Akun anda berhasil dihapus", Toast.LENGTH_LONG).show();
                // Clearing the profile, the profile data and the token removes the local session
                // before the activity closes.
                QTSHelp.setUserProfile(getActivity(), null);
                QTSHelp.setarrProfile(getActivity(), new DataProfile());
                QTSHelp.setUserToken(getActivity(), "");

                // Finishing is posted 500 ms later on the current thread's looper; the activity
                // then returns result code 1122 to its caller.
                new Handler().postDelayed(() -> {
                    requireActivity().setResult(1122);
                    requireActivity().finish();
                }, 500);

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // A transport failure, unlike an error status, closes the activity after 500 ms
                // with RESULT_CANCELED, so the user leaves the flow while the local session stays
                // stored.
                Toast.makeText(requireActivity(), "Gagal menghapus akun, silakan coba lagi", Toast.LENGTH_LONG).show();
                ((DeleteAccount) requireActivity()).rl_loading.setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    requireActivity().setResult(Activity.RESULT_CANCELED);
                    requireActivity().finish();
                }, 500);

            }
        });

    }
}
