/*
 * Holds the sixteen views of the item_article layout, along with a DataMaverick variable, and
 * supplies static factories that inflate or bind that layout. The views include four
 * ConstraintLayout sections (itemBrk, itemFeatured, itemLgc and itemMvr) and two RecyclerViews,
 * rcvBrkNews and rcvFtNews. The variable lives in mVM: setVM is left to a concrete subclass, and
 * getVM only reads the field back. Inflate overloads end in ViewDataBinding.inflateInternal and
 * bind overloads in ViewDataBinding.bind, both with R.layout.item_article. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.DataMaverick;

public abstract class ItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btDetailLgc;

  @NonNull
  public final LinearLayout btDetailMvr;

  @NonNull
  public final ImageView icSwipeUpBrk;

  @NonNull
  public final ImageView icSwipeUpFt;

  @NonNull
  public final ConstraintLayout itemBrk;

  @NonNull
  public final ConstraintLayout itemFeatured;

  @NonNull
  public final ConstraintLayout itemLgc;

  @NonNull
  public final ConstraintLayout itemMvr;

  @NonNull
  public final AppCompatImageView ivLgc;

  @NonNull
  public final AppCompatImageView ivMvr;

  @NonNull
  public final LinearLayoutCompat llList;

  @NonNull
  public final LinearLayoutCompat llListBrk;

  @NonNull
  public final LinearLayoutCompat llSpaceLgc;

  @NonNull
  public final LinearLayoutCompat llSpaceMvr;

  @NonNull
  public final RecyclerView rcvBrkNews;

  @NonNull
  public final RecyclerView rcvFtNews;

  @Bindable
  protected DataMaverick mVM;

  /**
   * Stores each view unchanged, in this fixed parameter order. mVM is not a parameter, so it
   * starts out null.
   */
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btDetailLgc, LinearLayout btDetailMvr, ImageView icSwipeUpBrk,
      ImageView icSwipeUpFt, ConstraintLayout itemBrk, ConstraintLayout itemFeatured,
      ConstraintLayout itemLgc, ConstraintLayout itemMvr, AppCompatImageView ivLgc,
      AppCompatImageView ivMvr, LinearLayoutCompat llList, LinearLayoutCompat llListBrk,
      LinearLayoutCompat llSpaceLgc, LinearLayoutCompat llSpaceMvr, RecyclerView rcvBrkNews,
      RecyclerView rcvFtNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetailLgc = btDetailLgc;
    this.btDetailMvr = btDetailMvr;
    this.icSwipeUpBrk = icSwipeUpBrk;
    this.icSwipeUpFt = icSwipeUpFt;
    this.itemBrk = itemBrk;
    this.itemFeatured = itemFeatured;
    this.itemLgc = itemLgc;
    this.itemMvr = itemMvr;
    this.ivLgc = ivLgc;
    this.ivMvr = ivMvr;
    this.llList = llList;
    this.llListBrk = llListBrk;
    this.llSpaceLgc = llSpaceLgc;
    this.llSpaceMvr = llSpaceMvr;
    this.rcvBrkNews = rcvBrkNews;
    this.rcvFtNews = rcvFtNews;
  }

  /**
   * Left to a concrete subclass; this class gives it no body.
   */
  public abstract void setVM(@Nullable DataMaverick VM);

  @Nullable
  public DataMaverick getVM() {
    return mVM;
  }

  /**
   * When root is non-null and attachToRoot is false, the parent still supplies layout params to
   * the top view without adding it to root.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's layout params are not resolved against a container.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, null, false, component);
  }

  /**
   * Wraps an existing item_article view, using the default component.
   */
  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding to this type; the layout id selects which binding the library builds
    // for view.
    return (ItemArticleBinding)bind(component, view, R.layout.item_article);
  }
}
