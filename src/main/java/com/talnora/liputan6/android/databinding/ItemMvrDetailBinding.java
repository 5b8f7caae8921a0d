/*
 * Declares the typed view holder for the item_mvr_detail layout, with one public final field per
 * view that has an id plus a bindable DataMaverick slot. Every static inflate and bind overload
 * ends in the data binding library with the same layout resource. The library builds the concrete
 * subclass and passes the located views to the protected constructor. Callers inflate or bind
 * once, then hand a DataMaverick to setVM, and the subclass copies its strings into the text
 * views. The fields are fixed at construction, so a holder stays tied to the view tree it was
 * created from.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.model.DataMaverick;

/**
 * Callers hold this type and reach views through its fields, while setVM and the binding pass are
 * left to the subclass that knows which views show which values.
 */
public abstract class ItemMvrDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btDetailLgc;

  @NonNull
  public final LinearLayout btDetailMvr;

  @NonNull
  public final TextView btViewAll;

  @NonNull
  public final TextView btViewDes;

  @NonNull
  public final RelativeLayout firstItem;

  @NonNull
  public final ImageView icSwipeFirst;

  @NonNull
  public final ImageView icSwipeOther;

  @NonNull
  public final ImageView icSwipeVideo;

  @NonNull
  public final RelativeLayout itemFoto;

  @NonNull
  public final ConstraintLayout itemLgc;

  @NonNull
  public final ConstraintLayout itemMvr;

  @NonNull
  public final ConstraintLayout itemVideo;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivLgc;

  @NonNull
  public final AppCompatImageView ivMvr;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivPlh;

  @NonNull
  public final LinearLayoutCompat llFirstBot;

  @NonNull
  public final LinearLayoutCompat llSpaceDetail;

  @NonNull
  public final LinearLayoutCompat llSpaceLgc;

  @NonNull
  public final LinearLayoutCompat llSpaceMvr;

  @NonNull
  public final LinearLayoutCompat llSpaceVideo;

  @NonNull
  public final ConstraintLayout otherItem;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final RelativeLayout rlSrcArticle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesVideo;

  @NonNull
  public final TextView tvSrc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleLgc;

  @NonNull
  public final AppCompatTextView tvTitleMvr;

  @NonNull
  public final VideoEnabledWebView webRead;

  @NonNull
  public final VideoEnabledWebView wvVideo;

  /**
   * The DataMaverick last handed to setVM, which is null until then or after null is set. The
   * subclass reads it once per binding pass and once in each text write-back listener.
   */
  @Bindable
  protected DataMaverick mVM;

  /**
   * Receives views the library already found in the inflated tree, in the same order as the
   * fields. _localFieldCount is the number of observed model fields the base class makes room for.
   */
  protected ItemMvrDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btDetailLgc, LinearLayout btDetailMvr, TextView btViewAll, TextView btViewDes,
      RelativeLayout firstItem, ImageView icSwipeFirst, ImageView icSwipeOther,
      ImageView icSwipeVideo, RelativeLayout itemFoto, ConstraintLayout itemLgc,
      ConstraintLayout itemMvr, ConstraintLayout itemVideo, ImageView ivFirst, AppCompatImageView ivLgc,
      AppCompatImageView ivMvr, ImageView ivOther, ImageView ivPlh, LinearLayoutCompat llFirstBot,
      LinearLayoutCompat llSpaceDetail, LinearLayoutCompat llSpaceLgc, LinearLayoutCompat llSpaceMvr,
      LinearLayoutCompat llSpaceVideo, ConstraintLayout otherItem, RelativeLayout rlDetail,
      RelativeLayout rlLoading, RelativeLayout rlRelated, RelativeLayout rlSrcArticle, TextView tvDes,
      TextView tvDesVideo, TextView tvSrc, TextView tvTag, TextView tvTitle, AppCompatTextView tvTitleLgc,
      AppCompatTextView tvTitleMvr, VideoEnabledWebView webRead, VideoEnabledWebView wvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetailLgc = btDetailLgc;
    this.btDetailMvr = btDetailMvr;
    this.btViewAll = btViewAll;
    this.btViewDes = btViewDes;
    this.firstItem = firstItem;
    this.icSwipeFirst = icSwipeFirst;
    this.icSwipeOther = icSwipeOther;
    this.icSwipeVideo = icSwipeVideo;
    this.itemFoto = itemFoto;
    this.itemLgc = itemLgc;
    this.itemMvr = itemMvr;
    this.itemVideo = itemVideo;
    this.ivFirst = ivFirst;
    this.ivLgc = ivLgc;
    this.ivMvr = ivMvr;
    this.ivOther = ivOther;
    this.ivPlh = ivPlh;
    this.llFirstBot = llFirstBot;
    this.llSpaceDetail = llSpaceDetail;
    this.llSpaceLgc = llSpaceLgc;
    this.llSpaceMvr = llSpaceMvr;
    this.llSpaceVideo = llSpaceVideo;
    this.otherItem = otherItem;
    this.rlDetail = rlDetail;
    this.rlLoading = rlLoading;
    this.rlRelated = rlRelated;
    this.rlSrcArticle = rlSrcArticle;
    this.tvDes = tvDes;
    this.tvDesVideo = tvDesVideo;
    this.tvSrc = tvSrc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTitleLgc = tvTitleLgc;
    this.tvTitleMvr = tvTitleMvr;
    this.webRead = webRead;
    this.wvVideo = wvVideo;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views need not
   * change within this call; executePendingBindings forces the pass.
   */
  public abstract void setVM(@Nullable DataMaverick VM);

  /**
   * Returns the stored value unchanged, so it is null before the first setVM.
   */
  @Nullable
  public DataMaverick getVM() {
    return mVM;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only lends layout parameters
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemMvrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation against item_mvr_detail. The component is handed on to the binding
   * for any custom adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static ItemMvrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMvrDetailBinding>inflateInternal(inflater, R.layout.item_mvr_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemMvrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false, but with an explicit
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemMvrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMvrDetailBinding>inflateInternal(inflater, R.layout.item_mvr_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_mvr_detail instead of inflating a new tree.
   */
  public static ItemMvrDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library lookup is keyed by the item_mvr_detail layout id.
   */
  @Deprecated
  public static ItemMvrDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMvrDetailBinding)bind(component, view, R.layout.item_mvr_detail);
  }
}
