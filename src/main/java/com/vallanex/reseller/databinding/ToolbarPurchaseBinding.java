/*
 * Gives typed access to the back button, logo and title of the toolbar_purchase layout and
 * supplies static factories that inflate that layout or bind to an existing instance of it. Each
 * convenience overload supplies DataBindingUtil's default component and delegates to a deprecated
 * overload that names the layout id. The three view fields are filled once by the constructor, in
 * the order back button, logo, title.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ToolbarPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Keeps the views passed in; the order of the three view parameters is fixed, and
   * ToolbarPurchaseBindingImpl relies on it when it maps its slots.
   */
  protected ToolbarPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView imgLogo, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgLogo = imgLogo;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ToolbarPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached copy of the layout: no parent provides layout params and nothing is
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Hands the layout id to ViewDataBinding, which inflates it and returns the binding typed as
    // this class.
    return ViewDataBinding.<ToolbarPurchaseBinding>inflateInternal(inflater, R.layout.toolbar_purchase, null, false, component);
  }

  @NonNull
  public static ToolbarPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false lends its layout params without adding the root; true
    // adds the root to that parent at once.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ToolbarPurchaseBinding>inflateInternal(inflater, R.layout.toolbar_purchase, parent, attachToParent, component);
  }

  public static ToolbarPurchaseBinding bind(@NonNull View view) {
    // For a root view already inflated from toolbar_purchase; it looks up the binding instead of
    // inflating.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolbarPurchaseBinding bind(@NonNull View view, Object component) {
    // The layout id selects the toolbar_purchase binding, and the cast narrows the returned
    // ViewDataBinding to this type.
    return (ToolbarPurchaseBinding)bind(component, view, R.layout.toolbar_purchase);
  }
}
