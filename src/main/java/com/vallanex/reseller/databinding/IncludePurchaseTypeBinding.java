/*
 * Holds the view references for the include_purchase_type layout, that is an image, a linear
 * layout, a radio button and a description, and offers static inflate and bind methods. The
 * inflate overloads go through inflateInternal with R.layout.include_purchase_type. bind attaches
 * to a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class IncludePurchaseTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioButton rdOption;

  @NonNull
  public final TextView txtDescription;

  /**
   * A subclass passes the four views in this order; the final fields are set only here.
   */
  protected IncludePurchaseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDetails, LinearLayout mainLayout, RadioButton rdOption,
      TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDetails = imgDetails;
    this.mainLayout = mainLayout;
    this.rdOption = rdOption;
    this.txtDescription = txtDescription;
  }

  @NonNull
  public static IncludePurchaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePurchaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for the inflated include_purchase_type.
    return ViewDataBinding.<IncludePurchaseTypeBinding>inflateInternal(inflater, R.layout.include_purchase_type, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePurchaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePurchaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied during inflation.
    return ViewDataBinding.<IncludePurchaseTypeBinding>inflateInternal(inflater, R.layout.include_purchase_type, null, false, component);
  }

  public static IncludePurchaseTypeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePurchaseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view.
    return (IncludePurchaseTypeBinding)bind(component, view, R.layout.include_purchase_type);
  }
}
