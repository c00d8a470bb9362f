/*
 * Exposes the recharge button, logo, main layout and the two value TextViews of the item_paypal
 * layout as public final fields, with static factories to inflate the layout or attach to an
 * inflated view. No variables are declared here, so callers set the texts and the click handler on
 * these fields directly. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads, which hand R.layout.item_paypal to ViewDataBinding.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemPaypalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtAmountValue;

  @NonNull
  public final TextView txtCardPriceValue;

  /**
   * Argument order is alphabetical by field name, not layout order, so subclasses must pass the
   * views in exactly this order.
   */
  protected ItemPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge, ImageView imgLogo, LinearLayout layoutMain, TextView txtAmountValue,
      TextView txtCardPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.imgLogo = imgLogo;
    this.layoutMain = layoutMain;
    this.txtAmountValue = txtAmountValue;
    this.txtCardPriceValue = txtCardPriceValue;
  }

  @NonNull
  public static ItemPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaypalBinding>inflateInternal(inflater, R.layout.item_paypal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<ItemPaypalBinding>inflateInternal(inflater, R.layout.item_paypal, null, false, component);
  }

  public static ItemPaypalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaypalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaypalBinding)bind(component, view, R.layout.item_paypal);
  }
}
