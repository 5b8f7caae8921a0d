/*
 * Shows the signed-in profile header (avatar, name, handle, coin count) above a three-page
 * ViewPager of fragments, and keeps a row of three tab labels with underline views in step with
 * the selected page. The start page comes from the "posi_viewpager" intent extra. Tab taps, page
 * swipes and a result carrying code 1312 each recolor the tabs and move the pager. Profile values
 * are read again from QTSHelp.getarrProfile at each use, with no local copy. The pager keeps all
 * three fragments alive, so instantiateItem can later reach the live fragment instances and call
 * them directly.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.MyNestedScrollView;
import com.talnora.liputan6.android.custom.WrapContentHeightViewPager;
import com.talnora.liputan6.android.fragment.Frm_Kupon_saya;
import com.talnora.liputan6.android.fragment.Frm_Riwayat;
import com.talnora.liputan6.android.fragment.Frm_Tukar;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSHelp;

import de.hdodenhof.circleimageview.CircleImageView;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

/**
 * The whole screen is built once in initUI; afterwards only listeners and onActivityResult change
 * it.
 */
public class KoinHistory2 extends BaseActivity {
    /**
     * Owns the three pages; it is created in initUI and also reached through
     * viewPager.getAdapter() when fragments must be called.
     */
    ProfileAdapter profileAdapter;
    ImageView img_back;
    WrapContentHeightViewPager viewPager;
    /**
     * tv_koin and tv_coin both show the coin count: tv_koin with a " Koin" suffix, and tv_coin as
     * a bare number that falls back to "0".
     */
    TextView tv_tukar, tv_kupon_saya, tv_riwayat, tv_koin, tv_user_name, tv_name, tv_coin;
    CircleImageView img_avatar;
    /**
     * rl_button_joytick is made visible only when page 1 is shown; pages 0 and 2 hide it.
     */
    RelativeLayout rl_tukar, rl_kupon_saya, rl_riwayat, rl_koin, rl_koin_saya, rl_button_joytick;
    View view_tukar, view_kupon_saya, view_riwayat;
    MyNestedScrollView scrollView;
    /**
     * Created in onCreate before initUI runs, because initUI may log an open_screen event for the
     * start page straight away.
     */
    FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_koin_history2);
        // Must come before initUI, or the start-page logEvent calls would hit a null field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initUI();
    }
    private void initUI() {
        rl_koin_saya = findViewById(R.id.rl_koin_saya);
        tv_coin = findViewById(R.id.tv_coin);
        rl_button_joytick = findViewById(R.id.rl_button_joytick);
        scrollView = findViewById(R.id.scrollView);
        rl_riwayat = findViewById(R.id.rl_riwayat);
        rl_kupon_saya = findViewById(R.id.rl_kupon_saya);
        rl_tukar = findViewById(R.id.rl_tukar);
        rl_koin = findViewById(R.id.rl_koin);
        view_riwayat = findViewById(R.id.view_riwayat);
        tv_riwayat = findViewById(R.id.tv_riwayat);
        view_kupon_saya = findViewById(R.id.view_kupon_saya);
        tv_kupon_saya = findViewById(R.id.tv_kupon_saya);
        view_tukar = findViewById(R.id.view_tukar);
        tv_tukar = findViewById(R.id.tv_tukar);
        tv_koin = findViewById(R.id.tv_koin);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_name = findViewById(R.id.tv_name);
        img_avatar = findViewById(R.id.img_avatar);
        viewPager = findViewById(R.id.viewPager);
        profileAdapter = new ProfileAdapter(getSupportFragmentManager());
        viewPager.setAdapter(profileAdapter);
        // The limit of 4 is above the page count of 3, so once built no page is dropped for being
        // off screen. That lets instantiateItem in onPageSelected and onActivityResult return the
        // existing fragments.
        viewPager.setOffscreenPageLimit(4);
        if (getIntent()!= null){
            // A missing extra gives 0, the first page. A value outside 0..2 matches none of the
            // branches below, so no tab is highlighted.
            int position = getIntent().getIntExtra("posi_viewpager", 0);
            // Only the page-1 branch touches rl_button_joytick. Starting on page 0 or 2 leaves
            // whatever visibility the layout gives it.
            if (position == 0){
                // "#ff3300" marks the active label and underline, "#B320201F" (alpha first in the
                // eight-digit form) dims inactive labels, and "#e0e0e0" greys inactive underlines;
                // every tab update in this class uses this scheme.
                tv_tukar.setTextColor(Color.parseColor("#ff3300"));
                tv_kupon_saya.setTextColor(Color.parseColor("#B320201F"));
                tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                view_tukar.setBackgroundColor(Color.parseColor("#ff3300"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "dashboard - tukar");
                firebaseAnalytics.logEvent("open_screen", bundle);
                Log.d("dashboard::tukar","yes");
            }else
            if (position == 1){
                tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                tv_kupon_saya.setTextColor(Color.parseColor("#ff3300"));
                tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#ff3300"));
                view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                rl_button_joytick.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "dashboard - kupon");
                firebaseAnalytics.logEvent("open_screen", bundle);
                Log.d("dashboard::kupon","yes");
            }else
            if (position == 2){
                tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                tv_kupon_saya.setTextColor(Color.parseColor("#B320201F"));
                tv_riwayat.setTextColor(Color.parseColor("#ff3300"));
                view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_riwayat.setBackgroundColor(Color.parseColor("#ff3300"));
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "dashboard - riwayat");
                firebaseAnalytics.logEvent("open_screen", bundle);
                Log.d("dashboard::Riwayat","yes");
            }
            // The page listener is only added further down, so this first move fires no
            // onPageSelected. That is why the coloring and open_screen logging for the start page
            // are done by hand above.
            viewPager.setCurrentItem(position);
        }
        // The tab handlers color the tabs first and then move the pager. When the page actually
        // changes, onPageSelected recolors and logs open_screen as well. Tapping the tab already
        // shown only recolors and sends the tracker hit.
        rl_tukar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tukar.setTextColor(Color.parseColor("#ff3300"));
                tv_kupon_saya.setTextColor(Color.parseColor("#B320201F"));
                tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                view_tukar.setBackgroundColor(Color.parseColor("#ff3300"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                viewPager.setCurrentItem(0);
                ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("dashboard").setAction("click").setLabel("dashboard::coin-redeem-list").build());
                // Debug trace of the tracker hit just sent; it has no effect on behaviour.
                Log.e("08/1 track", "dashboard click dashboard::coin-redeem-list");
                Log.e("rl_tukar","rl_tukar");
            }
        });
        rl_kupon_saya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                tv_kupon_saya.setTextColor(Color.parseColor("#ff3300"));
                tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#ff3300"));
                view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                viewPager.setCurrentItem(1);
                ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("dashboard").setAction("click").setLabel("dashboard::icon-mycoupon").build());
                Log.e("08/1 track", "dashboard click dashboard::icon-mycoupon");
                Log.e("rl_kupon_saya","rl_kupon_saya");
            }
        });
        // Besides the tracker hit, this tab logs its own open_screen event ("kupon saya -
        // riwayat"). Moving to page 2 from another page also makes onPageSelected log "dashboard -
        // riwayat", so one tap can produce both events.
        rl_riwayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                tv_kupon_saya.setTextColor(Color.parseColor("#B320201F"));
                tv_riwayat.setTextColor(Color.parseColor("#ff3300"));
                view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_riwayat.setBackgroundColor(Color.parseColor("#ff3300"));
                viewPager.setCurrentItem(2);
                ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("dashboard").setAction("click").setLabel("dashboard::coin::history-list").build());
                Log.e("08/1 track", "dashboard click dashboard::coin::history-list");
                Log.e("rl_riwayat","rl_riwayat");

                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "kupon saya - riwayat");
                firebaseAnalytics.logEvent("open_screen", bundle);
            }
        });
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity, returning to whichever screen started it.
                finish();
            }
        });
        // Opens KoinHistory with plain startActivity, so no result comes back to onActivityResult
        // from this launch.
        rl_koin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(KoinHistory2.this, KoinHistory.class));
                ((AnalyticsApplication) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("dashboard").setAction("click").setLabel("dashboard::my-coin-hanging").build());
                Log.e("08/1 track", "dashboard click dashboard::my-coin-hanging");
            }
        });
        // Runs for every page change after setup, whether from a swipe or from setCurrentItem with
        // a different page. It is the only place that updates rl_button_joytick on page changes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch both recolors the tabs and logs the open_screen event named after
                // the page.
                if (position == 0){
                    rl_button_joytick.setVisibility(View.GONE);
                    tv_tukar.setTextColor(Color.parseColor("#ff3300"));
                    tv_kupon_saya.setTextColor(Color.parseColor("#B320201F"));
                    tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                    view_tukar.setBackgroundColor(Color.parseColor("#ff3300"));
                    view_kupon_saya.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    ((Frm_Tukar)viewPager.getAdapter().instantiateItem(viewPager,0)).checkShow = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "dashboard - tukar");
                    firebaseAnalytics.logEvent("open_screen", bundle);
                    Log.d("dashboard::tukar","yes");
                }else
                if (position == 1){
                    rl_button_joytick.setVisibility(View.VISIBLE);
                    tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                    tv_kupon_saya.setTextColor(Color.parseColor("#ff3300"));
                    tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                    view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    view_kupon_saya.setBackgroundColor(Color.parseColor("#ff3300"));
                    view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "dashboard - kupon");
                    firebaseAnalytics.logEvent("open_screen", bundle);
                    Log.d("dashboard::kupon","yes");
                }else
                if (position == 2){
                    rl_button_joytick.setVisibility(View.GONE);
                    tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                    tv_kupon_saya.setTextColor(Color.parseColor("#B320201F"));
                    tv_riwayat.setTextColor(Color.parseColor("#ff3300"));
                    view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    view_kupon_saya.setBackgroundColor(Color.parseColor("#e0e0e0"));
                    view_riwayat.setBackgroundColor(Color.parseColor("#ff3300"));
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", "dashboard - riwayat");
                    firebaseAnalytics.logEvent("open_screen", bundle);
                    Log.d("dashboard::Riwayat","yes");
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The avatar is skipped from memory and HTTP caches, so every open refetches it. RGB_565
        // uses 2 bytes per pixel instead of 4, for example 200×200 takes 80,000 bytes rather than
        // 160,000. The placeholder shows while loading.
        if (QTSHelp.getarrProfile(KoinHistory2.this) != null){
            Picasso.get()
                    .load(QTSHelp.getarrProfile(KoinHistory2.this).getAvatar())
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                    .into(img_avatar, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load, such as a null or unreachable avatar URL, falls back
                            // to the bundled avatar.
                            img_avatar.setImageResource(R.drawable.avatar);
                        }
                    });
        }else {
            // No stored profile means no network load at all, just the bundled avatar.
            img_avatar.setImageResource(R.drawable.avatar);
        }
        // Each header field is set only when both the profile and that value are non-null;
        // otherwise the layout's own text stays.
        if (QTSHelp.getarrProfile(KoinHistory2.this) != null && QTSHelp.getarrProfile(KoinHistory2.this).getName() != null){
            tv_name.setText(QTSHelp.getarrProfile(KoinHistory2.this).getName());
        }
        if (QTSHelp.getarrProfile(KoinHistory2.this) != null && QTSHelp.getarrProfile(KoinHistory2.this).getUsername() != null){
            // The username is shown with an "@" prefix, e.g. "budi" becomes "@budi".
            tv_user_name.setText("@" + QTSHelp.getarrProfile(KoinHistory2.this).getUsername());
        }
        if (QTSHelp.getarrProfile(KoinHistory2.this) != null && QTSHelp.getarrProfile(KoinHistory2.this).getCoins() != null){
            // String concatenation of the coin value, e.g. 150 gives "150 Koin".
            tv_koin.setText(QTSHelp.getarrProfile(KoinHistory2.this).getCoins()+" Koin");
        }
        // Opens the same KoinHistory screen as rl_koin, but sends no tracker hit.
        rl_koin_saya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(KoinHistory2.this, KoinHistory.class));
            }
        });
        // The bare counter always shows a value: "0" when there is no profile or no coin value,
        // else the coins as text.
        if (QTSHelp.getarrProfile(KoinHistory2.this) == null || QTSHelp.getarrProfile(KoinHistory2.this).getCoins() == null){
            tv_coin.setText("0");
        } else {
            tv_coin.setText(""+QTSHelp.getarrProfile(KoinHistory2.this).getCoins());
        }
    }
    /**
     * FragmentStatePagerAdapter builds pages on demand through getItem and saves their state when
     * destroyed. With the offscreen limit above, each page is built once while the screen lives.
     */
    public class ProfileAdapter extends FragmentStatePagerAdapter {
        /**
         * Drives getCount; the pager asks getItem only for positions below this value, so
         * positions 0..2.
         */
        final int PAGE_COUNT = 3;
        public ProfileAdapter(FragmentManager fm) {
            super(fm);
        }

        // Page order: tukar, kupon saya, riwayat
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return Frm_Tukar.newInstance(1, "Page # 2");
                case 1:
                    return Frm_Kupon_saya.newInstance(2, "Page # 3");
                case 2:
                    return Frm_Riwayat.newInstance(0, "Page # 1");
            }
            // Reached only for positions outside 0..2, which the pager never asks for while
            // getCount returns 3.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The superclass call removes the fragment and saves its state first; the steps below
            // then queue a second removal through the fragment's own manager.
            super.destroyItem(container, position, object);
            // True for every position the pager passes (0..2), so the extra removal runs for each
            // destroyed page.
            if (position <= getCount()) {
                // getFragmentManager is null when the fragment is no longer attached; then the
                // extra transaction is skipped.
                FragmentManager manager = ((Fragment) object).getFragmentManager();
                if (manager != null) {
                    FragmentTransaction trans = manager.beginTransaction();
                    trans.remove((Fragment) object);
                    trans.commit();
                }
            }
        }


        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Handles results by result code only; requestCode is not checked, so any child screen that
     * finishes with 1312 triggers this refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On 1312 the history (page 2) and coupon (page 1) fragments reload their data through
        // instantiateItem, which hands back the live instances kept by the offscreen limit.
        if (resultCode == 1312){
            ((Frm_Riwayat)viewPager.getAdapter().instantiateItem(viewPager,2)).getData2();
            ((Frm_Kupon_saya)viewPager.getAdapter().instantiateItem(viewPager,1)).getData();
            // A non-null "show" extra also brings the user to the coupon tab. It scrolls the outer
            // view to the top, colors tab 1 as active and moves the pager to page 1.
            if (data != null && data.getStringExtra("show") != null){
                scrollView.scrollTo(0, 0);
                tv_tukar.setTextColor(Color.parseColor("#B320201F"));
                tv_kupon_saya.setTextColor(Color.parseColor("#ff3300"));
                tv_riwayat.setTextColor(Color.parseColor("#B320201F"));
                view_tukar.setBackgroundColor(Color.parseColor("#e0e0e0"));
                view_kupon_saya.setBackgroundColor(Color.parseColor("#ff3300"));
                view_riwayat.setBackgroundColor(Color.parseColor("#e0e0e0"));
                // If page 1 was not already shown, onPageSelected also runs, making
                // rl_button_joytick visible and logging the kupon open_screen event.
                viewPager.setCurrentItem(1);
            }
            // Only the coin value is null-checked here, so a profile must be present when a 1312
            // result arrives. Only tv_coin is refreshed; the tv_koin header text keeps its earlier
            // value.
            if (QTSHelp.getarrProfile(KoinHistory2.this).getCoins() == null){
                tv_coin.setText("0");
            } else {
                tv_coin.setText(""+QTSHelp.getarrProfile(KoinHistory2.this).getCoins());
            }
        }
    }
}
