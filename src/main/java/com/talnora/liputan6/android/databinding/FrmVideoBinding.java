/*
 * Holds direct references to the seventeen views of the frm_video layout and supplies static
 * factories that build them. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind, both with R.layout.frm_video. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). FrmVideoBindingImpl
 * fills the constructor arguments from its slot array, so the parameter order here must stay
 * aligned with its casts.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;

import io.github.galbeto.expandable_textview.ExpandableTextView;

public abstract class FrmVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardView btBack;

  @NonNull
  public final CardView btBm;

  @NonNull
  public final CardView btShare;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView ivBm;

  @NonNull
  public final LinearLayoutCompat llShowMore;

  @NonNull
  public final RecyclerView rcvRelated;

  @NonNull
  public final RecyclerView rcvTag;

  /**
   * Filled from slot 1, which has no entry in the Impl's id map; the Impl clears this view's tag
   * once it has been mapped.
   */
  @NonNull
  public final ShimmerFrameLayout sklDetail;

  @NonNull
  public final ShimmerFrameLayout sklRelated;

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

  /**
   * Filled from slot 2, the slot mapped to R.id.wv_video.
   */
  @NonNull
  public final VideoEnabledWebView wvVideo;

  /**
   * Stores each view unchanged. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields, and FrmVideoBindingImpl passes 0.
   */
  protected FrmVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, CardView btBm, CardView btShare, ImageView ic, ImageView ivBm,
      LinearLayoutCompat llShowMore, RecyclerView rcvRelated, RecyclerView rcvTag,
      ShimmerFrameLayout sklDetail, ShimmerFrameLayout sklRelated, ExpandableTextView tvDes,
      TextView tvDomain, TextView tvEditor, TextView tvReporter, TextView tvTime, TextView tvTitle,
      VideoEnabledWebView wvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBm = btBm;
    this.btShare = btShare;
    this.ic = ic;
    this.ivBm = ivBm;
    this.llShowMore = llShowMore;
    this.rcvRelated = rcvRelated;
    this.rcvTag = rcvTag;
    this.sklDetail = sklDetail;
    this.sklRelated = sklRelated;
    this.tvDes = tvDes;
    this.tvDomain = tvDomain;
    this.tvEditor = tvEditor;
    this.tvReporter = tvReporter;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.wvVideo = wvVideo;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. When root is null, LayoutInflater
   * has no parent to resolve the top view's layout params against.
   */
  @NonNull
  public static FrmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmVideoBinding>inflateInternal(inflater, R.layout.frm_video, root, attachToRoot, component);
  }

  @NonNull
  public static FrmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmVideoBinding>inflateInternal(inflater, R.layout.frm_video, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from frm_video, using the default component.
   */
  public static FrmVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type; the layout id tells the library which binding to
    // build for the view.
    return (FrmVideoBinding)bind(component, view, R.layout.frm_video);
  }
}
