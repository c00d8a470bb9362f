/*
 * Declares the typed handle for the seller main fragment layout. Its public final fields hold the
 * views found there, including a ViewPager2, a material TabLayout and a RechargeComponent, each
 * set once by the subclass constructor. Static inflate and bind helpers create a binding for
 * R.layout.fragment_seller_main or attach one to an existing view. The forms without a component
 * pass DataBindingUtil.getDefaultComponent() on.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.RechargeComponent;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSellerMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final LinearLayout layoutCenter;

  /**
   * Typed as the app's RechargeComponent, so the view under this id in the layout must be that
   * class or the cast in the subclass constructor fails.
   */
  @NonNull
  public final RechargeComponent recharge;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view as passed. There is no included-layout field here, and the subclass passes 0
   * observed local fields.
   */
  protected FragmentSellerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, ImageView imgCenter, LinearLayout layoutCenter,
      RechargeComponent recharge, RelativeLayout rechargeLayout, RelativeLayout tabContainer,
      TabLayout tabs, TextView txtRecharge, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.imgCenter = imgCenter;
    this.layoutCenter = layoutCenter;
    this.recharge = recharge;
    this.rechargeLayout = rechargeLayout;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.txtRecharge = txtRecharge;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentSellerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding component to pass views to BindingAdapters
   */
  @NonNull
  @Deprecated
  public static FragmentSellerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSellerMainBinding>inflateInternal(inflater, R.layout.fragment_seller_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentSellerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding component to pass views to BindingAdapters
   */
  @NonNull
  @Deprecated
  public static FragmentSellerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSellerMainBinding>inflateInternal(inflater, R.layout.fragment_seller_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout in a binding.
   */
  @NonNull
  public static FragmentSellerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding component to pass views to BindingAdapters
   */
  @NonNull
  @Deprecated
  public static FragmentSellerMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellerMainBinding)bind(component, view, R.layout.fragment_seller_main);
  }
}
