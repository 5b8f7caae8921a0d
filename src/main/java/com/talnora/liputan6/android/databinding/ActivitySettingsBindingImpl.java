/*
 * Binds an inflated activity_settings tree with a LinearLayoutCompat root. mapBindings fills 15
 * slots, with the root at 0 and the fourteen ids at the slots from sViewsWithIds. The private
 * constructor passes those views to the base class in its alphabetical parameter order. The
 * instance lock guards mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binding with no variables, so rebinding only resets the dirty flag.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * No sub-layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root is slot 0; the 14 id'd views take slots 1 to 14 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each row takes its slot just before its icon, for example rl_data at 2 and iv_data at 3,
        // reflecting layout order.
        sViewsWithIds.put(R.id.bt_back, 1);
        sViewsWithIds.put(R.id.rl_data, 2);
        sViewsWithIds.put(R.id.iv_data, 3);
        sViewsWithIds.put(R.id.rl_reset_pw, 4);
        sViewsWithIds.put(R.id.iv_pw, 5);
        sViewsWithIds.put(R.id.rl_rate, 6);
        sViewsWithIds.put(R.id.iv_rate, 7);
        sViewsWithIds.put(R.id.rl_review, 8);
        sViewsWithIds.put(R.id.iv_review, 9);
        sViewsWithIds.put(R.id.rl_clear, 10);
        // ll_user takes slot 11 between rl_clear and rl_delete, so inserting a view there shifts
        // every later slot and its constructor index.
        sViewsWithIds.put(R.id.ll_user, 11);
        sViewsWithIds.put(R.id.rl_delete, 12);
        sViewsWithIds.put(R.id.rl_logout, 13);
        sViewsWithIds.put(R.id.tv_version, 14);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 equals the root plus the fourteen mapped ids, and must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Needs the filled array, which is why the public constructor computes it inside the this()
     * call.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the binding's field order; each index is the view's slot above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // A root that is not a LinearLayoutCompat makes this cast throw.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so that binding that view again yields this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit covers everything, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction until executeBindings runs.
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
        // No observable fields are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken on the same lock as invalidateAll, so a reset and an invalidation cannot
        // interleave.
        synchronized(this) {
            // Only clears the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
