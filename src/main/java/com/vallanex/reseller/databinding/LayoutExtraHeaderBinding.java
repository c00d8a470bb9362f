/*
 * Gives typed access to the icon and title views of layout_extra_header, plus the static ways to
 * get one. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin hands the layout
 * id to ViewDataBinding, and the concrete subclass it returns fills icon and txtTitle from the
 * inflated tree.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class LayoutExtraHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtTitle;

  /**
   * The base class takes the binding component, root and local field count first, then both views
   * are stored in final fields, so they stay tied to this one inflated tree.
   */
  protected LayoutExtraHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutExtraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExtraHeaderBinding>inflateInternal(inflater, R.layout.layout_extra_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExtraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached and the
    // caller must add it.
    return ViewDataBinding.<LayoutExtraHeaderBinding>inflateInternal(inflater, R.layout.layout_extra_header, null, false, component);
  }

  public static LayoutExtraHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtraHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExtraHeaderBinding)bind(component, view, R.layout.layout_extra_header);
  }
}
