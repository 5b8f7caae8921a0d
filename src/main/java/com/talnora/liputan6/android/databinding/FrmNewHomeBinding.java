/*
 * Abstract binding type for frm_new_home, holding fifteen final view references. They are a
 * SwipeRefreshLayout, a shimmer placeholder, a RelativeLayout, a ViewPager2, a LinearLayoutCompat,
 * four CardView buttons with matching image views, a BlurView and a plain View named viewSkip. The
 * protected constructor stores the views the subclass has looked up, and the static inflate and
 * bind methods create or attach an instance for that layout through ViewDataBinding. Overloads
 * without a component pass DataBindingUtil's default component on.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class FrmNewHomeBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned once in the constructor, so each keeps referring to the
     * same view for the life of this binding.
     */
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final androidx.cardview.widget.CardView btBm;
    @NonNull
    public final androidx.cardview.widget.CardView btDown;
    @NonNull
    public final androidx.cardview.widget.CardView btShare;
    @NonNull
    public final androidx.cardview.widget.CardView btUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDown;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUp;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout lazyLoad;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llOpt;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mPager;
    @NonNull
    public final android.widget.RelativeLayout rlMain;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swRefresh;
    /**
     * viewSkip is typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View viewSkip;

    /**
     * Parameters of the same type, such as the four CardView buttons, are told apart only by
     * position. The order here is alphabetical and must match the subclass call.
     */
    protected FrmNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eightbitlab.com.blurview.BlurView blurView
        , androidx.cardview.widget.CardView btBm
        , androidx.cardview.widget.CardView btDown
        , androidx.cardview.widget.CardView btShare
        , androidx.cardview.widget.CardView btUp
        , androidx.appcompat.widget.AppCompatImageView ivBm
        , androidx.appcompat.widget.AppCompatImageView ivDown
        , androidx.appcompat.widget.AppCompatImageView ivShare
        , androidx.appcompat.widget.AppCompatImageView ivUp
        , com.facebook.shimmer.ShimmerFrameLayout lazyLoad
        , androidx.appcompat.widget.LinearLayoutCompat llOpt
        , androidx.viewpager2.widget.ViewPager2 mPager
        , android.widget.RelativeLayout rlMain
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swRefresh
        , View viewSkip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.btBm = btBm;
        this.btDown = btDown;
        this.btShare = btShare;
        this.btUp = btUp;
        this.ivBm = ivBm;
        this.ivDown = ivDown;
        this.ivShare = ivShare;
        this.ivUp = ivUp;
        this.lazyLoad = lazyLoad;
        this.llOpt = llOpt;
        this.mPager = mPager;
        this.rlMain = rlMain;
        this.swRefresh = swRefresh;
        this.viewSkip = viewSkip;
    }

    /**
     * Inflates frm_new_home and adds it to root only when attachToRoot is true. When it is false,
     * root only provides layout parameters.
     */
    @NonNull
    public static FrmNewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmNewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrmNewHomeBinding>inflateInternal(inflater, R.layout.frm_new_home, root, attachToRoot, component);
    }
    @NonNull
    public static FrmNewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned tree is detached.
     */
    @Deprecated
    @NonNull
    public static FrmNewHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrmNewHomeBinding>inflateInternal(inflater, R.layout.frm_new_home, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from frm_new_home and casts the result to this type.
     */
    @NonNull
    public static FrmNewHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that takes an explicit binding component. The lookup is keyed by the
     * frm_new_home layout id.
     */
    @Deprecated
    @NonNull
    public static FrmNewHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FrmNewHomeBinding)bind(component, view, R.layout.frm_new_home);
    }
}
