/*
 * Builds the home screen's category tabs: a fixed "today" tab first, followed by the default tabs
 * from QTSHelp, each backed by a page in a ViewPager2 through TabMenuAdapter. Tab clicks and page
 * swipes keep each other in step. Every newly selected tab logs two analytics events, one at once
 * and one a second later. The public touch listeners let child lists switch pager swiping on or
 * off while they are being touched. reloadTabHome reaches the first page's fragment through the
 * listFrm map that was handed to the adapter.
 */
package com.talnora.liputan6.android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.CategoryPersonal;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.Search;
import com.talnora.liputan6.android.adapter.pager.TabMenuAdapter;
import com.talnora.liputan6.android.databinding.FrmHomeBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.TabMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FrmHome extends Fragment {

    public FrmHomeBinding binding;
    Home home;
    List<TabMenu> tabMenuList;
    public TabMenuAdapter ctPagerAdapter;
    /**
     * Keyed by page position. reloadTabHome reads key 0, so it depends on the adapter putting
     * created pages into this map.
     */
    public HashMap<Integer, Fragment> listFrm;
    /**
     * Holds the position of the most recently selected tab, starting at 0 for the "today" tab.
     */
    public int crPos = 0;

    public FrmHome() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_home, container, false);

        init();

        // The listener is added after init, so building the tabs there fires no selection event
        // here.
        binding.tabUserTags.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.vpCategory.setCurrentItem(tab.getPosition());
                // A swipe also reaches this method through the page callback below, so swipes log
                // the same analytics as clicks.
                crPos = tab.getPosition();

                QTSHelp.trackEvSvHome(home, tab.getText().toString());

                Bundle bundle = new Bundle();
                bundle.putString("page_type", "HomePage");
                bundle.putString("category", "feed");
                bundle.putString("sub_category", "home");

                bundle.putString("feature_name", "view_nav_menu");
                // Position 0 is the "today" tab and maps to the root path. Any other tab uses its
                // lowercased title, so a tab titled "News" gives "/news".
                if (crPos == 0) {
                    bundle.putString("feature_location", "/");
                    bundle.putString("feature_link", "/");
                } else {
                    bundle.putString("feature_location", "/" + tab.getText().toString().toLowerCase());
                    bundle.putString("feature_link", "/" + tab.getText().toString().toLowerCase());
                }
                // Positions are reported 1-based, so crPos 2 is sent as 3.
                bundle.putInt("feature_position", (crPos + 1));
                bundle.putString("feature_caption", tab.getText().toString());
                QTSHelp.trackEventFbAnalytics(home, bundle, "view_nav_menu");

                // The delayed lambda changes only feature_name in the same bundle and keeps all
                // other keys.
                new Handler().postDelayed(() -> {
                    bundle.putString("feature_name", "nav_menu");
                    QTSHelp.trackEventFbAnalytics(home, bundle, "nav_menu");
                }, 1000);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.vpCategory.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // selectTab on a tab that is already selected triggers onTabReselected, which does
                // nothing, so tab and pager do not loop.
                binding.tabUserTags.selectTab(binding.tabUserTags.getTabAt(position));
            }
        });

        binding.btSearch.setOnClickListener(v -> startActivity(new Intent(home, Search.class)));

        binding.btAdd.setOnClickListener(v -> startActivityForResult(new Intent(home, CategoryPersonal.class), QTSConstrains.TAB_CODE));

        return binding.getRoot();
    }

    public void init() {
        Handler handler = new Handler();
        // Posting defers logging of the first "today" view until the current message has finished.
        // No selection callback exists yet to log it.
        handler.post(() -> QTSHelp.trackEvSvHome(home, getString(R.string.hari_ini)));

        tabMenuList = new ArrayList<>();

        // Clearing the tabs first lets init run again without duplicating them.
        binding.tabUserTags.removeAllTabs();
        binding.tabUserTags.addTab(binding.tabUserTags.newTab().setText(R.string.hari_ini));
        // tabMenuList holds only the default tabs, so each entry sits one position after its tab,
        // behind the leading "today" tab.
        for (TabMenu defTab : QTSHelp.getDefaultTab(home)) {
            binding.tabUserTags.addTab(binding.tabUserTags.newTab().setText(defTab.getName()));
            tabMenuList.add(defTab);
        }

        listFrm = new HashMap<>();
        ctPagerAdapter = new TabMenuAdapter(getChildFragmentManager(), getLifecycle(), listFrm, tabMenuList);
        binding.vpCategory.setAdapter(ctPagerAdapter);
        // The limit equals the total page count, so every page is kept alive. For example, 5
        // default tabs give 6.
        binding.vpCategory.setOffscreenPageLimit(QTSHelp.getDefaultTab(home).size() + 1);

        // Both margins are 2 dp, so in this call every gap between tabs comes out equal.
        wrapTabIndicatorToTitle(binding.tabUserTags, (int) QTSHelp.pxFromDp(home, 2), (int) QTSHelp.pxFromDp(home, 2));
    }

    @SuppressLint("RestrictedApi")
    public void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin) {
        // Child 0 of the TabLayout is the strip that holds the tab views. If it is not a
        // ViewGroup, nothing changes.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View      tabView         = tabStripGroup.getChildAt(i);

                // With no minimum width, each tab shrinks to its text plus the 8 dp side padding
                // set next.
                tabView.setMinimumWidth(0);

                tabView.setPadding((int) QTSHelp.pxFromDp(home, 8), tabView.getPaddingTop(), (int) QTSHelp.pxFromDp(home, 8), tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    // The first tab gets the outer margin at its start and the last tab at its
                    // end; tabs in between get the inner margin on both sides. A single tab takes
                    // the i == 0 branch.
                    if (i == 0) {
                        settingMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1) {
                        settingMargin(layoutParams, internalMargin, externalMargin);
                    } else {
                        settingMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }

            // Changed layout params only take effect after a new layout pass.
            tabLayout.requestLayout();
        }
    }

    private void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        layoutParams.setMarginStart(start);
        layoutParams.setMarginEnd(end);
    }

    public void reloadTabHome() {
        // The entry at key 0 must be a FrmTabHome. It is null until that page has been created,
        // and then nothing happens.
        FrmTabHome tabHome = (FrmTabHome) listFrm.get(0);
        if (tabHome != null) {
            // resetView runs at once, while reloadInBg runs 100 ms later.
            new Handler().postDelayed(() -> tabHome.reloadInBg(), 100);
            tabHome.resetView();
        }

    }

    /**
     * While a finger is down or moving on the RecyclerView this is attached to, pager swiping is
     * switched off, so horizontal drags stay in the list. Returning false still passes every event
     * on to the list.
     */
    public final RecyclerView.OnItemTouchListener disableListener  = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Enable scrolling again and return false so that we can still process onClick
                    binding.vpCategory.setUserInputEnabled(true);
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    binding.vpCategory.setUserInputEnabled(false);
                    break;
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
        }
    };

    /**
     * This listener only ever switches pager swiping on, when a touch starts or moves; it never
     * switches it off.
     */
    public final RecyclerView.OnItemTouchListener enableListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Enable scrolling again and return false so that we can still process onClick
                    binding.vpCategory.setUserInputEnabled(true);
                    break;
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
        }
    };

    /**
     * The same enabling for a plain View. Returning false leaves the touch unconsumed, so the view
     * still handles it.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Enable scrolling again and return false so that we can still process onClick
                    binding.vpCategory.setUserInputEnabled(true);
                    break;
            }
            return false;
        }
    };
}
