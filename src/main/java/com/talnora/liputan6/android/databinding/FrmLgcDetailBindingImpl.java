/*
 * Concrete frm_lgc_detail binding. mapBindings splits the inflated tree into thirteen slots:
 * eleven found by id and two without one, the RelativeLayout root and the shimmer. The private
 * constructor casts each slot to the field the base type expects, clears the lookup tags on the
 * two unnamed views, records itself on the root and marks itself dirty. The layout has no
 * variables or observed fields, so executeBindings only clears that mark.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public class FrmLgcDetailBindingImpl extends FrmLgcDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each button card and its image sit in neighbouring slots, for example bt_share at 5 and
        // iv_share at 6. The highest slot, 12, is why 13 is the size asked of mapBindings.
        sViewsWithIds.put(R.id.mPager, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.ll_opt, 4);
        sViewsWithIds.put(R.id.bt_share, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.bt_up, 7);
        sViewsWithIds.put(R.id.iv_up, 8);
        sViewsWithIds.put(R.id.bt_down, 9);
        sViewsWithIds.put(R.id.iv_down, 10);
        sViewsWithIds.put(R.id.bt_bm, 11);
        sViewsWithIds.put(R.id.iv_bm, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrmLgcDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrmLgcDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. bt_bm is slot 11 yet
        // comes first, so a new view must be inserted at its matching parameter position.
        super(bindingComponent, root, 0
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
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.lazyLoad.setTag(null);
        // Slot 0 is the RelativeLayout root, kept here because the base type has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1, and executeBindings
     * sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
