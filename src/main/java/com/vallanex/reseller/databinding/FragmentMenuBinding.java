/*
 * Holds typed references for the fragment_menu layout: a back button and two included
 * item_side_menu bindings, home and language. Every static inflate and bind overload routes into
 * ViewDataBinding, which creates the concrete subclass for this layout. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  /**
   * Both side-menu fields share one binding type because the same item_side_menu layout is
   * included twice. Each field is a separate instance with its own views.
   */
  @NonNull
  public final ItemSideMenuBinding homeLayout;

  @NonNull
  public final ItemSideMenuBinding languageLayout;

  /**
   * _localFieldCount sizes the base class's listener slots.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, ItemSideMenuBinding homeLayout, ItemSideMenuBinding languageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.homeLayout = homeLayout;
    this.languageLayout = languageLayout;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base method building the subclass registered for
    // R.layout.fragment_menu, so the view must be the root of that layout.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
