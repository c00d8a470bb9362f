/*
 * Gives typed access to the product details layout: four Buttons, an EditText, an ImageView, five
 * LinearLayouts, the included toolbar binding and nine TextViews. Every field is final and
 * assigned once in the constructor, so the references cannot be swapped after binding. The static
 * inflate and bind overloads resolve to R.layout.fragment_product_details. The component-free ones
 * forward DataBindingUtil's default component to the deprecated overloads, which call the
 * ViewDataBinding helpers.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  /**
   * btnBuy, btnCancel, btnDecrease and btnIncrease are the four Button fields; this class attaches
   * no behaviour to them.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  /**
   * The only editable view among the fields; values read from it arrive as text.
   */
  @NonNull
  public final EditText etQuantity;

  /**
   * The single ImageView in the layout.
   */
  @NonNull
  public final ImageView img;

  /**
   * layoutBulk, layoutCost, layoutMain, layoutRecommended and layoutRecommendedRetailPrice are the
   * five LinearLayout fields.
   */
  @NonNull
  public final LinearLayout layoutBulk;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRecommended;

  @NonNull
  public final LinearLayout layoutRecommendedRetailPrice;

  /**
   * This is a ViewDataBinding in its own right, with its own root view and pending state, rather
   * than a plain view.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  /**
   * The nine TextView fields run from txtCostAfterVat to txtVatPercentage in alphabetical order.
   */
  @NonNull
  public final TextView txtCostAfterVat;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtRecommendedRetailPrice;

  @NonNull
  public final TextView txtTotalCost;

  @NonNull
  public final TextView txtTotalRecommendedRetailAfterVat;

  @NonNull
  public final TextView txtTotalRecommendedRetailPrice;

  @NonNull
  public final TextView txtVatAmount;

  @NonNull
  public final TextView txtVatPercentage;

  /**
   * Twenty-one view parameters follow _localFieldCount in alphabetical order. A subclass must pass
   * each mapped slot in exactly this order, because swapping two of the same type would compile
   * yet bind the wrong view.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBuy, Button btnCancel, Button btnDecrease, Button btnIncrease, EditText etQuantity, ImageView img, LinearLayout layoutBulk, LinearLayout layoutCost, LinearLayout layoutMain, LinearLayout layoutRecommended, LinearLayout layoutRecommendedRetailPrice, ToolbarDetailsBinding toolbar, TextView txtCostAfterVat, TextView txtProductName, TextView txtProductPrice, TextView txtRecommendedRetailPrice, TextView txtTotalCost, TextView txtTotalRecommendedRetailAfterVat, TextView txtTotalRecommendedRetailPrice, TextView txtVatAmount, TextView txtVatPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etQuantity = etQuantity;
    this.img = img;
    this.layoutBulk = layoutBulk;
    this.layoutCost = layoutCost;
    this.layoutMain = layoutMain;
    this.layoutRecommended = layoutRecommended;
    this.layoutRecommendedRetailPrice = layoutRecommendedRetailPrice;
    this.toolbar = toolbar;
    this.txtCostAfterVat = txtCostAfterVat;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtRecommendedRetailPrice = txtRecommendedRetailPrice;
    this.txtTotalCost = txtTotalCost;
    this.txtTotalRecommendedRetailAfterVat = txtTotalRecommendedRetailAfterVat;
    this.txtTotalRecommendedRetailPrice = txtTotalRecommendedRetailPrice;
    this.txtVatAmount = txtVatAmount;
    this.txtVatPercentage = txtVatPercentage;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    // Supplies the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, casting the result to this type.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
