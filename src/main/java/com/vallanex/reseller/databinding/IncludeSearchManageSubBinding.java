/*
 * Gives typed access to the single AppCompat SearchView of the include_search_manage_sub layout.
 * Every static inflate and bind overload ends in a ViewDataBinding call with that layout id. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component. No bindable variables are declared, so the object only holds the view reference.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class IncludeSearchManageSubBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  /**
   * The subclass passes the SearchView it found while mapping the view tree.
   */
  protected IncludeSearchManageSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  @NonNull
  public static IncludeSearchManageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root is used only for
   * layout parameters, if it is given at all.
   */
  @NonNull
  @Deprecated
  public static IncludeSearchManageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchManageSubBinding>inflateInternal(inflater, R.layout.include_search_manage_sub, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchManageSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static IncludeSearchManageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchManageSubBinding>inflateInternal(inflater, R.layout.include_search_manage_sub, null, false, component);
  }

  /**
   * Expects a view that was inflated from include_search_manage_sub.
   */
  public static IncludeSearchManageSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchManageSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeSearchManageSubBinding)bind(component, view, R.layout.include_search_manage_sub);
  }
}
