/*
 * Exposes the four views of the item_merchant layout as public final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload hands
 * R.layout.item_merchant to ViewDataBinding, and the concrete subclass then fills the fields
 * through the protected constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemMerchantBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteMerchant;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtName;

  /**
   * Views arrive in alphabetical order of field name after the base arguments, so a subclass must
   * pass them in exactly that order.
   */
  protected ItemMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteMerchant, CardView card, ImageView img, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteMerchant = btnDeleteMerchant;
    this.card = card;
    this.img = img;
    this.txtName = txtName;
  }

  /**
   * With a non-null root and attachToRoot false, the parent supplies layout parameters but the row
   * is not added to it.
   */
  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMerchantBinding>inflateInternal(inflater, R.layout.item_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMerchantBinding>inflateInternal(inflater, R.layout.item_merchant, null, false, component);
  }

  /**
   * Does not inflate anything: the view must already come from item_merchant, and the result is
   * cast to this type.
   */
  public static ItemMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMerchantBinding)bind(component, view, R.layout.item_merchant);
  }
}
