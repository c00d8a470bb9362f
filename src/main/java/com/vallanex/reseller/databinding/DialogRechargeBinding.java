/*
 * Exposes the recharge dialog's views: a FrameLayout root, a RecyclerView with a title and two
 * card containers, and an error section with a message and a retry button. The static inflate and
 * bind factories all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_recharge, and the subclass these return fills the fields through the protected
 * constructor. Overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class DialogRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RelativeLayout layoutError;

  /**
   * Both log containers are androidx CardView, so the layout must use that class at these ids for
   * the subclass casts to succeed.
   */
  @NonNull
  public final CardView layoutRechargeLog;

  @NonNull
  public final CardView layoutTransferLog;

  /**
   * Filled from slot 0, the root slot, so this field is the same view as getRoot().
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerViewRecharge;

  @NonNull
  public final TextView requestTitle;

  @NonNull
  public final TextView txtError;

  /**
   * Only assigns the references; the first three arguments go to ViewDataBinding, with a local
   * field count of 0 passed by the subclass.
   */
  protected DialogRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, RelativeLayout layoutError, CardView layoutRechargeLog, CardView layoutTransferLog,
      FrameLayout mainLayout, RecyclerView recyclerViewRecharge, TextView requestTitle,
      TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.layoutError = layoutError;
    this.layoutRechargeLog = layoutRechargeLog;
    this.layoutTransferLog = layoutTransferLog;
    this.mainLayout = mainLayout;
    this.recyclerViewRecharge = recyclerViewRecharge;
    this.requestTitle = requestTitle;
    this.txtError = txtError;
  }

  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated only for the explicit component; attachToRoot true adds the tree to root, false
   * uses root only for layout parameters.
   */
  @Deprecated
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeBinding>inflateInternal(inflater, R.layout.dialog_recharge, root, attachToRoot, component);
  }

  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached and its XML layout parameters
   * are not applied.
   */
  @Deprecated
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeBinding>inflateInternal(inflater, R.layout.dialog_recharge, null, false, component);
  }

  /**
   * Use when the view was already inflated from dialog_recharge, e.g. by a dialog builder.
   */
  public static DialogRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.dialog_recharge to this binding class.
    return (DialogRechargeBinding)bind(component, view, R.layout.dialog_recharge);
  }
}
