/*
 * Holds final references to the views of the profile dialog (buttons, text fields, divider views,
 * a settings row and an extra section) and offers static factories that either inflate
 * R.layout.dialog_profile or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the object returned is the
 * concrete subclass, which finds the views and passes them up through the protected constructor.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.SettingsComponent;

public abstract class DialogProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final Button btnTermOfUser;

  /**
   * Typed as the app's SettingsComponent, so the view at this id in the layout must be that class,
   * or the cast in the subclass throws a ClassCastException.
   */
  @NonNull
  public final SettingsComponent layoutChangeLang;

  @NonNull
  public final LinearLayout layoutExtra;

  /**
   * The three divider fields are typed only as View, so any view class at these ids satisfies
   * them.
   */
  @NonNull
  public final View lineSubAccount;

  @NonNull
  public final View lineSubAccount2;

  @NonNull
  public final View lineSubAccount3;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLastVisitDate;

  @NonNull
  public final TextView txtUserName;

  /**
   * Only stores the references; the first three arguments go to ViewDataBinding, where the local
   * field count sizes the set of watched observables, which the subclass passes as 0 for this
   * layout.
   */
  protected DialogProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword, ImageButton btnClose, Button btnFaq, Button btnPrivacyPolicy,
      Button btnSignOut, Button btnTermOfUser,
      SettingsComponent layoutChangeLang,
      LinearLayout layoutExtra, View lineSubAccount, View lineSubAccount2, View lineSubAccount3,
      TextView txtAccountNo, TextView txtAccountType, TextView txtEmail, TextView txtLastVisitDate,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.btnClose = btnClose;
    this.btnFaq = btnFaq;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSignOut = btnSignOut;
    this.btnTermOfUser = btnTermOfUser;
    this.layoutChangeLang = layoutChangeLang;
    this.layoutExtra = layoutExtra;
    this.lineSubAccount = lineSubAccount;
    this.lineSubAccount2 = lineSubAccount2;
    this.lineSubAccount3 = lineSubAccount3;
    this.txtAccountNo = txtAccountNo;
    this.txtAccountType = txtAccountType;
    this.txtEmail = txtEmail;
    this.txtLastVisitDate = txtLastVisitDate;
    this.txtUserName = txtUserName;
  }

  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated only for the explicit component; with attachToRoot true the inflated tree is added
   * to root, otherwise root only supplies layout parameters.
   */
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, R.layout.dialog_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until the caller
   * places the view somewhere.
   */
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, R.layout.dialog_profile, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, for example one inflated by a dialog,
   * instead of inflating a new tree.
   */
  public static DialogProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.dialog_profile to this binding class.
    return (DialogProfileBinding)bind(component, view, R.layout.dialog_profile);
  }
}
