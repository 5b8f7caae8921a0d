/*
 * Exposes the twelve views with ids of the photo card layout as typed final fields and provides
 * static factories for the binding. Every inflate overload ends in inflateInternal with
 * R.layout.item_photo, and every bind overload ends in the static ViewDataBinding bind with the
 * same id, the overloads without a component using DataBindingUtil.getDefaultComponent(). The
 * protected constructor does nothing but store the views the subclass found, so it performs no
 * null or type checks of its own.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of R.layout.item_photo, the photo-post card: category, title, up to three
 * thumbnails with a "+N" count over the third, time and bookmark button.
 */
public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBookmark;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvOtherImg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order used by the
   * subclass, so each caller must match views to names.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBookmark, ConstraintLayout clImg, View divider, ImageView iv1, ImageView iv2,
      ImageView iv3, LinearLayoutCompat llCategory, RelativeLayout rlTime, TextView tvCategory,
      TextView tvOtherImg, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBookmark = btBookmark;
    this.clImg = clImg;
    this.divider = divider;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llCategory = llCategory;
    this.rlTime = rlTime;
    this.tvCategory = tvCategory;
    this.tvOtherImg = tvOtherImg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false only takes root's layout parameters for the
    // returned view.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card comes back detached, and the caller is left to add it to a
    // container.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, so view should be the root of an item_photo layout for the
    // cast.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
