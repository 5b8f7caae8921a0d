/*
 * Connects the item_article layout to a DataMaverick value, VM, and keeps two title views in step
 * with its title. The constructor maps the view tree once into an array of slots and hands the
 * identified views to the parent. It keeps the root and both title views itself, then marks
 * everything dirty. setVM stores the value, sets a dirty bit and schedules a rebind.
 * executeBindings later takes the bits, reads the title once and writes it to both views.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.DataMaverick;

/**
 * Binds item_article. VM's title is shown one way in the title views of the legacy and the
 * Maverick card (mboundView1 and mboundView2); every other view is only looked up by its id.
 */
public class ItemArticleBindingImpl extends ItemArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound title views, found by their binding tags, so ids start at 3.
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. The constructor reads every
        // slot back by that number, so renumbering here must be matched there.
        sViewsWithIds.put(R.id.item_featured, 3);
        sViewsWithIds.put(R.id.ll_list, 4);
        sViewsWithIds.put(R.id.rcv_ft_news, 5);
        sViewsWithIds.put(R.id.ic_swipe_up_ft, 6);
        sViewsWithIds.put(R.id.item_brk, 7);
        sViewsWithIds.put(R.id.ll_list_brk, 8);
        sViewsWithIds.put(R.id.rcv_brk_news, 9);
        sViewsWithIds.put(R.id.ic_swipe_up_brk, 10);
        sViewsWithIds.put(R.id.item_lgc, 11);
        sViewsWithIds.put(R.id.iv_lgc, 12);
        sViewsWithIds.put(R.id.bt_detail_lgc, 13);
        sViewsWithIds.put(R.id.ll_space_lgc, 14);
        sViewsWithIds.put(R.id.item_mvr, 15);
        sViewsWithIds.put(R.id.iv_mvr, 16);
        sViewsWithIds.put(R.id.bt_detail_mvr, 17);
        sViewsWithIds.put(R.id.ll_space_mvr, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // dirty flags: 0x1L = VM changed, 0x2L = invalidateAll
    private long mDirtyFlags = -1L;

    public ItemArticleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: 0 is the root, 1 and 2 are the title views, and 3 to 18 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first is
        // slot 13 (bt_detail_lgc) and the last is slot 5 (rcv_ft_news). The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags removes the markers used to find the views during mapping.
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass so the titles are written even if setVM is never called; with VM
        // still null, they receive a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the VM id is accepted; any other id returns false and changes nothing. A value that
        // is not a DataMaverick fails the cast.
        if (com.talnora.liputan6.android.BR.VM == variableId) {
            setVM((DataMaverick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable DataMaverick VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talnora.liputan6.android.BR.VM);
        // The rebind is only scheduled here, so the views update on a later pass that reads
        // whatever mVM holds at that point.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setVM arriving during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnora.liputan6.android.model.DataMaverick VM = mVM;
        java.lang.String VMTitle = null;

        // Mask 0x3 covers both bits: flags 0x2 after invalidateAll and 0x1 after setVM each lead
        // to reading the title. A null VM leaves VMTitle null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (VM != null) {
                // read VM.title
                VMTitle = VM.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VMTitle);
            // Both title views get the same string; nothing in this method picks one card over the
            // other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VMTitle);
        }
    }
}
