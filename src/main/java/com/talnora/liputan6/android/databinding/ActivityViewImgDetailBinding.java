/*
 * Gives typed access to the two views of the single-image detail layout. The inflate overloads
 * build the tree from R.layout.activity_view_img_detail, and the bind overloads wrap an existing
 * one. In each case ViewDataBinding yields a concrete subclass that passes the found views to the
 * protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of activity_view_img_detail: one full-screen image and the close button. Each
 * field is assigned once in the constructor and is non-null.
 */
public abstract class ActivityViewImgDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView iv;

  /**
   * btBack and iv are both ImageViews. Swapping them at the call site still compiles, and each
   * field then refers to the other view.
   */
  protected ActivityViewImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBack, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.iv = iv;
  }

  @NonNull
  public static ActivityViewImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<ActivityViewImgDetailBinding>inflateInternal(inflater, R.layout.activity_view_img_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout parameters.
    return ViewDataBinding.<ActivityViewImgDetailBinding>inflateInternal(inflater, R.layout.activity_view_img_detail, null, false, component);
  }

  @NonNull
  public static ActivityViewImgDetailBinding bind(@NonNull View view) {
    // view must be the root of an activity_view_img_detail inflated through data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewImgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to this type.
    return (ActivityViewImgDetailBinding)bind(component, view, R.layout.activity_view_img_detail);
  }
}
