/*
 * Declares the binding for the support center fragment layout. Each view with an id is a public
 * final field, and the two included layouts, the toolbar and the how-to-use section, appear as
 * nested bindings. The protected constructor only stores what a subclass passes in. The static
 * inflate and bind helpers resolve fragment_support_center through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentSupportCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etTicketDetails;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutChatOptions;

  /**
   * A nested binding of the included how-to-use layout, whose views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutSupportHowToUseBinding layoutHowToUse;

  @NonNull
  public final RelativeLayout layoutHowToUseHeader;

  /**
   * The include table in FragmentSupportCenterBindingImpl places the how-to-use layout inside this
   * view.
   */
  @NonNull
  public final LinearLayout layoutInstructions;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutWhats;

  @NonNull
  public final RecyclerView recyclerViewTicketType;

  @NonNull
  public final ScrollView scv;

  /**
   * A nested binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtDetailsError;

  @NonNull
  public final TextView txtEmailError;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtMobileNumber;

  @NonNull
  public final TextView txtTicketTypeError;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * taken by position, so a subclass must pass them in exactly this parameter order.
   */
  protected FragmentSupportCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, EditText etEmail, EditText etTicketDetails,
      ImageView imgArr, ImageView imgClose, LinearLayout layoutChat,
      LinearLayout layoutChatOptions, LayoutSupportHowToUseBinding layoutHowToUse,
      RelativeLayout layoutHowToUseHeader, LinearLayout layoutInstructions,
      RelativeLayout layoutMain, LinearLayout layoutWhats, RecyclerView recyclerViewTicketType,
      ScrollView scv, ToolbarDetailsBinding toolbar, TextView txtDetailsError,
      TextView txtEmailError, TextView txtFullName, TextView txtMobileNumber,
      TextView txtTicketTypeError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etTicketDetails = etTicketDetails;
    this.imgArr = imgArr;
    this.imgClose = imgClose;
    this.layoutChat = layoutChat;
    this.layoutChatOptions = layoutChatOptions;
    this.layoutHowToUse = layoutHowToUse;
    this.layoutHowToUseHeader = layoutHowToUseHeader;
    this.layoutInstructions = layoutInstructions;
    this.layoutMain = layoutMain;
    this.layoutWhats = layoutWhats;
    this.recyclerViewTicketType = recyclerViewTicketType;
    this.scv = scv;
    this.toolbar = toolbar;
    this.txtDetailsError = txtDetailsError;
    this.txtEmailError = txtEmailError;
    this.txtFullName = txtFullName;
    this.txtMobileNumber = txtMobileNumber;
    this.txtTicketTypeError = txtTicketTypeError;
  }

  @NonNull
  public static FragmentSupportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Equivalent to the four-argument overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSupportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_support_center and returns the binding created for that layout. The root
    // is added to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentSupportCenterBinding>inflateInternal(inflater, R.layout.fragment_support_center, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSupportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSupportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root comes back detached, and its XML layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<FragmentSupportCenterBinding>inflateInternal(inflater, R.layout.fragment_support_center, null, false, component);
  }

  @NonNull
  public static FragmentSupportCenterBinding bind(@NonNull View view) {
    // Equivalent to the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSupportCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_support_center, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (FragmentSupportCenterBinding)bind(component, view, R.layout.fragment_support_center);
  }
}
