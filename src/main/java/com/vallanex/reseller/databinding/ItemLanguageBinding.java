/*
 * Declares the typed binding for the item_language layout and exposes a check icon, an inner
 * layout and a title text view as public fields. The static inflate overloads pass the layout
 * resource to ViewDataBinding.inflateInternal, and bind attaches a binding to a view that is
 * already inflated. The subclass locates the three views and assigns them through the protected
 * constructor. The binding holds no variables, so the row is filled by setting the title text and
 * icon on these fields.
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

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments arrive in field-name order, icon, layout, title, which the subclass takes from slots
   * 3, 1 and 2.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCheck, LinearLayout layoutMain, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCheck = icCheck;
    this.layoutMain = layoutMain;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so both public paths share inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root; the caller attaches it later.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_language for this cast to hold.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
