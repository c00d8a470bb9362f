/*
 * Binds one RequestLog to the item_bank_transfer_log layout and exposes the status button and the
 * rejection-reason container as typed fields. The request is held in the bindable field mRequest.
 * setRequest is left to the subclass, which stores the request and schedules a pass that copies
 * its values into the layout's text views. Instances come from the inflate and bind factories, all
 * of which go through ViewDataBinding with R.layout.item_bank_transfer_log.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.data.models.RequestLog;

public abstract class ItemBankTransferLogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStatus;

  @NonNull
  public final LinearLayout layoutRejectionReason;

  /**
   * Written through setRequest in the subclass. Null is allowed and leaves the bound texts empty.
   */
  @Bindable
  protected RequestLog mRequest;

  protected ItemBankTransferLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStatus, LinearLayout layoutRejectionReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStatus = btnStatus;
    this.layoutRejectionReason = layoutRejectionReason;
  }

  /**
   * Implementations must store the value and request a rebind, so that the texts follow the new
   * request.
   */
  public abstract void setRequest(@Nullable RequestLog request);

  @Nullable
  public RequestLog getRequest() {
    return mRequest;
  }

  @NonNull
  public static ItemBankTransferLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new row is added to root or only gets root's layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ItemBankTransferLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBankTransferLogBinding>inflateInternal(inflater, R.layout.item_bank_transfer_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankTransferLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and without a parent.
   */
  @NonNull
  @Deprecated
  public static ItemBankTransferLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBankTransferLogBinding>inflateInternal(inflater, R.layout.item_bank_transfer_log, null, false, component);
  }

  public static ItemBankTransferLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from item_bank_transfer_log.
   */
  @Deprecated
  public static ItemBankTransferLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBankTransferLogBinding)bind(component, view, R.layout.item_bank_transfer_log);
  }
}
