/*
 * Declares the typed binding for the item_home_bank_request layout. It exposes the date and status
 * text views as fields and holds one RequestLog variable. Callers get an instance through the
 * static inflate or bind methods, which pass the layout resource to ViewDataBinding. The concrete
 * subclass implements setRequest, which stores the value in mRequest for getRequest to return and
 * fills the row's other texts from it.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.data.models.RequestLog;

public abstract class ItemHomeBankRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @Bindable
  protected RequestLog mRequest;

  protected ItemHomeBankRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDate, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted, and the subclass then
   * clears the texts it fills.
   */
  public abstract void setRequest(@Nullable RequestLog request);

  @Nullable
  public RequestLog getRequest() {
    return mRequest;
  }

  @NonNull
  public static ItemHomeBankRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so every overload ends in inflateInternal;
    // attachToRoot true adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBankRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBankRequestBinding>inflateInternal(inflater, R.layout.item_home_bank_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBankRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBankRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and its layout params are
    // not resolved against a container.
    return ViewDataBinding.<ItemHomeBankRequestBinding>inflateInternal(inflater, R.layout.item_home_bank_request, null, false, component);
  }

  public static ItemHomeBankRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBankRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_home_bank_request, since bind looks up the
    // binding by that layout id.
    return (ItemHomeBankRequestBinding)bind(component, view, R.layout.item_home_bank_request);
  }
}
