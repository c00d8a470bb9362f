/*
 * Provides typed entry points for R.layout.fragment_no_permission, a layout that exposes no views
 * as fields. Each inflate or bind overload without a component argument supplies DataBindingUtil's
 * default component. It then delegates to the deprecated overload, which calls the ViewDataBinding
 * helpers with this layout id.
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

public abstract class FragmentNoPermissionBinding extends ViewDataBinding {
  /**
   * Takes only the observed-field count; the subclass passes 0.
   */
  protected FragmentNoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentNoPermissionBinding>inflateInternal(inflater, R.layout.fragment_no_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentNoPermissionBinding>inflateInternal(inflater, R.layout.fragment_no_permission, null, false, component);
  }

  @NonNull
  public static FragmentNoPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentNoPermissionBinding)bind(component, view, R.layout.fragment_no_permission);
  }
}
