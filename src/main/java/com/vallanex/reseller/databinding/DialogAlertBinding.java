/*
 * Declares the alert dialog binding, exposing btn1, btn2, icon and msg as public final views set
 * once in the protected constructor, together with static factories for R.layout.dialog_alert.
 * Each factory without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * calls a deprecated overload. That overload inflates through ViewDataBinding.inflateInternal or
 * wraps an existing view through ViewDataBinding.bind.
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

public abstract class DialogAlertBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msg;

  /**
   * The four views come after the local observed field count, in the order btn1, btn2, icon, msg.
   */
  protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn1, Button btn2, ImageView icon, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.icon = icon;
    this.msg = msg;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the root comes back unattached.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to DialogAlertBinding once ViewDataBinding.bind has built the binding for the layout
    // id.
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
