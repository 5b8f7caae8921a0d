package com.talnora.liputan6.android.adapter.pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talnora.liputan6.android.fragment.FrmPostLgc;
import com.talnora.liputan6.android.fragment.FrmPostMvr;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.ArrayList;

/**
 * One page per post of the quick read feed: FrmPostLgc for legacy posts, FrmPostMvr for the
 * others, each with the post under "data" and its feed position under "pos". The list is the
 * caller's own; it appends batches and then calls addHookFrag.
 */
public class QuickReadPagerAdapter extends FragmentStateAdapter {
    ArrayList<DataMaverick> list;
    /**
     * How many posts the pager has been told about.
     */
    int shownCount = 0;

    public QuickReadPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<DataMaverick> list) {
        super(fragmentManager, lifecycle);
        this.list = list;
        shownCount = list.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DataMaverick dataMaverick = list.get(position);
        Fragment fragment;
        if (dataMaverick.getIsLegacy() == 1)
            fragment = new FrmPostLgc();
        else
            fragment = new FrmPostMvr();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataMaverick);
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Called once after a whole batch is appended to the list; adds its pages after the ones
     * already shown.
     */
    public void addHookFrag() {
        notifyItemRangeInserted(shownCount, list.size() - shownCount);
        shownCount = list.size();
    }
}
