/*
 * Concrete frm_new_home binding. mapBindings collects fifteen slots from the inflated tree:
 * thirteen by view id and two without one, the SwipeRefreshLayout root and the shimmer. The
 * private constructor casts them into the base fields, clears those two lookup tags, records
 * itself on the root and marks itself dirty so one rebind is scheduled. Lacking variables and
 * observed fields, that rebind only resets the dirty flag.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public class FrmNewHomeBindingImpl extends FrmNewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 through 14, while slots 0 and 1 hold the id-less root and shimmer.
        // That gives the count of 15 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 2);
        sViewsWithIds.put(R.id.mPager, 3);
        sViewsWithIds.put(R.id.ll_opt, 4);
        sViewsWithIds.put(R.id.bt_share, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.bt_up, 7);
        sViewsWithIds.put(R.id.iv_up, 8);
        sViewsWithIds.put(R.id.bt_down, 9);
        sViewsWithIds.put(R.id.iv_down, 10);
        sViewsWithIds.put(R.id.bt_bm, 11);
        sViewsWithIds.put(R.id.iv_bm, 12);
        sViewsWithIds.put(R.id.blur_view, 13);
        sViewsWithIds.put(R.id.view_skip, 14);
    }

    public FrmNewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FrmNewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order. blur_view, slot 13, comes
        // first, and swRefresh, slot 0, comes second to last.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[14]
            );
        this.lazyLoad.setTag(null);
        // Here the refresh layout is both slot 0 and a named base field. So, unlike the home and
        // detail bindings, no separate root field is kept.
        this.swRefresh.setTag(null);
        setRootTag(root);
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

    /**
     * Accepts any id and reports it as set while storing nothing, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until invalidateAll narrows it to 1. executeBindings then sets it to 0,
     * which makes hasPendingBindings false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
