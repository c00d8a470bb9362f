/*
 * Gives typed access to the views of the fragment_ticket_success layout and to the binding of its
 * included toolbar, and provides static entry points that either inflate that layout or wrap a
 * view already inflated from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart does the
 * work through ViewDataBinding. The constructor is protected, so callers get instances from these
 * factories, which return the concrete subclass built for this layout.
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

public abstract class FragmentTicketSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgRequest;

  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores views the subclass has already located. _localFieldCount tells the base class how many
   * observable local fields the subclass tracks.
   */
  protected FragmentTicketSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, ImageView imgRequest, ToolbarDetailsBinding toolbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imgRequest = imgRequest;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_ticket_success. The result is added to root only when
    // attachToRoot is true. Returns the binding the base class created for that layout.
    return ViewDataBinding.<FragmentTicketSuccessBinding>inflateInternal(inflater, R.layout.fragment_ticket_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree stays detached, and the root
    // element's layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<FragmentTicketSuccessBinding>inflateInternal(inflater, R.layout.fragment_ticket_success, null, false, component);
  }

  public static FragmentTicketSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from fragment_ticket_success. The base bind looks up the binding for
    // that layout id, and the result is cast to this type.
    return (FragmentTicketSuccessBinding)bind(component, view, R.layout.fragment_ticket_success);
  }
}
