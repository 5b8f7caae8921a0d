/*
 * Shows articles one per page in a ViewPager2, appending each batch that FrmHomeVM.listDataMvr
 * posts to a list the pager adapter shares. Each page change updates the bookmark tint, picks the
 * button colors from the item's legacy flag, sends an analytics event, and asks for the next batch
 * four pages before the end. Floating buttons page up and down, share the item, and add it to or
 * remove it from the bookmark list stored through QTSHelp, asking for sign-in first when no
 * profile is stored. loadData fills vm.objectMap and then calls vm.getDataMaverick. Pull to
 * refresh replaces the adapter and loads from page 1 again.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.pager.QuickReadPagerAdapter;
import com.talnora.liputan6.android.databinding.FrmNewHomeBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.viewModel.FrmHomeVM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FrmQuickRead extends Fragment {
    /**
     * Shared by reference with the pager adapter, so batches go in through addAll and clear; only
     * init and restartFrmHome build the adapter around it afresh.
     */
    public FrmNewHomeBinding binding;
    public ArrayList<DataMaverick> list;
    FrmHomeVM vm;
    SimpleDateFormat sdf;
    QuickReadPagerAdapter quickReadPagerAdapter;
    Home home;
    /**
     * Whether the item on the current page is among the stored bookmarks; refreshList sets it and
     * the bookmark button flips it.
     */
    boolean isLikePost = false;
    /**
     * Counts page selections since the last loadData, which resets it to 1; it is sent as
     * scroll_step.
     */
    int scrollStep = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        home = (Home) getActivity();

        binding = DataBindingUtil.inflate(inflater, R.layout.frm_new_home, container, false);

        // Scoped to this fragment, so the view model and its LiveData outlive a rebuilt view.
        vm = new ViewModelProvider(this).get(FrmHomeVM.class);

        // init must run before the observer is registered, because a batch arriving later needs
        // the list and the adapter to exist already.
        init();

        // Each batch is appended, not replaced; the adapter holds this same list. Button colors
        // and bookmark state follow the page the pager shows. The batch the view model still holds
        // from an earlier view is dropped, since init has started this list afresh.
        vm.listDataMvr.setValue(null);
        vm.listDataMvr.observe(getViewLifecycleOwner(), dataMavericks -> {
            if (dataMavericks == null) return;
            list.addAll(dataMavericks);
            quickReadPagerAdapter.addHookFrag();

            binding.mPager.setVisibility(View.VISIBLE);
            binding.llOpt.setVisibility(View.VISIBLE);
            binding.lazyLoad.setVisibility(View.GONE);
            binding.swRefresh.setEnabled(true);

            // After the first batch the current item is 0, so the first article sets the bookmark
            // tint and the button colors.
            if (list.size() > 0) {
                DataMaverick dataMaverick = list.get(binding.mPager.getCurrentItem());
                refreshList(dataMaverick);

                // Legacy flag 0 picks the Mvr colors here, while the page callback picks the Lgc
                // colors when the flag is 1.
                if (dataMaverick.getIsLegacy() == 0)
                    setFlbMvr();
                else
                    setFlbLgc();
            }
        });

        binding.mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                scrollStep++;

                DataMaverick dataMaverick = list.get(position);
                // The up button is dimmed to half alpha and disabled on the first page only.
                binding.btUp.setAlpha(position == 0 ? 0.5f : 1);
                binding.btUp.setEnabled(position != 0);

                refreshList(dataMaverick);
                if (dataMaverick.getIsLegacy() == 1)
                    setFlbLgc();
                else
                    setFlbMvr();

                Bundle params = new Bundle();
                // Positions are sent 1-based, e.g. position 0 is reported as screen=1 and position
                // "1".
                params.putString("virtual_screenview_path", "/information-page?screen=" + (position + 1));
                params.putString("screen_name", "InformationPage - Feed");
                params.putString("pageType", "InformationPage");
                params.putString("category", "feed");
                params.putString("subCategory", dataMaverick.getCategory_title());
                params.putString("contentTitle", dataMaverick.getTitle());
                params.putString("template_id", "null");
                params.putString("template_name", "null");
                params.putString("position", String.valueOf(position + 1));
                params.putString("scroll_step", String.valueOf(scrollStep));
                QTSHelp.trackEventFbAnalytics(home, params, "screen_view_mvk");

                // The test is an equality, so it fires on exactly one page per list size. With 12
                // items loaded, reaching position 8 fetches more; after 12 more arrive the next
                // fetch starts at position 20.
                if (position == list.size() - 4) {
                    vm.getDataMaverick(home);
                }
            }
        });

        // On ACTION_DOWN each floating button plays the scale animations and shows the pressed
        // overlay; on ACTION_UP it clears the overlay and acts. Returning true consumes both
        // events.
        binding.btDown.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btDown.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivDown.startAnimation(QTSHelp.scaleDownAnimation(home));

                    binding.btDown.setForeground(ContextCompat.getDrawable(v.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btDown.setForeground(null);
                    // ViewPager2 clamps the index, so pressing down on the last page stays there.
                    binding.mPager.setCurrentItem(binding.mPager.getCurrentItem() + 1);
                    return true;
                }
            }

            return false;
        });

        binding.btUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btUp.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivUp.startAnimation(QTSHelp.scaleDownAnimation(home));

                    binding.btUp.setForeground(ContextCompat.getDrawable(v.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btUp.setForeground(null);
                    // The guard keeps the index from going below 0 on the first page.
                    if (binding.mPager.getCurrentItem() >= 1)
                        binding.mPager.setCurrentItem(binding.mPager.getCurrentItem() - 1);
                    return true;
                }
            }

            return false;
        });

        binding.btShare.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btShare.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivShare.startAnimation(QTSHelp.scaleDownAnimation(home));

                    binding.btShare.setForeground(ContextCompat.getDrawable(v.getContext(), R.drawable.bg_press_floating));

                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btShare.setForeground(null);

                    // Shares the article on the current page through the host activity's share
                    // popup.
                    DataMaverick dataMaverick = list.get(binding.mPager.getCurrentItem());
                    home.popupShare(dataMaverick);

                    return true;
                }
            }

            return false;
        });

        binding.btBm.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btBm.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivBm.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.btBm.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btBm.setForeground(null);

                    DataMaverick dataMaverick = list.get(binding.mPager.getCurrentItem());

                    // isLikePost decides the direction. Removal drops every stored entry with the
                    // same idPage, while an addition goes to index 0 so the newest bookmark comes
                    // first. The whole list is then written back, and both isLikePost and the
                    // item's liked flag are flipped.
                    if (QTSHelp.getUserProfile(home) != null) {
                        ArrayList<DataMaverick> dataMavericks = new ArrayList<>();

                        if (QTSHelp.getBookmarkPost(home) != null)
                            dataMavericks = QTSHelp.getBookmarkPost(home);

                        if (isLikePost) {
                            dataMavericks.removeIf(dataMaverick1 -> dataMaverick1.getIdPage() == dataMaverick.getIdPage());
                            binding.ivBm.setColorFilter(home.getColor(R.color.white));
                        } else {
                            dataMavericks.add(0, dataMaverick);
                            binding.ivBm.setColorFilter(home.getColor(R.color.colorAccent));
                        }

                        QTSHelp.setBookmarkPost(dataMavericks, home);

                        isLikePost = !isLikePost;
                        list.get(binding.mPager.getCurrentItem()).setUserLiked(!dataMaverick.isUserLiked());
                    } else {
                        // Without a stored profile nothing is bookmarked; sign-in opens instead,
                        // under SIGN_IN_CODE.
                        startActivityForResult(new Intent(view.getContext(), SignIn.class)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("from", "profile"), QTSConstrains.SIGN_IN_CODE);
                    }

                    return true;
                }
            }

            return false;
        });

        binding.swRefresh.setOnRefreshListener(this::restartFrmHome);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name is sent on every resume, not only on first display.
        QTSHelp.trackScreenName("[home] - index", home);
    }

    private void init() {
        binding.btUp.setAlpha(0.5f);
        // The pager starts on page 0, where up has nothing to go to.
        binding.btUp.setEnabled(false);
        binding.lazyLoad.startShimmer();

        binding.swRefresh.setColorSchemeColors(home.getColor(R.color.colorAccent));
        // Pull to refresh stays off until the observer receives the first batch.
        binding.swRefresh.setEnabled(false);

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        list = new ArrayList<>();
        quickReadPagerAdapter = new QuickReadPagerAdapter(getChildFragmentManager(), getLifecycle(), list);
        binding.mPager.setAdapter(quickReadPagerAdapter);
        // -1 is ViewPager2's default limit, which leaves offscreen pages to RecyclerView's own
        // caching.
        binding.mPager.setOffscreenPageLimit(-1);

        // Without a connection only a toast is shown: the shimmer keeps running and pull to
        // refresh stays disabled.
        if (!QTSHelp.checkInternet(home))
            QTSHelp.showToast2(home, getString(R.string.no_internet));
        else
            loadData();

        // The flag is cleared at once, so the blurred hint over rlMain shows on the first visit
        // only. It hides after 4000 ms, or earlier when viewSkip is tapped; the 1000 ms ticks do
        // nothing.
        if (QTSHelp.getFirstInHome(home)) {
            QTSHelp.setFirstInHome(home, false);

            binding.blurView.setVisibility(View.VISIBLE);
            float radius = 25f;
            binding.blurView.setupWith(binding.rlMain, QTSHelp.getBlurAlgorithm(home))
                    .setBlurRadius(radius);

            new CountDownTimer(4000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    binding.blurView.setVisibility(View.GONE);
                }

            }.start();

            binding.viewSkip.setOnClickListener(v -> binding.blurView.setVisibility(View.GONE));
        }
    }

    /**
     * Scans the stored bookmarks for the item's idPage. A match sets the accent tint and true,
     * then stops; every non-match before it sets white and false, so the final state tells whether
     * a match was found. A null stored list leaves both the tint and the flag as they were.
     */
    public void refreshList(DataMaverick dataMaverick) {
        if (QTSHelp.getBookmarkPost(home) != null)
            if (QTSHelp.getBookmarkPost(home).size() > 0)
                for (DataMaverick dataMaverick1 : QTSHelp.getBookmarkPost(home)) {
                    if (dataMaverick1.getIdPage() == dataMaverick.getIdPage()) {
                        binding.ivBm.setColorFilter(home.getColor(R.color.colorAccent));

                        isLikePost = true;
                        break;
                    } else {
                        binding.ivBm.setColorFilter(home.getColor(R.color.white));

                        isLikePost = false;
                    }
                }
            else {
                // This else belongs to the size check, so it runs for an empty stored list.
                binding.ivBm.setColorFilter(home.getColor(R.color.white));

                isLikePost = false;
            }
    }

    private void loadData() {
        // A fresh query for each load: page 1, 12 items, and a publish window from the date
        // QTSHelp.getWeekBefore gives for now up to now, both formatted as yyyy-MM-dd HH:mm:ss.
        vm.objectMap = new HashMap<>();
        vm.objectMap.put("publisher_id", APIUtils.publisher_id);
        vm.objectMap.put("page", 1);
        vm.objectMap.put("limit", 12);
        vm.objectMap.put("date_publish_max", sdf.format(new Date()));
        vm.objectMap.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));

        vm.objectMap.put("data_list_start", 1);

        vm.getDataMaverick(home);
        // The counter restarts together with the data.
        scrollStep = 1;
    }

    /**
     * Colors all four floating buttons with the legacy background; setFlbMvr below does the same
     * with the other color.
     */
    private void setFlbLgc() {
        binding.btBm.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
        binding.btUp.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
        binding.btDown.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
        binding.btShare.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
    }

    private void setFlbMvr() {
        binding.btShare.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
        binding.btUp.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
        binding.btDown.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
        binding.btBm.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
    }

    public void restartFrmHome() {
        // The spinner is dropped at once and the shimmer stands in while the pager and buttons are
        // hidden; the observer shows them again when the new batch arrives.
        binding.swRefresh.setEnabled(false);
        binding.swRefresh.setRefreshing(false);
        binding.llOpt.setVisibility(View.GONE);
        binding.lazyLoad.setVisibility(View.VISIBLE);
        binding.mPager.setVisibility(View.GONE);

        // After 500 ms the list is cleared and a new adapter is set, so no page from the old batch
        // survives. loadData then starts from page 1. A fragment gone from its activity by then
        // skips it.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            list.clear();
            quickReadPagerAdapter = new QuickReadPagerAdapter(getChildFragmentManager(), getLifecycle(), list);
            binding.mPager.setAdapter(quickReadPagerAdapter);

            loadData();
        }, 500);
    }
}
