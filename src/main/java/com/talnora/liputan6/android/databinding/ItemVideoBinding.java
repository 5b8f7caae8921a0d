/*
 * Declares the typed view references of the video card layout and the static ways to get a binding
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_video,
 * and every bind overload ends in the library's bind with the same layout id, so the library picks
 * the concrete class. The fields are final and set once by the protected constructor, which a
 * subclass calls with the views it found in the inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of R.layout.item_video, the video card. rlItem is the root. llItem, cvImg and
 * btPlay sit in LinearLayoutCompat parents, because VideoAdapter gives them
 * LinearLayoutCompat.LayoutParams.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBookmark;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final LinearLayoutCompat rlItem;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters after _localFieldCount follow the alphabetical order of the field names, and a
   * subclass must pass each view in that position. Views of the same type, such as the three
   * ImageViews, would be swapped without any compile error if misordered.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBookmark, ImageView btPlay, CardView cvImg, View divider, ImageView iv,
      LinearLayoutCompat llCategory, LinearLayoutCompat llItem, LinearLayoutCompat llText,
      LinearLayoutCompat rlItem, RelativeLayout rlTime, TextView tvCategory, TextView tvTime,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track. The item_video
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBookmark = btBookmark;
    this.btPlay = btPlay;
    this.cvImg = cvImg;
    this.divider = divider;
    this.iv = iv;
    this.llCategory = llCategory;
    this.llItem = llItem;
    this.llText = llText;
    this.rlItem = rlItem;
    this.rlTime = rlTime;
    this.tvCategory = tvCategory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card is not attached to anything and gets no container layout parameters
    // until a caller adds it.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_video layout. The library's result is cast to this
    // type.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
