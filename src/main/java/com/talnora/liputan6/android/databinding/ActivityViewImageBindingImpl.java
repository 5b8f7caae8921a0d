/*
 * Concrete binding for the image viewer layout. mapBindings fills a four-slot array using the id
 * table from the static block. The private constructor casts slots 1 to 3 into the base fields and
 * keeps slot 0 as the root. It then tags the root, marks one dirty bit and requests a rebind.
 * executeBindings only clears that bit, since no data is bound.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binds activity_view_image with no variables or observed fields, so a rebind only clears the
 * dirty bit.
 */
@SuppressWarnings("unchecked")
public class ActivityViewImageBindingImpl extends ActivityViewImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are found by id. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.vp goes to slot 1, which the constructor casts to ViewPager and passes
        // as the vp argument.
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.bt_back, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityViewImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityViewImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of ActivityViewImageBinding's constructor. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Slot 0 is the root RelativeLayout, which the base class has no field for.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's lookup tag once the slots are filled.
        this.mboundView0.setTag(null);
        // Lets a later bind or getBinding on root return this binding.
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. A nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the binding does; no view is touched.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change notification leads to a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
