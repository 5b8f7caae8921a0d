/*
 * Exposes fourteen views of the frm_profile layout as public final fields, each set once by the
 * protected constructor and never reassigned. The static inflate overloads inflate
 * R.layout.frm_profile through ViewDataBinding.inflateInternal, while bind wraps a view already
 * inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so each path ends in one of
 * two library calls. A subclass supplies the concrete views by calling the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talnora.liputan6.android.R;

/**
 * Abstract with a protected constructor, so only a subclass can provide the views; callers only
 * read the fields.
 */
public abstract class FrmProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btEditPf;

  @NonNull
  public final ImageView btMode;

  @NonNull
  public final ImageView btSetting;

  @NonNull
  public final AppCompatButton btToLogin;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llNoBm;

  @NonNull
  public final RecyclerView rcvBm;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlNonLogin;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  /**
   * Four ImageView, three LinearLayoutCompat, two RelativeLayout and two TextView parameters share
   * types, so a subclass passing them out of order still compiles and fills the wrong fields; the
   * order must match this list.
   */
  protected FrmProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btEditPf, ImageView btMode, ImageView btSetting, AppCompatButton btToLogin,
      ImageView ivAlert, ImageView ivAvatar, LinearLayoutCompat llInfo, LinearLayoutCompat llNoBm,
      RecyclerView rcvBm, RelativeLayout rlLogin, RelativeLayout rlNonLogin,
      SwipeRefreshLayout swRefresh, TextView tvName, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEditPf = btEditPf;
    this.btMode = btMode;
    this.btSetting = btSetting;
    this.btToLogin = btToLogin;
    this.ivAlert = ivAlert;
    this.ivAvatar = ivAvatar;
    this.llInfo = llInfo;
    this.llNoBm = llNoBm;
    this.rcvBm = rcvBm;
    this.rlLogin = rlLogin;
    this.rlNonLogin = rlNonLogin;
    this.swRefresh = swRefresh;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FrmProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return FrmProfileBinding, so no cast is
    // needed here.
    return ViewDataBinding.<FrmProfileBinding>inflateInternal(inflater, R.layout.frm_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view and its layout params
   * are not resolved against a container.
   */
  @NonNull
  public static FrmProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmProfileBinding>inflateInternal(inflater, R.layout.frm_profile, null, false, component);
  }

  /**
   * Precondition: view must be the root of a tree inflated from frm_profile, since that layout id
   * is what selects the binding class.
   */
  public static FrmProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.frm_profile mapping to a FrmProfileBinding subclass.
    return (FrmProfileBinding)bind(component, view, R.layout.frm_profile);
  }
}
