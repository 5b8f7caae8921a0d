/*
 * Shows the signed-in or guest profile screen: it fills the avatar, name, coins and wallet panel
 * from the stored profile, marks missing profile fields with red badges, and wires each row to the
 * screen it opens. initUI does all of this and is run from onCreateView, from onResume for
 * signed-in users, and again after a profile reload that follows sign-in. checkShowCode fetches
 * referral settings, which decide whether the invite and enter-code rows appear and which guided
 * tip overlay follows. getProfileUser and getProfileUser2 re-download the profile into the shared
 * static QTSConstrains.arrProfile and persist it through QTSHelp. onActivityResult picks among
 * these paths by result code first and request code second.
 */
package com.talnora.liputan6.android.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.AjakTeman;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.DataLain;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activity.KoinHistory2;
import com.talnora.liputan6.android.activity.Koleksi_Saya;
import com.talnora.liputan6.android.activity.Leaderboard;
import com.talnora.liputan6.android.activity.Profile;
import com.talnora.liputan6.android.activity.Register_PlushCoinLogin;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.activity.Ubah_Password;
import com.talnora.liputan6.android.activities.WebAct;
import com.talnora.liputan6.android.activity.WebActDana;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.DataProfile;
import com.talnora.liputan6.android.model.APINew.profile.Interest;
import com.talnora.liputan6.android.model.APINew.profile.LikedCategory;
import com.talnora.liputan6.android.model.APINew.profile.Location;
import com.talnora.liputan6.android.model.APINew.profile.Pivot;
import com.talnora.liputan6.android.model.APINew.profile.Province;
import com.talnora.liputan6.android.model.Dana;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Frm_Home_Profile_Update extends Fragment {
    private LinearLayout ln_kupon,ln_tip;
    private RelativeLayout rl_masukkan,rl_ajak,rl_keluar_akun,rl_beri,rl_kritik_saran,rl_loading,rl_hapus_cache,rl_ubah_password,rl_leaderboard,rl_profile,rl_ubah_profile_not_login,
            rl_baca_nanti_not_login,rl_data_lain_not_login, rl_data_lain,rl_dana,rl_dana1,ln_not_login,ln_login,rl_tip,rl_ubah_profile, rl_koin,rl_show_tip_masukkan,rl_show_tip_ajak,rl_show_tip_mode;
    private Switch sw_mode;
    private TextView tv_masukkan,tv_mode,tv_name,tv_user_name, tv_versi, tv_koin,tv_lewati,tv_mulai,tv_balance,tv_aktifkan,tv_mengerti_tip,tv_mengerti_tip_ajak,tv_mengerti_tip_masukkan;
    private CircleImageView img_avatar;
    /**
     * view keeps the inflated root so onResume and getProfileUser2 can run initUI again on the
     * same hierarchy; view_1 to view_20 are overlay pieces that the tip methods show and hide in
     * fixed groups.
     */
    private View view,view_1,view_2,view_3,view_4,view_5,view_6,view_7,view_8,view_9,view_10,view_11,view_12,view_13,view_14,view_15,view_16,view_17,view_18,view_19,view_20;
    private ImageView img_tab, img_close_tip,img_new,img_baca_nanti_not_login,img_red_data_lain,img_red_profile,img_tip;
    /**
     * Neither page nor title is stored, and no arguments bundle is attached; the caller gets a
     * bare instance.
     */
    public static Frm_Home_Profile_Update newInstance(int page, String title) {
        Frm_Home_Profile_Update fragmentFirst = new Frm_Home_Profile_Update();
        return fragmentFirst;
    }
    /**
     * Set in onCreateView and used by the other-data row to log an open_screen event.
     */
    FirebaseAnalytics firebaseAnalytics;
    /**
     * hideViewTip does nothing while this is false; each dismiss path sets it to true just before
     * calling hideViewTip.
     */
    public boolean checkShowTip=false;
    /**
     * While true, the mode switch listener ignores changes, so resetFrg can set the switch from
     * code without writing the mode back or restarting fragments; resetFrg clears it after 500 ms.
     */
    public boolean checkShowFromHome=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this fragment object across configuration changes, so fields
        // such as checkAPICode and the referral texts survive a rotation while the view is
        // rebuilt.
        setRetainInstance(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // The root is stored in the field before initUI so later reruns of initUI find their views
        // in the same hierarchy.
        view = inflater
                .inflate(R.layout.frm_home_profile_update, container, false);
        initUI(view);

        return view;
    }
    /**
     * Binds every view, fills them from the stored profile and attaches all click listeners;
     * running it again replaces the listeners but does not reset the red badges, because this
     * method only ever makes them visible, so callers that need a fresh evaluation hide both
     * badges first.
     */
    private void initUI(View view)
    {
        img_new=(ImageView)view.findViewById(R.id.img_new);
        // Once the stored show-new flag is true the new marker stays hidden; the mode switch sets
        // that flag when it is turned on.
        if (QTSHelp.getShowNew(getContext())){
            img_new.setVisibility(View.GONE);
        }
        ln_kupon=(LinearLayout)view.findViewById(R.id.ln_kupon);
        rl_show_tip_masukkan=(RelativeLayout)view.findViewById(R.id.rl_show_tip_masukkan);
        rl_show_tip_ajak=(RelativeLayout)view.findViewById(R.id.rl_show_tip_ajak);
        rl_show_tip_mode=(RelativeLayout)view.findViewById(R.id.rl_show_tip_mode);
        rl_masukkan=(RelativeLayout)view.findViewById(R.id.rl_masukkan);
        rl_ajak=(RelativeLayout)view.findViewById(R.id.rl_ajak);

        rl_tip=(RelativeLayout)view.findViewById(R.id.rl_tip);
        img_tip=(ImageView)view.findViewById(R.id.img_tip);

        view_1=view.findViewById(R.id.view_1);
        view_2=view.findViewById(R.id.view_2);
        view_3=view.findViewById(R.id.view_3);
        view_4=view.findViewById(R.id.view_4);
        view_5=view.findViewById(R.id.view_5);
        view_6=view.findViewById(R.id.view_6);
        view_7=view.findViewById(R.id.view_7);
        view_8=view.findViewById(R.id.view_8);
        view_9=view.findViewById(R.id.view_9);
        view_10=view.findViewById(R.id.view_10);
        view_11=view.findViewById(R.id.view_11);
        view_12=view.findViewById(R.id.view_12);
        view_13=view.findViewById(R.id.view_13);
        view_14=view.findViewById(R.id.view_14);
        view_15=view.findViewById(R.id.view_15);
        view_16=view.findViewById(R.id.view_16);
        view_17=view.findViewById(R.id.view_17);
        view_18=view.findViewById(R.id.view_18);
        view_19=view.findViewById(R.id.view_19);
        view_20=view.findViewById(R.id.view_20);

        tv_mengerti_tip=(TextView) view.findViewById(R.id.tv_mengerti_tip);
        tv_mengerti_tip_ajak=(TextView) view.findViewById(R.id.tv_mengerti_tip_ajak);
        tv_mengerti_tip_masukkan=(TextView) view.findViewById(R.id.tv_mengerti_tip_masukkan);

        tv_masukkan=(TextView)view.findViewById(R.id.tv_masukkan);
        tv_mode=(TextView)view.findViewById(R.id.tv_mode);
        sw_mode=(Switch)view.findViewById(R.id.sw_mode);

        rl_beri=(RelativeLayout)view.findViewById(R.id.rl_beri);
        rl_kritik_saran=(RelativeLayout)view.findViewById(R.id.rl_kritik_saran);
        rl_data_lain_not_login=(RelativeLayout)view.findViewById(R.id.rl_data_lain_not_login);
        rl_ubah_profile=(RelativeLayout)view.findViewById(R.id.rl_ubah_profile);
        rl_ubah_profile_not_login=(RelativeLayout)view.findViewById(R.id.rl_ubah_profile_not_login);
        rl_baca_nanti_not_login=(RelativeLayout)view.findViewById(R.id.rl_baca_nanti_not_login);
        img_baca_nanti_not_login=(ImageView)view.findViewById(R.id.img_baca_nanti_not_login);
        ln_not_login=(RelativeLayout)view.findViewById(R.id.ln_not_login);
        ln_login=(RelativeLayout)view.findViewById(R.id.ln_login);

        tv_balance = (TextView) view.findViewById(R.id.tv_balance);
        tv_lewati=(TextView)view.findViewById(R.id.tv_lewati);
        tv_mulai=(TextView)view.findViewById(R.id.tv_mulai);
        rl_dana=(RelativeLayout)view.findViewById(R.id.rl_dana);
        rl_dana1=(RelativeLayout)view.findViewById(R.id.rl_dana1);
        tv_aktifkan=(TextView)view.findViewById(R.id.tv_aktifkan);
        rl_loading=(RelativeLayout)view.findViewById(R.id.rl_loading);
        img_red_data_lain=(ImageView)view.findViewById(R.id.img_red_data_lain);
        img_red_profile=(ImageView)view.findViewById(R.id.img_red_profile);

        img_avatar=(CircleImageView)view.findViewById(R.id.img_avatar);
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        tv_user_name=(TextView)view.findViewById(R.id.tv_user_name);
        tv_koin=(TextView)view.findViewById(R.id.tv_koin);
        ln_tip=(LinearLayout)view.findViewById(R.id.ln_tip);
        img_close_tip=(ImageView)view.findViewById(R.id.img_close_tip);
        rl_koin=(RelativeLayout)view.findViewById(R.id.rl_koin);
        // rl_profile and rl_ubah_profile are bound to the same id, so both fields point at one
        // row: its visibility is set through rl_ubah_profile and its click through rl_profile.
        rl_profile=(RelativeLayout)view.findViewById(R.id.rl_ubah_profile);
        rl_leaderboard=(RelativeLayout)view.findViewById(R.id.rl_leaderboard);
        rl_data_lain=(RelativeLayout)view.findViewById(R.id.rl_data_lain);
        rl_ubah_password=(RelativeLayout)view.findViewById(R.id.rl_ubah_password);
        rl_hapus_cache=(RelativeLayout)view.findViewById(R.id.rl_hapus_cache);
        rl_keluar_akun=(RelativeLayout)view.findViewById(R.id.rl_keluar_akun);
        tv_versi = (TextView) view.findViewById(R.id.tv_versi);
        img_tab=(ImageView)view.findViewById(R.id.img_tab);


        // The avatar is loaded only when a profile exists and its avatar URL is non-empty; each
        // check calls QTSHelp.getarrProfile again instead of holding one reference.
        if (QTSHelp.getarrProfile(getActivity())!=null &&
                QTSHelp.getarrProfile(getActivity()).getAvatar()!=null &&
                QTSHelp.getarrProfile(getActivity()).getAvatar().length()>0)
        {
            String url = QTSHelp.getarrProfile(getActivity()).getAvatar();

            // Memory and network no-cache policies make Picasso fetch the image fresh each time,
            // so a newly changed avatar is not hidden by a cached copy; RGB_565 uses 2 bytes per
            // pixel instead of 4 for ARGB_8888, halving memory for a 200 by 200 image from 160000
            // to 80000 bytes.
            Picasso.get()
                    .load(url)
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

        }else {
            img_avatar.setImageResource(R.drawable.avatar);
        }
        // From here on the profile returned by getarrProfile is read without a null guard, so
        // initUI needs a stored profile to exist; the name is only written when non-empty,
        // otherwise the view keeps its current text.
        if (QTSHelp.getarrProfile(getActivity()).getName()!=null && !QTSHelp.getarrProfile(getActivity()).getName().isEmpty()){

            tv_name.setText(QTSHelp.getarrProfile(getActivity()).getName());
        }
        if (QTSHelp.getarrProfile(getActivity()).getUsername()!=null && !QTSHelp.getarrProfile(getActivity()).getUsername().isEmpty()){
            // The username is shown with an at sign prefixed, so a stored username of reader
            // appears as @reader.
            tv_user_name.setText("@"+QTSHelp.getarrProfile(getActivity()).getUsername());
        }
        img_avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only a signed-in user opens the profile editor, with request code 101; the
                // analytics event below is sent for guests too.
                if (QTSHelp.getcheckUser(getActivity())){
                    startActivityForResult(new Intent(getActivity(),Profile.class),101);
                }
                // Each handler builds its own AnalyticsApplication and asks it for the default
                // tracker before sending its event.
                AnalyticsApplication application=new AnalyticsApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::change-photo-profile")
                        .build());
                Log.e("08/1 track","profile click profile::change-photo-profile");
            }
        });
        // The wallet panel depends on the Dana active flag: true shows rl_dana1 with the balance
        // text and hides rl_dana, false shows rl_dana with its activate prompt; when Dana or its
        // flag is null neither panel is touched and both keep their current visibility.
        if (QTSHelp.getarrProfile(getActivity()).getDana()!=null
                && QTSHelp.getarrProfile(getActivity()).getDana().getActive()!=null){
            if (QTSHelp.getarrProfile(getActivity()).getDana().getActive()){
                rl_dana1.setVisibility(View.VISIBLE);
                rl_dana.setVisibility(View.GONE);
                tv_balance.setText(QTSHelp.getarrProfile(getActivity()).getDana().getBalance());
            }else {
                rl_dana.setVisibility(View.VISIBLE);
                rl_dana1.setVisibility(View.GONE);
            }
        }

        // Signed-in users go to the coin-code screen with request code 1010, whose result triggers
        // getProfileUser; guests are flagged with setnotLogin and sent to SignIn with request code
        // 14, the same sign-in path used by the other guest rows.
        rl_masukkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QTSHelp.getcheckUser(getActivity())){
                    Intent intent = new Intent(getActivity(), Register_PlushCoinLogin.class);
                    startActivityForResult(intent,1010);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }else {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            }
        });

        // The four referral texts are filled by checkShowCode; if this row is tapped before that
        // call answers, AjakTeman receives the empty-string defaults.
        rl_ajak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QTSHelp.getcheckUser(getActivity())){
                    Intent i=new Intent(getActivity(),AjakTeman.class);
                    i.putExtra("referral_image",referral_image);
                    i.putExtra("referral_header",referral_header);
                    i.putExtra("referral_description",referral_description);
                    i.putExtra("referral_share_wording",referral_share_wording);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }else {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            }
        });

        // The coin count is shown with a suffix, so 250 coins appear as 250 Koin.
        tv_koin.setText(QTSHelp.getarrProfile(getActivity()).getCoins()+" Koin");
        img_close_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the tip only hides ln_tip for this view; nothing is stored, so the next
                // initUI run leaves it as the layout or signed-out branch sets it.
                ln_tip.setVisibility(View.GONE);
            }
        });

        rl_koin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), KoinHistory2.class));
            }
        });
        rl_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profile is started with request code 101; the tracker then sends a click event
                // followed by a screen-view hit with the screen name set just before it.
                startActivityForResult(new Intent(getActivity(),Profile.class),101);
                AnalyticsApplication application=new AnalyticsApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::profile")
                        .build());
                Log.e("08/1 track","profile click profile::profile");
                mTracker.setScreenName("[profile] - form");
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                Log.e("09/1 track","[profile] - form");
            }
        });
        rl_data_lain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DataLain shares request code 101 with the profile screen; onActivityResult does
                // not tell them apart because it branches on the result code.
                startActivityForResult(new Intent(getActivity(),DataLain.class),101);
                AnalyticsApplication application=new AnalyticsApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::data-others")
                        .build());
                Log.e("08/1 track","profile click profile::data-others");
                mTracker.setScreenName("[profile] - form data others");
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                Log.e("09/1 track","[profile] - form data others");
                // Besides the tracker hits, this row also logs a Firebase open_screen event with
                // screen_name set to profile.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "profile");
                firebaseAnalytics.logEvent("open_screen", bundle);
            }

        });
        rl_ubah_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Ubah_Password.class));

            }
        });
        rl_leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Leaderboard.class));
            }
        });
        rl_hapus_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteCache swallows its own errors and ignores whether deletion succeeded, so
                // the success toast appears in every case.
                deleteCache(getActivity());
                QTSHelp.showToast2(getActivity(),
                        "Cache telah berhasil dihapus");
                AnalyticsApplication application=new AnalyticsApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::clear-cache")
                        .build());
                Log.e("08/1 track","profile click profile::clear-cache");
            }
        });
        rl_keluar_akun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out asks for confirmation; only the Ya button changes state, Tidak just
                // closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage("Apakah anda yakin akan keluar dari akun ini?")
                        .setPositiveButton("Ya",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.cancel();
                                        // When a non-empty value is stored under getTokenC it is
                                        // copied into the main token slot before the user is
                                        // marked signed out; with an empty or null value the token
                                        // is left as it was.
                                        if (QTSHelp
                                                .getTokenC(getActivity()) != null
                                                && QTSHelp
                                                .getTokenC(getActivity())
                                                .length() > 0) {
                                            QTSHelp.setToken(
                                                    getActivity(),
                                                    QTSHelp.getTokenC(getActivity()));
                                        }
                                        // The casts to Home require this fragment to be hosted by
                                        // Home; any other host activity would throw
                                        // ClassCastException here.
                                        QTSHelp.setcheckUser(getActivity(), false);

                                        ((Home) getActivity()).restartFragment();

                                        // The shared profile is replaced by an empty DataProfile
                                        // and persisted, so later screens and initUI read a blank
                                        // profile instead of the signed-out user's data.
                                        QTSConstrains.arrProfile = new DataProfile();
                                        QTSHelp.setarrProfile(getActivity(), QTSConstrains.arrProfile);
                                        ((Home) getActivity()).updateViewNotlogin();

                                    }
                                })
                        .setNegativeButton("Tidak",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.cancel();

                                    }
                                }).show();
            }
        });
        // The label reads Versi followed by the installed versionName, for example Versi 3.2.1; if
        // the package lookup fails the exception is logged and the label keeps its layout text.
        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            tv_versi.setText("Versi " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        img_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry is hidden for guests by the signed-out branch below.
                startActivity(new Intent(getActivity(), Koleksi_Saya.class));
            }
        });

        // Profile badge rules: name, username, gender or date of birth null, location null or
        // missing its name or province name, or missing contact data all show img_red_profile; any
        // one of them is enough since nothing here hides the badge.
        if (QTSHelp.getarrProfile(getActivity())!=null){
            if (QTSHelp.getarrProfile(getActivity()).getName() == null) {
                img_red_profile.setVisibility(View.VISIBLE);
            }

            // Contact data depends on verification: with verified equal to 1 only a null mobile
            // counts as missing; otherwise the email counts as missing when null, the text null or
            // empty, so verified 0 with an email of "" shows the badge.
            if (QTSHelp.getarrProfile(getActivity())!=null &&
                    QTSHelp.getarrProfile(getActivity()).getVerified()!=null && QTSHelp.getarrProfile(getActivity()).getVerified().intValue() == 1) {
                if (QTSHelp.getarrProfile(getActivity()).getMobile() == null) {
                    img_red_profile.setVisibility(View.VISIBLE);

                }
            }else {
                if (QTSHelp.getarrProfile(getActivity()).getEmail()!=null){
                    if (QTSHelp.getarrProfile(getActivity()).getEmail().toString().equals("null")){
                        img_red_profile.setVisibility(View.VISIBLE);
                    }else {
                        if (QTSHelp.getarrProfile(getActivity()).getEmail().toString().length() ==0) {
                            img_red_profile.setVisibility(View.VISIBLE);
                        }
                    }

                }else {
                    img_red_profile.setVisibility(View.VISIBLE);
                }
            }

            if (QTSHelp.getarrProfile(getActivity()).getUsername() == null) {
                img_red_profile.setVisibility(View.VISIBLE);

            }
            if (QTSHelp.getarrProfile(getActivity()).getGender() == null) {
                img_red_profile.setVisibility(View.VISIBLE);

            }
            if (QTSHelp.getarrProfile(getActivity()).getLocation() == null ) {

                img_red_profile.setVisibility(View.VISIBLE);


            }else {
                if (QTSHelp.getarrProfile(getActivity()).getLocation().getName() == null) {
                    img_red_profile.setVisibility(View.VISIBLE);
                }
                if (QTSHelp.getarrProfile(getActivity()).getLocation().getProvince() == null || QTSHelp.getarrProfile(getActivity()).getLocation().getProvince().getName()==null) {
                    img_red_profile.setVisibility(View.VISIBLE);
                }
            }
            if (QTSHelp.getarrProfile(getActivity()).getDob() == null) {
                img_red_profile.setVisibility(View.VISIBLE);
            }

            // Other-data badge rules: status, children or education null or the text null, or bike
            // or car null, show img_red_data_lain; the text check matters because
            // JSONObject.optString turns a JSON null into the string null.
            if (QTSHelp.getarrProfile(getActivity()).getStatus() == null) {
                img_red_data_lain.setVisibility(View.VISIBLE);

            }else if (QTSHelp.getarrProfile(getActivity()).getStatus().equals("null")){
                img_red_data_lain.setVisibility(View.VISIBLE);
            }
            if (QTSHelp.getarrProfile(getActivity()).getChildren()==null || QTSHelp.getarrProfile(getActivity()).getChildren().equals("null")) {
                img_red_data_lain.setVisibility(View.VISIBLE);

            }
            if (QTSHelp.getarrProfile(getActivity()).getEducation()==null || QTSHelp.getarrProfile(getActivity()).getEducation().equals("null")) {
                img_red_data_lain.setVisibility(View.VISIBLE);

            }

            if (QTSHelp.getarrProfile(getActivity()).getBike() == null) {
                img_red_data_lain.setVisibility(View.VISIBLE);

            }
            if (QTSHelp.getarrProfile(getActivity()).getCar() == null) {
                img_red_data_lain.setVisibility(View.VISIBLE);

            }
        }

        tv_aktifkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wallet activation uses request code 1010, the same as the coin-code screen, so
                // either one returning result 1010 triggers getProfileUser.
                startActivityForResult(new Intent(getActivity(), WebActDana.class),1010);
            }
        });
        // checkAPICode makes only the first initUI run on this instance fetch referral settings;
        // reruns from onResume and getProfileUser2 skip it, and onActivityResult and the profile
        // parsers call checkShowCode directly instead.
        if (!checkAPICode){
            checkAPICode=true;
            checkShowCode();
        }

        // Signed-in layout: account rows, other data, password, sign-out and coupon area are shown
        // and the guest rows hidden; views not named here, such as img_tab, keep whatever
        // visibility they already have.
        if (QTSHelp.getcheckUser(getActivity()))
        {
            ln_login.setVisibility(View.VISIBLE);
            ln_not_login.setVisibility(View.GONE);

            rl_ubah_profile.setVisibility(View.VISIBLE);
            rl_ubah_profile_not_login.setVisibility(View.GONE);
            img_baca_nanti_not_login.setVisibility(View.GONE);
            rl_data_lain_not_login.setVisibility(View.GONE);

            rl_data_lain.setVisibility(View.VISIBLE);
            rl_keluar_akun.setVisibility(View.VISIBLE);
            rl_ubah_password.setVisibility(View.VISIBLE);
            ln_kupon.setVisibility(View.VISIBLE);

        }else {
            // Guest layout: account-only rows are hidden, guest rows that lead to sign-in are
            // shown, and the tip and coupon areas are hidden; the listeners below are attached
            // only on this branch.
            ln_login.setVisibility(View.GONE);
            img_tab.setVisibility(View.GONE);
            rl_ubah_password.setVisibility(View.GONE);
            rl_keluar_akun.setVisibility(View.GONE);
            rl_ubah_profile.setVisibility(View.GONE);
            rl_data_lain.setVisibility(View.GONE);

            ln_not_login.setVisibility(View.VISIBLE);
            rl_ubah_profile_not_login.setVisibility(View.VISIBLE);
            img_baca_nanti_not_login.setVisibility(View.VISIBLE);
            rl_data_lain_not_login.setVisibility(View.VISIBLE);
            rl_kritik_saran.setVisibility(View.VISIBLE);
            rl_beri.setVisibility(View.VISIBLE);

            ln_tip.setVisibility(View.GONE);
            ln_kupon.setVisibility(View.GONE);
            // Both sign-in buttons open SignIn for request code 14 with a login_number extra; this
            // one also adds a register extra, which is the only difference between them.
            tv_lewati.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    i.putExtra("login_number","login_number");
                    i.putExtra("register","register");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            });
            tv_mulai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    i.putExtra("login_number","login_number");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            });
            rl_ubah_profile_not_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            });
            rl_data_lain_not_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            });
        }
        rl_kritik_saran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback opens the in-app web view on a fixed contact page with a fixed title;
                // it is shown for both guests and signed-in users.
                startActivity(new Intent(getActivity(),
                        WebAct.class).putExtra("url",
                        "https://app.newsportal.example/contact")
                        .putExtra("title", "NewsPortal"));
                AnalyticsApplication application=new AnalyticsApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::critism-advice")
                        .build());
                Log.e("08/1 track","profile click profile::critism-advice");

            }
        });
        rl_baca_nanti_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-in users open their collection directly; guests are sent through the
                // sign-in path with request code 14.
                if (QTSHelp.getcheckUser(getActivity())){
                    startActivity(new Intent(getActivity(), Koleksi_Saya.class));
                }else {
                    QTSHelp.setnotLogin(getActivity(),true);
                    Intent i=new Intent(getActivity(),SignIn.class).putExtra("from", "profile");
                    startActivityForResult(i,14);
                    getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left2);
                }
            }
        });
        rl_beri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market URI opens the Play Store app; if no app handles it,
                // ActivityNotFoundException switches to the Play Store web page for the same
                // package name.
                String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                AnalyticsApplication application=new AnalyticsApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("profile")
                        .setAction("click")
                        .setLabel("profile::rating")
                        .build());
                Log.e("08/1 track","profile click profile::rating");

            }
        });
        // The switch shows the inverse of checkMode, so checkMode true leaves it unchecked and
        // false leaves it checked.
        sw_mode.setChecked(QTSConstrains.checkMode?false:true);
        sw_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user toggle stores the inverse of the new state both in preferences and in the
                // static checkMode, keeping the two in step; both directions dismiss the tip, and
                // turning it on also marks the new marker as seen before all fragments restart.
                if (!checkShowFromHome){
                    QTSHelp.setMode(getActivity(),!isChecked);
                    QTSConstrains.checkMode=!isChecked;
                    if (isChecked){
                        QTSHelp.setShowNew(getContext(),true);
                        checkShowTip=true;
                        hideViewTip();
                        if (QTSHelp.getShowNew(getContext())){
                            img_new.setVisibility(View.GONE);
                        }
                    }else {
                        checkShowTip=true;
                        hideViewTip();
                    }
                    ((Home) getActivity()).restartFragment();

                }

            }
        });
        // The tips form a chain: dismissing the mode tip leads to the invite tip when the user is
        // signed in and the invite row is visible, the invite tip leads to the enter-code tip when
        // the user has not been referred, and the enter-code tip ends the chain.
        tv_mengerti_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideViewTip stores the tip as seen and hides every overlay first; the show call
                // that follows then makes only its own subset visible, so this order must stay.
                checkShowTip=true;
                hideViewTip();
                try {
                    if (QTSHelp.getcheckUser(getActivity())){
                        if (rl_ajak.getVisibility()==View.VISIBLE){
                            showViewTipAjak();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        tv_mengerti_tip_ajak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkShowTip=true;
                hideViewTip();

                if (QTSHelp.getcheckUser(getActivity())){
                    // This reads the static QTSConstrains.arrProfile rather than going through
                    // QTSHelp, so it needs that field to hold a profile.
                    if (!QTSConstrains.arrProfile.isReferred()){
                        showViewTipMasukkan();
                    }
                }

            }
        });
        tv_mengerti_tip_masukkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkShowTip=true;
                hideViewTip();
            }
        });
        // A tip already seen hides all overlays; otherwise a signed-in user gets the invite tip
        // when the invite row is visible, which at this point depends on the layout default or an
        // earlier checkShowCode answer since the fetch started above is asynchronous.
        if (QTSHelp.getShowTip(getContext())){
            checkShowTip=true;
            hideViewTip();
        }else {
            if (QTSHelp.getcheckUser(getActivity())){
                if (rl_ajak.getVisibility()==View.VISIBLE){
                    showViewTipAjak();
                }
            }

        }
    }
    /**
     * Syncs the switch with checkMode when the mode is changed elsewhere; the flag must be raised
     * before setChecked because the listener fires inside that call, and toggles the user makes in
     * the following 500 ms are ignored as well.
     */
    public void  resetFrg(){
        checkShowFromHome=true;
        sw_mode.setChecked(QTSConstrains.checkMode?false:true);
        img_new.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's Looper, so resetFrg must be called from a
        // thread that has one, such as the main thread.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkShowFromHome=false;
            }
        },500);
        ((Home) getActivity()).restartFragment();
    }
    /**
     * Runs only when checkShowTip is true; it stores the tip as seen, so later initUI runs and
     * checkShowCode answers skip the tips, and hides all three tip boxes and all twenty overlay
     * pieces.
     */
    public void hideViewTip(){

        if (checkShowTip){
            QTSHelp.setShowTip(getContext(),true);
            rl_tip.setVisibility(View.GONE);
            rl_show_tip_mode.setVisibility(View.GONE);
            rl_show_tip_ajak.setVisibility(View.GONE);
            rl_show_tip_masukkan.setVisibility(View.GONE);

            img_tip.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            view_5.setVisibility(View.GONE);
            view_6.setVisibility(View.GONE);
            view_7.setVisibility(View.GONE);
            view_8.setVisibility(View.GONE);
            view_9.setVisibility(View.GONE);
            view_10.setVisibility(View.GONE);
            view_11.setVisibility(View.GONE);
            view_12.setVisibility(View.GONE);
            view_13.setVisibility(View.GONE);
            view_14.setVisibility(View.GONE);
            view_15.setVisibility(View.GONE);
            view_16.setVisibility(View.GONE);
            view_17.setVisibility(View.GONE);
            view_18.setVisibility(View.GONE);
            view_19.setVisibility(View.GONE);
            view_20.setVisibility(View.GONE);
        }

    }
    private void showViewTip(){
        rl_tip.setVisibility(View.VISIBLE);
        img_tip.setVisibility(View.VISIBLE);
        rl_show_tip_mode.setVisibility(View.VISIBLE);
        view_1.setVisibility(View.VISIBLE);
        view_2.setVisibility(View.VISIBLE);
        view_3.setVisibility(View.VISIBLE);
        view_4.setVisibility(View.VISIBLE);
        view_5.setVisibility(View.VISIBLE);
        view_6.setVisibility(View.VISIBLE);
        view_7.setVisibility(View.VISIBLE);
        view_8.setVisibility(View.VISIBLE);
        view_9.setVisibility(View.VISIBLE);
        view_10.setVisibility(View.VISIBLE);
        view_11.setVisibility(View.VISIBLE);
        view_12.setVisibility(View.VISIBLE);
        view_13.setVisibility(View.VISIBLE);
        view_14.setVisibility(View.VISIBLE);
        view_15.setVisibility(View.VISIBLE);
        view_16.setVisibility(View.VISIBLE);
        view_17.setVisibility(View.VISIBLE);
        view_18.setVisibility(View.VISIBLE);
        view_19.setVisibility(View.VISIBLE);

    }
    /**
     * Shows the invite tip: overlay pieces view_1 to view_20 are visible except view_18, which the
     * enter-code tip shows instead, while the mode tip pieces are hidden.
     */
    private void showViewTipAjak(){
        rl_tip.setVisibility(View.GONE);
        img_tip.setVisibility(View.GONE);
        rl_show_tip_mode.setVisibility(View.GONE);
        view_1.setVisibility(View.VISIBLE);
        view_2.setVisibility(View.VISIBLE);
        view_3.setVisibility(View.VISIBLE);
        view_4.setVisibility(View.VISIBLE);
        view_5.setVisibility(View.VISIBLE);
        view_6.setVisibility(View.VISIBLE);
        view_7.setVisibility(View.VISIBLE);
        view_8.setVisibility(View.VISIBLE);
        view_9.setVisibility(View.VISIBLE);
        view_10.setVisibility(View.VISIBLE);
        view_11.setVisibility(View.VISIBLE);
        view_12.setVisibility(View.VISIBLE);
        view_13.setVisibility(View.VISIBLE);
        view_14.setVisibility(View.VISIBLE);
        view_15.setVisibility(View.VISIBLE);
        view_16.setVisibility(View.VISIBLE);
        view_17.setVisibility(View.VISIBLE);
        view_18.setVisibility(View.GONE);
        view_19.setVisibility(View.VISIBLE);
        view_20.setVisibility(View.VISIBLE);
        // With the enter-code row gone, the invite tip box gets new layout params in place of its
        // layout ones: 150 dp tall, placed below ln_kupon and with zero margins; at 480 dpi that
        // height is 150 × 3 = 450 pixels.
        if (rl_masukkan.getVisibility()==View.GONE){
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPixel(150));
            params.addRule(RelativeLayout.BELOW,R.id.ln_kupon);
            params.setMargins(0,0,0,0);
            rl_show_tip_ajak.setLayoutParams(params);
        }


        rl_show_tip_ajak.setVisibility(View.VISIBLE);

    }
    /**
     * Converts dp to pixels as dp × densityDpi / 160 and truncates, so 150 dp at 420 dpi gives 150
     * × 2.625 = 393.75, returned as 393.
     */
    private int dpToPixel(float dpValue) {
        return (int) (dpValue * (getActivity().getResources().getDisplayMetrics().densityDpi / 160f));
    }
    /**
     * Shows the enter-code tip: like the invite tip but with view_19 hidden and view_18 shown, and
     * the invite tip box swapped for the enter-code box.
     */
    private void showViewTipMasukkan(){
        rl_tip.setVisibility(View.GONE);
        img_tip.setVisibility(View.GONE);
        rl_show_tip_mode.setVisibility(View.GONE);
        view_1.setVisibility(View.VISIBLE);
        view_2.setVisibility(View.VISIBLE);
        view_3.setVisibility(View.VISIBLE);
        view_4.setVisibility(View.VISIBLE);
        view_5.setVisibility(View.VISIBLE);
        view_6.setVisibility(View.VISIBLE);
        view_7.setVisibility(View.VISIBLE);
        view_8.setVisibility(View.VISIBLE);
        view_9.setVisibility(View.VISIBLE);
        view_10.setVisibility(View.VISIBLE);
        view_11.setVisibility(View.VISIBLE);
        view_12.setVisibility(View.VISIBLE);
        view_13.setVisibility(View.VISIBLE);
        view_14.setVisibility(View.VISIBLE);
        view_15.setVisibility(View.VISIBLE);
        view_16.setVisibility(View.VISIBLE);
        view_17.setVisibility(View.VISIBLE);
        view_18.setVisibility(View.VISIBLE);
        view_19.setVisibility(View.GONE);
        view_20.setVisibility(View.VISIBLE);

        rl_show_tip_ajak.setVisibility(View.GONE);
        rl_show_tip_masukkan.setVisibility(View.VISIBLE);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branching is on the result code first: result 101 refreshes the header and badges,
        // result 1010 reloads the profile, and request code 14 is reached only for other result
        // codes, so a sign-in that returns 1010 runs getProfileUser instead of the sign-in branch.
        if (resultCode==101){
            Log.e("101","101");
            // Both badges are hidden before the rules below run, because those rules only make
            // them visible; without this reset a field the user just completed would keep its
            // badge.
            img_red_profile.setVisibility(View.GONE);
            img_red_data_lain.setVisibility(View.GONE);
            if (QTSHelp.getarrProfile(getActivity())!=null &&
                    QTSHelp.getarrProfile(getActivity()).getAvatar()!=null &&
                    QTSHelp.getarrProfile(getActivity()).getAvatar().length()>0)
            {
                String url = QTSHelp.getarrProfile(getActivity()).getAvatar();

                Picasso.get()
                        .load(url)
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

            }else {
                img_avatar.setImageResource(R.drawable.avatar);
            }
            // The badge rules from here on repeat initUI's rules against the profile now stored,
            // so a change to one set must be made in the other too.
            if (QTSHelp.getarrProfile(getActivity()).getName()!=null && !QTSHelp.getarrProfile(getActivity()).getName().isEmpty()){
                tv_name.setText(QTSHelp.getarrProfile(getActivity()).getName());
            }
            if (QTSHelp.getarrProfile(getActivity()).getUsername()!=null && !QTSHelp.getarrProfile(getActivity()).getUsername().isEmpty()){
                tv_user_name.setText("@"+QTSHelp.getarrProfile(getActivity()).getUsername());
            }
            if (QTSHelp.getarrProfile(getActivity()).getName() == null) {
                img_red_profile.setVisibility(View.VISIBLE);
            }

            if (QTSHelp.getarrProfile(getActivity())!=null &&
                    QTSHelp.getarrProfile(getActivity()).getVerified()!=null && QTSHelp.getarrProfile(getActivity()).getVerified().intValue() == 1) {
                if (QTSHelp.getarrProfile(getActivity()).getMobile() == null) {
                    img_red_profile.setVisibility(View.VISIBLE);

                }
            }else {
                if (QTSHelp.getarrProfile(getActivity()).getEmail()!=null) {
                    if (QTSHelp.getarrProfile(getActivity()).getEmail().toString().equals("null")){
                        img_red_profile.setVisibility(View.VISIBLE);
                    }else {
                        if (QTSHelp.getarrProfile(getActivity()).getEmail().toString().length() ==0) {
                            img_red_profile.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    img_red_profile.setVisibility(View.VISIBLE);
                }

            }

            if (QTSHelp.getarrProfile(getActivity()).getUsername() == null) {
                img_red_profile.setVisibility(View.VISIBLE);

            }
            if (QTSHelp.getarrProfile(getActivity()).getGender() == null) {
                img_red_profile.setVisibility(View.VISIBLE);

            }
            if (QTSHelp.getarrProfile(getActivity()).getLocation() == null ) {

                img_red_profile.setVisibility(View.VISIBLE);


            }else {
                if (QTSHelp.getarrProfile(getActivity()).getLocation().getName() == null) {
                    img_red_profile.setVisibility(View.VISIBLE);
                }
                if (QTSHelp.getarrProfile(getActivity()).getLocation().getProvince() == null || QTSHelp.getarrProfile(getActivity()).getLocation().getProvince().getName()==null) {
                    img_red_profile.setVisibility(View.VISIBLE);
                }
            }
            if (QTSHelp.getarrProfile(getActivity()).getDob() == null) {
                img_red_profile.setVisibility(View.VISIBLE);
            }

            if (QTSHelp.getarrProfile(getActivity()).getStatus() == null || QTSHelp.getarrProfile(getActivity()).getStatus().equals("null")) {
                img_red_data_lain.setVisibility(View.VISIBLE);
                if (QTSHelp.getarrProfile(getActivity()).getStatus()!=null && QTSHelp.getarrProfile(getActivity()).getStatus().toString().equals("null")) {
                    img_red_data_lain.setVisibility(View.VISIBLE);
                }
            }
            if (QTSHelp.getarrProfile(getActivity()).getChildren() == null || QTSHelp.getarrProfile(getActivity()).getChildren().equals("null")) {
                img_red_data_lain.setVisibility(View.VISIBLE);
                if (QTSHelp.getarrProfile(getActivity()).getChildren()!=null && QTSHelp.getarrProfile(getActivity()).getChildren().toString().equals("null")) {
                    img_red_data_lain.setVisibility(View.VISIBLE);
                }
            }

            if (QTSHelp.getarrProfile(getActivity()).getEducation() == null || QTSHelp.getarrProfile(getActivity()).getEducation().equals("null")) {

                img_red_data_lain.setVisibility(View.VISIBLE);

                if (QTSHelp.getarrProfile(getActivity()).getEducation() !=null && QTSHelp.getarrProfile(getActivity()).getEducation().toString().equals("null")) {
                    img_red_data_lain.setVisibility(View.VISIBLE);
                }
            }


            if (QTSHelp.getarrProfile(getActivity()).getBike() == null) {

                img_red_data_lain.setVisibility(View.VISIBLE);
                if (QTSHelp.getarrProfile(getActivity()).getBike()!=null && QTSHelp.getarrProfile(getActivity()).getBike().toString().equals("null")) {

                    img_red_data_lain.setVisibility(View.VISIBLE);
                }
            }

            if (QTSHelp.getarrProfile(getActivity()).getCar() == null) {

                img_red_data_lain.setVisibility(View.VISIBLE);
                if (QTSHelp.getarrProfile(getActivity()).getCar()!=null &&
                        QTSHelp.getarrProfile(getActivity()).getCar().toString().equals("null")) {
                    img_red_data_lain.setVisibility(View.VISIBLE);
                }
            }
            // Referral settings are fetched again, since the stored profile's referred flag
            // decides whether the enter-code row appears.
            checkShowCode();

        }else if (resultCode==1010){
            // Result 1010 comes from the coin-code or wallet screens and only reloads the profile;
            // the layout and listeners are not rebuilt.
            getProfileUser();
        }else if (requestCode==14){
            ((Home)getActivity()).isReloadLogin=true;

            // After a sign-in attempt, a now signed-in user gets a full reload that ends in
            // initUI; a user still signed out only gets the referral rows and tips refreshed.
            if (QTSHelp.getcheckUser(getActivity())){
                getProfileUser2();

            }else {
                checkShowCode();
            }
        }
        Log.e("requestCode",requestCode+" - "+resultCode);

    }
    /**
     * Deletes the app cache directory and everything in it; any exception, such as one from a
     * directory that cannot be listed, is logged and ignored.
     */
    private void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes depth first: for a cache directory holding img/a.png it removes a.png, then img,
     * then the cache directory; the first failed deletion returns false and leaves the remaining
     * entries, and a null or missing path returns false.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Shows the loading overlay, requests the current user with the bearer token, rebuilds the
     * shared profile from the response and persists it, then updates the wallet panel; the overlay
     * is hidden on every exit: after parsing, on a non-success status and on network failure.
     */
    private void getProfileUser(){
        rl_loading.setVisibility(View.VISIBLE);
        APIUtils.getAPIService3().getProfileUser("api/user",
                "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    // The shared profile is replaced before parsing begins. If a required field
                    // throws below, QTSConstrains.arrProfile is read again from the stored copy,
                    // which keeps the previous profile.
                    QTSConstrains.arrProfile=new DataProfile();
                    try {
                        // The Gson JsonObject body is turned back into JSON text by String.valueOf
                        // and parsed again with org.json, which the get and opt calls below use.
                        JSONObject jObj = new JSONObject(String.valueOf(response.body()));
                        JSONObject jData=jObj.getJSONObject("data");
                        // The log line reads name and id with throwing getters, so a response
                        // without them ends the parse here before any field is set.
                        Log.e("error",jData.getString("name")+" - "+jData.getInt("id"));
                        QTSConstrains.arrProfile.setId(jData.getInt("id"));
                        QTSConstrains.arrProfile.setName(jData.getString("name"));

                        JSONArray arr_liked_categories;
                        arr_liked_categories = jData.optJSONArray("liked_categories");
                        List<LikedCategory> likedCategories=new ArrayList<>();

                        // j <= length - 1 is the same bound as j < length; a missing
                        // liked_categories key leaves an empty list.
                        for (int j = 0; arr_liked_categories != null && j <= arr_liked_categories.length() - 1; j++) {
                            JSONObject k = arr_liked_categories.getJSONObject(j);
                            LikedCategory likedCategory=new LikedCategory(k.optInt("category_id"),k.optString("category_name"));
                            likedCategories.add(likedCategory);
                        }
                        QTSConstrains.arrProfile.setLikedCategories(likedCategories);

                        // The get calls require their keys and end the parse in the catch when one
                        // is absent; the opt calls fall back to "" for missing strings, false for
                        // booleans and 0 for ints.
                        QTSConstrains.arrProfile.setAvatar(jData.getString("avatar"));
                        QTSConstrains.arrProfile.setDob(jData.getString("dob"));
                        QTSConstrains.arrProfile.setGender(jData.getString("gender"));
                        QTSConstrains.arrProfile.setMobile(jData.getString("mobile"));
                        QTSConstrains.arrProfile.setEmail(jData.optString("email"));
                        QTSConstrains.arrProfile.setUsername(jData.getString("username"));
                        QTSConstrains.arrProfile.setStatus(jData.optString("status"));
                        QTSConstrains.arrProfile.setEducation(jData.optString("education"));
                        QTSConstrains.arrProfile.setChildren(jData.optString("children"));
                        QTSConstrains.arrProfile.setCar(jData.optBoolean("car"));
                        QTSConstrains.arrProfile.setBike(jData.optBoolean("bike"));
                        // Coins are written here with optInt and again below with getInt, so the
                        // later required read decides the final value.
                        QTSConstrains.arrProfile.setCoins(jData.optInt("coins"));
                        QTSConstrains.arrProfile.setRole(jData.optString("role"));
                        QTSConstrains.arrProfile.setReferred(jData.optBoolean("referred"));
                        QTSConstrains.arrProfile.setApp_version(jData.optString("app_version"));

                        // checkShowCode is started while parsing is still under way; its answer
                        // arrives asynchronously and its callback reads the referred flag through
                        // getarrProfile, which may happen before or after the profile is stored
                        // below.
                        checkShowCode();


                        // interest must be present as an array, since getJSONArray throws
                        // otherwise and the parse ends in the catch; each entry must also carry a
                        // pivot object, read here for its interest and user ids.
                        if (jData.getJSONArray("interest")!=null){
                            List<Interest> list=new ArrayList<>();
                            for (int i=0;i<=jData.getJSONArray("interest").length()-1;i++){
                                JSONObject j=jData.getJSONArray("interest").getJSONObject(i);
                                Pivot pivot=new Pivot();
                                Interest interest=new Interest();
                                interest.setId(j.optInt("id"));
                                interest.setName(j.optString("name"));
                                interest.setOrder(j.optInt("order"));
                                interest.setShow(j.optInt("show"));
                                interest.setCreatedAt(j.optString("created_at"));
                                interest.setUpdatedAt(j.optString("updated_at"));
                                pivot.setInterestId(j.getJSONObject("pivot").optInt("interest_id"));
                                pivot.setUserId(j.getJSONObject("pivot").optInt("user_id"));
                                interest.setPivot(pivot);

                                list.add(interest);
                            }
                            QTSConstrains.arrProfile.setInterest(list);
                        }

                        Log.e("data location","" + jData.get("location"));
                        // get throws when the location key is absent; a JSON null value is
                        // JSONObject.NULL, whose equals(null) returns true, so a null location is
                        // skipped and the profile keeps no location, which later shows the profile
                        // badge.
                        if (!jData.get("location").equals(null)){
                            JSONObject j=jData.getJSONObject("location");
                            Location location=new Location();
                            location.setId(j.getInt("id"));
                            location.setProvinceId(j.getString("province_id"));
                            location.setName(j.getString("name"));
                            JSONObject p=j.getJSONObject("province");
                            Province province=new Province();
                            province.setId(p.getInt("id"));
                            province.setName(p.getString("name"));
                            location.setProvince(province);
                            QTSConstrains.arrProfile.setLocation(location);
                        }
                        // verified, quota_game and coins are required ints; a missing one ends the
                        // parse after most fields have been set.
                        QTSConstrains.arrProfile.setVerified(jData.getInt("verified"));
                        QTSConstrains.arrProfile.setQuota_game(jData.getInt("quota_game"));
                        QTSConstrains.arrProfile.setCoins(jData.getInt("coins"));
                        QTSConstrains.arrProfile.setLikedArticles(jData.optInt("liked_articles"));
                        QTSConstrains.arrProfile.setLikedTags(jData.optInt("liked_tags"));
                        QTSConstrains.arrProfile.setLikedPublishers(jData.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setLikedPublishers(jData.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setMagazines(jData.optInt("magazines"));
                        // The wallet object is a fresh Dana filled with nothing from this
                        // response; the panel logic below reads this object back.
                        Dana dn=new Dana();
                        QTSConstrains.arrProfile.setDana(dn);

                        // The profile is persisted before the wallet panel is updated, because
                        // that update reads it back through getarrProfile.
                        QTSHelp.setarrProfile(getActivity(),QTSConstrains.arrProfile);

                        if (QTSHelp.getarrProfile(getActivity()).getDana()!=null
                                && QTSHelp.getarrProfile(getActivity()).getDana().getActive()!=null){
                            if (QTSHelp.getarrProfile(getActivity()).getDana().getActive()){
                                rl_dana1.setVisibility(View.VISIBLE);
                                rl_dana.setVisibility(View.GONE);
                                tv_balance.setText(QTSHelp.getarrProfile(getActivity()).getDana().getBalance());
                            }else {
                                rl_dana.setVisibility(View.VISIBLE);
                                rl_dana1.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        QTSConstrains.arrProfile=null;
                        QTSHelp.getarrProfile(getActivity());
                    }
                    rl_loading.setVisibility(View.GONE);
                }else {
                    rl_loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Same request and parsing as getProfileUser, used after a sign-in; the difference is at the
     * end, where badges are cleared and initUI rebuilds the whole screen for the newly signed-in
     * user.
     */
    private void getProfileUser2(){
        rl_loading.setVisibility(View.VISIBLE);
        APIUtils.getAPIService3().getProfileUser("api/user",
                "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    QTSConstrains.arrProfile=new DataProfile();
                    try {
                        JSONObject jObj = new JSONObject(String.valueOf(response.body()));
                        JSONObject jData=jObj.getJSONObject("data");
                        Log.e("error",jData.getString("name")+" - "+jData.getInt("id"));
                        QTSConstrains.arrProfile.setId(jData.getInt("id"));
                        QTSConstrains.arrProfile.setName(jData.getString("name"));

                        JSONArray arr_liked_categories;
                        arr_liked_categories = jData.optJSONArray("liked_categories");
                        List<LikedCategory> likedCategories=new ArrayList<>();

                        for (int j = 0; arr_liked_categories != null && j <= arr_liked_categories.length() - 1; j++) {
                            JSONObject k = arr_liked_categories.getJSONObject(j);
                            LikedCategory likedCategory=new LikedCategory(k.optInt("category_id"),k.optString("category_name"));
                            likedCategories.add(likedCategory);
                        }
                        QTSConstrains.arrProfile.setLikedCategories(likedCategories);

                        QTSConstrains.arrProfile.setAvatar(jData.getString("avatar"));
                        QTSConstrains.arrProfile.setDob(jData.getString("dob"));
                        QTSConstrains.arrProfile.setGender(jData.getString("gender"));
                        QTSConstrains.arrProfile.setMobile(jData.getString("mobile"));
                        QTSConstrains.arrProfile.setEmail(jData.optString("email"));
                        QTSConstrains.arrProfile.setUsername(jData.getString("username"));
                        QTSConstrains.arrProfile.setStatus(jData.optString("status"));
                        QTSConstrains.arrProfile.setEducation(jData.optString("education"));
                        QTSConstrains.arrProfile.setChildren(jData.optString("children"));
                        QTSConstrains.arrProfile.setCar(jData.optBoolean("car"));
                        QTSConstrains.arrProfile.setBike(jData.optBoolean("bike"));
                        QTSConstrains.arrProfile.setCoins(jData.optInt("coins"));
                        QTSConstrains.arrProfile.setRole(jData.optString("role"));
                        QTSConstrains.arrProfile.setReferred(jData.optBoolean("referred"));
                        QTSConstrains.arrProfile.setApp_version(jData.optString("app_version"));

                        checkShowCode();


                        if (jData.getJSONArray("interest")!=null){
                            List<Interest> list=new ArrayList<>();
                            for (int i=0;i<=jData.getJSONArray("interest").length()-1;i++){
                                JSONObject j=jData.getJSONArray("interest").getJSONObject(i);
                                Pivot pivot=new Pivot();
                                Interest interest=new Interest();
                                interest.setId(j.optInt("id"));
                                interest.setName(j.optString("name"));
                                interest.setOrder(j.optInt("order"));
                                interest.setShow(j.optInt("show"));
                                interest.setCreatedAt(j.optString("created_at"));
                                interest.setUpdatedAt(j.optString("updated_at"));
                                pivot.setInterestId(j.getJSONObject("pivot").optInt("interest_id"));
                                pivot.setUserId(j.getJSONObject("pivot").optInt("user_id"));
                                interest.setPivot(pivot);

                                list.add(interest);
                            }
                            QTSConstrains.arrProfile.setInterest(list);
                        }

                        Log.e("data location","" + jData.get("location"));
                        if (!jData.get("location").equals(null)){
                            JSONObject j=jData.getJSONObject("location");
                            Location location=new Location();
                            location.setId(j.getInt("id"));
                            location.setProvinceId(j.getString("province_id"));
                            location.setName(j.getString("name"));
                            JSONObject p=j.getJSONObject("province");
                            Province province=new Province();
                            province.setId(p.getInt("id"));
                            province.setName(p.getString("name"));
                            location.setProvince(province);
                            QTSConstrains.arrProfile.setLocation(location);
                        }
                        QTSConstrains.arrProfile.setVerified(jData.getInt("verified"));
                        QTSConstrains.arrProfile.setQuota_game(jData.getInt("quota_game"));
                        QTSConstrains.arrProfile.setCoins(jData.getInt("coins"));
                        QTSConstrains.arrProfile.setLikedArticles(jData.optInt("liked_articles"));
                        QTSConstrains.arrProfile.setLikedTags(jData.optInt("liked_tags"));
                        QTSConstrains.arrProfile.setLikedPublishers(jData.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setLikedPublishers(jData.optInt("liked_publishers"));
                        QTSConstrains.arrProfile.setMagazines(jData.optInt("magazines"));
                        Dana dn=new Dana();
                        QTSConstrains.arrProfile.setDana(dn);

                        QTSHelp.setarrProfile(getActivity(),QTSConstrains.arrProfile);

                        if (QTSHelp.getarrProfile(getActivity()).getDana()!=null
                                && QTSHelp.getarrProfile(getActivity()).getDana().getActive()!=null){
                            if (QTSHelp.getarrProfile(getActivity()).getDana().getActive()){
                                rl_dana1.setVisibility(View.VISIBLE);
                                rl_dana.setVisibility(View.GONE);
                                tv_balance.setText(QTSHelp.getarrProfile(getActivity()).getDana().getBalance());
                            }else {
                                rl_dana.setVisibility(View.VISIBLE);
                                rl_dana1.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        QTSConstrains.arrProfile=null;
                        QTSHelp.getarrProfile(getActivity());
                    }
                    rl_loading.setVisibility(View.GONE);
                    // Badges are cleared before initUI because initUI only makes them visible, so
                    // only fields still missing in the new profile get a badge.
                    img_red_profile.setVisibility(View.GONE);
                    img_red_data_lain.setVisibility(View.GONE);
                    // initUI runs after the try block, so the screen is rebuilt even when parsing
                    // failed; it does not fetch referral settings again because checkAPICode is
                    // already true, leaving that to the call made during parsing.
                    initUI(view);
                }else {
                    rl_loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
            }
        });
    }
    private void getDetails(){
        APIUtils.getAPIService3().getDetailRedemCode("api/user/referral/1","Bearer "+QTSHelp.getToken(getActivity())).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    if (response.code()==200){
                        rl_loading.setVisibility(View.GONE);
                        try {
                            final JSONObject jObj = new JSONObject(String.valueOf(response.body()));
                            JSONObject jData=jObj.optJSONObject("data");


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Referral texts start empty, are filled from each successful checkShowCode answer and are
     * passed to AjakTeman when the invite row is tapped.
     */
    String referral_image="",referral_header="",referral_description="",referral_share_wording="";
    /**
     * Set on the first initUI run so referral settings are fetched only once from initUI for this
     * instance.
     */
    boolean checkAPICode=false;
    /**
     * Requests referral settings with the bearer token and uses them to show or hide the invite
     * and enter-code rows, then decides whether a guided tip appears; errors and network failure
     * hide both rows.
     */
    private void checkShowCode(){
        Log.e("log","checkShowCode");
        APIUtils.getAPIService3().getDetailRedemCode("api/referral/1","Bearer "+QTSHelp.getToken(getActivity())).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    // Only status 200 is parsed; another success code such as 204 skips this block
                    // and leaves both rows as they were before the call.
                    if (response.code()==200){
                        try {
                            final JSONObject jObj = new JSONObject(String.valueOf(response.body()));
                            JSONObject jData=jObj.optJSONObject("data");
                            // A missing data object becomes an empty one, so every optString below
                            // yields "" and both rows end up hidden.
                            if (jData==null) jData=new JSONObject();
                            referral_image=jData.optString("referral_image");
                            referral_header=jData.optString("referral_header");
                            referral_description=jData.optString("referral_description");
                            referral_share_wording=jData.optString("referral_share_wording");

                            // The invite row appears only when referral_name is neither empty nor
                            // the text null that optString returns for a JSON null; any other
                            // non-empty value shows it.
                            if (jData!=null && jData.optString("referral_name")!=null && !jData.optString("referral_name").equals("null") &&
                                    jData.optString("referral_name").length()>0){
                                rl_ajak.setVisibility(View.VISIBLE);
                                // The enter-code row appears only for a user whose stored profile
                                // is not yet referred; this reads the stored profile, so one must
                                // exist.
                                if (QTSHelp.getarrProfile(getActivity()).isReferred()){
                                    rl_masukkan.setVisibility(View.GONE);
                                }else {
                                    rl_masukkan.setVisibility(View.VISIBLE);
                                }
                            }else {
                                rl_ajak.setVisibility(View.GONE);
                                rl_masukkan.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A body that cannot be parsed hides both rows, matching the
                            // non-success and failure paths.
                            rl_ajak.setVisibility(View.GONE);
                            rl_masukkan.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                }else {
                    rl_ajak.setVisibility(View.GONE);
                    rl_masukkan.setVisibility(View.GONE);
                }
                // The tip decision runs after every answer: if the tip has not been seen and a
                // signed-in user has the invite row visible, the invite tip appears; if it was
                // seen, all overlays are hidden.
                if (!QTSHelp.getShowTip(getContext())) {
                    if (QTSHelp.getcheckUser(getActivity())){
                        if (rl_ajak.getVisibility()==View.VISIBLE){
                            showViewTipAjak();

                        }else if (QTSHelp.getcheckUser(getActivity())) {
                            if (rl_ajak.getVisibility()==View.VISIBLE){
                                showViewTipMasukkan();

                            }
                        }
                    }
                }else {
                    checkShowTip=true;
                    hideViewTip();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On network failure both rows are hidden, so the invite row check below finds it
                // gone and no invite tip appears; a tip already seen is hidden as on the success
                // path.
                rl_ajak.setVisibility(View.GONE);
                rl_masukkan.setVisibility(View.GONE);
                if (!QTSHelp.getShowTip(getContext())){
                    if (QTSHelp.getcheckUser(getActivity())){
                        if (rl_ajak.getVisibility()==View.VISIBLE){
                            showViewTipAjak();

                        }else if (QTSHelp.getcheckUser(getActivity())) {
                            if (rl_ajak.getVisibility()==View.VISIBLE){
                                showViewTipMasukkan();

                            }

                        }
                    }
                }else {
                    checkShowTip=true;
                    hideViewTip();
                }

            }
        });
    }
    /**
     * Rebuilds the screen for signed-in users so profile changes made in other screens show when
     * the user comes back; view is null until onCreateView has run, and guests keep the state from
     * the last build.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (QTSHelp.getcheckUser(getActivity())){
            if (view!=null){
                initUI(view);
            }
        }
    }
}
