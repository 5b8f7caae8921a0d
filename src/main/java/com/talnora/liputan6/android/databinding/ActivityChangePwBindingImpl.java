/*
 * Binds activity_change_pw, rooted in a LinearLayoutCompat, to the view fields declared in
 * ActivityChangePwBinding. These are a back button, three password rows of input layout, text
 * field and toggle, and a save button. mapBindings gathers the root and the 11 id'd views into a
 * 12-slot array by the slot numbers in sViewsWithIds. The private constructor then casts each slot
 * into its field in declaration order. The binding holds no variables, so its rebinds touch no
 * views and change only the dirty flag.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binding with no variables, so rebinding only resets the dirty flag.
 */
public class ActivityChangePwBindingImpl extends ActivityChangePwBinding  {

    /**
     * There are no included layouts, so none are merged into the slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root is slot 0; the 11 id'd views take slots 1 to 11 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_back, 1);
        // Each password row takes three consecutive slots in layout order: old password 2 to 4,
        // new 5 to 7, confirmation 8 to 10. edtOldPw therefore comes from bindings[3].
        sViewsWithIds.put(R.id.ip_old_pw, 2);
        sViewsWithIds.put(R.id.edt_old_pw, 3);
        sViewsWithIds.put(R.id.bt_old_pw_toggle, 4);
        sViewsWithIds.put(R.id.ip_pw, 5);
        sViewsWithIds.put(R.id.edt_pw, 6);
        sViewsWithIds.put(R.id.bt_pw_toggle, 7);
        sViewsWithIds.put(R.id.ip_cf_pw, 8);
        sViewsWithIds.put(R.id.edt_cf_pw, 9);
        sViewsWithIds.put(R.id.bt_cf_pw_toggle, 10);
        sViewsWithIds.put(R.id.bt_save, 11);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityChangePwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizing the array to 12 keeps index 11, bt_save, in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the binding's field order; each index is the view's slot above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Clearing the root's tag before setRootTag leaves the root holding this binding for later
        // lookups from the view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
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
        // Called outside the lock; it schedules executeBindings, which then takes the same lock to
        // clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // the flag at 1.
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
        // Returns false because 0 observable fields were registered with the base class.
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
