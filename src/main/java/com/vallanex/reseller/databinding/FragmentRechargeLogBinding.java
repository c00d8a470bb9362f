/*
 * Holds typed references to the recharge log layout's views, including two nested bindings,
 * toolbar and header. Static methods either inflate R.layout.fragment_recharge_log or attach to an
 * existing view of it. Each inflate and bind overload ends in a ViewDataBinding helper called with
 * that layout id and casts the result to this type. The overloads without a component argument
 * first fetch DataBindingUtil's default component. The protected constructor stores each view once
 * in a final field, so references never change over the binding's life.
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

public abstract class FragmentRechargeLogBinding extends ViewDataBinding {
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
  public final TextView exceptionTitle;

  /**
   * header is the binding of an included layout, not a View; the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final ItemRechargingLogHeaderBinding header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgFromClose;

  @NonNull
  public final ImageView imgToClose;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutError;

  /**
   * Unlike most fields here, layoutNoData has no entry in the subclass's id map; it is filled from
   * array slot 1.
   */
  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutNoPermission;

  /**
   * The field name matches R.id.rechargeMethondsLayout exactly as spelled, which is the id the
   * subclass uses to find it.
   */
  @NonNull
  public final RelativeLayout rechargeMethondsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scv;

  @NonNull
  public final Spinner spinnerRechargeMethods;

  /**
   * A second nested binding, for the included toolbar layout; together with header it takes up the
   * subclass's two observed slots.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtMethods;

  @NonNull
  public final TextView txtRechargeMethods;

  /**
   * The subclass passes 2 as _localFieldCount, one slot each for header and toolbar. The 22 values
   * after it are stored by position only, so views of the same type, such as the five Buttons,
   * must arrive in this exact order or they silently land in the wrong field.
   */
  protected FragmentRechargeLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExport, Button btnFilter, Button btnFrom, Button btnShowMore, Button btnTo,
      TextView exceptionTitle, ItemRechargingLogHeaderBinding header, ImageView img,
      ImageView imgArr, ImageView imgFromClose, ImageView imgToClose, LinearLayout layoutContainer,
      LinearLayout layoutError, RelativeLayout layoutNoData, RelativeLayout layoutNoPermission,
      RelativeLayout rechargeMethondsLayout, RecyclerView recyclerView, NestedScrollView scv,
      Spinner spinnerRechargeMethods, ToolbarDetailsBinding toolbar, TextView txtMethods,
      TextView txtRechargeMethods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnFilter = btnFilter;
    this.btnFrom = btnFrom;
    this.btnShowMore = btnShowMore;
    this.btnTo = btnTo;
    this.exceptionTitle = exceptionTitle;
    this.header = header;
    this.img = img;
    this.imgArr = imgArr;
    this.imgFromClose = imgFromClose;
    this.imgToClose = imgToClose;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutNoData = layoutNoData;
    this.layoutNoPermission = layoutNoPermission;
    this.rechargeMethondsLayout = rechargeMethondsLayout;
    this.recyclerView = recyclerView;
    this.scv = scv;
    this.spinnerRechargeMethods = spinnerRechargeMethods;
    this.toolbar = toolbar;
    this.txtMethods = txtMethods;
    this.txtRechargeMethods = txtRechargeMethods;
  }

  @NonNull
  public static FragmentRechargeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated tree to root, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and false, so the returned root view is detached.
    return (FragmentRechargeLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_log, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or above with R.layout.fragment_recharge_log as the layout id.
    return (FragmentRechargeLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_log, root, attachToRoot, bindingComponent);
  }

  public static FragmentRechargeLogBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeLogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the bound view really contains fragment_recharge_log.
    return (FragmentRechargeLogBinding)bind(bindingComponent, view, R.layout.fragment_recharge_log);
  }
}
