/*
 * This binding holds the seven views of the agreement layout as final fields and is created only
 * through its static factories, since the constructor is protected. Each inflate or bind overload
 * without a component passes DataBindingUtil's default component on to the deprecated overload
 * that takes one. That overload asks ViewDataBinding to inflate R.layout.activity_agreement or to
 * bind an already inflated view to it.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementLogosAndTrademarks;

  @NonNull
  public final TextView agreementTermsOfUse;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView note1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCopyRight;

  /**
   * The views arrive already located, and this constructor only stores them in the order the
   * parameters list them.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementLogosAndTrademarks, TextView agreementTermsOfUse, Button btnAgree, TextView note, TextView note1, Toolbar toolbar, TextView txtCopyRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLogosAndTrademarks = agreementLogosAndTrademarks;
    this.agreementTermsOfUse = agreementTermsOfUse;
    this.btnAgree = btnAgree;
    this.note = note;
    this.note1 = note1;
    this.toolbar = toolbar;
    this.txtCopyRight = txtCopyRight;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added. With
    // true, the inflated view is added to root.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params from the XML root are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
