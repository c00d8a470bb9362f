/*
 * Gives typed access to the views with IDs in the fragment_update_balance layout, including two
 * radio buttons, an amount EditText and several text views, along with the binding of its included
 * toolbar. Static factories either inflate that layout or attach to a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with R.layout.fragment_update_balance. Every field is
 * final and set once in the protected constructor from values supplied by a concrete subclass.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentUpdateBalanceBinding extends ViewDataBinding {
  /**
   * Each field refers to the view with the same ID in the layout and is assigned only in the
   * constructor.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdateBalance;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * radAddBalance and radDeductBalance are separate references. This class does not read or change
   * which one is checked.
   */
  @NonNull
  public final RadioButton radAddBalance;

  @NonNull
  public final RadioButton radDeductBalance;

  @NonNull
  public final TextView textView;

  /**
   * This is the binding object of the included toolbar_details layout, not a view, and its views
   * are reached through its own fields.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtAvailableBalanceTransferValue;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtSubAccountBalanceValue;

  @NonNull
  public final TextView txtSubAccountName;

  /**
   * Parameters are in alphabetical order of the field names. A subclass must pass each view in
   * that position, because the several TextView arguments would still compile if swapped.
   */
  protected FragmentUpdateBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnUpdateBalance, EditText etAmount,
      LinearLayout linearLayout, RadioButton radAddBalance, RadioButton radDeductBalance,
      TextView textView, ToolbarDetailsBinding toolbar, TextView txtAvailableBalanceTransferValue,
      TextView txtError, TextView txtSubAccountBalanceValue, TextView txtSubAccountName) {
    // The base class receives the component, root view and observable local field count before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnUpdateBalance = btnUpdateBalance;
    this.etAmount = etAmount;
    this.linearLayout = linearLayout;
    this.radAddBalance = radAddBalance;
    this.radDeductBalance = radDeductBalance;
    this.textView = textView;
    this.toolbar = toolbar;
    this.txtAvailableBalanceTransferValue = txtAvailableBalanceTransferValue;
    this.txtError = txtError;
    this.txtSubAccountBalanceValue = txtSubAccountBalanceValue;
    this.txtSubAccountName = txtSubAccountName;
  }

  @NonNull
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_update_balance under root, adding it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentUpdateBalanceBinding>inflateInternal(inflater, R.layout.fragment_update_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places binding.getRoot() into a
    // container itself.
    return ViewDataBinding.<FragmentUpdateBalanceBinding>inflateInternal(inflater, R.layout.fragment_update_balance, null, false, component);
  }

  public static FragmentUpdateBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from fragment_update_balance. The base bind resolves the binding for
    // that layout id, and the result is cast to this type.
    return (FragmentUpdateBalanceBinding)bind(component, view, R.layout.fragment_update_balance);
  }
}
