/*
 * Gives typed access to the product fragment layout: three TextViews, an ImageView, four
 * LinearLayouts, a RecyclerView and the included purchase toolbar binding. Each field is final and
 * set once from the subclass's mapped bindings array. All static inflate and bind overloads
 * resolve to R.layout.fragment_product. Those without a component forward DataBindingUtil's
 * default component to the deprecated overloads, which call the ViewDataBinding helpers.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentProductBinding extends ViewDataBinding {
  /**
   * A TextView taken from slot 5 of the mapped array.
   */
  @NonNull
  public final TextView btnSeeMore;

  /**
   * An ImageView from slot 8.
   */
  @NonNull
  public final ImageView imgArr;

  /**
   * layoutDescription, layoutHeader, layoutInstructions and layoutMain come from slots 3, 7, 6 and
   * 2.
   */
  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutInstructions;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The RecyclerView from slot 10, the last slot.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included toolbar_purchase layout rather than a plain view. It sits in slot 1
   * and the subclass observes it as field 0.
   */
  @NonNull
  public final ToolbarPurchaseBinding toolbar;

  /**
   * txtDescription and txtHowToUse come from slots 4 and 9.
   */
  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHowToUse;

  /**
   * Field parameters come in alphabetical order, which differs from slot order, so the subclass
   * casts each slot into its position here. _localFieldCount is the number of fields the subclass
   * observes.
   */
  protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSeeMore, ImageView imgArr, LinearLayout layoutDescription, LinearLayout layoutHeader, LinearLayout layoutInstructions, LinearLayout layoutMain, RecyclerView recyclerView, ToolbarPurchaseBinding toolbar, TextView txtDescription, TextView txtHowToUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeMore = btnSeeMore;
    this.imgArr = imgArr;
    this.layoutDescription = layoutDescription;
    this.layoutHeader = layoutHeader;
    this.layoutInstructions = layoutInstructions;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtHowToUse = txtHowToUse;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view joins it.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
  }
}
