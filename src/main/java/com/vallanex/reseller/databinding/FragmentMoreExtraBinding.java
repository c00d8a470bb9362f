/*
 * Typed access to the fragment_more_extra layout. It holds an accordion list, an overview text,
 * and two included layouts exposed as their own bindings: a header and a ToolbarDetails2Binding
 * toolbar. The factories inflate the layout or bind an existing view through ViewDataBinding,
 * defaulting the component to DataBindingUtil's.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentMoreExtraBinding extends ViewDataBinding {
  /**
   * This class sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView accordionRecyclerView;

  /**
   * The included header layout; its views are reached through this binding.
   */
  @NonNull
  public final LayoutExtraHeaderBinding layoutExtraHeader;

  /**
   * A different toolbar binding type from the details and purchase toolbars used by the other
   * fragments.
   */
  @NonNull
  public final ToolbarDetails2Binding toolbar;

  @NonNull
  public final TextView txtOverView;

  /**
   * _localFieldCount sizes the base class's listener slots, typically one per observed include.
   */
  protected FragmentMoreExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accordionRecyclerView, LayoutExtraHeaderBinding layoutExtraHeader, ToolbarDetails2Binding toolbar, TextView txtOverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionRecyclerView = accordionRecyclerView;
    this.layoutExtraHeader = layoutExtraHeader;
    this.toolbar = toolbar;
    this.txtOverView = txtOverView;
  }

  @NonNull
  public static FragmentMoreExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or whether root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentMoreExtraBinding>inflateInternal(inflater, R.layout.fragment_more_extra, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving placement of the root view to the caller.
    return ViewDataBinding.<FragmentMoreExtraBinding>inflateInternal(inflater, R.layout.fragment_more_extra, null, false, component);
  }

  @NonNull
  public static FragmentMoreExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base method building the subclass registered for
    // R.layout.fragment_more_extra, so the view must be that layout's root.
    return (FragmentMoreExtraBinding)bind(component, view, R.layout.fragment_more_extra);
  }
}
