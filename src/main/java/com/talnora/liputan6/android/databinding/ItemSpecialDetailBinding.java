/*
 * Gives typed access to the item_special_detail layout and holds its single variable, a
 * DataMaverick kept in mVM. The views fall into two groups: a detail header with a background
 * image, a blur overlay, a thumbnail card and a swipe icon, and a related block with itemLgc and
 * itemMvr variants, each with its own image and detail button. Callers inflate or bind the layout
 * through the static overloads and then call setVM, which a subclass implements. getVM only reads
 * the stored field. Every view field is final and is set once in the constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.DataMaverick;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of R.layout.item_special_detail plus the DataMaverick variable VM. The page
 * is either the detail header (itemDetail) or a related post (rlRelated, in its legacy or
 * non-legacy look).
 */
public abstract class ItemSpecialDetailBinding extends ViewDataBinding {
  /**
   * A BlurView from the eightbitlab blurview library; this binding does no blur setup of its own.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * Detail button of the itemLgc variant; the binding sets no click listeners, so any handling is
   * attached by the code that holds it.
   */
  @NonNull
  public final LinearLayout btDetailLgc;

  /**
   * Detail button of the itemMvr variant, which likewise has no listener set here.
   */
  @NonNull
  public final LinearLayout btDetailMvr;

  @NonNull
  public final CardView cvThumbnail;

  /**
   * Container of the detail header group; it is held beside rlRelated, which holds the related
   * group.
   */
  @NonNull
  public final RelativeLayout itemDetail;

  @NonNull
  public final ConstraintLayout itemLgc;

  @NonNull
  public final ConstraintLayout itemMvr;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLgc;

  @NonNull
  public final AppCompatImageView ivMvr;

  @NonNull
  public final ImageView ivSwipe;

  @NonNull
  public final RelativeLayout rlRelated;

  /**
   * Description text. It has an id, so it is public here, while the title views are reached only
   * inside the subclass.
   */
  @NonNull
  public final TextView tvDes;

  @Bindable
  protected DataMaverick mVM;

  /**
   * The views come in alphabetical order of field name, and a subclass must pass them in exactly
   * this order.
   */
  protected ItemSpecialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, LinearLayout btDetailLgc, LinearLayout btDetailMvr, CardView cvThumbnail,
      RelativeLayout itemDetail, ConstraintLayout itemLgc, ConstraintLayout itemMvr, ImageView iv,
      ImageView ivBg, AppCompatImageView ivLgc, AppCompatImageView ivMvr, ImageView ivSwipe,
      RelativeLayout rlRelated, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btDetailLgc = btDetailLgc;
    this.btDetailMvr = btDetailMvr;
    this.cvThumbnail = cvThumbnail;
    this.itemDetail = itemDetail;
    this.itemLgc = itemLgc;
    this.itemMvr = itemMvr;
    this.iv = iv;
    this.ivBg = ivBg;
    this.ivLgc = ivLgc;
    this.ivMvr = ivMvr;
    this.ivSwipe = ivSwipe;
    this.rlRelated = rlRelated;
    this.tvDes = tvDes;
  }

  /**
   * An implementation stores the value and schedules a rebind, so the title and description views
   * follow it.
   */
  public abstract void setVM(@Nullable DataMaverick VM);

  @Nullable
  public DataMaverick getVM() {
    // Returns the stored object as it is, which is null before any setVM call or after
    // setVM(null).
    return mVM;
  }

  @NonNull
  public static ItemSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, LayoutInflater takes layout params for the new view from it;
    // attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialDetailBinding>inflateInternal(inflater, R.layout.item_special_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialDetailBinding>inflateInternal(inflater, R.layout.item_special_detail, null, false, component);
  }

  public static ItemSpecialDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_special_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpecialDetailBinding)bind(component, view, R.layout.item_special_detail);
  }
}
