/*
 * Binds the home screen's two FrameLayout containers and its bottom-menu views to typed fields,
 * with a LinearLayoutCompat root. mapBindings walks the root into an 18-slot array placed by
 * sViewsWithIds, and the private constructor casts each slot into the base class's parameter
 * order. invalidateAll then sets mDirtyFlags and requests a rebind. Because the layout has no
 * variables, executeBindings only clears the flag that hasPendingBindings checks.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binding with no variables, so rebinding only resets the dirty flag.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots group by menu item: home uses 3 to 6, quick read 7 to 10, explore 11 to 13 with no
     * container id, and profile 14 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root is slot 0; the 17 id'd views take slots 1 to 17 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_main, 1);
        sViewsWithIds.put(R.id.fl_detail, 2);
        sViewsWithIds.put(R.id.bt_home, 3);
        sViewsWithIds.put(R.id.cv_home, 4);
        sViewsWithIds.put(R.id.iv_home_mn, 5);
        sViewsWithIds.put(R.id.tv_home_mn, 6);
        sViewsWithIds.put(R.id.bt_quick_read, 7);
        sViewsWithIds.put(R.id.cv_quick_read, 8);
        sViewsWithIds.put(R.id.iv_quick_read_mn, 9);
        sViewsWithIds.put(R.id.tv_quick_read_mn, 10);
        sViewsWithIds.put(R.id.cv_explore, 11);
        sViewsWithIds.put(R.id.iv_explore_mn, 12);
        sViewsWithIds.put(R.id.tv_explore_mn, 13);
        sViewsWithIds.put(R.id.bt_profile, 14);
        sViewsWithIds.put(R.id.cv_pf, 15);
        sViewsWithIds.put(R.id.iv_profile_mn, 16);
        sViewsWithIds.put(R.id.tv_profile_mn, 17);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root and 1 to 17 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * For example, fl_main is slot 1 but is passed ninth, after fl_detail from slot 2, because
     * flDetail comes first among the base's parameters. Both are FrameLayouts, so a swap would not
     * fail the cast but would mix up the containers.
     */
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the binding's field order; each index is the view's slot above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // The cast fails with ClassCastException if the layout's root is no longer a
        // LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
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
        // Guarded by the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, reporting true; the layout declares no variables.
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
            // Only clears the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
