/*
 * Exposes the views of the fragment_change_password layout as 19 final fields. These include three
 * TextFieldComponent inputs for the current, new and confirmed password, five ValidationComponent
 * rows, a SignHeaderComponent and user-info labels. The toolbar field is not a view but the nested
 * ToolbarDetailsBinding of an included layout, so its views are reached through it. Static inflate
 * and bind methods create or attach the binding through ViewDataBinding, and the concrete subclass
 * fills each field once through the protected constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.SignHeaderComponent;
import com.vallanex.reseller.ui.components.TextFieldComponent;
import com.vallanex.reseller.ui.components.ValidationComponent;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final ValidationComponent componentValidation1;

  @NonNull
  public final ValidationComponent componentValidation2;

  @NonNull
  public final ValidationComponent componentValidation3;

  @NonNull
  public final ValidationComponent componentValidation4;

  @NonNull
  public final ValidationComponent componentValidation5;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextFieldComponent etConfirmPassword;

  @NonNull
  public final TextFieldComponent etCurrentPassword;

  @NonNull
  public final TextFieldComponent etNewPassword;

  @NonNull
  public final SignHeaderComponent header;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final ScrollView scv;

  /**
   * Holds the binding of the included toolbar layout. Its root view sits inside this fragment's
   * tree, and it is refreshed together with this binding rather than on its own.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUserName;

  /**
   * Arguments follow the alphabetical order of the fields, and the subclass must match it exactly.
   * The five ValidationComponent arguments share one type, so a misordered call still compiles but
   * mixes up the rows.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChange, ValidationComponent componentValidation1,
      ValidationComponent componentValidation2, ValidationComponent componentValidation3,
      ValidationComponent componentValidation4, ValidationComponent componentValidation5,
      TextView copyright, TextFieldComponent etConfirmPassword, TextFieldComponent etCurrentPassword,
      TextFieldComponent etNewPassword, SignHeaderComponent header, LinearLayout layoutContainer,
      LinearLayout layoutMain, LinearLayout layoutUserInfo, ScrollView scv,
      ToolbarDetailsBinding toolbar, TextView txtAccountNo, TextView txtEmail, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.componentValidation1 = componentValidation1;
    this.componentValidation2 = componentValidation2;
    this.componentValidation3 = componentValidation3;
    this.componentValidation4 = componentValidation4;
    this.componentValidation5 = componentValidation5;
    this.copyright = copyright;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.header = header;
    this.layoutContainer = layoutContainer;
    this.layoutMain = layoutMain;
    this.layoutUserInfo = layoutUserInfo;
    this.scv = scv;
    this.toolbar = toolbar;
    this.txtAccountNo = txtAccountNo;
    this.txtEmail = txtEmail;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller must place it in a
    // container.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_change_password, found again through the binding the
   * library attached to it.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the library to this layout's type.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
