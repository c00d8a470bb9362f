/*
 * Gives typed access to the toolbar, its back button and an optional bar logo from
 * toolbar_details_2, plus static factories. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward. The component forms pass the layout id to
 * ViewDataBinding, which builds the subclass for that layout.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ToolbarDetails2Binding extends ViewDataBinding {
  /**
   * May be null, since ToolbarDetails2BindingArImpl passes null here, so callers must check before
   * use.
   */
  @Nullable
  public final ImageView barLogo;

  @NonNull
  public final Button btnBack;

  /**
   * In ToolbarDetails2BindingArImpl this is the root view itself.
   */
  @NonNull
  public final Toolbar toolbar;

  protected ToolbarDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barLogo, Button btnBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLogo = barLogo;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDetails2Binding>inflateInternal(inflater, R.layout.toolbar_details_2, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returned detached, because there is no parent and attachToRoot is false.
    return ViewDataBinding.<ToolbarDetails2Binding>inflateInternal(inflater, R.layout.toolbar_details_2, null, false, component);
  }

  public static ToolbarDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from toolbar_details_2 and casts the result to this type.
    return (ToolbarDetails2Binding)bind(component, view, R.layout.toolbar_details_2);
  }
}
