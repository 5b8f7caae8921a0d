/*
 * Exposes typed references to thirty views of activity_detail_text, among them a
 * CoordinatorLayout, a NestedScrollView, two RecyclerViews, a ShimmerFrameLayout and a
 * VideoEnabledWebView. It also offers static ways to inflate that layout or attach to an existing
 * hierarchy. Every inflate overload ends in inflateInternal with the layout resource, while bind
 * wraps views that already exist. The overloads without a component pass DataBindingUtil's default
 * one, and a subclass fills the fields through the protected constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;

public abstract class ActivityDetailTextBinding extends ViewDataBinding {
  @NonNull
  public final CardView btBack;

  @NonNull
  public final ImageView btBackTb;

  @NonNull
  public final LinearLayoutCompat btBm;

  @NonNull
  public final ImageView btFull;

  @NonNull
  public final LinearLayoutCompat btHome;

  @NonNull
  public final CardView btMode;

  @NonNull
  public final ImageView btModeTb;

  @NonNull
  public final LinearLayoutCompat btShare;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBm;

  @NonNull
  public final ImageView ivMode;

  /**
   * Typed only as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llBot;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llTb;

  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final RecyclerView rcvRelated;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final RelativeLayout rlWv;

  @NonNull
  public final ShimmerFrameLayout sklDetail;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvImgSrc;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTb;

  /**
   * Uses the app's own web view class, so the layout must declare that class for the subclass's
   * cast to succeed.
   */
  @NonNull
  public final VideoEnabledWebView webRead;

  /**
   * The parameters are in alphabetical order and must be passed that way. Many share a type, so a
   * mix-up compiles and binds the wrong view.
   */
  protected ActivityDetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, ImageView btBackTb, LinearLayoutCompat btBm, ImageView btFull,
      LinearLayoutCompat btHome, CardView btMode, ImageView btModeTb, LinearLayoutCompat btShare,
      CoordinatorLayout clMain, ImageView iv, ImageView ivBm, ImageView ivMode, View line,
      LinearLayoutCompat llBot, LinearLayoutCompat llContent, LinearLayoutCompat llTb,
      NestedScrollView nsc, RecyclerView rcvRelated, RecyclerView rcvTag, RelativeLayout rlWv,
      ShimmerFrameLayout sklDetail, TextView tvCategory, TextView tvDomain, TextView tvEditor,
      TextView tvImgSrc, TextView tvReporter, TextView tvTime, TextView tvTitle, TextView tvTitleTb,
      VideoEnabledWebView webRead) {
    // The base tracks _localFieldCount observable fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBackTb = btBackTb;
    this.btBm = btBm;
    this.btFull = btFull;
    this.btHome = btHome;
    this.btMode = btMode;
    this.btModeTb = btModeTb;
    this.btShare = btShare;
    this.clMain = clMain;
    this.iv = iv;
    this.ivBm = ivBm;
    this.ivMode = ivMode;
    this.line = line;
    this.llBot = llBot;
    this.llContent = llContent;
    this.llTb = llTb;
    this.nsc = nsc;
    this.rcvRelated = rcvRelated;
    this.rcvTag = rcvTag;
    this.rlWv = rlWv;
    this.sklDetail = sklDetail;
    this.tvCategory = tvCategory;
    this.tvDomain = tvDomain;
    this.tvEditor = tvEditor;
    this.tvImgSrc = tvImgSrc;
    this.tvReporter = tvReporter;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTb = tvTitleTb;
    this.webRead = webRead;
  }

  @NonNull
  public static ActivityDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. The inflated root is attached to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_detail_text and returns the binding the base builds for it.
    return ViewDataBinding.<ActivityDetailTextBinding>inflateInternal(inflater, R.layout.activity_detail_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the hierarchy comes back unattached.
    return ViewDataBinding.<ActivityDetailTextBinding>inflateInternal(inflater, R.layout.activity_detail_text, null, false, component);
  }

  @NonNull
  public static ActivityDetailTextBinding bind(@NonNull View view) {
    // Wraps an already inflated hierarchy instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_detail_text. The layout id lets the
    // base select the matching binding.
    return (ActivityDetailTextBinding)bind(component, view, R.layout.activity_detail_text);
  }
}
