/*
 * Holds the view references for the include_checkbox_layout layout, that is an image, a linear
 * layout and a title, and offers the static ways to get a binding. inflate goes through
 * inflateInternal with R.layout.include_checkbox_layout. bind attaches to a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default component. A subclass
 * sets the three final fields once, through the protected constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class IncludeCheckboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views arrive in this parameter order from a subclass; the fields are final, so this is their
   * only assignment.
   */
  protected IncludeCheckboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgChecked, LinearLayout mainLayout, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChecked = imgChecked;
    this.mainLayout = mainLayout;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static IncludeCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for the inflated include_checkbox_layout.
    return ViewDataBinding.<IncludeCheckboxLayoutBinding>inflateInternal(inflater, R.layout.include_checkbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not applied here.
    return ViewDataBinding.<IncludeCheckboxLayoutBinding>inflateInternal(inflater, R.layout.include_checkbox_layout, null, false, component);
  }

  public static IncludeCheckboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCheckboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the given view.
    return (IncludeCheckboxLayoutBinding)bind(component, view, R.layout.include_checkbox_layout);
  }
}
