/*
 * Gives typed access to the views of the toolbar_sub_account layout, including a search field and
 * the balance and profile areas, and supplies static factories for inflating or binding that
 * layout. Each overload lacking a component takes DataBindingUtil's default and calls a deprecated
 * overload that passes the layout id to ViewDataBinding. All ten view fields are final and
 * non-null and are set only by the constructor, in a fixed parameter order.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ToolbarSubAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtName;

  /**
   * The parameter order is alphabetical by field name and differs from the slot order used by
   * ToolbarSubAccountBindingImpl, which has to map each slot to its parameter position.
   */
  protected ToolbarSubAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView imgNotification, ImageView imgSearch, LinearLayout layoutBalance,
      LinearLayout layoutProfile, SearchView searchView, Toolbar toolbar, TextView txtBalance,
      TextView txtCurrency, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgNotification = imgNotification;
    this.imgSearch = imgSearch;
    this.layoutBalance = layoutBalance;
    this.layoutProfile = layoutProfile;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
    this.txtCurrency = txtCurrency;
    this.txtName = txtName;
  }

  @NonNull
  public static ToolbarSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree: no layout params come from a parent and nothing is attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarSubAccountBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates toolbar_sub_account by its resource id and returns the binding typed as this class.
    return ViewDataBinding.<ToolbarSubAccountBinding>inflateInternal(inflater, R.layout.toolbar_sub_account, null, false, component);
  }

  @NonNull
  public static ToolbarSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false only lends layout params; with true the root is added to
    // parent during inflation.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ToolbarSubAccountBinding>inflateInternal(inflater, R.layout.toolbar_sub_account, parent, attachToParent, component);
  }

  public static ToolbarSubAccountBinding bind(@NonNull View view) {
    // For a view tree already inflated from toolbar_sub_account, such as one brought in by an
    // include.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolbarSubAccountBinding bind(@NonNull View view, Object component) {
    // Passing the layout id yields the toolbar_sub_account binding, and the cast narrows it to
    // this type.
    return (ToolbarSubAccountBinding)bind(component, view, R.layout.toolbar_sub_account);
  }
}
