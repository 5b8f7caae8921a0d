package com.talnora.liputan6.android.adapter.pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talnora.liputan6.android.fragment.FrmSearch;

/**
 * The four result pages of the search screen for one query, in the order of its tabs: Artikel,
 * Foto, Video and Tag. Each page is a FrmSearch with its content type under "type" and the query
 * under "key".
 */
public class SearchPagerAdapter extends FragmentStateAdapter {
    /**
     * Content types of the pages, by position.
     */
    static final String[] TYPES = new String[]{"text", "foto", "video", "tag"};
    String src;

    public SearchPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, String src) {
        super(fragmentManager, lifecycle);
        this.src = src;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FrmSearch frmSearch = new FrmSearch();
        Bundle bundle = new Bundle();
        bundle.putString("type", TYPES[position]);
        bundle.putString("key", src);
        frmSearch.setArguments(bundle);
        return frmSearch;
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }
}
