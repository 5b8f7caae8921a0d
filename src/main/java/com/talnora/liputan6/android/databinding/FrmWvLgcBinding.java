/*
 * Holds the nineteen views of the frm_wv_lgc layout and offers static factories for that layout.
 * The views include a NestedScrollView, a RelativeLayout around a VideoEnabledWebView, a
 * RecyclerView and two plain View fields. Inflating goes through ViewDataBinding.inflateInternal
 * and binding through ViewDataBinding.bind, both with R.layout.frm_wv_lgc. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). FrmWvLgcBindingImpl feeds the
 * constructor from its slot array, so the parameter order here and its casts must stay aligned.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;

public abstract class FrmWvLgcBinding extends ViewDataBinding {
  @NonNull
  public final CardView btBack;

  @NonNull
  public final CardView btShowMore;

  @NonNull
  public final ImageView icSwipeMore;

  /**
   * Filled from slot 13, mapped from R.id.ic_swpie.
   */
  @NonNull
  public final ImageView icSwpie;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llBot;

  @NonNull
  public final LinearLayoutCompat llInfoAuthor;

  @NonNull
  public final LinearLayoutCompat llShowMore;

  /**
   * Filled from slot 0, the only slot the Impl finds without an id entry; it is also the view
   * whose tag the Impl clears.
   */
  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final RecyclerView rcvAuthor;

  @NonNull
  public final RelativeLayout rlWv;

  /**
   * space and spaceMore are plain View instances, filled from slots 14 and 18.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View spaceMore;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvSrcImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoEnabledWebView webRead;

  /**
   * Stores each argument unchanged. _localFieldCount goes to ViewDataBinding, and the Impl passes
   * 0, so no fields are observed.
   */
  protected FrmWvLgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, CardView btShowMore, ImageView icSwipeMore, ImageView icSwpie, ImageView iv,
      LinearLayoutCompat llBot, LinearLayoutCompat llInfoAuthor, LinearLayoutCompat llShowMore,
      NestedScrollView nsc, RecyclerView rcvAuthor, RelativeLayout rlWv, View space, View spaceMore,
      TextView tvCategory, TextView tvDateTime, TextView tvDomain, TextView tvSrcImg,
      TextView tvTitle, VideoEnabledWebView webRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btShowMore = btShowMore;
    this.icSwipeMore = icSwipeMore;
    this.icSwpie = icSwpie;
    this.iv = iv;
    this.llBot = llBot;
    this.llInfoAuthor = llInfoAuthor;
    this.llShowMore = llShowMore;
    this.nsc = nsc;
    this.rcvAuthor = rcvAuthor;
    this.rlWv = rlWv;
    this.space = space;
    this.spaceMore = spaceMore;
    this.tvCategory = tvCategory;
    this.tvDateTime = tvDateTime;
    this.tvDomain = tvDomain;
    this.tvSrcImg = tvSrcImg;
    this.tvTitle = tvTitle;
    this.webRead = webRead;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. root may be null, and then
   * LayoutInflater has no parent to resolve the top view's layout params against.
   */
  @NonNull
  public static FrmWvLgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmWvLgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmWvLgcBinding>inflateInternal(inflater, R.layout.frm_wv_lgc, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and attachToRoot false, with the default component.
   */
  @NonNull
  public static FrmWvLgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmWvLgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrmWvLgcBinding>inflateInternal(inflater, R.layout.frm_wv_lgc, null, false, component);
  }

  /**
   * Wraps an already inflated frm_wv_lgc view, using the default component.
   */
  public static FrmWvLgcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmWvLgcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding to this type; the layout id tells the library which binding class to
    // build.
    return (FrmWvLgcBinding)bind(component, view, R.layout.frm_wv_lgc);
  }
}
