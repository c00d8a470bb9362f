/*
 * Exposes the views of the fragment_bank_transfer_step3 layout as 23 final fields: two buttons,
 * two text inputs with matching error labels, a transfer-date row, and several labels and icons.
 * The static inflate methods create the view tree and its binding in one step. The bind methods
 * attach a binding to a tree already inflated from the same layout. Both routes go through
 * ViewDataBinding, which picks the concrete subclass. That subclass looks the views up and hands
 * them to the protected constructor, so each field is set once and never reassigned.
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

public abstract class FragmentBankTransferStep3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final EditText etTransferAmount;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgLocation2;

  @NonNull
  public final LinearLayout layoutRechargeAmount;

  @NonNull
  public final LinearLayout layoutReference;

  @NonNull
  public final RelativeLayout layoutTransferDate;

  @NonNull
  public final TextView txtDots1;

  @NonNull
  public final TextView txtDots2;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfo2;

  @NonNull
  public final TextView txtMaxAmount;

  @NonNull
  public final TextView txtMinAmount;

  @NonNull
  public final TextView txtOneCardCurrency;

  @NonNull
  public final TextView txtOneCardInfo;

  @NonNull
  public final TextView txtRechargeAmount;

  @NonNull
  public final TextView txtReferenceError;

  @NonNull
  public final TextView txtSenderInfo;

  @NonNull
  public final TextView txtTransferAmountError;

  @NonNull
  public final TextView txtTransferDate;

  @NonNull
  public final TextView txtTransferDateError;

  /**
   * Parameters after _localFieldCount follow the alphabetical order of the field names, not the
   * order of views on screen, so a subclass must pass views in exactly this order. Swapping two
   * TextView arguments still compiles but silently swaps the fields. _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected FragmentBankTransferStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnPrevious, EditText etReference, EditText etTransferAmount,
      ImageView imgLocation, ImageView imgLocation2, LinearLayout layoutRechargeAmount,
      LinearLayout layoutReference, RelativeLayout layoutTransferDate, TextView txtDots1,
      TextView txtDots2, TextView txtInfo, TextView txtInfo2, TextView txtMaxAmount,
      TextView txtMinAmount, TextView txtOneCardCurrency, TextView txtOneCardInfo,
      TextView txtRechargeAmount, TextView txtReferenceError, TextView txtSenderInfo,
      TextView txtTransferAmountError, TextView txtTransferDate, TextView txtTransferDateError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etReference = etReference;
    this.etTransferAmount = etTransferAmount;
    this.imgLocation = imgLocation;
    this.imgLocation2 = imgLocation2;
    this.layoutRechargeAmount = layoutRechargeAmount;
    this.layoutReference = layoutReference;
    this.layoutTransferDate = layoutTransferDate;
    this.txtDots1 = txtDots1;
    this.txtDots2 = txtDots2;
    this.txtInfo = txtInfo;
    this.txtInfo2 = txtInfo2;
    this.txtMaxAmount = txtMaxAmount;
    this.txtMinAmount = txtMinAmount;
    this.txtOneCardCurrency = txtOneCardCurrency;
    this.txtOneCardInfo = txtOneCardInfo;
    this.txtRechargeAmount = txtRechargeAmount;
    this.txtReferenceError = txtReferenceError;
    this.txtSenderInfo = txtSenderInfo;
    this.txtTransferAmountError = txtTransferAmountError;
    this.txtTransferDate = txtTransferDate;
    this.txtTransferDateError = txtTransferDateError;
  }

  /**
   * Uses whatever component was registered as the process-wide default with DataBindingUtil, which
   * may be null when none was set.
   */
  @NonNull
  public static FragmentBankTransferStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankTransferStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When false, root only
    // supplies layout parameters for the tree's top view.
    return ViewDataBinding.<FragmentBankTransferStep3Binding>inflateInternal(inflater, R.layout.fragment_bank_transfer_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankTransferStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankTransferStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentBankTransferStep3Binding>inflateInternal(inflater, R.layout.fragment_bank_transfer_step3, null, false, component);
  }

  /**
   * Meant for a view tree inflated from fragment_bank_transfer_step3. The layout id passed on
   * tells the library which binding class to build.
   */
  public static FragmentBankTransferStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankTransferStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBankTransferStep3Binding)bind(component, view, R.layout.fragment_bank_transfer_step3);
  }
}
