/*
 * Binds the views of the tab display layout to the typed fields of FrmTabDisplayBinding, with no
 * data variables or expressions. A static table gives each view id a slot number. mapBindings
 * fills an array from the inflated tree using that table, and the private constructor casts each
 * slot into the parent constructor. The only changing state is mDirtyFlags, guarded by this
 * object's monitor: invalidateAll sets it and requests a rebind, and executeBindings only clears
 * it.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

public class FrmTabDisplayBindingImpl extends FrmTabDisplayBinding {

    /**
     * Null, so mapBindings resolves no included layouts while walking the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 22; slot 0 is not listed and ends up holding swRefresh. The highest
        // slot, 22 for pb_loading, is why 23 is passed as the array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsc, 1);
        sViewsWithIds.put(R.id.skl_header, 2);
        sViewsWithIds.put(R.id.ll_header, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.tv_title_header, 5);
        sViewsWithIds.put(R.id.tv_time_header, 6);
        sViewsWithIds.put(R.id.bt_bm_header, 7);
        sViewsWithIds.put(R.id.skl_headline, 8);
        sViewsWithIds.put(R.id.rcv_headline, 9);
        sViewsWithIds.put(R.id.ll_video, 10);
        sViewsWithIds.put(R.id.skl_video, 11);
        sViewsWithIds.put(R.id.rcv_video, 12);
        sViewsWithIds.put(R.id.divider_video, 13);
        sViewsWithIds.put(R.id.skl_feed, 14);
        sViewsWithIds.put(R.id.rcv_feed, 15);
        sViewsWithIds.put(R.id.ll_photo, 16);
        sViewsWithIds.put(R.id.skl_photo, 17);
        sViewsWithIds.put(R.id.rcv_photo, 18);
        sViewsWithIds.put(R.id.divider_photo, 19);
        sViewsWithIds.put(R.id.skl_feed_scroll, 20);
        sViewsWithIds.put(R.id.rcv_feed_scroll, 21);
        sViewsWithIds.put(R.id.pb_loading, 22);
    }

    public FrmTabDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 23 entries, indexed by the slots in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FrmTabDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, the first
        // view argument is bindings[7], the slot given to bt_bm_header. The leading 0 is the count
        // of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[14]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[20]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[2]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[8]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[17]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root view used while mapping, then setRootTag stores this binding
        // on the root.
        this.swRefresh.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1, so a first rebind is still
        // pending.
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
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running bindings only resets the dirty state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
