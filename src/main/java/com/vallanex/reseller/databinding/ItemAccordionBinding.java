/*
 * Holds typed references to the four views of the item_accordion layout: layoutHeader, txtHeader,
 * icArrow and txtBody. Instances come only from the static inflate or bind factories, which pass
 * R.layout.item_accordion to ViewDataBinding and return this type. The shorter overloads supply
 * DataBindingUtil's default component. No bindable variables exist, so nothing here writes to
 * these views.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemAccordionBinding extends ViewDataBinding {
  @NonNull
  public final TextView icArrow;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  /**
   * Stores the views in the order the subclass passes them: arrow, header layout, body, then
   * header text.
   */
  protected ItemAccordionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icArrow, LinearLayout layoutHeader, TextView txtBody, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icArrow = icArrow;
    this.layoutHeader = layoutHeader;
    this.txtBody = txtBody;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static ItemAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new view is added to root or is only given root's layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ItemAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccordionBinding>inflateInternal(inflater, R.layout.item_accordion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the item root gets default layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccordionBinding>inflateInternal(inflater, R.layout.item_accordion, null, false, component);
  }

  public static ItemAccordionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from item_accordion.
   */
  @Deprecated
  public static ItemAccordionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccordionBinding)bind(component, view, R.layout.item_accordion);
  }
}
