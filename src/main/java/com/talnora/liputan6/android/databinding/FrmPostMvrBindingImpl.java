/*
 * Maps the frm_post_mvr view tree into FrmPostMvrBinding: mapBindings fills a 7-slot array with
 * the root RelativeLayout at slot 0 and six id-bearing views at slots 1 to 6, and the private
 * constructor casts each into a base field. Because the root goes to the public field rlmain,
 * there is no private root field. The dirty flag is set to 0x1 by invalidateAll during
 * construction and cleared by executeBindings, which writes nothing to the views.
 */
package com.talnora.liputan6.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public class FrmPostMvrBindingImpl extends FrmPostMvrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values are slot indexes; for example R.id.item_mvr maps to 1, so itemMvr comes from
    // bindings[1].
    sViewsWithIds.put(R.id.item_mvr, 1);
    sViewsWithIds.put(R.id.iv_mvr, 2);
    sViewsWithIds.put(R.id.tv_title_mvr, 3);
    sViewsWithIds.put(R.id.tv_des, 4);
    sViewsWithIds.put(R.id.bt_detail_mvr, 5);
    sViewsWithIds.put(R.id.ll_space_mvr, 6);
  }

  public FrmPostMvrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FrmPostMvrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order: btDetailMvr from slot 5 first, and rlmain, fifth,
    // from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // rlmain is the root, so its tag is cleared here before setRootTag records this binding on it.
    this.rlmain.setTag(null);
    setRootTag(root);
    // Moves the dirty flag from its initial all-ones value to 0x1, so hasPendingBindings is true
    // until executeBindings runs.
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
    // Nothing is stored; true is returned for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the only effect.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vars
    flag mapping end*/
}
