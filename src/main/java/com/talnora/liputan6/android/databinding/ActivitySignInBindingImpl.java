/*
 * Supplies the concrete sign-in binding. It finds the layout's views once through a tree walk
 * keyed by id, hands them to the parent constructor, and then runs a rebind cycle that has no work
 * to do. The constructor marks the binding dirty through invalidateAll, which schedules a rebind.
 * executeBindings later clears the flag, and hasPendingBindings reports whether that has happened
 * yet.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Concrete binding of activity_sign_in. The layout has no variables or expressions, so a rebind
 * only clears the dirty flag.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    /**
     * There are no included layouts, so the tree walk resolves views only through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with an id take slots 1 to 10 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_back, 1);
        sViewsWithIds.put(R.id.ip_email, 2);
        sViewsWithIds.put(R.id.edt_email, 3);
        sViewsWithIds.put(R.id.ip_pw, 4);
        sViewsWithIds.put(R.id.edt_pw, 5);
        sViewsWithIds.put(R.id.bt_pw_toggle, 6);
        sViewsWithIds.put(R.id.tv_forgot_pw, 7);
        sViewsWithIds.put(R.id.bt_sign_in, 8);
        sViewsWithIds.put(R.id.bt_google, 9);
        sViewsWithIds.put(R.id.bt_sign_up, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot array size: the root in slot 0 plus the ten id slots 1 to 10. A new id
        // slot needs this count raised, or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so the slot numbers jump around.
        // For example, btGoogle is the second parameter and takes slot 9, because bt_google maps
        // to 9. A wrong slot throws ClassCastException or quietly puts the wrong view in a field.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then records this binding on the
        // root so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends at 1 instead of all ones, and
        // the first scheduled rebind clears it.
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
            // The layout declares no variables, so nothing is kept and every id is answered with
            // true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
