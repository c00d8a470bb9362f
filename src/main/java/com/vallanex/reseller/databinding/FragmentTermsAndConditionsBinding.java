/*
 * Declares the binding for the terms and conditions fragment layout. Three text views are public
 * final fields, alongside the binding of an included second-style toolbar. Static helpers inflate
 * fragment_terms_and_conditions or attach to an already inflated view through ViewDataBinding,
 * substituting DataBindingUtil's default component when none is passed.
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

import com.vallanex.reseller.R;

public abstract class FragmentTermsAndConditionsBinding extends ViewDataBinding {
  /**
   * This is a ToolbarDetails2Binding for the included toolbar_details_2 layout, not the
   * ToolbarDetailsBinding used by the other fragment bindings.
   */
  @NonNull
  public final ToolbarDetails2Binding toolbar;

  @NonNull
  public final TextView txtTermsAdmission;

  @NonNull
  public final TextView txtTermsHeader;

  @NonNull
  public final TextView txtTermscontent;

  /**
   * Arguments are stored as passed, so a subclass must supply them in this positional order.
   * _localFieldCount sets how many observed fields the base class tracks.
   */
  protected FragmentTermsAndConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarDetails2Binding toolbar, TextView txtTermsAdmission,
      TextView txtTermsHeader, TextView txtTermscontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.txtTermsAdmission = txtTermsAdmission;
    this.txtTermsHeader = txtTermsHeader;
    this.txtTermscontent = txtTermscontent;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflated root is added to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and its XML layout parameters are not
    // resolved.
    return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, null, false, component);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_terms_and_conditions.
    return (FragmentTermsAndConditionsBinding)bind(component, view, R.layout.fragment_terms_and_conditions);
  }
}
