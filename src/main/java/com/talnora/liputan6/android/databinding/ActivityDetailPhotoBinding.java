/*
 * Ties each id'd view of activity_detail_photo to a final field, so callers use the fields rather
 * than findViewById. Besides plain image, text, card and layout views, the layout holds two
 * RecyclerViews, a NestedScrollView and a ShimmerFrameLayout from the Facebook shimmer library.
 * Those libraries must stay on the build path for this class to compile. Instances come only from
 * the static inflate and bind methods, and each is fixed to R.layout.activity_detail_photo. The
 * forms without a component use DataBindingUtil.getDefaultComponent().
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;

import io.github.galbeto.expandable_textview.ExpandableTextView;

/**
 * Holds the 22 views of activity_detail_photo. Each field is assigned once and is non-null.
 * tabSlider is a material TabLayout, tvDes an ExpandableTextView and vpImg an androidx ViewPager.
 */
public abstract class ActivityDetailPhotoBinding extends ViewDataBinding {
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
  public final ImageView ivBm;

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
  public final ShimmerFrameLayout sklDetail;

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
   * Takes the 22 views after the three ViewDataBinding arguments, in field order, alphabetical by
   * id. Several views share a type, such as the six TextViews, so a call with two of them swapped
   * still compiles but binds the wrong view.
   */
  protected ActivityDetailPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, ImageView btBackTb, CardView btBm, ImageView btFull, CardView btShare,
      ImageView ic, ImageView ivBm, LinearLayoutCompat llShowMore, LinearLayoutCompat llTb,
      RecyclerView rcvRelated, RecyclerView rcvTag, NestedScrollView scv,
      ShimmerFrameLayout sklDetail, TabLayout tabSlider, ExpandableTextView tvDes,
      TextView tvDomain, TextView tvEditor, TextView tvReporter, TextView tvTime, TextView tvTitle,
      TextView tvTitleTb, ViewPager vpImg) {
    // Must come first; ViewDataBinding stores the root view that getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBackTb = btBackTb;
    this.btBm = btBm;
    this.btFull = btFull;
    this.btShare = btShare;
    this.ic = ic;
    this.ivBm = ivBm;
    this.llShowMore = llShowMore;
    this.llTb = llTb;
    this.rcvRelated = rcvRelated;
    this.rcvTag = rcvTag;
    this.scv = scv;
    this.sklDetail = sklDetail;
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

  @NonNull
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null until DataBindingUtil.setDefaultComponent is called, and that
    // value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object; it goes to inflateInternal as given, along with the fixed
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root at once; false uses root only for layout params.
    return ViewDataBinding.<ActivityDetailPhotoBinding>inflateInternal(inflater, R.layout.activity_detail_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree, which the caller attaches, for
    // example by setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityDetailPhotoBinding>inflateInternal(inflater, R.layout.activity_detail_photo, null, false, component);
  }

  @NonNull
  public static ActivityDetailPhotoBinding bind(@NonNull View view) {
    // view must be the root of an activity_detail_photo inflated through data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for its Object-typed component; otherwise it matches bind(View).
   */
  @Deprecated
  public static ActivityDetailPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding from the view and the given layout id. The cast is
    // sound only when the view tree came from activity_detail_photo.
    return (ActivityDetailPhotoBinding)bind(component, view, R.layout.activity_detail_photo);
  }
}
