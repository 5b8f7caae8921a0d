/*
 * Exposes typed, final references to the views of the special-content detail screen, along with
 * the static entry points that create them. inflate turns R.layout.activity_special_content_detail
 * into a view tree and a binding, while bind attaches a binding to a tree that already exists. In
 * both cases ViewDataBinding picks the concrete subclass, which locates the views and passes them
 * up through the protected constructor. The component-less overloads delegate to their
 * component-taking twins with DataBindingUtil's default component.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.talnora.liputan6.android.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of activity_special_content_detail. Each field is assigned once in the
 * constructor and is non-null. blurView is an eightbitlab BlurView laid over ivBg inside rlMain.
 */
public abstract class ActivitySpecialContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  /**
   * btBack is a CardView and btBackTb is an ImageView. They are separate views, so each needs its
   * own listener.
   */
  @NonNull
  public final CardView btBack;

  @NonNull
  public final ImageView btBackTb;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayoutCompat llTb;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SkeletonLayout skl;

  @NonNull
  public final TextView tvDes;

  /**
   * tvTitle and tvTitleTb are separate TextViews, so setting a title on one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTb;

  /**
   * Three parameters are ImageViews and three are TextViews. A subclass that swaps two of the same
   * type compiles but stores the wrong view, so the argument order must match the field list.
   */
  protected ActivitySpecialContentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, CardView btBack, ImageView btBackTb, ImageView iv,
      ImageView ivBg, LinearLayoutCompat llTb, NestedScrollView nsv, ProgressBar pbLoading,
      RecyclerView rcv, RelativeLayout rlMain, SkeletonLayout skl, TextView tvDes, TextView tvTitle,
      TextView tvTitleTb) {
    // Passes the component, root and observed-field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btBack = btBack;
    this.btBackTb = btBackTb;
    this.iv = iv;
    this.ivBg = ivBg;
    this.llTb = llTb;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.rcv = rcv;
    this.rlMain = rlMain;
    this.skl = skl;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvTitleTb = tvTitleTb;
  }

  @NonNull
  public static ActivitySpecialContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns it as this type.
    // attachToRoot decides whether the tree joins root or only takes layout parameters from it.
    return ViewDataBinding.<ActivitySpecialContentDetailBinding>inflateInternal(inflater, R.layout.activity_special_content_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes yield no layout parameters and the tree is
    // returned detached.
    return ViewDataBinding.<ActivitySpecialContentDetailBinding>inflateInternal(inflater, R.layout.activity_special_content_detail, null, false, component);
  }

  @NonNull
  public static ActivitySpecialContentDetailBinding bind(@NonNull View view) {
    // view must be the root of an activity_special_content_detail inflated through data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialContentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) is ViewDataBinding's lookup for an existing tree. The cast
    // holds only when that layout id maps to this type.
    return (ActivitySpecialContentDetailBinding)bind(component, view, R.layout.activity_special_content_detail);
  }
}
