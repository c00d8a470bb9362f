/*
 * Gives typed access to the bank-transfer screen: a scroll view with an instruction section, three
 * StepComponent views joined by two line views, a ViewPager2 and an included toolbar that has its
 * own binding. The static factories all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_bank_transfer and return the subclass, which passes every view, and the
 * toolbar's binding object, up through the protected constructor. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.StepComponent;

public abstract class FragmentBankTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArr;

  @NonNull
  public final ImageView imgInstruction;

  @NonNull
  public final LinearLayout layoutInstructions;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerViewInstruction;

  @NonNull
  public final NestedScrollView scv;

  /**
   * step1 to step3 are the app's StepComponent class, so those ids must hold that custom view or
   * the subclass cast fails.
   */
  @NonNull
  public final StepComponent step1;

  @NonNull
  public final StepComponent step2;

  @NonNull
  public final StepComponent step3;

  /**
   * Not a view but the binding of the included toolbar_details layout; reach its views through
   * this object's own fields.
   */
  @NonNull
  public final ToolbarDetailsBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references; the subclass passes 1 as the local field count because it watches the
   * toolbar binding as local field 0.
   */
  protected FragmentBankTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArr, ImageView imgInstruction, LinearLayout layoutInstructions, View line1,
      View line2, RecyclerView recyclerViewInstruction, NestedScrollView scv, StepComponent step1,
      StepComponent step2, StepComponent step3, ToolbarDetailsBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArr = imgArr;
    this.imgInstruction = imgInstruction;
    this.layoutInstructions = layoutInstructions;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerViewInstruction = recyclerViewInstruction;
    this.scv = scv;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @Deprecated
  public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferBinding>inflateInternal(inflater, R.layout.fragment_bank_transfer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not applied.
   */
  public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankTransferBinding>inflateInternal(inflater, R.layout.fragment_bank_transfer, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout; the included toolbar is bound along with
   * it.
   */
  public static FragmentBankTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding class.
    return (FragmentBankTransferBinding)bind(component, view, R.layout.fragment_bank_transfer);
  }
}
