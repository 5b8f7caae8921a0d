/*
 * Fills the item_mvr_detail text views from a DataMaverick and writes user edits back into it.
 * Construction maps the inflated tree into a 41-slot array, keeps the text views that carry
 * expressions, and schedules a first pass. Each pass runs executeBindings, which reads the pending
 * dirty bits. Either bit copies des, title, tag, imgSrc, domainName and timeAgo into eleven text
 * views, and the initial bit also attaches text watchers whose listeners call the matching
 * DataMaverick setter. setVM, invalidateAll and executeBindings share mDirtyFlags under this
 * object's lock, so a change that arrives during a pass is kept for the next one.
 */
package com.talnora.liputan6.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.DataMaverick;

public class ItemMvrDetailBindingImpl extends ItemMvrDetailBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings has nothing to fill from
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views reached only by id, which are slots
     * 12 to 40. Slots 0 to 11 hold the root and the views whose text comes from an expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor reads for the same view;
        // for example, rl_detail goes to slot 12, which the constructor passes on as rlDetail.
        sViewsWithIds.put(R.id.rl_detail, 12);
        sViewsWithIds.put(R.id.webRead, 13);
        sViewsWithIds.put(R.id.item_video, 14);
        sViewsWithIds.put(R.id.wv_video, 15);
        sViewsWithIds.put(R.id.rl_loading, 16);
        sViewsWithIds.put(R.id.iv_plh, 17);
        sViewsWithIds.put(R.id.bt_view_des, 18);
        sViewsWithIds.put(R.id.ic_swipe_video, 19);
        sViewsWithIds.put(R.id.ll_space_video, 20);
        sViewsWithIds.put(R.id.item_foto, 21);
        sViewsWithIds.put(R.id.first_item, 22);
        sViewsWithIds.put(R.id.iv_first, 23);
        sViewsWithIds.put(R.id.ll_first_bot, 24);
        sViewsWithIds.put(R.id.ic_swipe_first, 25);
        sViewsWithIds.put(R.id.other_item, 26);
        sViewsWithIds.put(R.id.iv_other, 27);
        sViewsWithIds.put(R.id.bt_view_all, 28);
        sViewsWithIds.put(R.id.rl_src_article, 29);
        sViewsWithIds.put(R.id.ic_swipe_other, 30);
        sViewsWithIds.put(R.id.ll_space_detail, 31);
        sViewsWithIds.put(R.id.rl_related, 32);
        sViewsWithIds.put(R.id.item_lgc, 33);
        sViewsWithIds.put(R.id.iv_lgc, 34);
        sViewsWithIds.put(R.id.bt_detail_lgc, 35);
        sViewsWithIds.put(R.id.ll_space_lgc, 36);
        sViewsWithIds.put(R.id.item_mvr, 37);
        sViewsWithIds.put(R.id.iv_mvr, 38);
        sViewsWithIds.put(R.id.bt_detail_mvr, 39);
        sViewsWithIds.put(R.id.ll_space_mvr, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These text views are bound but are not listed in sViewsWithIds, so the base class has no
     * field for them. The number in each name is the slot the view came from.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches, so it only runs after the
        // first pass. The text it reads is whatever the view shows at that moment.
        @Override
        public void onChange() {
            // Inverse of VM.des
            //         is VM.setDes((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;
            // VM != null
            boolean VMJavaLangObjectNull = false;



            VMJavaLangObjectNull = (VM) != (null);
            // With no DataMaverick set, the edit is dropped and nothing records it. The view keeps
            // the typed text until the next pass overwrites it.
            if (VMJavaLangObjectNull) {



                // Only the model changes here. The other views that show des (slot 9, tvDes,
                // tvDesVideo) keep their old text until another pass, because this listener
                // requests no rebind.
                VM.setDes(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Uses the same write-back pattern as the listener above, but takes the slot 4 view and writes
     * to domainName.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.domainName
            //         is VM.setDomainName((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setDomainName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slot 5 text into setTimeAgo. Whatever the view holds, including an empty string,
     * replaces the stored value.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.timeAgo
            //         is VM.setTimeAgo((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setTimeAgo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * A second write-back into setDes, this time from slot 9. Four listeners share this target, so
     * the view edited last decides the stored des.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.des
            //         is VM.setDes((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setDes(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Also feeds setDes; the slot 9 listener above explains how several views share one property.
     */
    private androidx.databinding.InverseBindingListener tvDesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.des
            //         is VM.setDes((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDes);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setDes(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Feeds setDes from the video description view, in the same way as the three des listeners
     * above.
     */
    private androidx.databinding.InverseBindingListener tvDesVideoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.des
            //         is VM.setDes((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDesVideo);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setDes(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes tvSrc into imgSrc, so an edit here replaces the image source string held by the
     * DataMaverick.
     */
    private androidx.databinding.InverseBindingListener tvSrcandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.imgSrc
            //         is VM.setImgSrc((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSrc);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setImgSrc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * VM.setTag here is the DataMaverick's own setter, not View.setTag. It stores the text shown
     * in tvTag.
     */
    private androidx.databinding.InverseBindingListener tvTagandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.tag
            //         is VM.setTag((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTag);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setTag(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * tvTitle, tvTitleLgc and tvTitleMvr all write into setTitle, matching how executeBindings
     * fills all three from one getTitle call.
     */
    private androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.title
            //         is VM.setTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvTitleLgcandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.title
            //         is VM.setTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitleLgc);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvTitleMvrandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.title
            //         is VM.setTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitleMvr);
            // localize variables for thread safety
            // VM != null
            boolean VMJavaLangObjectNull = false;
            // VM
            com.talnora.liputan6.android.model.DataMaverick VM = mVM;



            VMJavaLangObjectNull = (VM) != (null);
            if (VMJavaLangObjectNull) {



                VM.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags: 0x1L = VM changed, 0x2L = initial bind (attach text watchers)
    private long mDirtyFlags = -1L;
    /**
     * Builds the bindings array with 41 slots, indices 0 to 40. mapBindings fills it from the
     * inflated tree and uses sViewsWithIds for the views found by id.
     */
    public ItemMvrDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because this binding observes no part of DataMaverick.
     * Each cast assumes the slot holds the view type the layout declares; a mismatch throws
     * ClassCastException here.
     */
    private ItemMvrDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.talnora.liputan6.android.custom.VideoEnabledWebView) bindings[13]
            , (com.talnora.liputan6.android.custom.VideoEnabledWebView) bindings[15]
            );
        // Slot 0 is the root of the layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapping relies on, so getTag on these views returns null
        // until the app sets its own.
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // The tv fields were assigned by the base constructor through super, so they can be used
        // here already.
        this.tvDes.setTag(null);
        this.tvDesVideo.setTag(null);
        this.tvSrc.setTag(null);
        this.tvTag.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleLgc.setTag(null);
        this.tvTitleMvr.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Sets the initial bit and schedules the first pass, which fills the texts and attaches
        // the watchers. Until that pass runs, the views show whatever the layout itself set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than ORing them in. A pending 0x1 is still served,
     * because 0x2 alone passes both checks in executeBindings. Each call also makes the next pass
     * attach the text watchers again.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as the read-and-clear in executeBindings, so a reset cannot be lost
        // between that read and that clear.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flag is set before the request, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass clears the flags, and true again after each setVM.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 1, which it routes to setVM with a cast; a value for id 1 that is
     * not a DataMaverick throws ClassCastException. Any other id returns false, which tells the
     * caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          if (1 == variableId) {
            setVM((DataMaverick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking it dirty, so a pass started by the flag reads the new
     * object. Null is allowed; the next pass then clears all eleven texts.
     */
    public void setVM(@Nullable DataMaverick VM) {
        this.mVM = VM;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 from invalidateAll survives and the watchers still get
            // attached.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that id 1 changed, which is the same id setVariable
        // accepts.
        notifyPropertyChanged(1);
        // Schedules the pass instead of running it. Several setVM calls made before the pass runs
        // therefore lead to one pass with the last value.
        super.requestRebind();
    }

    /**
     * Returns false because no field was registered for observation (the local field count is 0),
     * so there is never a field change to react to. Changes made inside the DataMaverick appear
     * only after setVM or invalidateAll schedules another pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pass that requestRebind schedules or that executePendingBindings forces. After
     * construction the flags are 0x2, so both blocks run. After a later setVM they are 0x1: 0x1 &
     * 0x3 is 1, so the texts update, while 0x1 & 0x2 is 0, so the watchers stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setVM that lands during this
        // pass sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass shows the same object even if setVM swaps it
        // mid-pass.
        com.talnora.liputan6.android.model.DataMaverick VM = mVM;
        java.lang.String VMDes = null;

        java.lang.String VMImgSrc = null;

        java.lang.String VMTag = null;

        java.lang.String VMDomainName = null;

        java.lang.String VMTimeAgo = null;

        java.lang.String VMTitle = null;


        // Both bits need fresh values: 0x1 because the object changed, and 0x2 because the first
        // pass must fill the views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no DataMaverick, all six strings stay null.
            if (VM != null) {
                // read VM.des
                VMDes = VM.getDes();
                // read VM.imgSrc
                VMImgSrc = VM.getImgSrc();
                // read VM.timeAgo
                VMTimeAgo = VM.getTimeAgo();
                // read VM.domainName
                VMDomainName = VM.getDomainName();
                // read VM.tag
                VMTag = VM.getTag();
                // read VM.title
                VMTitle = VM.getTitle();
            }
        }
        // The texts are set before the watchers below are attached, so on the first pass these
        // writes cannot fire the write-back listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // des goes to four views (slots 11 and 9, tvDes, tvDesVideo) and title goes to three,
            // so one getter call feeds several views. A null value blanks each view it is set on.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, VMDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VMDomainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, VMTimeAgo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, VMDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, VMDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesVideo, VMDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSrc, VMImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, VMTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, VMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLgc, VMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleMvr, VMTitle);
        }
        // Only the initial bit attaches watchers, so a plain setVM does not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each watcher only forwards to its inverse listener. The before, on and after
            // callbacks are null, so no other code runs on text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDesandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDesVideo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDesVideoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSrc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSrcandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTag, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTagandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitleLgc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleLgcandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitleMvr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleMvrandroidTextAttrChanged);
        }
    }
}
