/*
 * Abstract binding type for the frm_home layout. It holds final references to seven views: a
 * collapsing app bar with a toolbar, two image buttons, a tab strip and a ViewPager2. Static
 * factories either inflate that layout or attach to a view tree already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on, and the concrete
 * subclass supplies the view references through the protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class FrmHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btAdd;
    @NonNull
    public final android.widget.ImageView btSearch;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout htabAppbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout htabCollapseToolbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabUserTags;
    @NonNull
    public final android.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpCategory;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already looked up and cast, in this parameter order, and each is stored unchanged.
     */
    protected FrmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btAdd
        , android.widget.ImageView btSearch
        , com.google.android.material.appbar.AppBarLayout htabAppbar
        , com.google.android.material.appbar.CollapsingToolbarLayout htabCollapseToolbar
        , com.google.android.material.tabs.TabLayout tabUserTags
        , android.widget.Toolbar toolbar
        , androidx.viewpager2.widget.ViewPager2 vpCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAdd = btAdd;
        this.btSearch = btSearch;
        this.htabAppbar = htabAppbar;
        this.htabCollapseToolbar = htabCollapseToolbar;
        this.tabUserTags = tabUserTags;
        this.toolbar = toolbar;
        this.vpCategory = vpCategory;
    }

    /**
     * Inflates frm_home and adds it to root only when attachToRoot is true. When it is false, root
     * only supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static FrmHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrmHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrmHomeBinding>inflateInternal(inflater, R.layout.frm_home, root, attachToRoot, component);
    }
    @NonNull
    public static FrmHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the returned tree is detached and has no parent
     * layout parameters.
     */
    @Deprecated
    @NonNull
    public static FrmHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrmHomeBinding>inflateInternal(inflater, R.layout.frm_home, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from frm_home instead of inflating a new one, then casts
     * the result to this type.
     */
    @NonNull
    public static FrmHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that takes an explicit binding component. The lookup is keyed by the
     * frm_home layout id.
     */
    @Deprecated
    @NonNull
    public static FrmHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FrmHomeBinding)bind(component, view, R.layout.frm_home);
    }
}
