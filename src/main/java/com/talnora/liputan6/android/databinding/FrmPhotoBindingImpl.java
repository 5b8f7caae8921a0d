/*
 * Builds the frm_photo binding by walking the inflated view tree once, finding each view by id and
 * passing it to FrmPhotoBinding's constructor. sViewsWithIds sends 21 view ids to slots 1 to 21 of
 * the array mapBindings fills, and slot 0 holds the root RelativeLayout, hence the size 22.
 * executeBindings writes no view values, so the dirty flag only records whether a rebind was asked
 * for: invalidateAll sets 0x1, hasPendingBindings reports it, executeBindings clears it.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public class FrmPhotoBindingImpl extends FrmPhotoBinding {

  /**
   * Stays null, so mapBindings has no included layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are R.id values, values are slot indexes in the bindings array; for example
    // R.id.bt_back maps to 3, so bindings[3] becomes btBack.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scv, 1);
    sViewsWithIds.put(R.id.vp_img, 2);
    sViewsWithIds.put(R.id.bt_back, 3);
    sViewsWithIds.put(R.id.tab_slider, 4);
    sViewsWithIds.put(R.id.bt_full, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.ic, 7);
    sViewsWithIds.put(R.id.tv_domain, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.bt_share, 10);
    sViewsWithIds.put(R.id.bt_bm, 11);
    sViewsWithIds.put(R.id.tv_des, 12);
    sViewsWithIds.put(R.id.ll_show_more, 13);
    sViewsWithIds.put(R.id.tv_editor, 14);
    sViewsWithIds.put(R.id.tv_reporter, 15);
    sViewsWithIds.put(R.id.rcv_tag, 16);
    sViewsWithIds.put(R.id.skl_related, 17);
    sViewsWithIds.put(R.id.rcv_related, 18);
    sViewsWithIds.put(R.id.ll_tb, 19);
    sViewsWithIds.put(R.id.bt_back_tb, 20);
    sViewsWithIds.put(R.id.tv_title_tb, 21);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FrmPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings needs the count 22 to size the array: root at slot 0 plus the 21 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FrmPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FrmPhotoBinding's parameter order, not slot order: btBack comes first from
    // slot 3, btBackTb second from slot 20. The 0 is the count of observed local fields,
    // consistent with onFieldChange never reporting one.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[20]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[17]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (io.github.galbeto.expandable_textview.ExpandableTextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[21]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    // Slot 0 is the layout root, which has no entry in sViewsWithIds and is kept only in this
    // private field.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag from the field's initial all-ones value to 0x1 and requests a rebind, so
    // hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes to mDirtyFlags happen under this object's lock, as do the read in hasPendingBindings
    // and the reset in executeBindings.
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
    // Nothing is stored; true is returned for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no observed field can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is its only effect; no view property is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vars
    flag mapping end*/
}
