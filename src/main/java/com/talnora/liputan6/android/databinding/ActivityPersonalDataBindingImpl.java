/*
 * Builds the binding from an inflated activity_personal_data tree. mapBindings walks the tree and
 * places the root in slot 0 and each id'd view at the slot sViewsWithIds gives it. The private
 * constructor then hands those slots to the base class. invalidateAll, hasPendingBindings and
 * executeBindings all share mDirtyFlags under the instance lock.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Concrete binding of activity_personal_data. The layout has no variables or expressions, so a
 * rebind only clears the dirty flag.
 */
public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding  {

    /**
     * The layout includes no bound sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with an id take slots 1 to 12 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.change_avatar_button, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.name_input, 4);
        sViewsWithIds.put(R.id.user_name_layout, 5);
        sViewsWithIds.put(R.id.user_name_input, 6);
        sViewsWithIds.put(R.id.email_input, 7);
        sViewsWithIds.put(R.id.phone_layout, 8);
        sViewsWithIds.put(R.id.phone_input, 9);
        sViewsWithIds.put(R.id.gender_input, 10);
        sViewsWithIds.put(R.id.dob_input, 11);
        sViewsWithIds.put(R.id.save_button, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 array slots are the root at 0 plus the twelve ids mapped to 1 through 12. An id
        // mapped to 13 or higher without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, dobInput receives bindings[11] because
        // R.id.dob_input maps to 11. Pairing a slot with the wrong field fails the cast or binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The root must be a ScrollView, otherwise this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil lookup on that
        // view returns this instance.
        setRootTag(root);
        // The dirty-flag field initializer has already run once super returned, so this call
        // overwrites its value with 1 and requests the first rebind.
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
            // Any nonzero value means a rebind is still queued. The value is 0 again only after
            // executeBindings runs.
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
        // With a local field count of 0, no observable is ever registered, so nothing reports a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses, so a concurrent invalidation
            // cannot interleave with the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
