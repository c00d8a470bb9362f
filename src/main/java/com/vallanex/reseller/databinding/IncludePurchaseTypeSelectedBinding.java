/*
 * Provides the binding type for include_purchase_type_selected, a layout with no referenced views.
 * It holds no fields and offers only static inflate and bind methods. The inflate overloads use
 * inflateInternal with R.layout.include_purchase_type_selected. The bind overloads attach to a
 * view that is already inflated. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class IncludePurchaseTypeSelectedBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, since the layout exposes no views beyond the root.
   */
  protected IncludePurchaseTypeSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludePurchaseTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePurchaseTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for the inflated layout.
    return ViewDataBinding.<IncludePurchaseTypeSelectedBinding>inflateInternal(inflater, R.layout.include_purchase_type_selected, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePurchaseTypeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePurchaseTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are applied to the root during inflation.
    return ViewDataBinding.<IncludePurchaseTypeSelectedBinding>inflateInternal(inflater, R.layout.include_purchase_type_selected, null, false, component);
  }

  public static IncludePurchaseTypeSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePurchaseTypeSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (IncludePurchaseTypeSelectedBinding)bind(component, view, R.layout.include_purchase_type_selected);
  }
}
