/*
 * Builds the profile screen from the user profile and bookmark list stored through QTSHelp, and
 * redraws it through initUI on every resume. The buttons open the sign-in, profile edit and
 * settings screens, or a popup that stores the chosen night mode and applies it through
 * AppCompatDelegate. A pull to refresh fetches the profile from the API, stores it through QTSHelp
 * and calls initUI again. The stored profile is therefore the state that the screen and the
 * network path share. initUI relies on the binding and the host activity that onCreateView sets
 * up, so it must run after that.
 */
package com.talnora.liputan6.android.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.EditProfile;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Settings;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.BookmarkAdapter;
import com.talnora.liputan6.android.databinding.FrmProfileBinding;
import com.talnora.liputan6.android.databinding.PopupAppModeBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile tab. It shows either the signed-in block (with the contributor section, FrmContributor)
 * or the sign-in prompt, the stored bookmarks, and the entry to the light/dark/auto mode popup.
 */
public class FrmProfile extends Fragment {
    /**
     * Inflated once in onCreateView and used afterwards by initUI, reloadScreen and the network
     * callbacks.
     */
    FrmProfileBinding binding;
    BookmarkAdapter adapter;
    /**
     * Host activity cast to Home, used as the Context for stored preferences, colors, Glide and
     * toasts; the cast throws ClassCastException if the fragment is placed in another activity.
     */
    Home home;

    /**
     * Only wires the listeners; the content is filled in onResume, so it reflects any change made
     * in the sign-in, edit or settings screens once the user comes back.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_profile, container, false);

        // FLAG_ACTIVITY_SINGLE_TOP keeps an already-top SignIn from being launched a second time;
        // the result comes back under QTSConstrains.SIGN_IN_CODE.
        binding.btToLogin.setOnClickListener(v -> startActivityForResult(new Intent(home, SignIn.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("from", "profile"), QTSConstrains.SIGN_IN_CODE));

        // Request code 101 marks the edit screen's result; the edited profile shows up through the
        // onResume redraw.
        binding.btEditPf.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), EditProfile.class), 101));

        binding.btSetting.setOnClickListener(v ->
                startActivity(new Intent(home, Settings.class)));

        binding.btMode.setOnClickListener(v ->
                popupAppMode());

        binding.swRefresh.setOnRefreshListener(this::reloadScreen);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        initUI();
    }

    public void initUI() {
        binding.swRefresh.setColorSchemeColors(home.getColor(R.color.colorAccent));

        // Both lines test the same stored profile, so exactly one of the signed-in and signed-out
        // blocks is visible.
        binding.rlLogin.setVisibility(QTSHelp.getUserProfile(home) != null ? View.VISIBLE : View.GONE);
        binding.rlNonLogin.setVisibility(QTSHelp.getUserProfile(home) == null ? View.VISIBLE : View.GONE);

        // The system setting wins over the app's dark flag: with system mode on, the icon follows
        // the current night state, e.g. a dark device gives ic_dark. Only when system mode is off
        // does the stored dark flag decide.
        if (QTSHelp.getModeSystem(home)) {
            if (QTSHelp.isNightMode(home)) {
                binding.btMode.setImageResource(R.mipmap.ic_dark);
            } else {
                binding.btMode.setImageResource(R.mipmap.ic_sun);
            }
        } else {
            if (QTSHelp.getDarkModeApp(home)) {
                binding.btMode.setImageResource(R.mipmap.ic_dark);
            } else {
                binding.btMode.setImageResource(R.mipmap.ic_sun);
            }
        }

        // FrmContributor reads the stored profile when it is made, so it is placed anew on each
        // redraw while signed in, and taken away when signed out.
        Fragment contributor = getChildFragmentManager().findFragmentById(R.id.fl_contributor);
        if (QTSHelp.getUserProfile(home) != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_contributor, new FrmContributor()).commitAllowingStateLoss();
        } else if (contributor != null) {
            getChildFragmentManager().beginTransaction().remove(contributor).commitAllowingStateLoss();
        }

        if (QTSHelp.getUserProfile(home) != null) {
            Profile profile = QTSHelp.getUserProfile(home);
            // The text "null" counts as missing, just like a Java null; a skipped field keeps
            // whatever text the view already had.
            if (profile.getFullName() != null && !profile.getFullName().equals("null"))
                binding.tvName.setText(profile.getFullName());

            if (profile.getUsername() != null && !profile.getUsername().equals("null"))
                binding.tvUsername.setText("@" + profile.getUsername());

            // The avatar is loaded with Glide, center-cropped, with the default avatar drawable
            // shown until the image arrives.
            if (profile.getImg() != null && !profile.getImg().equals("null")) {
                Glide.with(home)
                        .load(profile.getImg())
                        .centerCrop()
                        .placeholder(R.drawable.avatar).into(binding.ivAvatar);
            }

            // A new adapter is built on each redraw from the stored bookmarks and is also given
            // the empty-state view llNoBm. A null or empty list shows llNoBm and hides the
            // recycler instead.
            if (QTSHelp.getBookmarkPost(home) != null &&
                    QTSHelp.getBookmarkPost(home).size() > 0){
                adapter = new BookmarkAdapter(home, QTSHelp.getBookmarkPost(home), binding.llNoBm);

                binding.rcvBm.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
                binding.rcvBm.setAdapter(adapter);
                QTSHelp.rcvNoAnimator(binding.rcvBm);

                binding.llNoBm.setVisibility(View.GONE);
                binding.rcvBm.setVisibility(View.VISIBLE);
            } else {
                binding.rcvBm.setVisibility(View.GONE);
                binding.llNoBm.setVisibility(View.VISIBLE);
            }

            // The alert icon appears while the verified value is below 2, e.g. 0 or 1 shows it and
            // 2 hides it.
            binding.ivAlert.setVisibility((profile.getVerified() < 2) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The swipe is disabled while the request runs so a second pull cannot start another. Any
     * response or failure turns it back on and stops the spinner.
     */
    public void reloadScreen(){
        binding.swRefresh.setRefreshing(true);
        binding.swRefresh.setEnabled(false);

        getUserProfile();
    }

    /**
     * Opens a full-screen dialog with a transparent background and no dimming. The current choice
     * is highlighted with the same precedence initUI uses: system mode first, then the dark flag.
     */
    private void popupAppMode() {
        final Dialog dialog = new Dialog(home);

        PopupAppModeBinding binding;
        binding =  PopupAppModeBinding.inflate(getLayoutInflater());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        if (QTSHelp.getModeSystem(home)) {
            selectedMode(binding.icAuto, binding.tvAuto, binding.llAuto);
        } else {
            if (QTSHelp.getDarkModeApp(home)) {
                selectedMode(binding.icDark, binding.tvDark, binding.llDark);
            } else {
                selectedMode(binding.icLight, binding.tvLight, binding.llLight);
            }
        }

        // Tapping the area around the options closes the popup and changes nothing.
        binding.rlMain.setOnClickListener(view -> dialog.dismiss());

        // Auto stores the system flag as true and the dark flag as false, then applies
        // MODE_NIGHT_FOLLOW_SYSTEM. A change of the default night mode can recreate the running
        // activities.
        binding.llAuto.setOnClickListener(v -> {
            QTSHelp.setModeSystem(v.getContext(), true);
            QTSHelp.setDarkModeApp(v.getContext(), false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

            selectedMode(binding.icAuto, binding.tvAuto, binding.llAuto);
            unselectMode(binding.icLight, binding.tvLight, binding.llLight);
            unselectMode(binding.icDark, binding.tvDark, binding.llDark);

            dialog.dismiss();
        });

        // Dark turns system mode off, stores the dark flag and forces MODE_NIGHT_YES.
        binding.llDark.setOnClickListener(v -> {
            QTSHelp.setModeSystem(v.getContext(), false);
            QTSHelp.setDarkModeApp(v.getContext(), true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

            unselectMode(binding.icAuto, binding.tvAuto, binding.llAuto);
            unselectMode(binding.icLight, binding.tvLight, binding.llLight);
            selectedMode(binding.icDark, binding.tvDark, binding.llDark);

            dialog.dismiss();
        });

        // Light turns both flags off and forces MODE_NIGHT_NO.
        binding.llLight.setOnClickListener(v -> {
            QTSHelp.setModeSystem(v.getContext(), false);
            QTSHelp.setDarkModeApp(v.getContext(), false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            unselectMode(binding.icAuto, binding.tvAuto, binding.llAuto);
            selectedMode(binding.icLight, binding.tvLight, binding.llLight);
            unselectMode(binding.icDark, binding.tvDark, binding.llDark);
            
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Asynchronous Retrofit call to "api/user" with the stored token; on Android the callbacks run
     * on the main thread, so they can touch the views directly.
     */
    private void getUserProfile(){
        Call<JsonObject> call = APIUtils.getAPIService().getProfileUser("api/user", QTSHelp.getUserToken(home));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // The spinner is reset before the success check, so a non-2xx reply also ends the
                // refresh, leaving the stored profile unchanged and showing no message.
                binding.swRefresh.setEnabled(true);
                binding.swRefresh.setRefreshing(false);
                if (response.isSuccessful()){
                    try {
                        // The Gson body is turned into text and parsed again with org.json; a
                        // reply without a "data" object changes nothing.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            // The opt getters fall back on defaults for missing keys: an empty
                            // string, 0 or false. The argument order must match the Profile
                            // constructor.
                            Profile profile =
                                    new Profile(dataObject.optString("name"),
                                            dataObject.optString("username"),
                                            dataObject.optString("avatar"),
                                            dataObject.optString("gender"),
                                            dataObject.optString("dob"),
                                            dataObject.optString("mobile"),
                                            dataObject.optInt("id"),
                                            dataObject.optBoolean("referred"),
                                            dataObject.optInt("verified"),
                                            dataObject.optString("email"),
                                            dataObject.optBoolean("is_contributor"),
                                            dataObject.optString("job"),
                                            dataObject.optString("workplace"),
                                            dataObject.optString("nationality"),
                                            dataObject.optString("bio"));

                            // The profile is stored first because initUI reads it back from
                            // storage, including for the new FrmContributor.
                            QTSHelp.setUserProfile(home, profile);
                            initUI();
                        }
                    } catch (JSONException e) {
                        // A parse error is only logged; the spinner has already been reset above.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure turns the swipe back on, stops the spinner and shows a toast.
                binding.swRefresh.setEnabled(true);
                binding.swRefresh.setRefreshing(false);
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks an option with the accent tint and the select_mode_color background; unselectMode puts
     * back color_text and bg_splash.
     */
    private void selectedMode(ImageView ic, TextView tv, LinearLayoutCompat ll){
        ic.setColorFilter(home.getColor(R.color.colorAccent));
        tv.setTextColor(home.getColor(R.color.colorAccent));
        ll.setBackgroundColor(home.getColor(R.color.select_mode_color));
    }

    private void unselectMode(ImageView ic, TextView tv, LinearLayoutCompat ll){
        ic.setColorFilter(home.getColor(R.color.color_text));
        tv.setTextColor(home.getColor(R.color.color_text));
        ll.setBackgroundColor(home.getColor(R.color.bg_splash));
    }
}
