/*
 * Presents the back control, search field and toolbar of the toolbar_search layout as final fields
 * and supplies static factories for inflating or binding that layout. Overloads without a
 * component obtain the default one from DataBindingUtil and delegate to deprecated overloads that
 * pass the layout id to ViewDataBinding. The Toolbar is the root of the layout, so its field
 * refers to the same view as getRoot().
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ToolbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * imgBack is typed as a TextView, so callers get TextView methods on it rather than ImageView
   * ones.
   */
  protected ToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgBack, SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller places the root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // The component may be null if no default was set on DataBindingUtil.
    return ViewDataBinding.<ToolbarSearchBinding>inflateInternal(inflater, R.layout.toolbar_search, null, false, component);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToParent false, the root still gets layout params generated by that
    // parent.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ToolbarSearchBinding>inflateInternal(inflater, R.layout.toolbar_search, parent, attachToParent, component);
  }

  public static ToolbarSearchBinding bind(@NonNull View view) {
    // Binds an existing toolbar_search view tree, for example one inside an include, instead of
    // inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolbarSearchBinding bind(@NonNull View view, Object component) {
    // The layout id picks the toolbar_search binding; the result is cast down to this subtype.
    return (ToolbarSearchBinding)bind(component, view, R.layout.toolbar_search);
  }
}
