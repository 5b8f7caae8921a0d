/*
 * Fills FrmTabHomeBinding from the inflated frm_tab_home tree without any variables or
 * expressions. A static table gives 34 view ids slots 1 to 34. mapBindings returns a 35-entry
 * array from the view tree, and the private constructor casts each entry into the parent
 * constructor's positional parameters. The only changing state is mDirtyFlags, read and written
 * under this object's monitor. invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it without touching any view.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

public class FrmTabHomeBindingImpl extends FrmTabHomeBinding {

    /**
     * Null, so no included layouts are resolved during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order ids are listed. Index 0 is not listed and ends up holding
        // swRefresh. The highest slot, 34 for pb_loading, makes the array size 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsc, 1);
        sViewsWithIds.put(R.id.rl_brk, 2);
        sViewsWithIds.put(R.id.rl_img_brk, 3);
        sViewsWithIds.put(R.id.iv_brk, 4);
        sViewsWithIds.put(R.id.view_blur, 5);
        sViewsWithIds.put(R.id.ll_brand, 6);
        sViewsWithIds.put(R.id.tv_brk_name, 7);
        sViewsWithIds.put(R.id.tv_brk_des, 8);
        sViewsWithIds.put(R.id.rcv_brk, 9);
        sViewsWithIds.put(R.id.bt_detail, 10);
        sViewsWithIds.put(R.id.skl_header, 11);
        sViewsWithIds.put(R.id.rcv_header, 12);
        sViewsWithIds.put(R.id.skl_tag, 13);
        sViewsWithIds.put(R.id.rcv_tags, 14);
        sViewsWithIds.put(R.id.skl_headline1, 15);
        sViewsWithIds.put(R.id.rcv_headline, 16);
        sViewsWithIds.put(R.id.skl_special, 17);
        sViewsWithIds.put(R.id.rcv_special, 18);
        sViewsWithIds.put(R.id.tab_slider, 19);
        sViewsWithIds.put(R.id.skl_feed_1, 20);
        sViewsWithIds.put(R.id.rcv_feed_1, 21);
        sViewsWithIds.put(R.id.skl_video, 22);
        sViewsWithIds.put(R.id.rcv_video, 23);
        sViewsWithIds.put(R.id.skl_feed_2, 24);
        sViewsWithIds.put(R.id.rcv_feed_2, 25);
        sViewsWithIds.put(R.id.skl_photo, 26);
        sViewsWithIds.put(R.id.rcv_photo, 27);
        sViewsWithIds.put(R.id.skl_feed_3, 28);
        sViewsWithIds.put(R.id.rcv_feed_3, 29);
        sViewsWithIds.put(R.id.skl_info, 30);
        sViewsWithIds.put(R.id.rcv_info, 31);
        sViewsWithIds.put(R.id.skl_feed, 32);
        sViewsWithIds.put(R.id.rcv_feed, 33);
        sViewsWithIds.put(R.id.pb_loading, 34);
    }

    public FrmTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 must stay at the highest slot plus one, or the mapped array cannot hold slot 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FrmTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot of the matching id, reordered into the parent's field-name
        // order. For example, tabSlider takes bindings[19], the slot of tab_slider, and the last
        // argument, viewBlur, takes bindings[5]. The leading 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[32]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[20]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[24]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[28]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[11]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[15]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[30]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[26]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[17]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[13]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clears the tag on the root view left from mapping, then setRootTag stores this binding
        // on the root.
        this.swRefresh.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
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
            // A nonzero flag means invalidateAll ran and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only resets the dirty state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every variable id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
