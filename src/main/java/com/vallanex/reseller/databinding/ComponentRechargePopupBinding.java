/*
 * Declares the recharge popup binding, with public final references to layoutBankTransfer,
 * layoutError, layoutRechargeLog, recyclerViewRecharge and requestTitle set once by the protected
 * constructor. It also has static factories tied to R.layout.component_recharge_popup. The
 * non-deprecated factories add DataBindingUtil.getDefaultComponent() and call the deprecated ones,
 * which inflate through ViewDataBinding.inflateInternal or wrap an existing view through
 * ViewDataBinding.bind.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class ComponentRechargePopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBankTransfer;

  /**
   * This is a RelativeLayout, unlike the two LinearLayout containers beside it, so a subclass must
   * pass a view of this type.
   */
  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutRechargeLog;

  /**
   * This is the popup's only list view, and its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recyclerViewRecharge;

  @NonNull
  public final TextView requestTitle;

  /**
   * The views follow the local observed field count in alphabetical field order, and a subclass
   * passes them in that order.
   */
  protected ComponentRechargePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutBankTransfer, RelativeLayout layoutError, LinearLayout layoutRechargeLog, RecyclerView recyclerViewRecharge, TextView requestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBankTransfer = layoutBankTransfer;
    this.layoutError = layoutError;
    this.layoutRechargeLog = layoutRechargeLog;
    this.recyclerViewRecharge = recyclerViewRecharge;
    this.requestTitle = requestTitle;
  }

  @NonNull
  public static ComponentRechargePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentRechargePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged.
    return ViewDataBinding.<ComponentRechargePopupBinding>inflateInternal(inflater, R.layout.component_recharge_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentRechargePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentRechargePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentRechargePopupBinding>inflateInternal(inflater, R.layout.component_recharge_popup, null, false, component);
  }

  @NonNull
  public static ComponentRechargePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentRechargePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the result is cast to
    // this type.
    return (ComponentRechargePopupBinding)bind(component, view, R.layout.component_recharge_popup);
  }
}
