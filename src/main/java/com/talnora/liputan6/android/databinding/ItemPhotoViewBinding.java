/*
 * Gives typed access to the card and image views of the photo thumbnail layout and creates
 * bindings for R.layout.item_photo_view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views it found through the
 * constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of R.layout.item_photo_view, one thumbnail of the photo strip. cv carries the
 * selection stroke as its foreground.
 */
public abstract class ItemPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iv;

  /**
   * The views arrive already found in the inflated tree; being final, cv and iv keep pointing at
   * the same views for the whole life of the binding.
   */
  protected ItemPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.iv = iv;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoViewBinding>inflateInternal(inflater, R.layout.item_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ItemPhotoViewBinding>inflateInternal(inflater, R.layout.item_photo_view, null, false, component);
  }

  public static ItemPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_photo_view tree.
    return (ItemPhotoViewBinding)bind(component, view, R.layout.item_photo_view);
  }
}
