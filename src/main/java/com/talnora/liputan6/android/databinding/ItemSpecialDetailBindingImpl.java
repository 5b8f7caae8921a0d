/*
 * Keeps the title and description views of item_special_detail in step with the DataMaverick held
 * in mVM. setVM sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later takes and clears the flags under the lock. If either bit was set, it reads
 * the title and the description once and writes them to the four text views. Construction maps an
 * 18-slot array, passes the fourteen views of the parent to its constructor in field order, and
 * clears the mapping tags before the first rebind.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.liputan6.android.R;

/**
 * Binds item_special_detail. VM.title goes to the header title and to the title of both related
 * looks (slots 1, 3 and 4), and VM.des to tvDes (slot 2); these views are found by their
 * binding_N tags. A null VM empties them. The views with ids sit in slots 5 to 17.
 */
public class ItemSpecialDetailBindingImpl extends ItemSpecialDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 are the root and the four text views that carry expressions and are found
        // by tag, so the views with ids start at slot 5.
        sViewsWithIds.put(R.id.item_detail, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.blur_view, 7);
        sViewsWithIds.put(R.id.cv_thumbnail, 8);
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.iv_swipe, 10);
        sViewsWithIds.put(R.id.rl_related, 11);
        sViewsWithIds.put(R.id.item_lgc, 12);
        sViewsWithIds.put(R.id.iv_lgc, 13);
        sViewsWithIds.put(R.id.bt_detail_lgc, 14);
        sViewsWithIds.put(R.id.item_mvr, 15);
        sViewsWithIds.put(R.id.iv_mvr, 16);
        sViewsWithIds.put(R.id.bt_detail_mvr, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemSpecialDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, four tagged text views and thirteen views with ids (1 + 4 + 13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemSpecialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. tvDes comes from slot
        // 2, found by its tag, because it carries an expression as well as an id.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each mapping tag after its view is found leaves the tag free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvDes was mapped by tag too, so its tag is cleared like those of the private text views.
        this.tvDes.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the texts even before any VM is set;
        // with VM still null, it writes null and the views stay empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is enough on its own because executeBindings
                // tests the mask 0x3.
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
        // 1 is BR.VM, the only variable of this layout.
        if (1 == variableId) {
            // A non-null value of another type fails this cast with ClassCastException.
            setVM((com.talnora.liputan6.android.model.DataMaverick) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that no variable was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVM(@Nullable com.talnora.liputan6.android.model.DataMaverick VM) {
        // mVM is written before the bit is raised, so a rebind started by that bit reads the new
        // object.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that VM changed, using its id 1.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setVM calls made before
        // it runs lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // VM is a plain object with no observable fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setVM that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVM once into a local, so all four views get their values from the same object.
        com.talnora.liputan6.android.model.DataMaverick VM = mVM;
        java.lang.String VMTitle = null;

        java.lang.String VMDes = null;


        // The mask 0x3 covers the VM bit and the invalidate-all bit, and either one means the
        // texts must be refreshed. For example, a lone setVM leaves 0x1, and 0x1 & 0x3 = 1, so the
        // block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null VM, both strings stay null and the views below are emptied.
                if (VM != null) {
                    // read VM.title
                    VMTitle = VM.getTitle();
                    // read VM.des
                    VMDes = VM.getDes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VMTitle);
            // tvDes gets the description, while the three title views all show the same VMTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, VMDes);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // repeated rebinds do not reset identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, VMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VMTitle);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
