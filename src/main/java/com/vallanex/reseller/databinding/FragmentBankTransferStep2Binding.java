/*
 * Holds typed references to the views of the second bank transfer step layout. These include
 * buttons, three EditText inputs with matching error labels, country and bank spinners, a
 * saved-accounts list with a pager indicator, and a checkbox image. The inflate overloads create
 * the tree from R.layout.fragment_bank_transfer_step2, and the bind overloads wrap a tree that
 * already exists. The subclass locates each view, and this class keeps them in public final fields
 * set once in the constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

import cz.intik.overflowindicator.OverflowPagerIndicator;

/**
 * Abstract. Callers get the concrete subclass through the static inflate and bind methods.
 */
public abstract class FragmentBankTransferStep2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final Button btnBankName;

  @NonNull
  public final Button btnCountry;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * Declared as an ImageView, not a CheckBox, so any checked state has to be kept by the calling
   * code.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etSenderBankAccountNo;

  @NonNull
  public final EditText etSenderName;

  @NonNull
  public final ImageView imgSort;

  /**
   * An OverflowPagerIndicator rather than a platform widget, so the library must be on the
   * classpath for inflation to succeed.
   */
  @NonNull
  public final OverflowPagerIndicator indicator;

  /**
   * The only FrameLayout among the fields; it is typed as FrameLayout, so the layout must declare
   * that view type.
   */
  @NonNull
  public final FrameLayout layoutBankName;

  @NonNull
  public final LinearLayout layoutOthers;

  @NonNull
  public final LinearLayout layoutSaveAccount;

  @NonNull
  public final RecyclerView recyclerViewSavedAccounts;

  @NonNull
  public final Spinner spinnerBanks;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final TextView tvBtrrWarning;

  @NonNull
  public final TextView txtAccountNoError;

  @NonNull
  public final TextView txtBankNameError;

  @NonNull
  public final TextView txtSavedAccounts;

  @NonNull
  public final TextView txtSenderNameError;

  /**
   * Receives the views in field order, matching the argument order the subclass builds from its
   * slot array. _localFieldCount goes to the base class.
   */
  protected FragmentBankTransferStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddNew, Button btnBankName, Button btnCountry, Button btnNext,
      Button btnPrevious, ImageView checkbox, EditText etOther, EditText etSenderBankAccountNo,
      EditText etSenderName, ImageView imgSort, OverflowPagerIndicator indicator,
      FrameLayout layoutBankName, LinearLayout layoutOthers, LinearLayout layoutSaveAccount,
      RecyclerView recyclerViewSavedAccounts, Spinner spinnerBanks, Spinner spinnerCountries,
      TextView tvBtrrWarning, TextView txtAccountNoError, TextView txtBankNameError,
      TextView txtSavedAccounts, TextView txtSenderNameError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNew = btnAddNew;
    this.btnBankName = btnBankName;
    this.btnCountry = btnCountry;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.checkbox = checkbox;
    this.etOther = etOther;
    this.etSenderBankAccountNo = etSenderBankAccountNo;
    this.etSenderName = etSenderName;
    this.imgSort = imgSort;
    this.indicator = indicator;
    this.layoutBankName = layoutBankName;
    this.layoutOthers = layoutOthers;
    this.layoutSaveAccount = layoutSaveAccount;
    this.recyclerViewSavedAccounts = recyclerViewSavedAccounts;
    this.spinnerBanks = spinnerBanks;
    this.spinnerCountries = spinnerCountries;
    this.tvBtrrWarning = tvBtrrWarning;
    this.txtAccountNoError = txtAccountNoError;
    this.txtBankNameError = txtBankNameError;
    this.txtSavedAccounts = txtSavedAccounts;
    this.txtSenderNameError = txtSenderNameError;
  }

  /**
   * Standard LayoutInflater meaning: parent for layout parameters, and attachToParent to also add
   * the root to it.
   */
  @NonNull
  public static FragmentBankTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit, possibly null, component.
   */
  @NonNull
  @Deprecated
  public static FragmentBankTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferStep2Binding>inflateInternal(inflater, R.layout.fragment_bank_transfer_step2, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentBankTransferStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is always null and the result is never attached.
   */
  @NonNull
  @Deprecated
  public static FragmentBankTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferStep2Binding>inflateInternal(inflater, R.layout.fragment_bank_transfer_step2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static FragmentBankTransferStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires view to be the root of fragment_bank_transfer_step2.
   */
  @Deprecated
  public static FragmentBankTransferStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBankTransferStep2Binding)bind(component, view, R.layout.fragment_bank_transfer_step2);
  }
}
