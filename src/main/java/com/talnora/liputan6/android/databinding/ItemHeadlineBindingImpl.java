/*
 * Maps the item_headline view tree into typed fields once per row. The constructor gathers the
 * seven views with ids plus the root into an eight-slot array, casts each slot to the type the
 * parent expects, clears the root's tag, records this binding on the root and calls invalidateAll.
 * That sets the only dirty bit and asks for a rebind. executeBindings clears it without touching
 * any view, and hasPendingBindings is true only in between.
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
 * Binds item_headline. It declares no variables, so a rebind only clears the dirty flag.
 */
public class ItemHeadlineBindingImpl extends ItemHeadlineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.ll_category, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.bt_bookmark, 6);
        // These slot numbers must agree with the indices read in the private constructor; changing
        // one without the other would cast the wrong view.
        sViewsWithIds.put(R.id.iv, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemHeadlineBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHeadlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (bt_bookmark) goes first because the parent's parameters are ordered btBookmark,
        // divider, iv, llCategory, tvCategory, tvDate, tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
