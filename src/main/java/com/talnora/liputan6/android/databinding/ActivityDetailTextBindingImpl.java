/*
 * Builds the text-detail binding by collecting its views into 31 slots and casting each one into
 * the parent's fields, then keeps a one-bit dirty flag for rebinding. The id table covers slots 2
 * to 30, while slot 0 is the root RelativeLayout and slot 1 the ShimmerFrameLayout. invalidateAll,
 * hasPendingBindings and executeBindings share the flag under the instance lock. Because there are
 * no variables or expressions, a rebind only clears the flag.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

@SuppressWarnings("unchecked")
public class ActivityDetailTextBindingImpl extends ActivityDetailTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.webRead maps to slot 20, which is read back as the VideoEnabledWebView
        // for webRead, and R.id.bt_bm maps to 28, the LinearLayoutCompat passed as btBm.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 2);
        sViewsWithIds.put(R.id.ll_tb, 3);
        sViewsWithIds.put(R.id.bt_back_tb, 4);
        sViewsWithIds.put(R.id.tv_title_tb, 5);
        sViewsWithIds.put(R.id.bt_mode_tb, 6);
        sViewsWithIds.put(R.id.nsc, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.bt_back, 9);
        sViewsWithIds.put(R.id.tv_category, 10);
        sViewsWithIds.put(R.id.bt_mode, 11);
        sViewsWithIds.put(R.id.iv_mode, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_domain, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.iv, 16);
        sViewsWithIds.put(R.id.bt_full, 17);
        sViewsWithIds.put(R.id.tv_img_src, 18);
        sViewsWithIds.put(R.id.rl_wv, 19);
        sViewsWithIds.put(R.id.webRead, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.tv_editor, 22);
        sViewsWithIds.put(R.id.tv_reporter, 23);
        sViewsWithIds.put(R.id.rcv_tag, 24);
        sViewsWithIds.put(R.id.rcv_related, 25);
        sViewsWithIds.put(R.id.ll_bot, 26);
        sViewsWithIds.put(R.id.bt_home, 27);
        sViewsWithIds.put(R.id.bt_bm, 28);
        sViewsWithIds.put(R.id.iv_bm, 29);
        sViewsWithIds.put(R.id.bt_share, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 through 30, the top one being bt_share.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityDetailTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. A wrong index either
        // fails its cast at run time or, for views of the same type, silently swaps fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.talnora.liputan6.android.custom.VideoEnabledWebView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the root and on the shimmer view, and setRootTag then links the root
        // to this binding.
        this.sklDetail.setTag(null);
        setRootTag(root);
        // Makes the first rebind request and replaces the dirty flag's all-ones starting value
        // with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a pending full refresh. The lock orders this write against the
                // read and the clear in the other two methods.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag, including the starting value, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
