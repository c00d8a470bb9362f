/*
 * Declares the devices dialog binding, holding btnClose, recyclerView and txtNoDevices as public
 * final views assigned once in the protected constructor, plus static factories for
 * R.layout.dialog_devices. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those inflate through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class DialogDevicesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  /**
   * Only the reference is kept, and no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoDevices;

  /**
   * The view arguments follow the local observed field count in the order btnClose, recyclerView,
   * txtNoDevices.
   */
  protected DialogDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClose, RecyclerView recyclerView, TextView txtNoDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.txtNoDevices = txtNoDevices;
  }

  @NonNull
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDevicesBinding>inflateInternal(inflater, R.layout.dialog_devices, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<DialogDevicesBinding>inflateInternal(inflater, R.layout.dialog_devices, null, false, component);
  }

  @NonNull
  public static DialogDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that ViewDataBinding.bind builds, and the result is cast to
    // this type.
    return (DialogDevicesBinding)bind(component, view, R.layout.dialog_devices);
  }
}
