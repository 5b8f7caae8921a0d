/*
 * Exposes seven views of the frm_post_mvr layout as public final fields, set once by the protected
 * constructor; unlike the other bindings here, the layout root itself is one of them, rlmain. The
 * static inflate overloads inflate R.layout.frm_post_mvr through ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from that layout. Overloads without a component forward
 * to the deprecated ones with DataBindingUtil.getDefaultComponent(). FrmPostMvrBindingImpl
 * supplies the views.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class FrmPostMvrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btDetailMvr;

  @NonNull
  public final ConstraintLayout itemMvr;

  @NonNull
  public final AppCompatImageView ivMvr;

  @NonNull
  public final LinearLayoutCompat llSpaceMvr;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitleMvr;

  /**
   * rlmain receives the root view, slot 0 in FrmPostMvrBindingImpl, rather than an id-mapped
   * child. The two AppCompatTextView parameters share a type, so swapping tvDes and tvTitleMvr
   * would still compile; order must match this list.
   */
  protected FrmPostMvrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btDetailMvr, ConstraintLayout itemMvr, AppCompatImageView ivMvr,
      LinearLayoutCompat llSpaceMvr, RelativeLayout rlmain, AppCompatTextView tvDes,
      AppCompatTextView tvTitleMvr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetailMvr = btDetailMvr;
    this.itemMvr = itemMvr;
    this.ivMvr = ivMvr;
    this.llSpaceMvr = llSpaceMvr;
    this.rlmain = rlmain;
    this.tvDes = tvDes;
    this.tvTitleMvr = tvTitleMvr;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FrmPostMvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmPostMvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return FrmPostMvrBinding without a cast.
    return ViewDataBinding.<FrmPostMvrBinding>inflateInternal(inflater, R.layout.frm_post_mvr, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned view, which is also rlmain.
   */
  @NonNull
  public static FrmPostMvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmPostMvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmPostMvrBinding>inflateInternal(inflater, R.layout.frm_post_mvr, null, false, component);
  }

  /**
   * Precondition: view must be the root of a tree inflated from frm_post_mvr, since that layout id
   * selects the binding class.
   */
  public static FrmPostMvrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmPostMvrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrmPostMvrBinding)bind(component, view, R.layout.frm_post_mvr);
  }
}
