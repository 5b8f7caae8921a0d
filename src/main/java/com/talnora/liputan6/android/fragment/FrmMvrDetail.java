/*
 * Shows one post in full and then a vertical, one-item-per-page feed of related posts, with
 * floating buttons to move up or down, bookmark and share. The post comes from the "data" argument
 * and the view model fetches its detail; each batch from vm.listDataMvr is appended to list, which
 * the adapter shares. The scroll listener keeps articlePos on the settled page, and recolours the
 * buttons, logs analytics and asks for more posts near the end. Every handler treats a position
 * below vm.feedCount as the opened post (vm.dataMaverick) and any later position as an entry of
 * list. isLikePost, set by refreshList, tells the bookmark button whether to add or remove.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.MvrDetailAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickPost;
import com.talnora.liputan6.android.databinding.FrmQuickReadBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.viewModel.FrmMvrDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the adapter's ClickPost, so tapping a related post stacks a new detail fragment
 * over this one.
 */
public class FrmMvrDetail extends Fragment implements ClickPost {
    FrmQuickReadBinding binding;
    FrmMvrDetailVM vm;
    MvrDetailAdapter adapter;
    Home home;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    List<DataMaverick> list;

    /**
     * Adapter position of the page the list last settled on; the buttons and analytics all read
     * it.
     */
    int articlePos = 0;
    /**
     * Counts scroll settles, starting at 1, so the first settle reports 2 in the analytics bundle.
     */
    int scrollStep = 1;
    /**
     * Value of the "push" argument, or "" when absent, handed unchanged to every detail request in
     * initUI.
     */
    String strEnd = "";
    /**
     * Id lists read from and written back to QTSHelp storage in clickItem; each is rebuilt on
     * every click.
     */
    List<Integer> exMvrId, exLgcId;
    /**
     * True when the item at articlePos is in the stored bookmarks; refreshList sets it and the
     * bookmark button flips it.
     */
    boolean isLikePost;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        // Every handler below uses home both as the Context and for activity calls such as
        // popupShare, so this fragment only works inside Home.
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inf, R.layout.frm_quick_read, container, false);
        vm = new ViewModelProvider(this).get(FrmMvrDetailVM.class);
        // getArguments() is dereferenced without a check, so the fragment must be created with a
        // "data" Serializable, as clickItem and FrmPostMvr do.
        vm.dataMaverick = (DataMaverick) getArguments().getSerializable("data");
        strEnd = getArguments().getString("push", "");

        // Must run before the observer below, because it creates list and the adapter that the
        // observer fills.
        initUI();

        // Each emission is appended rather than replacing the list, so related-post pages
        // accumulate. The shimmer is hidden and the controls shown only once data arrives.
        // refreshList then needs list to hold the current page. null means no related posts, or
        // that the batch the view model still holds from an earlier view is dropped, since initUI
        // has started this list afresh.
        vm.listDataMvr.setValue(null);
        vm.listDataMvr.observe(getViewLifecycleOwner(), feeds -> {
            if (feeds == null) return;
            list.addAll(feeds);
            adapter.notifyDataSetChanged();
            binding.lazyLoad.stopShimmer();
            binding.lazyLoad.setVisibility(View.GONE);
            binding.btBack.setVisibility(View.VISIBLE);
            binding.llOpt.setVisibility(View.VISIBLE);
            refreshList();
        });

        // Each floating button returns true on ACTION_DOWN so it also receives ACTION_UP; the
        // press foreground set on down is cleared on up.
        binding.btUp.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btUp.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivUp.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btUp.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btUp.setForeground(null);
                    // At position 0 there is nothing above, so the press does nothing; initUI also
                    // starts the button disabled and half transparent.
                    if (articlePos > 0) {
                        binding.rcv.smoothScrollToPosition(articlePos - 1);
                    }
                    return true;
                }
            }
            return false;
        });

        binding.btDown.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btDown.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivDown.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btDown.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btDown.setForeground(null);
                    // No upper bound is checked here; smoothScrollToPosition is simply asked for
                    // the next page.
                    binding.rcv.smoothScrollToPosition(articlePos + 1);
                    return true;
                }
            }
            return false;
        });

        binding.btBm.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btBm.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivBm.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btBm.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btBm.setForeground(null);
                    // A null profile means the user is not signed in, which leads to the sign-in
                    // screen instead.
                    if (QTSHelp.getUserProfile(view.getContext()) != null) {
                        // This local list of stored bookmarks shadows the field, which is why the
                        // related-post branch below reaches the feed through this.list.
                        ArrayList<DataMaverick> list = QTSHelp.getBookmarkPost(view.getContext()) != null ? QTSHelp.getBookmarkPost(view.getContext()) : new ArrayList<>();
                        // Positions before vm.feedCount belong to the opened post, so it is the
                        // post being bookmarked.
                        if (articlePos < vm.feedCount) {
                            DataMaverick data = vm.dataMaverick;
                            if (isLikePost) {
                                // Removes every stored entry with the same idPage, saves the list
                                // again and clears the post's liked flag.
                                for (int i = 0; i < list.size(); i++)
                                    if (list.get(i).getIdPage() == data.getIdPage()) {
                                        list.remove(i);
                                        QTSHelp.setBookmarkPost(list, view.getContext());
                                        vm.dataMaverick.setUserLiked(false);
                                    }
                                binding.ivBm.setColorFilter(view.getContext().getColor(R.color.white));
                            } else {
                                // New bookmarks go to the front, so the stored list runs newest
                                // first.
                                list.add(0, data);
                                binding.ivBm.setColorFilter(view.getContext().getColor(R.color.colorAccent));
                                QTSHelp.setBookmarkPost(list, view.getContext());
                                vm.dataMaverick.setUserLiked(true);
                            }
                            // Flipped here, after the store has changed, so the next press does
                            // the opposite action.
                            isLikePost = !isLikePost;
                        } else {
                            // Positions from vm.feedCount onward map straight into the feed list.
                            DataMaverick data = this.list.get(articlePos);
                            if (isLikePost) {
                                for (int i = 0; i < QTSHelp.getBookmarkPost(view.getContext()).size(); i++)
                                    if (QTSHelp.getBookmarkPost(view.getContext()).get(i).getIdPage() == data.getIdPage()) {
                                        list.remove(i);
                                        QTSHelp.setBookmarkPost(list, view.getContext());
                                    }
                                binding.ivBm.setColorFilter(view.getContext().getColor(R.color.white));
                            } else {
                                list.add(0, data);
                                binding.ivBm.setColorFilter(view.getContext().getColor(R.color.colorAccent));
                                QTSHelp.setBookmarkPost(list, view.getContext());
                            }
                            isLikePost = !isLikePost;
                            // Mirrors the toggle on the feed item so its liked flag follows the
                            // stored bookmark state.
                            this.list.get(articlePos).setUserLiked(!data.isUserLiked());
                        }
                    } else {
                        // Opens sign-in with SIGN_IN_CODE and the "from" extra set to "profile";
                        // nothing is bookmarked on this press.
                        startActivityForResult(new Intent(view.getContext(), SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .putExtra("from", "profile"),
                                QTSConstrains.SIGN_IN_CODE);
                    }
                    return true;
                }
            }
            return false;
        });

        binding.btShare.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    binding.btShare.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivShare.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btShare.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    binding.btShare.setForeground(null);
                    // Same position rule as the bookmark button: a related item from the feed, or
                    // else the opened post.
                    DataMaverick dataMaverick = articlePos >= vm.feedCount ? list.get(articlePos) : vm.dataMaverick;
                    home.popupShare(dataMaverick);
                    return true;
                }
            }
            return false;
        });

        binding.btBack.setOnClickListener(view -> home.onBackPressed());
        return binding.getRoot();
    }

    // Init UI
    private void initUI() {
        // The list starts at position 0, so moving up is disabled until the scroll listener sees a
        // later page.
        binding.btUp.setAlpha(0.5f);
        binding.btUp.setEnabled(false);
        binding.swRefresh.setEnabled(false);
        binding.lazyLoad.startShimmer();
        // Kept for clickItem, which adds detail fragments through the parent manager.
        fragmentManager = getParentFragmentManager();
        // A new list each time the view is built; the adapter holds this same reference, so addAll
        // and notifyDataSetChanged in the observer show new posts.
        list = new ArrayList<>();
        adapter = new MvrDetailAdapter(home, list, this);
        binding.rcv.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(home, RecyclerView.VERTICAL, false);
        binding.rcv.setLayoutManager(layoutManager);
        QTSHelp.rcvNoAnimator(binding.rcv);
        binding.rcv.setHasFixedSize(true);
        // Snapping settles each scroll on a single item, which is what lets the idle handler treat
        // the last visible position as the current page.
        new PagerSnapHelper().attachToRecyclerView(binding.rcv);

        binding.rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All page work runs once the scroll comes to rest, not during the drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollStep++;
                    articlePos = layoutManager.findLastVisibleItemPosition();
                    binding.btUp.setAlpha(articlePos == 0 ? 0.5f : 1);
                    binding.btUp.setEnabled(articlePos != 0);
                    Bundle bundle = new Bundle();
                    DataMaverick data;
                    // Related posts hide the back button and take legacy or post colours from the
                    // item's isLegacy flag.
                    if (articlePos >= vm.feedCount) {
                        binding.btBack.setVisibility(View.GONE);
                        data = list.get(articlePos);
                        if (data.getIsLegacy() == 1) {
                            setFlbLgc();
                        } else {
                            setFlbMvr();
                        }

                        bundle.putString("type", data.getIsLegacy() == 1 ? "insLegacy" : "insInformation");
                    } else {
                        binding.btBack.setVisibility(View.VISIBLE);
                        binding.btBack.setCardBackgroundColor(home.getColor(R.color.bt_back_dark));
                        data = vm.dataMaverick;
                        // The opened post is coloured by content type; a photo post uses legacy
                        // colours on its first page and video colours on later pages.
                        if (data.getContentType().equals("Foto") || data.getContentType().equals("Photo")) {
                            bundle.putString("type", "feedPhoto");
                            if (articlePos == 0) {
                                binding.btBack.setCardBackgroundColor(home.getColor(R.color.bt_back));
                                setFlbLgc();
                            } else {
                                setFlbDetailVideo();
                            }
                        } else {
                            if (data.getContentType().equals("Video")) {
                                bundle.putString("type", "feedVideo");
                                setFlbDetailVideo();
                            } else {
                                bundle.putString("type", "feedInformation");
                                binding.btBack.setCardBackgroundColor(home.getColor(R.color.bt_back_mvr));
                                setFlbMvr();
                            }
                        }
                        // Sent only while on the opened post, not on related posts.
                        bundle.putString("totalFeedItem", String.valueOf(vm.feedCount));
                    }
                    // Screen numbers are 1-based: with articlePos 2 the path is the slug followed
                    // by "?screen=3".
                    bundle.putString("virtual_screenview_path", data.getSlugUrl() + "?screen=" + (articlePos + 1));
                    bundle.putString("keyword", String.join(",", data.getTagList()));
                    bundle.putString("publicationDate", data.getPublicDate());
                    bundle.putString("publicationTime", data.getPublicTime());
                    bundle.putString("contentTitle", data.getTitle());
                    bundle.putString("pageType", "InformationPage");
                    bundle.putString("category", "article");
                    bundle.putString("subCategory", data.getCategory_title());
                    bundle.putString("editors", data.getEditorName());
                    bundle.putString("reporters", data.getReportName());
                    bundle.putString("tag", String.join(",", data.getTagList()));
                    bundle.putString("scroll_step", String.valueOf(scrollStep));
                    bundle.putString("position", String.valueOf(articlePos + 1));
                    bundle.putString("articleId", String.valueOf(data.getIdPage()));
                    // The first event goes out at once; the same bundle gets a screenName 500 ms
                    // later and is sent again as "screen_view".
                    QTSHelp.trackEventFbAnalytics(home, bundle, "screen_view_mvk");
                    DataMaverick finalData = data;
                    new Handler().postDelayed(() -> {
                        bundle.putString("screenName", "[article] - " + finalData.getTitle());
                        QTSHelp.trackEventFbAnalytics(home, bundle, "screen_view");
                    }, 500);
                    // Updates the bookmark icon and isLikePost for the page just reached.
                    refreshList();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    int count = layoutManager.findLastVisibleItemPosition();
                    // More related posts are requested only when a settling scroll has the exact
                    // position size minus 4, so with 20 items it fires at 16; a fling that passes
                    // 16 without ending its settle there does not trigger it.
                    if (count == list.size() - 4) {
                        vm.loadRelatedPost(home);
                    }
                }
            }
        });

        // Offline, no detail request is sent, so the observer never runs and the shimmer keeps
        // showing.
        if (!QTSHelp.checkInternet(home)) {
            QTSHelp.showToast2(home, getString(R.string.no_internet));
            return;
        }
        // Content type picks which layout section is shown, the colours, and which view model
        // request loads the post.
        if (vm.dataMaverick.getContentType().equals("Video")) {
            setFlbDetailVideo();
            binding.video.setVisibility(View.VISIBLE);
            binding.btBack.setCardBackgroundColor(home.getColor(R.color.bt_back_dark));
            binding.rlMain.setBackgroundColor(home.getColor(R.color.color_black));
            vm.getDetailVideo(home, "mvk-app-detail-legacy", strEnd);
        } else if (vm.dataMaverick.getContentType().equals("Foto") || vm.dataMaverick.getContentType().equals("Photo")) {
            binding.btBack.setCardBackgroundColor(home.getColor(R.color.bt_back));
            setFlbLgc();
            binding.photo.setVisibility(View.VISIBLE);
            vm.getDetailFoto(home, "mvk-app-detail-legacy", strEnd);
        } else {
            binding.btBack.setCardBackgroundColor(home.getColor(R.color.bt_back_mvr));
            binding.text.setVisibility(View.VISIBLE);
            binding.rlMain.setBackgroundColor(home.getColor(R.color.color_black));
            setFlbMvr();
            vm.getDetailMvr(home, "mvk-render-detail-feed", strEnd);
        }
    }

    /**
     * Searches the stored bookmarks for the idPage of list.get(articlePos): a match tints the icon
     * accent and sets isLikePost, and each entry that does not match resets it to white. The loop
     * stops at the first match, so that state is the one that remains; an empty store means not
     * bookmarked, and a null store leaves icon and flag unchanged.
     */
    public void refreshList() {
        if (QTSHelp.getBookmarkPost(home) != null) {
            DataMaverick data = list.get(articlePos);
            if (QTSHelp.getBookmarkPost(home).size() > 0) {
                for (DataMaverick dataLocal : QTSHelp.getBookmarkPost(home)) {
                    if (dataLocal.getIdPage() == data.getIdPage()) {
                        binding.ivBm.setColorFilter(home.getColor(R.color.colorAccent));
                        isLikePost = true;
                        break;
                    } else {
                        binding.ivBm.setColorFilter(home.getColor(R.color.white));
                        isLikePost = false;
                    }
                }
            } else {
                binding.ivBm.setColorFilter(home.getColor(R.color.white));
                isLikePost = false;
            }
        }
    }

    /**
     * The set* helpers below tint all four floating buttons with one colour: legacy, post, or
     * video.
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

    private void setFlbDetailVideo() {
        binding.btShare.setCardBackgroundColor(home.getColor(R.color.bg_flb_video));
        binding.btUp.setCardBackgroundColor(home.getColor(R.color.bg_flb_video));
        binding.btDown.setCardBackgroundColor(home.getColor(R.color.bg_flb_video));
        binding.btBm.setCardBackgroundColor(home.getColor(R.color.bg_flb_video));
    }

    /**
     * Marks the tapped post as seen by saving its idPage in the legacy or the other exclusion
     * list, written only when the id is new.
     */
    @Override
    public void clickItem(DataMaverick dataMaverick, int pos) {
        if (QTSHelp.getMvrIdExclude(home) != null) {
            exMvrId = QTSHelp.getMvrIdExclude(home);
        } else {
            exMvrId = new ArrayList<>();
        }
        if (QTSHelp.getLgcIdExclude(home) != null) {
            exLgcId = QTSHelp.getLgcIdExclude(home);
        } else {
            exLgcId = new ArrayList<>();
        }
        Fragment frmDetail;
        if (dataMaverick.getIsLegacy() == 1) {
            if (!exLgcId.contains(dataMaverick.getIdPage())) {
                exLgcId.add(dataMaverick.getIdPage());
                QTSHelp.setLgcIdExclude(exLgcId, home);
            }
            // Legacy video and photo posts open another instance of this fragment; legacy text
            // posts open FrmLgcDetail, and non-legacy posts always open this fragment.
            if (dataMaverick.getContentType().equals("Video") || dataMaverick.getContentType().equals("Foto") ||
                    dataMaverick.getContentType().equals("Photo")) {
                frmDetail = new FrmMvrDetail();
            } else {
                frmDetail = new FrmLgcDetail();
            }
        } else {
            if (!exMvrId.contains(dataMaverick.getIdPage())) {
                exMvrId.add(dataMaverick.getIdPage());
                QTSHelp.setMvrIdExclude(exMvrId, home);
            }
            frmDetail = new FrmMvrDetail();
        }
        Bundle bundle = new Bundle();
        // Only "data" is passed, so the new fragment finds no "push" and its strEnd stays "".
        bundle.putSerializable("data", dataMaverick);
        frmDetail.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        // add rather than replace keeps this fragment under the new one in fl_detail; Home tracks
        // the stack in frmDetailList.
        fragmentTransaction.add(R.id.fl_detail, frmDetail).commit();
        home.frmDetailList.add(frmDetail);
    }
}
