/*
 * Holds typed references to the views of the fragment_product_list_discount layout, so callers
 * reach its buttons, spinners, recycler list and included toolbar binding without looking views up
 * by id. The static inflate and bind factories are the entry points. Each inflate variant hands
 * the layout resource to ViewDataBinding.inflateInternal, and bind attaches to a view tree that is
 * already inflated. The overloads that take a component object are deprecated, and the others pass
 * DataBindingUtil.getDefaultComponent() in its place. The protected constructor is called by the
 * concrete subclass, which supplies every view after mapping the layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentProductListDiscountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgArrService;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutNoPermission;

  @NonNull
  public final RelativeLayout layoutService;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerCategories;

  @NonNull
  public final Spinner spinnerServices;

  /**
   * A nested binding for the included toolbar_details layout rather than a plain View, so it
   * carries its own pending bindings, which the subclass keeps in step with this one.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtServiceTitle;

  @NonNull
  public final TextView txtServiceValue;

  /**
   * Receives views the subclass has already located. Arguments must arrive in exactly this order,
   * because several share a type (three Buttons, two Spinners, four TextViews at the end): a
   * swapped pair still compiles but wires the wrong view to a field. _localFieldCount is the
   * number of observed fields handed on to ViewDataBinding.
   */
  protected FragmentProductListDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExport, Button btnFilter, Button btnShowMore, ImageView img,
      ImageView imgArr, ImageView imgArrService, RelativeLayout layoutCategory,
      LinearLayout layoutContainer, LinearLayout layoutError, RelativeLayout layoutNoPermission,
      RelativeLayout layoutService, RecyclerView recyclerView, Spinner spinnerCategories,
      Spinner spinnerServices, ToolbarDetailsBinding toolbar, TextView txtCategory,
      TextView txtCategoryTitle, TextView txtServiceTitle, TextView txtServiceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnFilter = btnFilter;
    this.btnShowMore = btnShowMore;
    this.img = img;
    this.imgArr = imgArr;
    this.imgArrService = imgArrService;
    this.layoutCategory = layoutCategory;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutService = layoutService;
    this.recyclerView = recyclerView;
    this.spinnerCategories = spinnerCategories;
    this.spinnerServices = spinnerServices;
    this.toolbar = toolbar;
    this.txtCategory = txtCategory;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtServiceTitle = txtServiceTitle;
    this.txtServiceValue = txtServiceValue;
  }

  /**
   * Inflates a new view tree for this layout, following LayoutInflater's rules for root and
   * attachToRoot.
   */
  @NonNull
  public static FragmentProductListDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentProductListDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged; the non-deprecated overload supplies the
    // default component here.
    return ViewDataBinding.<FragmentProductListDiscountBinding>inflateInternal(inflater, R.layout.fragment_product_list_discount, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root and attachToRoot false, as the call at 137
   * shows.
   */
  @NonNull
  public static FragmentProductListDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentProductListDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListDiscountBinding>inflateInternal(inflater, R.layout.fragment_product_list_discount, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_product_list_discount instead of
   * inflating a new one.
   */
  public static FragmentProductListDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentProductListDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view really came from this layout resource, because the lookup is keyed
    // on R.layout.fragment_product_list_discount.
    return (FragmentProductListDiscountBinding)bind(component, view, R.layout.fragment_product_list_discount);
  }
}
