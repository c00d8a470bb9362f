/*
 * Holds typed references to the views of a recharge layout that has a confirm button, a terms
 * check area and two lists, together with static methods that inflate or bind it. The overloads
 * without a component fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those call a ViewDataBinding helper with this layout's id and cast the result to this
 * type. The protected constructor stores each view once in a final field, so references stay fixed
 * for the binding's life.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentRechargePayPalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgInstruction;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutChecked;

  /**
   * layoutConfirm is typed CardView, unlike the LinearLayout containers around it, so the
   * constructor argument for it must be a CardView.
   */
  @NonNull
  public final CardView layoutConfirm;

  @NonNull
  public final LinearLayout layoutInstructions;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewInstruction;

  /**
   * This is the binding of the included toolbar layout, not a View; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtConfirm2;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTermsError;

  @NonNull
  public final TextView txtValue;

  /**
   * Values are stored by position only. Neighbours of the same type, such as txtConfirm and
   * txtConfirm2 or recyclerView and recyclerViewInstruction, would compile if swapped but would
   * then bind the wrong views.
   */
  protected FragmentRechargePayPalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView imgArr, ImageView imgChecked,
      ImageView imgInstruction, ImageView imgLogo, LinearLayout layoutChecked,
      CardView layoutConfirm, LinearLayout layoutInstructions, LinearLayout mainLayout,
      RecyclerView recyclerView, RecyclerView recyclerViewInstruction,
      ToolbarDetailsBinding toolbar, TextView txtConfirm, TextView txtConfirm2, TextView txtTerms,
      TextView txtTermsError, TextView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imgArr = imgArr;
    this.imgChecked = imgChecked;
    this.imgInstruction = imgInstruction;
    this.imgLogo = imgLogo;
    this.layoutChecked = layoutChecked;
    this.layoutConfirm = layoutConfirm;
    this.layoutInstructions = layoutInstructions;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewInstruction = recyclerViewInstruction;
    this.toolbar = toolbar;
    this.txtConfirm = txtConfirm;
    this.txtConfirm2 = txtConfirm2;
    this.txtTerms = txtTerms;
    this.txtTermsError = txtTermsError;
    this.txtValue = txtValue;
  }

  @NonNull
  public static FragmentRechargePayPalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargePayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; with attachToRoot true the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargePayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and false, so the returned root view is detached.
    return (FragmentRechargePayPalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_pay_pal, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRechargePayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths end in inflateInternal with the same layout id, differing only in parent
    // and attach flag.
    return (FragmentRechargePayPalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_pay_pal, root, attachToRoot, bindingComponent);
  }

  public static FragmentRechargePayPalBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargePayPalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view really contains this binding's layout.
    return (FragmentRechargePayPalBinding)bind(bindingComponent, view, R.layout.fragment_recharge_pay_pal);
  }
}
