/*
 * Gives typed access to the payment type fragment layout: two Buttons, two LinearLayouts and the
 * included toolbar binding. Each field is final and assigned once by the subclass constructor. All
 * static inflate and bind overloads resolve to R.layout.fragment_payment_type. Those without a
 * component argument forward DataBindingUtil's default component to the deprecated ones.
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

import com.vallanex.reseller.R;

public abstract class FragmentPaymentTypeBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the mapped array; btnSaveMada comes from slot 5.
   */
  @NonNull
  public final Button btnSaveCash;

  @NonNull
  public final Button btnSaveMada;

  /**
   * linearLayout and linearLayout1 are the views with those ids, from slots 2 and 4.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Binding of the included toolbar layout, slot 1, which the subclass observes as local field 0.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  /**
   * Parameters after _localFieldCount come in alphabetical field order, not slot order. The
   * subclass must therefore cast each slot into its matching position, since swapping two of the
   * same type would still compile.
   */
  protected FragmentPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveCash, Button btnSaveMada, LinearLayout linearLayout, LinearLayout linearLayout1, ToolbarDetailsBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveCash = btnSaveCash;
    this.btnSaveMada = btnSaveMada;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot adds the inflated view to it when true.
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, null, false, component);
  }

  @NonNull
  public static FragmentPaymentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentPaymentTypeBinding)bind(component, view, R.layout.fragment_payment_type);
  }
}
