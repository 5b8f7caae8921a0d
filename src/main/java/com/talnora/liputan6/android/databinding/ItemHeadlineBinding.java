/*
 * Exposes the views of the item_headline layout, a row with image, category, title, date, divider
 * and bookmark image, as typed fields, and offers static factories for it. The inflate overloads
 * reach inflateInternal with R.layout.item_headline, and the bind overloads reach the static
 * ViewDataBinding bind with the same id. Overloads missing a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views the
 * subclass found; llCategory is typed as LinearLayoutCompat and divider as a plain View.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of item_headline, one headline row with a bookmark toggle. Each field is set
 * once in the constructor and declared non-null.
 */
public abstract class ItemHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBookmark;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order, not layout order, so callers must pass each view
   * matched to its name.
   */
  protected ItemHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBookmark, View divider, ImageView iv, LinearLayoutCompat llCategory,
      TextView tvCategory, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBookmark = btBookmark;
    this.divider = divider;
    this.iv = iv;
    this.llCategory = llCategory;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemHeadlineBinding>inflateInternal(inflater, R.layout.item_headline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeadlineBinding>inflateInternal(inflater, R.layout.item_headline, null, false, component);
  }

  public static ItemHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an item_headline layout, since the layout id decides
    // which binding is built before the cast.
    return (ItemHeadlineBinding)bind(component, view, R.layout.item_headline);
  }
}
