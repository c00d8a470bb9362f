/*
 * Declares the saved account row's exposed views, a delete button and a check image, plus the
 * account variable whose getters the row's text reads. setAccount is left to the subclass, which
 * stores the value in mAccount and schedules a rebind; getAccount only reads that field back. The
 * static inflate and bind overloads forward to ViewDataBinding with R.layout.item_saved_accounts,
 * using DataBindingUtil's default component when none is given.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.data.models.SavedAccount;

public abstract class ItemSavedAccountsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView viewCheck;

  @Bindable
  protected SavedAccount mAccount;

  protected ItemSavedAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, ImageView viewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.viewCheck = viewCheck;
  }

  /**
   * Implementations must both store the value and request a rebind; otherwise the row keeps
   * showing the previous account.
   */
  public abstract void setAccount(@Nullable SavedAccount account);

  @Nullable
  public SavedAccount getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemSavedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedAccountsBinding>inflateInternal(inflater, R.layout.item_saved_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSavedAccountsBinding>inflateInternal(inflater, R.layout.item_saved_accounts, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_saved_accounts instead of inflating a new one.
   */
  public static ItemSavedAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSavedAccountsBinding)bind(component, view, R.layout.item_saved_accounts);
  }
}
