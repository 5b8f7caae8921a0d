/*
 * Implements FrmWvLgcBinding for a layout whose executeBindings has no view updates to make.
 * sViewsWithIds assigns slots 1 to 18 by view id, mapBindings fills a 19-slot array from the
 * inflated tree, and the private constructor casts each slot into the base-class field in matching
 * order. Slot 0 is the NestedScrollView exposed as nsc, so this class keeps no separate
 * mboundView0 field. A synchronized dirty flag records whether a rebind is pending.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public class FrmWvLgcBindingImpl extends FrmWvLgcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot. Slot 0 is absent here and is reached through the constructor's
        // nsc cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_back, 1);
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_domain, 4);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tv_src_img, 7);
        sViewsWithIds.put(R.id.rl_wv, 8);
        sViewsWithIds.put(R.id.webRead, 9);
        sViewsWithIds.put(R.id.ll_info_author, 10);
        sViewsWithIds.put(R.id.rcv_author, 11);
        sViewsWithIds.put(R.id.ll_bot, 12);
        sViewsWithIds.put(R.id.ic_swpie, 13);
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.ll_show_more, 15);
        sViewsWithIds.put(R.id.bt_show_more, 16);
        sViewsWithIds.put(R.id.ic_swipe_more, 17);
        sViewsWithIds.put(R.id.space_more, 18);
    }

    public FrmWvLgcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 plus ids 1 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FrmWvLgcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.tv_title maps to 3, and bindings[3] is the eighteenth view argument,
        // tvTitle. Swapping casts of different types would throw ClassCastException; swapping
        // casts of the same type would silently give fields the wrong views.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.talnora.liputan6.android.custom.VideoEnabledWebView) bindings[9]
            );
        // nsc is the one slot found without an id entry, so its tag is cleared once mapped;
        // setRootTag then records this binding on root.
        this.nsc.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId while storing nothing, because FrmWvLgcBinding
        // declares no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates; resetting the flag is what completes a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
