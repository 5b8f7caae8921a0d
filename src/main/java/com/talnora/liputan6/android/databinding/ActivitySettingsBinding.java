/*
 * Gives typed access to the views of the activity_settings layout. The inflate overloads build a
 * new view tree from that layout, and the bind overloads wrap a tree that already exists. Both
 * paths go through ViewDataBinding and end in a concrete subclass, whose constructor hands each
 * found view to this class's constructor, where it is stored in a final field. Overloads without a
 * component argument fill in DataBindingUtil's default component before delegating.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * One final reference per id'd view in activity_settings. Each rl_ field is a tappable row; llUser
 * holds the rows shown only to a signed-in user.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Five fields are AppCompatImageViews and seven are RelativeLayouts, so which view lands in
   * which field rests on argument order, not on type.
   */
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatImageView ivData;

  @NonNull
  public final AppCompatImageView ivPw;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivReview;

  @NonNull
  public final LinearLayoutCompat llUser;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlResetPw;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final TextView tvVersion;

  /**
   * A caller that swaps two arguments of the same type, such as rlData and rlDelete, still
   * compiles and silently stores the wrong view in each field.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btBack, AppCompatImageView ivData, AppCompatImageView ivPw,
      AppCompatImageView ivRate, AppCompatImageView ivReview, LinearLayoutCompat llUser,
      RelativeLayout rlClear, RelativeLayout rlData, RelativeLayout rlDelete,
      RelativeLayout rlLogout, RelativeLayout rlRate, RelativeLayout rlResetPw,
      RelativeLayout rlReview, TextView tvVersion) {
    // The base class keeps the component and root, and sizes its table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.ivData = ivData;
    this.ivPw = ivPw;
    this.ivRate = ivRate;
    this.ivReview = ivReview;
    this.llUser = llUser;
    this.rlClear = rlClear;
    this.rlData = rlData;
    this.rlDelete = rlDelete;
    this.rlLogout = rlLogout;
    this.rlRate = rlRate;
    this.rlResetPw = rlResetPw;
    this.rlReview = rlReview;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With it false, a non-null root only
    // supplies layout parameters and the tree stays detached.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no parent and no layout parameters
    // derived from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's own layout_ attributes are not turned into layout parameters.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Use this for a view tree that was already inflated elsewhere, rather than creating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
