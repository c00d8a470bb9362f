/*
 * Base binding for the item_one_card_bank_account layout, holding its logo ImageView and the
 * Account bound to it. The mAccount field is written only by the subclass's setAccount, which also
 * schedules the bank-name text refresh; getAccount simply reads it back. The static inflate and
 * bind overloads without a component look up DataBindingUtil's default one and forward to the
 * overloads that pass the layout id to ViewDataBinding.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.data.models.Account;

public abstract class ItemOneCardBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @Bindable
  protected Account mAccount;

  protected ItemOneCardBankAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
  }

  /**
   * Implemented by the subclass to store the account and request a rebind; passing null leaves the
   * bank-name text null.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemOneCardBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneCardBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_one_card_bank_account through ViewDataBinding and returns the binding
    // for its root, with mAccount still null.
    return ViewDataBinding.<ItemOneCardBankAccountBinding>inflateInternal(inflater, R.layout.item_one_card_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneCardBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneCardBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOneCardBankAccountBinding>inflateInternal(inflater, R.layout.item_one_card_bank_account, null, false, component);
  }

  public static ItemOneCardBankAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneCardBankAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOneCardBankAccountBinding)bind(component, view, R.layout.item_one_card_bank_account);
  }
}
