/*
 * Holds typed references to the views of the first bank transfer step layout: a country header,
 * label, arrow and spinner, plus an accounts list inside a container. The inflate overloads build
 * the tree from R.layout.fragment_bank_transfer_step1, and the bind overloads wrap a tree that
 * already exists. The fields are assigned once in the constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

/**
 * Abstract, so instances come only through the static factories, which return the concrete
 * subclass.
 */
public abstract class FragmentBankTransferStep1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutCountry;

  @NonNull
  public final RecyclerView recyclerViewAccounts;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryHeader;

  /**
   * Keeps the views found by the subclass in field order. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected FragmentBankTransferStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArr, LinearLayout layoutContainer,
      RelativeLayout layoutCountry, RecyclerView recyclerViewAccounts, Spinner spinnerCountries,
      TextView txtCountry, TextView txtCountryHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArr = imgArr;
    this.layoutContainer = layoutContainer;
    this.layoutCountry = layoutCountry;
    this.recyclerViewAccounts = recyclerViewAccounts;
    this.spinnerCountries = spinnerCountries;
    this.txtCountry = txtCountry;
    this.txtCountryHeader = txtCountryHeader;
  }

  /**
   * parent provides layout parameters, and attachToParent true adds the new root to it.
   */
  @NonNull
  public static FragmentBankTransferStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the call above; the component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentBankTransferStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferStep1Binding>inflateInternal(inflater, R.layout.fragment_bank_transfer_step1, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentBankTransferStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates unattached with a null parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentBankTransferStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferStep1Binding>inflateInternal(inflater, R.layout.fragment_bank_transfer_step1, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout rather than creating one.
   */
  public static FragmentBankTransferStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to be the root of fragment_bank_transfer_step1.
   */
  @Deprecated
  public static FragmentBankTransferStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBankTransferStep1Binding)bind(component, view, R.layout.fragment_bank_transfer_step1);
  }
}
