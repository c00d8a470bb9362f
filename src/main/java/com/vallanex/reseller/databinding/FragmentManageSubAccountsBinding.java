/*
 * Holds typed references to the views of the fragment_manage_sub_accounts layout, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in the ViewDataBinding machinery, which creates the concrete subclass for
 * this layout id and fills these fields. The overloads without a component argument pass
 * DataBindingUtil's default component. The toolbar and search fields are bindings of included
 * layouts, so their inner views are reached through those objects, not through fields here.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentManageSubAccountsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included include_search_manage_sub layout; its views live on that object.
   */
  @NonNull
  public final IncludeSearchManageSubBinding searchLayout;

  @NonNull
  public final ToolbarDetailsBinding toolbar;

  /**
   * Only a concrete subclass calls this, after it has found every view. _localFieldCount tells the
   * base class how many observable slots to reserve for change listeners.
   */
  protected FragmentManageSubAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExport, Button btnShowMore, LinearLayout layoutMain, RecyclerView recyclerView, IncludeSearchManageSubBinding searchLayout, ToolbarDetailsBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnShowMore = btnShowMore;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters and the caller adds the returned view itself.
   */
  @NonNull
  public static FragmentManageSubAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageSubAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManageSubAccountsBinding>inflateInternal(inflater, R.layout.fragment_manage_sub_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageSubAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageSubAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the root view is left to the
    // caller.
    return ViewDataBinding.<FragmentManageSubAccountsBinding>inflateInternal(inflater, R.layout.fragment_manage_sub_accounts, null, false, component);
  }

  @NonNull
  public static FragmentManageSubAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageSubAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_manage_sub_accounts layout. The cast relies on the
    // base method building the subclass registered for that layout id.
    return (FragmentManageSubAccountsBinding)bind(component, view, R.layout.fragment_manage_sub_accounts);
  }
}
