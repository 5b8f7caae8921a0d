/*
 * Builds the binding for frm_contributor. The public constructor maps the view tree into four
 * slots, and the private one casts them into the base fields, clears the root's tag and marks the
 * binding dirty. With no variables, setVariable stores nothing and reports true, onFieldChange
 * rejects every change, and executeBindings only clears mDirtyFlags. hasPendingBindings reads
 * mDirtyFlags under the same lock.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Binds frm_contributor. It has no variables or observed fields, so a rebind only clears the dirty
 * bit.
 */
public class FrmContributorBindingImpl extends FrmContributorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not field names: ll_contributor is 1, ll_no_contributor is 2
        // and bt_signup is 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.ll_contributor, 1);
        sViewsWithIds.put(R.id.ll_no_contributor, 2);
        sViewsWithIds.put(R.id.bt_signup, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrmContributorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrmContributorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No field is observed. bindings[3] goes first because the base constructor takes btSignup
        // first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // The root is cast to android.widget.LinearLayout, so the layout's root element must be
        // one, or the cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which has nothing to write.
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
        // Accepts any id and discards the value.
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
            // Clearing the flags is the only effect of a rebind, and it makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
