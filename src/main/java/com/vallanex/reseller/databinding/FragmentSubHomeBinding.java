/*
 * Exposes typed references to the sub-home screen's views, plus static ways to create them.
 * inflate builds the layout fragment_sub_home from an inflater, and bind wraps a view tree that
 * already exists. Each overload without a component passes DataBindingUtil's default component to
 * the one that takes it, which calls inflateInternal or the base bind with the layout resource.
 * The concrete subclass is created there and fills the fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallanex.reseller.R;

/**
 * Every field is final and set once by the constructor; the class declares no setters, so the view
 * references cannot change after construction.
 */
public abstract class FragmentSubHomeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUpdateMerchant;

    @NonNull
    public final ImageView imgArr;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout layoutNoPermission;

    @NonNull
    public final LinearLayout layoutTransactionLog;

    @NonNull
    public final LinearLayout layoutTransactionLogData;

    @NonNull
    public final LinearLayout layoutTransactionLogEmptyData;

    @NonNull
    public final LinearLayout layoutViewAll;

    @NonNull
    public final RecyclerView recyclerViewLog;

    @NonNull
    public final RecyclerView recyclerViewMerchants;

    @NonNull
    public final TextView welcomeToVallanexBusiness;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the views arrive in parameter order and are stored without checks.
     */
    protected FragmentSubHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnUpdateMerchant, ImageView imgArr, LinearLayout layoutMain,
                                     LinearLayout layoutNoPermission, LinearLayout layoutTransactionLog,
                                     LinearLayout layoutTransactionLogData,
                                     LinearLayout layoutTransactionLogEmptyData, LinearLayout layoutViewAll,
                                     RecyclerView recyclerViewLog, RecyclerView recyclerViewMerchants,
                                     TextView welcomeToVallanexBusiness) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdateMerchant = btnUpdateMerchant;
        this.imgArr = imgArr;
        this.layoutMain = layoutMain;
        this.layoutNoPermission = layoutNoPermission;
        this.layoutTransactionLog = layoutTransactionLog;
        this.layoutTransactionLogData = layoutTransactionLogData;
        this.layoutTransactionLogEmptyData = layoutTransactionLogEmptyData;
        this.layoutViewAll = layoutViewAll;
        this.recyclerViewLog = recyclerViewLog;
        this.recyclerViewMerchants = recyclerViewMerchants;
        this.welcomeToVallanexBusiness = welcomeToVallanexBusiness;
    }

    /**
     * attachToRoot works as with LayoutInflater: true adds the new view to root, false only uses
     * root for layout parameters.
     */
    @NonNull
    public static FragmentSubHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding for it, typed by
        // the explicit type argument.
        return ViewDataBinding.<FragmentSubHomeBinding>inflateInternal(inflater, R.layout.fragment_sub_home, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent: the overload below passes a null root and attachToRoot false, so
     * the root view gets no parent layout parameters.
     */
    @NonNull
    public static FragmentSubHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubHomeBinding>inflateInternal(inflater, R.layout.fragment_sub_home, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_sub_home, using the default component.
     */
    public static FragmentSubHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout resource; the cast assumes the view
        // really came from fragment_sub_home.
        return (FragmentSubHomeBinding)bind(component, view, R.layout.fragment_sub_home);
    }
}
