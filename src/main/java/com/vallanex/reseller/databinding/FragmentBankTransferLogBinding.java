/*
 * Holds typed references to the views of the bank transfer log layout, and either builds that view
 * tree or attaches to one that already exists. The inflate overloads create a fresh tree from
 * R.layout.fragment_bank_transfer_log. The bind overloads wrap a tree that was inflated earlier.
 * Both paths go through the ViewDataBinding machinery, which returns the concrete subclass typed
 * as this class. Callers then reach the date buttons, status spinner, list and toolbar through
 * public final fields that are set once in the constructor and never reassigned.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

/**
 * Abstract, so only a subclass that has located the views can create an instance; callers get one
 * from the static factories.
 */
public abstract class FragmentBankTransferLogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearFrom;

  @NonNull
  public final Button btnClearTo;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnFrom;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final Button btnTo;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgNoPermission;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutNoPermission;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scv;

  @NonNull
  public final Spinner spinnerStatus;

  /**
   * The included toolbar layout is exposed as its own binding rather than as a View, so its
   * widgets are reached through toolbar's fields and its lifecycle follows this binding.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusHeader;

  /**
   * Stores views the subclass has already found, in field order. _localFieldCount goes to the base
   * class, which sizes its table of observed fields from it.
   */
  protected FragmentBankTransferLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearFrom, Button btnClearTo, Button btnExport, Button btnFilter, Button btnFrom,
      Button btnShowMore, Button btnTo, ImageView imgArr, ImageView imgNoPermission,
      LinearLayout layoutContainer, RelativeLayout layoutNoPermission, RelativeLayout layoutStatus,
      RecyclerView recyclerView, NestedScrollView scv, Spinner spinnerStatus,
      ToolbarDetailsBinding toolbar, TextView txtStatus, TextView txtStatusHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearFrom = btnClearFrom;
    this.btnClearTo = btnClearTo;
    this.btnExport = btnExport;
    this.btnFilter = btnFilter;
    this.btnFrom = btnFrom;
    this.btnShowMore = btnShowMore;
    this.btnTo = btnTo;
    this.imgArr = imgArr;
    this.imgNoPermission = imgNoPermission;
    this.layoutContainer = layoutContainer;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutStatus = layoutStatus;
    this.recyclerView = recyclerView;
    this.scv = scv;
    this.spinnerStatus = spinnerStatus;
    this.toolbar = toolbar;
    this.txtStatus = txtStatus;
    this.txtStatusHeader = txtStatusHeader;
  }

  /**
   * Follows LayoutInflater rules: parent supplies layout parameters for the root, and
   * attachToParent true also adds the root to parent.
   */
  @NonNull
  public static FragmentBankTransferLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller supplies the binding component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static FragmentBankTransferLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferLogBinding>inflateInternal(inflater, R.layout.fragment_bank_transfer_log, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters until the view is added somewhere.
   */
  @NonNull
  public static FragmentBankTransferLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates unattached with an explicit component; the parent is always null and attach is always
   * false.
   */
  @NonNull
  @Deprecated
  public static FragmentBankTransferLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferLogBinding>inflateInternal(inflater, R.layout.fragment_bank_transfer_log, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBankTransferLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of fragment_bank_transfer_log.
   */
  @Deprecated
  public static FragmentBankTransferLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBankTransferLogBinding)bind(component, view, R.layout.fragment_bank_transfer_log);
  }
}
