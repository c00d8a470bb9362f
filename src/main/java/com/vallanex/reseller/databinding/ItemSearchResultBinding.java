/*
 * Declares the typed views of the search result row as final fields, filled once by the protected
 * constructor. The row has no data variables, so the class only offers view access plus static
 * inflate and bind overloads. These forward to ViewDataBinding with R.layout.item_search_result,
 * substituting DataBindingUtil's default component when none is passed.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrice;

  @NonNull
  public final Button btnRecommendedPrice;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutCost;

  @NonNull
  public final RelativeLayout layoutOutOfStock;

  @NonNull
  public final LinearLayout layoutRecommended;

  @NonNull
  public final TextView txtName;

  /**
   * Parameters are in a fixed order that a subclass must match when passing views. Mixing up two
   * parameters of the same type, such as layoutCost and layoutRecommended, would compile and bind
   * the wrong view.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrice, Button btnRecommendedPrice, ConstraintLayout constraintLayout,
      ImageView imgLogo, LinearLayout layoutCost, RelativeLayout layoutOutOfStock,
      LinearLayout layoutRecommended, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrice = btnPrice;
    this.btnRecommendedPrice = btnRecommendedPrice;
    this.constraintLayout = constraintLayout;
    this.imgLogo = imgLogo;
    this.layoutCost = layoutCost;
    this.layoutOutOfStock = layoutOutOfStock;
    this.layoutRecommended = layoutRecommended;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates through DataBindingUtil and returns
    // the binding typed as this class.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters are applied only when
    // the caller adds the root to a container.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to have been inflated from item_search_result, the layout id passed here.
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
