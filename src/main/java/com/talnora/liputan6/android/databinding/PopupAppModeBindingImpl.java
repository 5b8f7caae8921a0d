/*
 * Builds the app-mode popup binding from an inflated tree and tracks only whether a bind pass is
 * pending. mapBindings fills ten slots: 0 for the root RelativeLayout and 1 to 9 from the id
 * table, in the row order auto, light, dark. The private constructor hands them to the parent in
 * the parent's own order. invalidateAll sets the one flag and requests a rebind, and
 * executeBindings clears it without touching a view.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Binds popup_app_mode. It declares no variables, so a rebind only clears the dirty flag.
 */
public class PopupAppModeBindingImpl extends PopupAppModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each mode uses three consecutive slots in the order row, icon, label: auto takes 1 to 3,
        // light 4 to 6 and dark 7 to 9.
        sViewsWithIds.put(R.id.ll_auto, 1);
        sViewsWithIds.put(R.id.ic_auto, 2);
        sViewsWithIds.put(R.id.tv_auto, 3);
        sViewsWithIds.put(R.id.ll_light, 4);
        sViewsWithIds.put(R.id.ic_light, 5);
        sViewsWithIds.put(R.id.tv_light, 6);
        sViewsWithIds.put(R.id.ll_dark, 7);
        sViewsWithIds.put(R.id.ic_dark, 8);
        sViewsWithIds.put(R.id.tv_dark, 9);
    }

    public PopupAppModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupAppModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots: icAuto comes from slot 2,
        // icDark from slot 8, icLight from slot 5, and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The root is the parent's rlMain, so its tag is cleared through that field.
        this.rlMain.setTag(null);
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
            // Returns true for any id while storing nothing, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
