/*
 * Declares typed handles for the views of the sub-account details layout, together with the static
 * entry points that inflate that layout or attach to it. Each public field is a final reference,
 * set once by the protected constructor, which receives the views from a concrete subclass of this
 * abstract class. Included layouts appear as their own binding types rather than as raw views. The
 * inflate overloads without a component delegate to the ones that take DataBindingUtil's default
 * component. Those pass R.layout.fragment_sub_account_details to ViewDataBinding and cast the
 * returned binding to this type. bind works the same way for a view that has already been
 * inflated.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentSubAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * This is the only EditText among the fields, so it is the one direct text-entry view this
   * binding exposes.
   */
  @NonNull
  public final EditText etLimit;

  /**
   * This field holds the binding of an included layout, not a plain view. The same
   * IncludeCheckboxLayoutBinding type is used for layoutBankTransfer, layoutCredit, layoutMada,
   * layoutPayPal and layoutRechargeLog, so code written against one of these six fields works for
   * all of them.
   */
  @NonNull
  public final IncludeCheckboxLayoutBinding layoutAmex;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final IncludeCheckboxLayoutBinding layoutBankTransfer;

  @NonNull
  public final IncludeCheckboxLayoutBinding layoutCredit;

  /**
   * IncludePurchaseTypeBinding is shared by three separate fields: layoutLimited, layoutPeriodic
   * and layoutUnLimited. The views inside each are reached through that field's binding object.
   */
  @NonNull
  public final IncludePurchaseTypeBinding layoutLimited;

  @NonNull
  public final IncludeCheckboxLayoutBinding layoutMada;

  @NonNull
  public final IncludeCheckboxLayoutBinding layoutPayPal;

  @NonNull
  public final IncludePurchaseTypeBinding layoutPeriodic;

  @NonNull
  public final LinearLayout layoutPurchase;

  @NonNull
  public final LinearLayout layoutRecharge;

  @NonNull
  public final IncludeCheckboxLayoutBinding layoutRechargeLog;

  @NonNull
  public final LinearLayout layoutReports;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final FrameLayout layoutSpinner;

  @NonNull
  public final LinearLayout layoutTransactionLog;

  @NonNull
  public final IncludePurchaseTypeBinding layoutUnLimited;

  @NonNull
  public final RelativeLayout layoutViewMasterAccount;

  @NonNull
  public final RelativeLayout layoutViewPurchaseLimit;

  @NonNull
  public final AppCompatRadioButton rbTransLogOption1;

  @NonNull
  public final AppCompatRadioButton rbTransLogOption2;

  @NonNull
  public final AppCompatRadioButton rdReportsOption1;

  @NonNull
  public final AppCompatRadioButton rdReportsOption2;

  @NonNull
  public final RadioGroup rdgReports;

  @NonNull
  public final RadioGroup rdgTransactionLog;

  @NonNull
  public final LinearLayout recharge;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwitchCompat switchEnableAccount;

  @NonNull
  public final SwitchCompat switchMasterBalance;

  @NonNull
  public final SwitchCompat switchProductDiscountList;

  @NonNull
  public final SwitchCompat switchPurchase;

  @NonNull
  public final SwitchCompat switchPurchaseLimit;

  @NonNull
  public final SwitchCompat switchRechargeEnable;

  @NonNull
  public final SwitchCompat switchTransactionLog;

  @NonNull
  public final SwitchCompat switchViewDiscounts;

  @NonNull
  public final SwitchCompat switchViewReports;

  @NonNull
  public final SwitchCompat switchViewSupport;

  /**
   * The toolbar is also an included layout, exposed through its ToolbarDetailsBinding rather than
   * as a view.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtAccessType;

  @NonNull
  public final TextView txtDesciption;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEnabled;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtMobileNumber;

  @NonNull
  public final TextView txtRemainingValue;

  @NonNull
  public final TextView txtSpinnerTitle;

  @NonNull
  public final TextView txtViewDiscTitle;

  @NonNull
  public final TextView txtViewSupportTitle;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewBalance;

  protected FragmentSubAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etLimit, IncludeCheckboxLayoutBinding layoutAmex,
      LinearLayout layoutBalance, IncludeCheckboxLayoutBinding layoutBankTransfer,
      IncludeCheckboxLayoutBinding layoutCredit, IncludePurchaseTypeBinding layoutLimited,
      IncludeCheckboxLayoutBinding layoutMada, IncludeCheckboxLayoutBinding layoutPayPal,
      IncludePurchaseTypeBinding layoutPeriodic, LinearLayout layoutPurchase,
      LinearLayout layoutRecharge, IncludeCheckboxLayoutBinding layoutRechargeLog,
      LinearLayout layoutReports, LinearLayout layoutReset, FrameLayout layoutSpinner,
      LinearLayout layoutTransactionLog, IncludePurchaseTypeBinding layoutUnLimited,
      RelativeLayout layoutViewMasterAccount, RelativeLayout layoutViewPurchaseLimit,
      AppCompatRadioButton rbTransLogOption1, AppCompatRadioButton rbTransLogOption2,
      AppCompatRadioButton rdReportsOption1, AppCompatRadioButton rdReportsOption2,
      RadioGroup rdgReports, RadioGroup rdgTransactionLog, LinearLayout recharge, Spinner spinner,
      SwitchCompat switchEnableAccount, SwitchCompat switchMasterBalance,
      SwitchCompat switchProductDiscountList, SwitchCompat switchPurchase,
      SwitchCompat switchPurchaseLimit, SwitchCompat switchRechargeEnable,
      SwitchCompat switchTransactionLog, SwitchCompat switchViewDiscounts,
      SwitchCompat switchViewReports, SwitchCompat switchViewSupport, ToolbarDetailsBinding toolbar,
      TextView txtAccessType, TextView txtDesciption, TextView txtEmail, TextView txtEnabled,
      TextView txtFullName, TextView txtMobileNumber, TextView txtRemainingValue,
      TextView txtSpinnerTitle, TextView txtViewDiscTitle, TextView txtViewSupportTitle,
      View viewBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etLimit = etLimit;
    this.layoutAmex = layoutAmex;
    this.layoutBalance = layoutBalance;
    this.layoutBankTransfer = layoutBankTransfer;
    this.layoutCredit = layoutCredit;
    this.layoutLimited = layoutLimited;
    this.layoutMada = layoutMada;
    this.layoutPayPal = layoutPayPal;
    this.layoutPeriodic = layoutPeriodic;
    this.layoutPurchase = layoutPurchase;
    this.layoutRecharge = layoutRecharge;
    this.layoutRechargeLog = layoutRechargeLog;
    this.layoutReports = layoutReports;
    this.layoutReset = layoutReset;
    this.layoutSpinner = layoutSpinner;
    this.layoutTransactionLog = layoutTransactionLog;
    this.layoutUnLimited = layoutUnLimited;
    this.layoutViewMasterAccount = layoutViewMasterAccount;
    this.layoutViewPurchaseLimit = layoutViewPurchaseLimit;
    this.rbTransLogOption1 = rbTransLogOption1;
    this.rbTransLogOption2 = rbTransLogOption2;
    this.rdReportsOption1 = rdReportsOption1;
    this.rdReportsOption2 = rdReportsOption2;
    this.rdgReports = rdgReports;
    this.rdgTransactionLog = rdgTransactionLog;
    this.recharge = recharge;
    this.spinner = spinner;
    this.switchEnableAccount = switchEnableAccount;
    this.switchMasterBalance = switchMasterBalance;
    this.switchProductDiscountList = switchProductDiscountList;
    this.switchPurchase = switchPurchase;
    this.switchPurchaseLimit = switchPurchaseLimit;
    this.switchRechargeEnable = switchRechargeEnable;
    this.switchTransactionLog = switchTransactionLog;
    this.switchViewDiscounts = switchViewDiscounts;
    this.switchViewReports = switchViewReports;
    this.switchViewSupport = switchViewSupport;
    this.toolbar = toolbar;
    this.txtAccessType = txtAccessType;
    this.txtDesciption = txtDesciption;
    this.txtEmail = txtEmail;
    this.txtEnabled = txtEnabled;
    this.txtFullName = txtFullName;
    this.txtMobileNumber = txtMobileNumber;
    this.txtRemainingValue = txtRemainingValue;
    this.txtSpinnerTitle = txtSpinnerTitle;
    this.txtViewDiscTitle = txtViewDiscTitle;
    this.txtViewSupportTitle = txtViewSupportTitle;
    this.viewBalance = viewBalance;
  }

  /**
   * Uses the process-wide default component. root supplies the layout parameters for the new view,
   * and attachToRoot decides whether the view is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentSubAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object and is passed through without any check. The cast succeeds only
   * when the binding created for this layout id is a subclass of this type; otherwise it throws
   * ClassCastException.
   */
  @NonNull
  @Deprecated
  public static FragmentSubAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubAccountDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_account_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the overload it reaches passes null as the parent and false for
   * attachToRoot, so no layout parameters come from a parent.
   */
  @NonNull
  public static FragmentSubAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout id as the other overloads. Changing it in only one place would make that
    // overload produce a binding for a different layout, and the cast would then fail.
    return (FragmentSubAccountDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_account_details, null, false, component);
  }

  /**
   * For a view already inflated from fragment_sub_account_details, using the default component.
   */
  public static FragmentSubAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubAccountDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This call resolves to the inherited ViewDataBinding.bind(Object, View, int), not to the
    // public bind overloads above, because its three arguments match only that signature. The
    // layout id tells the library which binding to create for the given view.
    return (FragmentSubAccountDetailsBinding)bind(component, view, R.layout.fragment_sub_account_details);
  }
}
