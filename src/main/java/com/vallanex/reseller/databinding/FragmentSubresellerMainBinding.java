/*
 * Exposes typed references to the subreseller main screen's views: a RechargeComponent and a
 * RelativeLayout, a TabLayout and a ViewPager2. The static inflate overloads build
 * fragment_subreseller_main, with those lacking a component passing DataBindingUtil's default
 * component. bind wraps an existing view tree. All of them go through ViewDataBinding, which
 * creates the concrete subclass that calls the protected constructor.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallanex.reseller.R;
import com.vallanex.reseller.ui.components.RechargeComponent;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSubresellerMainBinding extends ViewDataBinding {

    @NonNull
    public final RechargeComponent recharge;

    @NonNull
    public final RelativeLayout rechargeLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Hands _localFieldCount to super first, then stores the four views exactly as given.
     */
    protected FragmentSubresellerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RechargeComponent recharge, RelativeLayout rechargeLayout, TabLayout tabs,
                                             ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recharge = recharge;
        this.rechargeLayout = rechargeLayout;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot decides whether the new view is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentSubresellerMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubresellerMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubresellerMainBinding>inflateInternal(inflater, R.layout.fragment_subreseller_main, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent: the overload below passes a null root and attachToRoot false.
     */
    @NonNull
    public static FragmentSubresellerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubresellerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubresellerMainBinding>inflateInternal(inflater, R.layout.fragment_subreseller_main, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_subreseller_main, using the default component.
     */
    public static FragmentSubresellerMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubresellerMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_subreseller_main.
        return (FragmentSubresellerMainBinding)bind(component, view, R.layout.fragment_subreseller_main);
    }
}
