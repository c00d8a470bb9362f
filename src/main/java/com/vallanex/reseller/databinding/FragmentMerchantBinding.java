/*
 * Typed access to the fragment_merchant layout. It holds a description area with its text and a
 * see-more text view, a main container, a list, and an included purchase toolbar exposed as its
 * own binding. The factories inflate the layout or bind an existing view through ViewDataBinding,
 * falling back to DataBindingUtil's default component when none is given.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentMerchantBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not a Button, so only TextView members are reachable through this
   * field.
   */
  @NonNull
  public final TextView btnSeeMore;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar_purchase layout; reach its views through this binding.
   */
  @NonNull
  public final ToolbarPurchaseBinding toolbar;

  @NonNull
  public final TextView txtDescription;

  /**
   * _localFieldCount sizes the base class's listener slots. The concrete subclass passes 1, for
   * the toolbar.
   */
  protected FragmentMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSeeMore, LinearLayout layoutDescription, LinearLayout layoutMain, RecyclerView recyclerView, ToolbarPurchaseBinding toolbar, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeMore = btnSeeMore;
    this.layoutDescription = layoutDescription;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMerchantBinding>inflateInternal(inflater, R.layout.fragment_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentMerchantBinding>inflateInternal(inflater, R.layout.fragment_merchant, null, false, component);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base method builds the subclass tied to
    // R.layout.fragment_merchant.
    return (FragmentMerchantBinding)bind(component, view, R.layout.fragment_merchant);
  }
}
