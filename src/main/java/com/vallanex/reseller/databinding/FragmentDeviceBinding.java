/*
 * Gives typed access to the device-list screen: a RecyclerView, a "no devices" TextView and the
 * binding of an included toolbar layout. The static inflate and bind overloads all target
 * R.layout.fragment_device. The short forms fill in DataBindingUtil's default component before
 * calling the longer form or ViewDataBinding directly. A subclass supplies the three resolved
 * parts through the protected constructor, and they stay fixed for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding for an included layout, not a view; the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarDetails2Binding toolbar;

  @NonNull
  public final TextView txtNoDevices;

  /**
   * The parameters are in field order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ToolbarDetails2Binding toolbar, TextView txtNoDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtNoDevices = txtNoDevices;
  }

  /**
   * attachToRoot decides whether the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the returned root.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * For a view already inflated from fragment_device; the cast assumes that layout.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
