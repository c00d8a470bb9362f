/*
 * Declares the typed binding for the item_manage_sub_account layout. It exposes twelve views as
 * public fields: three action buttons, two container layouts and seven text views for name,
 * balance, account type and status. The static inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. The concrete subclass
 * finds each view by id and supplies it through the protected constructor. No binding variables
 * are declared, so callers fill the texts, set click listeners on the buttons and change the
 * containers through these fields.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemManageSubAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnManage;

  @NonNull
  public final Button btnManageProductsPrice;

  @NonNull
  public final Button btnTransLog;

  @NonNull
  public final LinearLayout containerSubAccountBalance;

  @NonNull
  public final LinearLayout containerTypeOfAccount;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubAccountBalance;

  @NonNull
  public final TextView txtUpdateBalance;

  @NonNull
  public final TextView txtUserName;

  /**
   * The twelve parameters are grouped by type and then ordered by name, buttons first, then
   * layouts, then text views. The subclass must pass its mapped slots in exactly this order,
   * because each argument is assigned to the field of the same position.
   */
  protected ItemManageSubAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnManage, Button btnManageProductsPrice, Button btnTransLog,
      LinearLayout containerSubAccountBalance, LinearLayout containerTypeOfAccount,
      TextView txtAccountType, TextView txtBalance, TextView txtFullName, TextView txtStatus,
      TextView txtSubAccountBalance, TextView txtUpdateBalance, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManage = btnManage;
    this.btnManageProductsPrice = btnManageProductsPrice;
    this.btnTransLog = btnTransLog;
    this.containerSubAccountBalance = containerSubAccountBalance;
    this.containerTypeOfAccount = containerTypeOfAccount;
    this.txtAccountType = txtAccountType;
    this.txtBalance = txtBalance;
    this.txtFullName = txtFullName;
    this.txtStatus = txtStatus;
    this.txtSubAccountBalance = txtSubAccountBalance;
    this.txtUpdateBalance = txtUpdateBalance;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemManageSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so every inflate overload ends in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManageSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component-taking form that the shorter overloads reach; attachToRoot decides whether the new
    // tree is added to root.
    return ViewDataBinding.<ItemManageSubAccountBinding>inflateInternal(inflater, R.layout.item_manage_sub_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemManageSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManageSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the returned root is not in any container and
    // its layout params are not resolved against one.
    return ViewDataBinding.<ItemManageSubAccountBinding>inflateInternal(inflater, R.layout.item_manage_sub_account, null, false, component);
  }

  public static ItemManageSubAccountBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManageSubAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for item_manage_sub_account, so the view must have been inflated
    // from that layout for the cast to hold.
    return (ItemManageSubAccountBinding)bind(component, view, R.layout.item_manage_sub_account);
  }
}
