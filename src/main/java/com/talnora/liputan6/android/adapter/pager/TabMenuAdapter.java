package com.talnora.liputan6.android.adapter.pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talnora.liputan6.android.fragment.FrmTabDisplay;
import com.talnora.liputan6.android.fragment.FrmTabHome;
import com.talnora.liputan6.android.fragment.FrmTabPhotoVideo;
import com.talnora.liputan6.android.model.TabMenu;

import java.util.HashMap;
import java.util.List;

/**
 * Pages of the home feed. Page 0 is the fixed "hari ini" tab (FrmTabHome); page n shows
 * tabMenuList.get(n - 1): the "TV", "Video" and photo categories get FrmTabPhotoVideo, every
 * other category or topic FrmTabDisplay. Each page gets its TabMenu under "tab". Every page made
 * is put in listFrm under its position, so FrmHome can reach it.
 */
public class TabMenuAdapter extends FragmentStateAdapter {
    HashMap<Integer, Fragment> listFrm;
    List<TabMenu> tabMenuList;

    public TabMenuAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                          HashMap<Integer, Fragment> listFrm, List<TabMenu> tabMenuList) {
        super(fragmentManager, lifecycle);
        this.listFrm = listFrm;
        this.tabMenuList = tabMenuList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new FrmTabHome();
        } else {
            TabMenu tabMenu = tabMenuList.get(position - 1);
            // Only server categories can be the video or photo channels; topics are always tags.
            if (tabMenu.getType() == 0 && (tabMenu.getName().equals("TV") || tabMenu.getName().equals("Video")
                    || tabMenu.getName().equals("Foto") || tabMenu.getName().equals("Photo")))
                fragment = new FrmTabPhotoVideo();
            else
                fragment = new FrmTabDisplay();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tab", tabMenu);
            fragment.setArguments(bundle);
        }
        listFrm.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The extra page is the leading "hari ini" tab.
        return tabMenuList.size() + 1;
    }
}
