/*
 * Exposes the six id-bearing views of the frm_post_lgc layout as public final fields, set once by
 * the protected constructor. The static inflate overloads inflate R.layout.frm_post_lgc through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 * Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). FrmPostLgcBindingImpl locates the views and passes them
 * in.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class FrmPostLgcBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btDetailLgc;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView ivLgc;

  @NonNull
  public final LinearLayoutCompat llSpaceLgc;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The two AppCompatImageView and two AppCompatTextView parameters share types, so swapped
   * arguments still compile; a subclass must pass views in this exact order.
   */
  protected FrmPostLgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btDetailLgc, AppCompatImageView imgLogo, AppCompatImageView ivLgc,
      LinearLayoutCompat llSpaceLgc, AppCompatTextView tvDes, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetailLgc = btDetailLgc;
    this.imgLogo = imgLogo;
    this.ivLgc = ivLgc;
    this.llSpaceLgc = llSpaceLgc;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FrmPostLgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmPostLgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return FrmPostLgcBinding without a cast.
    return ViewDataBinding.<FrmPostLgcBinding>inflateInternal(inflater, R.layout.frm_post_lgc, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static FrmPostLgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmPostLgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmPostLgcBinding>inflateInternal(inflater, R.layout.frm_post_lgc, null, false, component);
  }

  /**
   * Precondition: view must be the root of a tree inflated from frm_post_lgc, since that layout id
   * selects the binding class.
   */
  public static FrmPostLgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmPostLgcBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrmPostLgcBinding)bind(component, view, R.layout.frm_post_lgc);
  }
}
