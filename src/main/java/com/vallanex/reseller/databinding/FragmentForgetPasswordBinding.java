package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.TextFieldComponent;

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView copyright;

  /**
   * A custom view class found in the layout like any other view; it is cast from the bindings
   * array, not produced by a nested binding.
   */
  @NonNull
  public final TextFieldComponent etEmail;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * An ordinary androidx Toolbar view from the layout, not the binding of an included toolbar
   * layout.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The view parameters arrive in field order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSend, TextView copyright, TextFieldComponent etEmail, LinearLayout layoutMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.copyright = copyright;
    this.etEmail = etEmail;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false the tree is not added to root, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the returned root.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
  }

  /**
   * For a view already inflated from fragment_forget_password; the cast assumes that layout.
   */
  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
  }
}
