/*
 * Declares the typed view handles for the frm_explore layout and the static entry points that
 * create them. A subclass fills the thirteen final fields through the protected constructor.
 * Callers get an instance in one of two ways: by inflating the layout through an inflate overload,
 * or by attaching to a view tree already built from it with bind. The overloads without a
 * component argument pass DataBindingUtil's default component, so they are the ones meant for
 * normal use.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Views of frm_explore: the refresh container, its loading shimmer and the scrolling page with the
 * search bar, the daily, special and tag lists and the category list with its expand text.
 */
public abstract class FrmExploreBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView edtSearch;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout lazyLoad;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMain;
    @NonNull
    public final android.widget.LinearLayout ln;
    @NonNull
    public final android.widget.LinearLayout lnCategory;
    @NonNull
    public final android.widget.LinearLayout lnSearch;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestScrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvDaily;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvSpecial;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTags;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExpand;

    /**
     * Receives each view already found in the inflated tree and stores it. _localFieldCount goes
     * to the base class as the number of observable fields the subclass watches.
     */
    protected FrmExploreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView edtSearch
        , com.facebook.shimmer.ShimmerFrameLayout lazyLoad
        , androidx.appcompat.widget.LinearLayoutCompat llMain
        , android.widget.LinearLayout ln
        , android.widget.LinearLayout lnCategory
        , android.widget.LinearLayout lnSearch
        , androidx.core.widget.NestedScrollView nestScrow
        , androidx.recyclerview.widget.RecyclerView rcCategory
        , androidx.recyclerview.widget.RecyclerView rcvDaily
        , androidx.recyclerview.widget.RecyclerView rcvSpecial
        , androidx.recyclerview.widget.RecyclerView rcvTags
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swRefresh
        , androidx.appcompat.widget.AppCompatTextView tvExpand
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.lazyLoad = lazyLoad;
        this.llMain = llMain;
        this.ln = ln;
        this.lnCategory = lnCategory;
        this.lnSearch = lnSearch;
        this.nestScrow = nestScrow;
        this.rcCategory = rcCategory;
        this.rcvDaily = rcvDaily;
        this.rcvSpecial = rcvSpecial;
        this.rcvTags = rcvTags;
        this.swRefresh = swRefresh;
        this.tvExpand = tvExpand;
    }

    @NonNull
    public static FrmExploreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies layout params; when attachToRoot is also true, root
        // becomes the parent of the inflated tree.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmExploreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.frm_explore and returns the binding created for it, typed by the
        // generic call. The component is handed to that binding so it can supply binding adapters.
        return ViewDataBinding.<FrmExploreBinding>inflateInternal(inflater, R.layout.frm_explore, root, attachToRoot, component);
    }
    @NonNull
    public static FrmExploreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned tree is detached and gets no layout params from
        // a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmExploreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrmExploreBinding>inflateInternal(inflater, R.layout.frm_explore, null, false, component);
    }
    @NonNull
    public static FrmExploreBinding bind(@NonNull android.view.View view) {
        // Attaches a binding to an existing view tree built from frm_explore, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmExploreBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view; the result is then cast
        // back to this type.
        return (FrmExploreBinding)bind(component, view, R.layout.frm_explore);
    }
}
