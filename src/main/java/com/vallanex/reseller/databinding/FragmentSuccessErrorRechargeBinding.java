/*
 * Declares the binding for the success/error recharge fragment layout. Public final fields expose
 * its button, image, two text views and the binding of an included toolbar. Static helpers either
 * inflate the layout or attach to a view that is already inflated. Each helper without a component
 * argument passes DataBindingUtil's default component to the matching overload, which hands the
 * layout id to ViewDataBinding.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class FragmentSuccessErrorRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgRequest;

  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTitle;

  protected FragmentSuccessErrorRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, ImageView imgRequest, ToolbarDetailsBinding toolbar,
      TextView txtError, TextView txtTitle) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imgRequest = imgRequest;
    this.toolbar = toolbar;
    this.txtError = txtError;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentSuccessErrorRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSuccessErrorRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_success_error_recharge and returns the binding created for
    // it. The root is added to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentSuccessErrorRechargeBinding>inflateInternal(inflater, R.layout.fragment_success_error_recharge, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSuccessErrorRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSuccessErrorRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back detached. Its XML layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<FragmentSuccessErrorRechargeBinding>inflateInternal(inflater, R.layout.fragment_success_error_recharge, null, false, component);
  }

  @NonNull
  public static FragmentSuccessErrorRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSuccessErrorRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_success_error_recharge, because
    // ViewDataBinding.bind chooses the binding by that layout id.
    return (FragmentSuccessErrorRechargeBinding)bind(component, view, R.layout.fragment_success_error_recharge);
  }
}
