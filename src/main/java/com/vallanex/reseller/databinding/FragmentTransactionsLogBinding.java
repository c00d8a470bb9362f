/*
 * Gives typed access to every view with an ID in the fragment_transactions_log layout, plus the
 * binding of its included toolbar, and offers static factories to inflate that layout or wrap an
 * existing view of it. The fields are final and set once in the protected constructor. The
 * concrete subclass supplies them from the slots that mapBindings fills. Overloads without a
 * component delegate to the deprecated ones using DataBindingUtil's default component. Those
 * deprecated overloads inflate or bind against R.layout.fragment_transactions_log. The class holds
 * no state beyond these references and attaches no listeners itself.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentTransactionsLogBinding extends ViewDataBinding {
  /**
   * Each field refers to the view with the same ID in the layout, and it is assigned once during
   * construction.
   */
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
  public final EditText etPinValue;

  @NonNull
  public final EditText etSerialNo;

  /**
   * img is an ImageView like the other image fields and is filled from its own ID slot.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgArrChannel;

  @NonNull
  public final ImageView imgArrPrint;

  @NonNull
  public final ImageView imgFromClose;

  @NonNull
  public final ImageView imgToClose;

  @NonNull
  public final RelativeLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutNoPermission;

  @NonNull
  public final RelativeLayout layoutPin;

  /**
   * layoutPinTitle is declared as a TextView, not a layout container, matching the view type
   * behind that ID.
   */
  @NonNull
  public final TextView layoutPinTitle;

  @NonNull
  public final RelativeLayout layoutPrint;

  @NonNull
  public final RelativeLayout layoutSerialNo;

  @NonNull
  public final RelativeLayout layoutUserName;

  /**
   * A NestedScrollView, which is the only scrolling container among these fields apart from
   * recyclerView.
   */
  @NonNull
  public final NestedScrollView mainLayout;

  /**
   * Only the view reference is held. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three spinners are plain references. Their items and selection listeners are not set by
   * this class.
   */
  @NonNull
  public final Spinner spinnerChannels;

  @NonNull
  public final Spinner spinnerPrint;

  @NonNull
  public final Spinner spinnerUserNames;

  /**
   * Not a view: this is the binding object of the included toolbar_details layout, and its own
   * views are reached through its fields.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtChannel;

  @NonNull
  public final TextView txtChannelTitle;

  @NonNull
  public final TextView txtPinHint;

  @NonNull
  public final TextView txtPricesInCurrency;

  @NonNull
  public final TextView txtPrint;

  @NonNull
  public final TextView txtPrintTitle;

  @NonNull
  public final TextView txtSerialHint;

  @NonNull
  public final TextView txtSerialTitle;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNameTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. A subclass must pass each view in exactly this position, because views of the same
   * type would still compile if swapped.
   */
  protected FragmentTransactionsLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExport, Button btnFilter, Button btnFrom, Button btnShowMore,
      Button btnTo, EditText etPinValue, EditText etSerialNo, ImageView img, ImageView imgArr,
      ImageView imgArrChannel, ImageView imgArrPrint, ImageView imgFromClose, ImageView imgToClose,
      RelativeLayout layoutChannel, LinearLayout layoutContainer, LinearLayout layoutError,
      RelativeLayout layoutNoPermission, RelativeLayout layoutPin, TextView layoutPinTitle,
      RelativeLayout layoutPrint, RelativeLayout layoutSerialNo, RelativeLayout layoutUserName,
      NestedScrollView mainLayout, RecyclerView recyclerView, Spinner spinnerChannels,
      Spinner spinnerPrint, Spinner spinnerUserNames, ToolbarDetailsBinding toolbar,
      TextView txtChannel, TextView txtChannelTitle, TextView txtPinHint,
      TextView txtPricesInCurrency, TextView txtPrint, TextView txtPrintTitle,
      TextView txtSerialHint, TextView txtSerialTitle, TextView txtUserName,
      TextView txtUserNameTitle) {
    // The base class receives the component, the root view and the number of observable local
    // fields before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnFilter = btnFilter;
    this.btnFrom = btnFrom;
    this.btnShowMore = btnShowMore;
    this.btnTo = btnTo;
    this.etPinValue = etPinValue;
    this.etSerialNo = etSerialNo;
    this.img = img;
    this.imgArr = imgArr;
    this.imgArrChannel = imgArrChannel;
    this.imgArrPrint = imgArrPrint;
    this.imgFromClose = imgFromClose;
    this.imgToClose = imgToClose;
    this.layoutChannel = layoutChannel;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPin = layoutPin;
    this.layoutPinTitle = layoutPinTitle;
    this.layoutPrint = layoutPrint;
    this.layoutSerialNo = layoutSerialNo;
    this.layoutUserName = layoutUserName;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.spinnerChannels = spinnerChannels;
    this.spinnerPrint = spinnerPrint;
    this.spinnerUserNames = spinnerUserNames;
    this.toolbar = toolbar;
    this.txtChannel = txtChannel;
    this.txtChannelTitle = txtChannelTitle;
    this.txtPinHint = txtPinHint;
    this.txtPricesInCurrency = txtPricesInCurrency;
    this.txtPrint = txtPrint;
    this.txtPrintTitle = txtPrintTitle;
    this.txtSerialHint = txtSerialHint;
    this.txtSerialTitle = txtSerialTitle;
    this.txtUserName = txtUserName;
    this.txtUserNameTitle = txtUserNameTitle;
  }

  @NonNull
  public static FragmentTransactionsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_transactions_log under root, attaching it only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentTransactionsLogBinding>inflateInternal(inflater, R.layout.fragment_transactions_log, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionsLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached. The caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentTransactionsLogBinding>inflateInternal(inflater, R.layout.fragment_transactions_log, null, false, component);
  }

  public static FragmentTransactionsLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionsLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_transactions_log inflation. The base bind resolves
    // the binding for that layout id, and the result is cast to this type.
    return (FragmentTransactionsLogBinding)bind(component, view, R.layout.fragment_transactions_log);
  }
}
