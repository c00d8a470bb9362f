/*
 * Declares the typed handle for the search fragment layout. Each public final field holds one view
 * from that layout and is set once by a subclass constructor. The static inflate and bind methods
 * create a binding for R.layout.fragment_search or attach one to an existing view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchDesc;

  /**
   * Holds the binding of the included toolbar layout, not a View; the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarSearchBinding toolbar;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtSearchTitle;

  /**
   * _localFieldCount is the number of observed fields that the ViewDataBinding base tracks for
   * change callbacks. The other arguments are assigned unchanged to the matching fields.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCenter, RelativeLayout layoutFirst, LinearLayout layoutResult,
      RelativeLayout mainLayout, RecyclerView recyclerView, TextView searchDesc,
      ToolbarSearchBinding toolbar, TextView txtSearch, TextView txtSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCenter = imgCenter;
    this.layoutFirst = layoutFirst;
    this.layoutResult = layoutResult;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.searchDesc = searchDesc;
    this.toolbar = toolbar;
    this.txtSearch = txtSearch;
    this.txtSearchTitle = txtSearchTitle;
  }

  /**
   * Inflates the layout using root as parent. The new tree is attached to root only when
   * attachToRoot is true, and the binding for it is returned.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding component to pass views to BindingAdapters
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding component to pass views to BindingAdapters
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding component to pass views to BindingAdapters
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
