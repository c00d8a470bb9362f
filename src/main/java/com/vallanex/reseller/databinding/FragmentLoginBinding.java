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

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnArabic;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextFieldComponent etEmail;

  @NonNull
  public final TextFieldComponent etPassword;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument here is a plain view with no included binding; the subclass decides the local
   * field count, which FragmentLoginBindingImpl sets to zero.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnArabic, TextView btnEnglish, TextView btnForgetPassword, Button btnSignIn, TextView copyright, TextFieldComponent etEmail, TextFieldComponent etPassword, LinearLayout layoutMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArabic = btnArabic;
    this.btnEnglish = btnEnglish;
    this.btnForgetPassword = btnForgetPassword;
    this.btnSignIn = btnSignIn;
    this.copyright = copyright;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null the tree gets no parent, whatever attachToRoot says.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class by layout id, so the cast relies on view being the root
    // of fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
