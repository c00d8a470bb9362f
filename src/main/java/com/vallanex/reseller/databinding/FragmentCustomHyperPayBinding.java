/*
 * Exposes the views of the fragment_custom_hyper_pay layout as 14 final fields. They cover four
 * text inputs for card holder, number, expiry date and CVV, a pay button, a save-card row with a
 * check image, card-type labels, a logo and two container layouts. The toolbar field holds the
 * nested ToolbarDetailsBinding of an included layout rather than a view. Static inflate and bind
 * methods create or attach the binding through ViewDataBinding, and the concrete subclass fills
 * each field once through the protected constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentCustomHyperPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final RelativeLayout customLayout;

  @NonNull
  public final EditText etCVV;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final EditText etHolder;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout layoutPayPal;

  @NonNull
  public final LinearLayout layoutSaveAccount;

  /**
   * Nested binding for the included toolbar; its views are reached through this object.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtCardTypeTitle;

  @NonNull
  public final TextView txtCardTypeValue;

  @NonNull
  public final TextView txtSaveCard;

  /**
   * Arguments follow the alphabetical order of the fields. The four EditText arguments share a
   * type, so the subclass must keep that order exactly or card number, CVV, expiry and holder end
   * up in the wrong fields.
   */
  protected FragmentCustomHyperPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPayNow, RelativeLayout customLayout, EditText etCVV,
      EditText etCardNumber, EditText etExpiryDate, EditText etHolder, ImageView imgChecked,
      ImageView imgLogo, RelativeLayout layoutPayPal, LinearLayout layoutSaveAccount,
      ToolbarDetailsBinding toolbar, TextView txtCardTypeTitle, TextView txtCardTypeValue,
      TextView txtSaveCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.customLayout = customLayout;
    this.etCVV = etCVV;
    this.etCardNumber = etCardNumber;
    this.etExpiryDate = etExpiryDate;
    this.etHolder = etHolder;
    this.imgChecked = imgChecked;
    this.imgLogo = imgLogo;
    this.layoutPayPal = layoutPayPal;
    this.layoutSaveAccount = layoutSaveAccount;
    this.toolbar = toolbar;
    this.txtCardTypeTitle = txtCardTypeTitle;
    this.txtCardTypeValue = txtCardTypeValue;
    this.txtSaveCard = txtSaveCard;
  }

  @NonNull
  public static FragmentCustomHyperPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomHyperPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true; otherwise root just shapes the layout
    // parameters.
    return ViewDataBinding.<FragmentCustomHyperPayBinding>inflateInternal(inflater, R.layout.fragment_custom_hyper_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomHyperPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomHyperPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCustomHyperPayBinding>inflateInternal(inflater, R.layout.fragment_custom_hyper_pay, null, false, component);
  }

  public static FragmentCustomHyperPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomHyperPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a tree inflated from fragment_custom_hyper_pay and casts the library's general
    // result to this type.
    return (FragmentCustomHyperPayBinding)bind(component, view, R.layout.fragment_custom_hyper_pay);
  }
}
