/*
 * Holds typed references to the views of the activity_category_personal layout, including three
 * lists, a progress bar and two text views, and exposes static inflate and bind factories.
 * Overloads without a component pass DataBindingUtil's default component to the form that takes
 * one. That form calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The library builds the concrete subclass, which passes the located views to the
 * protected constructor to set the final fields once.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;

/**
 * Abstract because the library provides the concrete class; btSave is a CardView here, not a
 * button, so click handling attaches to the card.
 */
public abstract class ActivityCategoryPersonalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final CardView btSave;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llBt;

  @NonNull
  public final ProgressBar pbLoadCate;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNoteCate;

  @NonNull
  public final TextView tvNoteTopic;

  /**
   * rcvCategory, rcvSelected and rcvTag share a type, as do tvNoteCate and tvNoteTopic. A mismatch
   * between this order and the subclass's arguments would compile yet attach adapters or text to
   * the wrong view.
   */
  protected ActivityCategoryPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btBack, CardView btSave, View line,
      LinearLayoutCompat llBt, ProgressBar pbLoadCate, RecyclerView rcvCategory,
      RecyclerView rcvSelected, RecyclerView rcvTag, RelativeLayout rlTop, TextView tvNoteCate,
      TextView tvNoteTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btSave = btSave;
    this.line = line;
    this.llBt = llBt;
    this.pbLoadCate = pbLoadCate;
    this.rcvCategory = rcvCategory;
    this.rcvSelected = rcvSelected;
    this.rcvTag = rcvTag;
    this.rlTop = rlTop;
    this.tvNoteCate = tvNoteCate;
    this.tvNoteTopic = tvNoteTopic;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityCategoryPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_category_personal picks both the layout to inflate and the binding class
    // the library returns.
    return ViewDataBinding.<ActivityCategoryPersonalBinding>inflateInternal(inflater, R.layout.activity_category_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params until it is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryPersonalBinding>inflateInternal(inflater, R.layout.activity_category_personal, null, false, component);
  }

  /**
   * Use on a view already inflated from activity_category_personal, since the lookup below is
   * keyed by that id.
   */
  public static ActivityCategoryPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCategoryPersonalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view under R.layout.activity_category_personal and narrows the
    // general ViewDataBinding result to this type.
    return (ActivityCategoryPersonalBinding)bind(component, view, R.layout.activity_category_personal);
  }
}
