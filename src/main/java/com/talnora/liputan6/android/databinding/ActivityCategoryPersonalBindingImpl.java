/*
 * Binds the activity_category_personal layout, whose root is a RelativeLayout, to the typed view
 * fields of ActivityCategoryPersonalBinding. The constructor has mapBindings collect the root and
 * the 11 id'd views into a 12-slot array and casts each slot to its field's view type. It then
 * tags the root and schedules a first pass. With no variables or observed fields, that pass and
 * later ones only clear the dirty flag, which hasPendingBindings reads.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binding with no variables, so rebinding only resets the dirty flag.
 */
public class ActivityCategoryPersonalBindingImpl extends ActivityCategoryPersonalBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root is slot 0; the 11 id'd views take slots 1 to 11 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the indices the private constructor reads: bt_save is slot
        // 11, so btSave is cast from bindings[11] as a CardView.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.bt_back, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.rcv_selected, 4);
        sViewsWithIds.put(R.id.tv_note_cate, 5);
        sViewsWithIds.put(R.id.pb_load_cate, 6);
        sViewsWithIds.put(R.id.rcv_category, 7);
        sViewsWithIds.put(R.id.tv_note_topic, 8);
        sViewsWithIds.put(R.id.rcv_tag, 9);
        sViewsWithIds.put(R.id.ll_bt, 10);
        sViewsWithIds.put(R.id.bt_save, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCategoryPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the 11 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the binding's field order; each index is the view's slot above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view,
        // which later lookups of the binding from the view rely on.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock as hasPendingBindings and executeBindings guards the flag; requestRebind
        // runs after the lock is released.
        synchronized(this) {
                // One dirty bit covers everything, since no variables exist.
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
        // Stores nothing and answers true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 was passed to the base constructor), so no change ever asks
        // for a rebind.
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
