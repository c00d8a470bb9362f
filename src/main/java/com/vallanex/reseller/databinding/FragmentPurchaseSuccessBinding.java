/*
 * Holds typed references to the views of the fragment_purchase_success layout: many labelled text
 * rows and the layouts that hold them, two buttons, an image, a recycler list, a plain View and
 * the included toolbar binding. Callers obtain an instance from the static inflate or bind
 * factories. Inflate runs the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * tree that is already inflated. The overloads that take a component object are deprecated, and
 * the others supply DataBindingUtil.getDefaultComponent() instead. The protected constructor is
 * filled in by the concrete subclass once it has mapped every view.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentPurchaseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final RelativeLayout layoutExpiry;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRecommended;

  @NonNull
  public final RelativeLayout layoutTotal;

  @NonNull
  public final RelativeLayout layoutTotalAfterVat;

  @NonNull
  public final RelativeLayout layoutUserName;

  @NonNull
  public final RelativeLayout layoutVat;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included toolbar_details layout, with its own pending-binding state
   * that the subclass keeps in step with this one.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtCostAfterVat;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtExpiryTitle;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtPurchaseDate;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRecommendedRetailPrice;

  @NonNull
  public final TextView txtSecret;

  @NonNull
  public final TextView txtSecretTitle;

  @NonNull
  public final TextView txtSerial;

  @NonNull
  public final TextView txtSerialTitle;

  @NonNull
  public final TextView txtTotalCost;

  @NonNull
  public final TextView txtTotalRecommendedRetailAfterVat;

  @NonNull
  public final TextView txtTotalRecommendedRetailPrice;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNameTitle;

  @NonNull
  public final TextView txtVatAmount;

  @NonNull
  public final TextView txtVatPercentage;

  /**
   * Typed only as View, so callers get View methods alone unless they cast it.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow field-name order, not the order of views in the layout, and the subclass
   * must pass slots to match. Nineteen TextView parameters sit side by side, so swapping two still
   * compiles but shows text in the wrong view. _localFieldCount is the number of observed fields
   * handed to ViewDataBinding.
   */
  protected FragmentPurchaseSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPrint, Button btnShare, ImageView imgProduct,
      RelativeLayout layoutExpiry, LinearLayout layoutInfo, RelativeLayout layoutPrice,
      LinearLayout layoutRecommended, RelativeLayout layoutTotal,
      RelativeLayout layoutTotalAfterVat, RelativeLayout layoutUserName, RelativeLayout layoutVat,
      RecyclerView recyclerView, ToolbarDetailsBinding toolbar, TextView txtCostAfterVat,
      TextView txtExpiryDate, TextView txtExpiryTitle, TextView txtProductName,
      TextView txtProductPrice, TextView txtPurchaseDate, TextView txtQty,
      TextView txtRecommendedRetailPrice, TextView txtSecret, TextView txtSecretTitle,
      TextView txtSerial, TextView txtSerialTitle, TextView txtTotalCost,
      TextView txtTotalRecommendedRetailAfterVat, TextView txtTotalRecommendedRetailPrice,
      TextView txtUserName, TextView txtUserNameTitle, TextView txtVatAmount,
      TextView txtVatPercentage, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.imgProduct = imgProduct;
    this.layoutExpiry = layoutExpiry;
    this.layoutInfo = layoutInfo;
    this.layoutPrice = layoutPrice;
    this.layoutRecommended = layoutRecommended;
    this.layoutTotal = layoutTotal;
    this.layoutTotalAfterVat = layoutTotalAfterVat;
    this.layoutUserName = layoutUserName;
    this.layoutVat = layoutVat;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtCostAfterVat = txtCostAfterVat;
    this.txtExpiryDate = txtExpiryDate;
    this.txtExpiryTitle = txtExpiryTitle;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtPurchaseDate = txtPurchaseDate;
    this.txtQty = txtQty;
    this.txtRecommendedRetailPrice = txtRecommendedRetailPrice;
    this.txtSecret = txtSecret;
    this.txtSecretTitle = txtSecretTitle;
    this.txtSerial = txtSerial;
    this.txtSerialTitle = txtSerialTitle;
    this.txtTotalCost = txtTotalCost;
    this.txtTotalRecommendedRetailAfterVat = txtTotalRecommendedRetailAfterVat;
    this.txtTotalRecommendedRetailPrice = txtTotalRecommendedRetailPrice;
    this.txtUserName = txtUserName;
    this.txtUserNameTitle = txtUserNameTitle;
    this.txtVatAmount = txtVatAmount;
    this.txtVatPercentage = txtVatPercentage;
    this.view = view;
  }

  /**
   * Inflates a new tree for fragment_purchase_success, following LayoutInflater's rules for root
   * and attachToRoot.
   */
  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged; the non-deprecated path passes the default component
    // here.
    return ViewDataBinding.<FragmentPurchaseSuccessBinding>inflateInternal(inflater, R.layout.fragment_purchase_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root and attachToRoot false, as the call at 497
   * shows.
   */
  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseSuccessBinding>inflateInternal(inflater, R.layout.fragment_purchase_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentPurchaseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPurchaseSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.fragment_purchase_success, the resource
    // the lookup is keyed on.
    return (FragmentPurchaseSuccessBinding)bind(component, view, R.layout.fragment_purchase_success);
  }
}
