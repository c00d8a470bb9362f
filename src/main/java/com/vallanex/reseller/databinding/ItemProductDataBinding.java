/*
 * Exposes the expiry, secret, serial and user-name TextViews of the item_product_data layout as
 * public final fields, and provides static factories to inflate that layout or attach to an
 * existing view. With no bindable variable, callers fill these TextViews directly. The overloads
 * that omit a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.item_product_data to ViewDataBinding.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemProductDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtSecret;

  @NonNull
  public final TextView txtSerial;

  @NonNull
  public final TextView txtUserName;

  /**
   * The four TextViews arrive in alphabetical order of field name, and all share one type, so a
   * swapped argument would compile but fill the wrong field.
   */
  protected ItemProductDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtExpiry, TextView txtSecret, TextView txtSerial, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtExpiry = txtExpiry;
    this.txtSecret = txtSecret;
    this.txtSerial = txtSerial;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemProductDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new row is added to root right away, and the binding for it is
    // still returned.
    return ViewDataBinding.<ItemProductDataBinding>inflateInternal(inflater, R.layout.item_product_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductDataBinding>inflateInternal(inflater, R.layout.item_product_data, null, false, component);
  }

  /**
   * The view must come from item_product_data; the result is cast to this type.
   */
  public static ItemProductDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductDataBinding)bind(component, view, R.layout.item_product_data);
  }
}
