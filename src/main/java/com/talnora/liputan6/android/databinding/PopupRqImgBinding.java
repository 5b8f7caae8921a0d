/*
 * Holds typed references to the popup_rq_img layout's access button and close card. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.popup_rq_img. The bind
 * overloads wrap a tree that already holds that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the subclass passes the views to the protected
 * constructor in field order.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class PopupRqImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btAccess;

  /**
   * Close control is a CardView, not a button, so the whole card can take the click.
   */
  @NonNull
  public final CardView btClose;

  /**
   * Views must arrive as btAccess first, then btClose.
   */
  protected PopupRqImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btAccess, CardView btClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAccess = btAccess;
    this.btClose = btClose;
  }

  @NonNull
  public static PopupRqImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller must add the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRqImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRqImgBinding>inflateInternal(inflater, R.layout.popup_rq_img, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRqImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRqImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching, so parent layout params are not applied.
    return ViewDataBinding.<PopupRqImgBinding>inflateInternal(inflater, R.layout.popup_rq_img, null, false, component);
  }

  public static PopupRqImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRqImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from popup_rq_img and casts the binding to this type.
    return (PopupRqImgBinding)bind(component, view, R.layout.popup_rq_img);
  }
}
