/*
 * Declares the typed binding for the item_home_pie_chart layout and exposes two card views and a
 * title text view as public fields. The static inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The concrete
 * subclass maps the view tree and assigns these fields through the protected constructor. No
 * binding variables are declared, so callers set the title and the card appearance on the fields
 * directly.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemHomePieChartBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardInside;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow field-name order, not the order of views in the layout; the subclass passes
   * the matching slots from its mapped array.
   */
  protected ItemHomePieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardInside, CardView cardParent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInside = cardInside;
    this.cardParent = cardParent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemHomePieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload and the component-taking overload share one
    // path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePieChartBinding>inflateInternal(inflater, R.layout.item_home_pie_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<ItemHomePieChartBinding>inflateInternal(inflater, R.layout.item_home_pie_chart, null, false, component);
  }

  public static ItemHomePieChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePieChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns for this layout id, so the view must come from
    // item_home_pie_chart.
    return (ItemHomePieChartBinding)bind(component, view, R.layout.item_home_pie_chart);
  }
}
