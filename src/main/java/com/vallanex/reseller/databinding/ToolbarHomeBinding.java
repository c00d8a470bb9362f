/*
 * Exposes the views of the toolbar_home layout as non-null, typed final fields and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each overload without a component argument fetches the default binding component from
 * DataBindingUtil and forwards to its deprecated counterpart, which hands the layout id to
 * ViewDataBinding. The fields are assigned once, by the constructor, and never change afterwards.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ToolbarHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtHello;

  @NonNull
  public final TextView txtName;

  /**
   * Receives every view already located and cast by the caller, so nothing here searches the tree.
   * The first three arguments go unchanged to ViewDataBinding, where _localFieldCount sizes the
   * set of observed fields; ToolbarHomeBindingImpl passes zero.
   */
  protected ToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView imgMenu, ImageView imgNotification, ImageView imgSearch,
      LinearLayout layoutBalance, RelativeLayout layoutMain, LinearLayout layoutProfile,
      Toolbar toolbar, TextView txtBalance, TextView txtCurrency, TextView txtHello,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgMenu = imgMenu;
    this.imgNotification = imgNotification;
    this.imgSearch = imgSearch;
    this.layoutBalance = layoutBalance;
    this.layoutMain = layoutMain;
    this.layoutProfile = layoutProfile;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
    this.txtCurrency = txtCurrency;
    this.txtHello = txtHello;
    this.txtName = txtName;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // The component may be null when no default component was ever set on DataBindingUtil.
    return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, null, false, component);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params for the root; with true, the
    // inflated root is also added to parent.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, parent, attachToParent, component);
  }

  public static ToolbarHomeBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from toolbar_home, such as one pulled in by an
    // include, rather than for inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolbarHomeBinding bind(@NonNull View view, Object component) {
    // Passes the layout id so the lookup yields the binding for toolbar_home; the cast narrows the
    // general ViewDataBinding result to this type.
    return (ToolbarHomeBinding)bind(component, view, R.layout.toolbar_home);
  }
}
