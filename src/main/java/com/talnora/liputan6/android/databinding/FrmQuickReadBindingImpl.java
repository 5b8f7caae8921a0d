/*
 * Creates the concrete quick-read binding. A static table maps sixteen view ids to slots 2 through
 * 17 of an array that mapBindings fills. The constructor casts each slot into the parent's
 * parameter order. Slots 0 and 1 hold the root SwipeRefreshLayout and the shimmer layout. With no
 * variables and no observed fields, the rebind cycle only sets, reports and clears a synchronized
 * dirty flag.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public class FrmQuickReadBindingImpl extends FrmQuickReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no id entry here. mapBindings fills them from the root and from the
        // shimmer view, which is why both views have their tags cleared in the constructor. The
        // highest slot, 17 for iv_bm, sets the array size to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.photo, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.video, 5);
        sViewsWithIds.put(R.id.rl_main, 6);
        sViewsWithIds.put(R.id.rcv, 7);
        sViewsWithIds.put(R.id.bt_back, 8);
        sViewsWithIds.put(R.id.ll_opt, 9);
        sViewsWithIds.put(R.id.bt_share, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.bt_up, 12);
        sViewsWithIds.put(R.id.iv_up, 13);
        sViewsWithIds.put(R.id.bt_down, 14);
        sViewsWithIds.put(R.id.iv_down, 15);
        sViewsWithIds.put(R.id.bt_bm, 16);
        sViewsWithIds.put(R.id.iv_bm, 17);
    }

    public FrmQuickReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FrmQuickReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: bt_back is mapped to 8, so bindings[8] is passed first and becomes btBack.
        // bindings[16], for bt_bm, comes second and becomes btBm, following the parent's
        // alphabetical parameters.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the plain tags on the two views that were located without an id entry, once
        // mapBindings no longer needs them.
        this.lazyLoad.setTag(null);
        this.swRefresh.setTag(null);
        setRootTag(root);
        // Replaces the initializer's all-ones value with 0x1 and requests the first
        // executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag without writing to any view, which is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
