/*
 * Inflation hands the popup's root and its 36 views with ids to mapBindings, which fills a 37-slot
 * array using the indices in sViewsWithIds. The private constructor passes those views to
 * PopupShareBinding and keeps the root. There are no layout variables or observed fields, so the
 * only state is mDirtyFlags, guarded by this object's lock: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Binds popup_share. It declares no variables, so a rebind only clears the dirty flag.
 */
public class PopupShareBindingImpl extends PopupShareBinding  {

    /**
     * Null because no included layout needs a binding of its own here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // indices run from 1 to 36. Adding a view with an id needs a new index here, a larger
        // count in the public constructor and a new argument in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_share_style1, 1);
        sViewsWithIds.put(R.id.iv_bg_style1, 2);
        sViewsWithIds.put(R.id.blv_style1, 3);
        sViewsWithIds.put(R.id.cv_style1, 4);
        sViewsWithIds.put(R.id.iv_style1, 5);
        sViewsWithIds.put(R.id.tv_category_style1, 6);
        sViewsWithIds.put(R.id.tv_title_style1, 7);
        sViewsWithIds.put(R.id.cv_share_style2, 8);
        sViewsWithIds.put(R.id.iv_style2, 9);
        sViewsWithIds.put(R.id.cv_category_style2, 10);
        sViewsWithIds.put(R.id.tv_category_style2, 11);
        sViewsWithIds.put(R.id.tv_title_style2, 12);
        sViewsWithIds.put(R.id.cv_share_style3, 13);
        sViewsWithIds.put(R.id.iv_bg_style3, 14);
        sViewsWithIds.put(R.id.blv_style3, 15);
        sViewsWithIds.put(R.id.cv_style3, 16);
        sViewsWithIds.put(R.id.tv_category_style3, 17);
        sViewsWithIds.put(R.id.tv_title_style3, 18);
        sViewsWithIds.put(R.id.tv_des_style3, 19);
        sViewsWithIds.put(R.id.cv_share_style4, 20);
        sViewsWithIds.put(R.id.iv_bg_style4, 21);
        sViewsWithIds.put(R.id.tv_category_style4, 22);
        sViewsWithIds.put(R.id.tv_title_style4, 23);
        sViewsWithIds.put(R.id.iv, 24);
        sViewsWithIds.put(R.id.iv_test, 25);
        sViewsWithIds.put(R.id.rl_top, 26);
        sViewsWithIds.put(R.id.bt_back, 27);
        sViewsWithIds.put(R.id.view_pager, 28);
        sViewsWithIds.put(R.id.pb_loading, 29);
        sViewsWithIds.put(R.id.tab_layout, 30);
        sViewsWithIds.put(R.id.ll_info, 31);
        sViewsWithIds.put(R.id.ll_opt, 32);
        sViewsWithIds.put(R.id.bt_insta, 33);
        sViewsWithIds.put(R.id.bt_save, 34);
        sViewsWithIds.put(R.id.bt_copy, 35);
        sViewsWithIds.put(R.id.bt_share, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopupShareBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: the root at index 0 plus the 36 entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private PopupShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The arguments follow PopupShareBinding's
        // constructor, not index order; bindings[3] comes first because the first parameter is a
        // BlurView. A wrong index fails with a ClassCastException, or silently swaps two fields of
        // the same type.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[3]
            , (eightbitlab.com.blurview.BlurView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.talnora.liputan6.android.custom.RoundedCornerLayout) bindings[4]
            , (com.talnora.liputan6.android.custom.RoundedCornerLayout) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            );
        // Slot 0 holds the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's tag on the root, which mapBindings has already read; setRootTag then
        // stores this binding on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no variables there is only one dirty bit, so 0x1 replaces the all-ones start value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id and value is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no field change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views, so clearing the flag is the whole rebind and
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
