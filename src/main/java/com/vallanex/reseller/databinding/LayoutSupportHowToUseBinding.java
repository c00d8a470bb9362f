/*
 * Gives typed access to layoutContainer, supportHowTo and txtWhats of layout_support_how_to_use,
 * plus the static ways to create or attach one. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking forms. Those pass the
 * layout id to ViewDataBinding, so the matching subclass is built and its views are set.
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

public abstract class LayoutSupportHowToUseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView supportHowTo;

  @NonNull
  public final TextView txtWhats;

  /**
   * Keeps the three views in final fields after the base class takes the component, root and local
   * field count.
   */
  protected LayoutSupportHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, TextView supportHowTo, TextView txtWhats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.supportHowTo = supportHowTo;
    this.txtWhats = txtWhats;
  }

  @NonNull
  public static LayoutSupportHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSupportHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSupportHowToUseBinding>inflateInternal(inflater, R.layout.layout_support_how_to_use, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSupportHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSupportHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root comes back detached and the caller
    // must add it.
    return ViewDataBinding.<LayoutSupportHowToUseBinding>inflateInternal(inflater, R.layout.layout_support_how_to_use, null, false, component);
  }

  public static LayoutSupportHowToUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSupportHowToUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts to this abstract type, whatever subclass the layout
    // id selects.
    return (LayoutSupportHowToUseBinding)bind(component, view, R.layout.layout_support_how_to_use);
  }
}
