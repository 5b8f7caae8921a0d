/*
 * Gives typed access to the views of the frm_photo layout: each public final field holds one view,
 * set once by the protected constructor and never reassigned. Callers get an instance from the
 * static inflate overloads, which inflate R.layout.frm_photo through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so each path ends in one of two library calls. FrmPhotoBindingImpl finds the
 * concrete views and passes them in.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;

import io.github.galbeto.expandable_textview.ExpandableTextView;

/**
 * Abstract, with a protected constructor, so a subclass must locate the views and hand them over;
 * callers only read the fields.
 */
public abstract class FrmPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CardView btBack;

  @NonNull
  public final ImageView btBackTb;

  @NonNull
  public final CardView btBm;

  @NonNull
  public final ImageView btFull;

  @NonNull
  public final CardView btShare;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final LinearLayoutCompat llShowMore;

  @NonNull
  public final LinearLayoutCompat llTb;

  @NonNull
  public final RecyclerView rcvRelated;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final NestedScrollView scv;

  @NonNull
  public final SkeletonLayout sklRelated;

  @NonNull
  public final TabLayout tabSlider;

  @NonNull
  public final ExpandableTextView tvDes;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTb;

  @NonNull
  public final ViewPager vpImg;

  /**
   * _localFieldCount goes straight to ViewDataBinding; FrmPhotoBindingImpl passes 0. Several
   * parameters share a type (six TextViews, three CardViews, three ImageViews), so a subclass that
   * passes them in the wrong order still compiles and puts views in the wrong fields; order must
   * match this list exactly.
   */
  protected FrmPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, ImageView btBackTb, CardView btBm, ImageView btFull, CardView btShare,
      ImageView ic, LinearLayoutCompat llShowMore, LinearLayoutCompat llTb, RecyclerView rcvRelated,
      RecyclerView rcvTag, NestedScrollView scv, SkeletonLayout sklRelated, TabLayout tabSlider,
      ExpandableTextView tvDes, TextView tvDomain, TextView tvEditor, TextView tvReporter,
      TextView tvTime, TextView tvTitle, TextView tvTitleTb, ViewPager vpImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBackTb = btBackTb;
    this.btBm = btBm;
    this.btFull = btFull;
    this.btShare = btShare;
    this.ic = ic;
    this.llShowMore = llShowMore;
    this.llTb = llTb;
    this.rcvRelated = rcvRelated;
    this.rcvTag = rcvTag;
    this.scv = scv;
    this.sklRelated = sklRelated;
    this.tabSlider = tabSlider;
    this.tvDes = tvDes;
    this.tvDomain = tvDomain;
    this.tvEditor = tvEditor;
    this.tvReporter = tvReporter;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTb = tvTitleTb;
    this.vpImg = vpImg;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params and the caller attaches the view.
   */
  @NonNull
  public static FrmPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return FrmPhotoBinding, so no cast is
    // needed here.
    return ViewDataBinding.<FrmPhotoBinding>inflateInternal(inflater, R.layout.frm_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root view and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FrmPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrmPhotoBinding>inflateInternal(inflater, R.layout.frm_photo, null, false, component);
  }

  /**
   * Precondition: view must be the root of a tree inflated from frm_photo, since that layout id is
   * what selects the binding class.
   */
  public static FrmPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.frm_photo mapping to a FrmPhotoBinding subclass.
    return (FrmPhotoBinding)bind(component, view, R.layout.frm_photo);
  }
}
