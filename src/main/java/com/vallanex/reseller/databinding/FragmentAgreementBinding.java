package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentAgreementBinding extends ViewDataBinding {
  /**
   * Backed by the view with id agreement_reseller_services; the field name is the camel-case form
   * of that snake-case id.
   */
  @NonNull
  public final TextView agreementResellerServices;

  @NonNull
  public final TextView agreementTermsOfUse;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView txtCopyRight;

  /**
   * Stores the references only; the subclass passes 0 as the local field count.
   */
  protected FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementResellerServices, TextView agreementTermsOfUse, Button btnAgree,
      TextView txtCopyRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementResellerServices = agreementResellerServices;
    this.agreementTermsOfUse = agreementTermsOfUse;
    this.btnAgree = btnAgree;
    this.txtCopyRight = txtCopyRight;
  }

  /**
   * The usual entry point from a fragment's onCreateView, forwarding with the default component.
   */
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @Deprecated
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so XML layout parameters on the root are not applied.
   */
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_agreement.
   */
  public static FragmentAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding class.
    return (FragmentAgreementBinding)bind(component, view, R.layout.fragment_agreement);
  }
}
