/*
 * Holds typed references to every view of the recharge layout, along with static methods that
 * create them. A caller either inflates R.layout.fragment_recharge through an inflate overload or
 * attaches to an already inflated view through bind. Both paths end in a ViewDataBinding helper
 * called with that layout id, and the result is cast to this type. The located views then arrive
 * through the protected constructor. Each field is final and set exactly once, so a binding
 * instance keeps pointing at the same view objects for its whole life.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etAfterAmount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgInstruction;

  @NonNull
  public final LinearLayout layoutChecked;

  @NonNull
  public final LinearLayout layoutInstructions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewInstruction;

  /**
   * This is the binding object of the included toolbar layout rather than a View, so the toolbar's
   * own views are reached through its fields.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final TextView txtAfterAmount;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMaxAmount;

  @NonNull
  public final TextView txtMinAmount;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTermsError;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass tracks; the
   * subclass passes 1, for the toolbar. Arguments are stored purely by position, so views must be
   * passed in exactly this order. Swapping two of the same type, such as etAfterAmount and
   * etAmount, still compiles but puts the wrong view in each field.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge, EditText etAfterAmount, EditText etAmount, ImageView imgArr,
      ImageView imgChecked, ImageView imgInstruction, LinearLayout layoutChecked,
      LinearLayout layoutInstructions, RecyclerView recyclerView,
      RecyclerView recyclerViewInstruction, ToolbarDetailsBinding toolbar,
      TextView txtAfterAmount, TextView txtError, TextView txtMaxAmount, TextView txtMinAmount,
      TextView txtTerms, TextView txtTermsError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.etAfterAmount = etAfterAmount;
    this.etAmount = etAmount;
    this.imgArr = imgArr;
    this.imgChecked = imgChecked;
    this.imgInstruction = imgInstruction;
    this.layoutChecked = layoutChecked;
    this.layoutInstructions = layoutInstructions;
    this.recyclerView = recyclerView;
    this.recyclerViewInstruction = recyclerViewInstruction;
    this.toolbar = toolbar;
    this.txtAfterAmount = txtAfterAmount;
    this.txtError = txtError;
    this.txtMaxAmount = txtMaxAmount;
    this.txtMinAmount = txtMinAmount;
    this.txtTerms = txtTerms;
    this.txtTermsError = txtTermsError;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default DataBindingComponent
    // registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree; with attachToRoot true the tree is also
    // added to root, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout params.
    return (FragmentRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or in the overload above, always with
    // R.layout.fragment_recharge as the layout id.
    return (FragmentRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, bindingComponent);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    // Binds to a view that already contains this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind with this layout id; the cast assumes the view really
    // holds this layout.
    return (FragmentRechargeBinding)bind(bindingComponent, view, R.layout.fragment_recharge);
  }
}
