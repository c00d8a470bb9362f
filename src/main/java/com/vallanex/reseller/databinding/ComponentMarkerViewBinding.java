/*
 * Declares the binding type for R.layout.component_marker_view, with no view fields and only
 * static factories. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. These either inflate
 * the layout through ViewDataBinding.inflateInternal, or wrap an existing view through
 * ViewDataBinding.bind and cast the result.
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

public abstract class ComponentMarkerViewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, and the local field count comes from the subclass.
   */
  protected ComponentMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the inflated root is added to root depends on attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentMarkerViewBinding>inflateInternal(inflater, R.layout.component_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ComponentMarkerViewBinding>inflateInternal(inflater, R.layout.component_marker_view, null, false, component);
  }

  @NonNull
  public static ComponentMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentMarkerViewBinding)bind(component, view, R.layout.component_marker_view);
  }
}
