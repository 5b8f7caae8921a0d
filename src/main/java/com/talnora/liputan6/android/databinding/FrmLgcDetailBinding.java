/*
 * Abstract binding type for frm_lgc_detail, exposing twelve final view references. They are a
 * ViewPager2, a progress bar, a shimmer placeholder, a LinearLayoutCompat and four CardView
 * buttons, each paired with an image view. Static inflate and bind methods create or attach an
 * instance for that layout and return it as this type, while the subclass fills the fields through
 * the protected constructor. Overloads without a component forward DataBindingUtil's default
 * component.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class FrmLgcDetailBinding extends ViewDataBinding {
    /**
     * The card and image fields pair up by suffix: btBm with ivBm, btDown with ivDown, btShare
     * with ivShare and btUp with ivUp. The subclass maps each pair to adjacent slots.
     */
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
    public final android.widget.ProgressBar loading;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mPager;

    /**
     * Parameters come in the same alphabetical order as the fields and are stored unchanged.
     * Swapping two arguments of the same type, such as btUp and btDown, would still compile but
     * would wire the wrong views.
     */
    protected FrmLgcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        , android.widget.ProgressBar loading
        , androidx.viewpager2.widget.ViewPager2 mPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.loading = loading;
        this.mPager = mPager;
    }

    /**
     * Inflates into root only when attachToRoot is true. When it is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FrmLgcDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmLgcDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrmLgcDetailBinding>inflateInternal(inflater, R.layout.frm_lgc_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FrmLgcDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a detached instance with no parent and no parent layout parameters.
     */
    @Deprecated
    @NonNull
    public static FrmLgcDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrmLgcDetailBinding>inflateInternal(inflater, R.layout.frm_lgc_detail, null, false, component);
    }
    /**
     * Attaches to an already inflated frm_lgc_detail view tree rather than inflating a new one.
     */
    @NonNull
    public static FrmLgcDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmLgcDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FrmLgcDetailBinding)bind(component, view, R.layout.frm_lgc_detail);
    }
}
