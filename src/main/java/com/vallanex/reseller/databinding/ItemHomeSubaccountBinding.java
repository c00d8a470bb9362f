/*
 * Declares the typed binding for the item_home_subaccount layout and exposes the user name,
 * account type and sales text views as public fields. The inflate overloads hand the layout
 * resource to ViewDataBinding.inflateInternal, either with a parent and attach flag or detached,
 * and bind wraps an existing view. The concrete subclass locates the views and passes them to the
 * protected constructor. There are no binding variables, so the calling code writes the texts
 * through these fields.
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

public abstract class ItemHomeSubaccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtSales;

  @NonNull
  public final TextView txtUserName;

  /**
   * Parameters are in field-name order; the subclass passes slot 2, slot 3 and then slot 1 of its
   * mapped array to match.
   */
  protected ItemHomeSubaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAccountType, TextView txtSales, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAccountType = txtAccountType;
    this.txtSales = txtSales;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemHomeSubaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so both this overload and the component form reach
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSubaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubaccountBinding>inflateInternal(inflater, R.layout.item_home_subaccount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSubaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSubaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to anything; a null parent also means the root element's layout
    // params are not resolved against a container.
    return ViewDataBinding.<ItemHomeSubaccountBinding>inflateInternal(inflater, R.layout.item_home_subaccount, null, false, component);
  }

  public static ItemHomeSubaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSubaccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_home_subaccount.
    return (ItemHomeSubaccountBinding)bind(component, view, R.layout.item_home_subaccount);
  }
}
