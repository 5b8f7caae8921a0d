/*
 * Builds a two-tab screen: a ViewPager whose adapter makes the first page from
 * Frm_Home_Profile_Suka and the second from Frm_Channel, with a TabLayout bound to it so the tab
 * labels come from the same titles array. The back arrow just finishes the activity.
 */
package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.fragment.Frm_Channel;
import com.talnora.liputan6.android.fragment.Frm_Home_Profile_Suka;

/**
 * The signed-in reader's collection, opened from the older profile tab's read-later ("baca nanti")
 * rows: two tabs, the articles kept to read later (Frm_Home_Profile_Suka, the articles the reader
 * liked) and the channels the reader follows (Frm_Channel).
 */
public class Koleksi_Saya extends BaseActivity {

    ViewPager vpg_koleksi;
    TabLayout tab_koleksi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_koleksi_saya);

        ImageView img_back = findViewById(R.id.img_back);
        TextView tv_title = findViewById(R.id.tv_title);
        vpg_koleksi = findViewById(R.id.vpg_koleksi);
        tab_koleksi = findViewById(R.id.tab_koleksi);

        tv_title.setText(R.string.koleksi_saya_title);
        img_back.setOnClickListener(v -> finish());

        // This array sets both the page count and the tab labels, so adding a tab means adding a
        // title here and a branch in getItem.
        final String[] titles = {getString(R.string.koleksi_saya_tab_artikel), getString(R.string.koleksi_saya_tab_channel)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // neighbouring page that is kept in memory stays at STARTED.
        vpg_koleksi.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 yields Frm_Channel, and each fragment is given its
                // position and title.
                return position == 0 ? Frm_Home_Profile_Suka.newInstance(position, titles[position])
                        : Frm_Channel.newInstance(position, titles[position]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle and keeps tab taps and swipes in
        // step.
        tab_koleksi.setupWithViewPager(vpg_koleksi);
    }
}
