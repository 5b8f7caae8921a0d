/*
 * Binds an inflated activity_search tree, whose root is a LinearLayoutCompat. The public
 * constructor runs mapBindings over 11 slots first, because a this() call must come first and the
 * private constructor needs the filled array. That constructor passes the views to the base class,
 * tags the root and invalidates. mDirtyFlags, read and written under the instance lock, records
 * whether a rebind is pending.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binding with no variables, so rebinding only resets the dirty flag.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * With no included layouts, null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root is slot 0; the 10 id'd views take slots 1 to 10 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // The query field is mapped first, so edtSearch is bindings[1].
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.bt_cancel, 2);
        sViewsWithIds.put(R.id.ll_history, 3);
        sViewsWithIds.put(R.id.bt_clear_history, 4);
        sViewsWithIds.put(R.id.rcv_history, 5);
        sViewsWithIds.put(R.id.ll_popular, 6);
        sViewsWithIds.put(R.id.rcv_popular, 7);
        // llSearch comes before tabSlider and vpSearch in layout order, which is why they take
        // slots 9 and 10.
        sViewsWithIds.put(R.id.ll_search, 8);
        sViewsWithIds.put(R.id.tab_slider, 9);
        sViewsWithIds.put(R.id.vp_search, 10);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten ids. A new id mapped to 11 would overrun this array unless the
        // count grows too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings, indexed by the slots above.
     */
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the binding's field order; each index is the view's slot above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // The root must be a LinearLayoutCompat, otherwise this cast throws.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind of that view returns this
        // instance.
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
            // Becomes true right after construction and stays true until executeBindings clears
            // the flag.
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
        // The local field count is 0, so no observable can trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
