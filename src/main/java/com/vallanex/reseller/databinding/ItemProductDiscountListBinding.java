/*
 * Exposes twenty views of the item_product_discount_list layout as public final fields:
 * containers, cards, images, and text fields for name, merchant, SKU, product id, cost and VAT.
 * Static factories inflate the layout or attach to an already inflated view. No bindable variable
 * is declared here, so callers fill these views directly. Factories without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.item_product_discount_list to ViewDataBinding.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemProductDiscountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final LinearLayout conSku;

  @NonNull
  public final ImageView idIVQrcode;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imageView7;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A RelativeLayout, unlike the LinearLayout containers, so children placed in it take
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView skuCode;

  @NonNull
  public final TextView txtAfterVat;

  @NonNull
  public final TextView txtCostTitle;

  @NonNull
  public final TextView txtCostValue;

  @NonNull
  public final TextView txtMerchant;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtVat;

  /**
   * The twenty views arrive in alphabetical order of field name after the base arguments. A
   * subclass that swapped two views of the same type, such as txtName and txtVat, would compile
   * but fill the wrong fields.
   */
  protected ItemProductDiscountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout barcodeContainer, CardView cardContainer,
      CardView cardImage, LinearLayout conSku, ImageView idIVQrcode, View imageView7,
      ImageView imgArr, ImageView imgLogo, LinearLayout layoutCenter, LinearLayout layoutCost,
      LinearLayout linearLayout2, RelativeLayout mainContainer, TextView productId,
      TextView skuCode, TextView txtAfterVat, TextView txtCostTitle, TextView txtCostValue,
      TextView txtMerchant, TextView txtName, TextView txtVat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeContainer = barcodeContainer;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
    this.conSku = conSku;
    this.idIVQrcode = idIVQrcode;
    this.imageView7 = imageView7;
    this.imgArr = imgArr;
    this.imgLogo = imgLogo;
    this.layoutCenter = layoutCenter;
    this.layoutCost = layoutCost;
    this.linearLayout2 = linearLayout2;
    this.mainContainer = mainContainer;
    this.productId = productId;
    this.skuCode = skuCode;
    this.txtAfterVat = txtAfterVat;
    this.txtCostTitle = txtCostTitle;
    this.txtCostValue = txtCostValue;
    this.txtMerchant = txtMerchant;
    this.txtName = txtName;
    this.txtVat = txtVat;
  }

  @NonNull
  public static ItemProductDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of item_product_discount_list to ViewDataBinding, which returns the
    // binding for the layout's root and, with attachToRoot true, adds that root to root.
    return ViewDataBinding.<ItemProductDiscountListBinding>inflateInternal(inflater, R.layout.item_product_discount_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and has no layout
    // parameters from a container.
    return ViewDataBinding.<ItemProductDiscountListBinding>inflateInternal(inflater, R.layout.item_product_discount_list, null, false, component);
  }

  /**
   * Requires a view inflated from this layout; the cast throws ClassCastException if the binding
   * found for the view is of another type.
   */
  public static ItemProductDiscountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDiscountListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductDiscountListBinding)bind(component, view, R.layout.item_product_discount_list);
  }
}
