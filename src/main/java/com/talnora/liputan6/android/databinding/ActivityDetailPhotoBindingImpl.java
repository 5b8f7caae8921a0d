/*
 * Connects the views of the activity_detail_photo layout to typed fields and keeps the rebind
 * bookkeeping for a layout that has no bound variables. The static table gives each view id a slot
 * number. The public constructor has mapBindings fill a 23-slot array from the root view, and the
 * private constructor casts those slots into the parent's fields. Rebinding runs on one dirty
 * flag, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under
 * the instance lock.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

@SuppressWarnings("unchecked")
public class ActivityDetailPhotoBindingImpl extends ActivityDetailPhotoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array, from 2 to 22. Slots 0 and 1 are not
        // listed here, and the constructor reads them as the root RelativeLayout and the
        // ShimmerFrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scv, 2);
        sViewsWithIds.put(R.id.vp_img, 3);
        sViewsWithIds.put(R.id.bt_back, 4);
        sViewsWithIds.put(R.id.tab_slider, 5);
        sViewsWithIds.put(R.id.bt_full, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.ic, 8);
        sViewsWithIds.put(R.id.tv_domain, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.bt_share, 11);
        sViewsWithIds.put(R.id.bt_bm, 12);
        sViewsWithIds.put(R.id.iv_bm, 13);
        sViewsWithIds.put(R.id.tv_des, 14);
        sViewsWithIds.put(R.id.ll_show_more, 15);
        sViewsWithIds.put(R.id.tv_editor, 16);
        sViewsWithIds.put(R.id.tv_reporter, 17);
        sViewsWithIds.put(R.id.rcv_tag, 18);
        sViewsWithIds.put(R.id.rcv_related, 19);
        sViewsWithIds.put(R.id.ll_tb, 20);
        sViewsWithIds.put(R.id.bt_back_tb, 21);
        sViewsWithIds.put(R.id.tv_title_tb, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, one more than the highest index (22) in the id table, so every
        // index the private constructor reads lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityDetailPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, which is
        // why the indices jump about. The 0 means no observable fields are tracked. Swapping two
        // casts of the same type still compiles but wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (io.github.galbeto.expandable_textview.ExpandableTextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root layout and on the shimmer view, and setRootTag then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.sklDetail.setTag(null);
        setRootTag(root);
        // Replaces the dirty flag's all-ones starting value with 1 and requests a rebind, so a
        // first executeBindings pass is due as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because a full refresh is the only kind of change. The lock
                // keeps this write apart from the read and the clear in the other two methods.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so any id is accepted and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
