/*
 * Lets callers reach the views of activity_home through final fields rather than id lookups. The
 * seventeen fields are filled once in the constructor and never reassigned. The class is abstract,
 * so instances come from the static methods. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated; all of
 * them fix the layout to R.layout.activity_home. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * One final reference per id'd view in activity_home: the two fragment containers and, for each
 * bottom menu item, its clickable area, the card behind the icon, the icon and the label.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btHome;

  @NonNull
  public final LinearLayout btProfile;

  @NonNull
  public final LinearLayout btQuickRead;

  @NonNull
  public final CardView cvExplore;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final CardView cvPf;

  @NonNull
  public final CardView cvQuickRead;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivExploreMn;

  @NonNull
  public final ImageView ivHomeMn;

  @NonNull
  public final ImageView ivProfileMn;

  @NonNull
  public final ImageView ivQuickReadMn;

  @NonNull
  public final TextView tvExploreMn;

  @NonNull
  public final TextView tvHomeMn;

  @NonNull
  public final TextView tvProfileMn;

  @NonNull
  public final TextView tvQuickReadMn;

  /**
   * The seventeen views come after the three ViewDataBinding arguments, in field order,
   * alphabetical by id. Several share a type (four CardViews, four ImageViews, four TextViews), so
   * a call with two of them swapped still compiles.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btHome, LinearLayout btProfile, LinearLayout btQuickRead, CardView cvExplore,
      CardView cvHome, CardView cvPf, CardView cvQuickRead, FrameLayout flDetail,
      FrameLayout flMain, ImageView ivExploreMn, ImageView ivHomeMn, ImageView ivProfileMn,
      ImageView ivQuickReadMn, TextView tvExploreMn, TextView tvHomeMn, TextView tvProfileMn,
      TextView tvQuickReadMn) {
    // Must come first; ViewDataBinding keeps the root view that getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btHome = btHome;
    this.btProfile = btProfile;
    this.btQuickRead = btQuickRead;
    this.cvExplore = cvExplore;
    this.cvHome = cvHome;
    this.cvPf = cvPf;
    this.cvQuickRead = cvQuickRead;
    this.flDetail = flDetail;
    this.flMain = flMain;
    this.ivExploreMn = ivExploreMn;
    this.ivHomeMn = ivHomeMn;
    this.ivProfileMn = ivProfileMn;
    this.ivQuickReadMn = ivQuickReadMn;
    this.tvExploreMn = tvExploreMn;
    this.tvHomeMn = tvHomeMn;
    this.tvProfileMn = tvProfileMn;
    this.tvQuickReadMn = tvQuickReadMn;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent: it ends in the overload below with root null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached root is attached by the caller, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_home rather than inflating a new one, using
   * the default component like the inflate forms.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
