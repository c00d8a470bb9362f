/*
 * References for the fragment_more layout: a group of SettingsComponent rows and three plain
 * buttons, with no included layouts. The inflate and bind overloads hand the layout id to
 * ViewDataBinding, which builds the subclass for that layout, and default the component to
 * DataBindingUtil's.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.SettingsComponent;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  /**
   * SettingsComponent is a custom view from the ui.components package. The layout must use that
   * class for this id, or the subclass's cast of its slot fails.
   */
  @NonNull
  public final SettingsComponent btnChangeLanguage;

  /**
   * The FAQ, privacy policy and terms entries are typed as plain Button, unlike the
   * SettingsComponent rows.
   */
  @NonNull
  public final Button btnFaq;

  @NonNull
  public final SettingsComponent btnGoToManage;

  @NonNull
  public final SettingsComponent btnGoToReport;

  @NonNull
  public final SettingsComponent btnGotoSupport;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final SettingsComponent btnProductList;

  @NonNull
  public final Button btnTermOfUser;

  @NonNull
  public final SettingsComponent btnTransLog;

  /**
   * The parameters follow the fields' alphabetical order, not the slot order of the subclass,
   * which maps each slot to its parameter explicitly.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingsComponent btnChangeLanguage, Button btnFaq, SettingsComponent btnGoToManage, SettingsComponent btnGoToReport, SettingsComponent btnGotoSupport, Button btnPrivacyPolicy, SettingsComponent btnProductList, Button btnTermOfUser, SettingsComponent btnTransLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnFaq = btnFaq;
    this.btnGoToManage = btnGoToManage;
    this.btnGoToReport = btnGoToReport;
    this.btnGotoSupport = btnGotoSupport;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnProductList = btnProductList;
    this.btnTermOfUser = btnTermOfUser;
    this.btnTransLog = btnTransLog;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the returned root is placed by the caller.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base method creating the subclass registered for
    // R.layout.fragment_more.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
