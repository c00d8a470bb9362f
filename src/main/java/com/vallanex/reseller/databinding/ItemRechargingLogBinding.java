package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

/**
 * Data binding class for the item_recharging_log layout.
 */
public abstract class ItemRechargingLogBinding extends ViewDataBinding {


    /**
    * Inflates the layout and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param root the optional parent of the inflated view.
    * @param attachToRoot whether the inflated view is attached to root.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargingLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. All inflate paths reach inflateInternal with
        // R.layout.item_recharging_log.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	/**
    * Inflates the layout and binds it using the given binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param root the optional parent of the inflated view.
    * @param attachToRoot whether the inflated view is attached to root.
    * @param bindingComponent the binding component to use.
    * @return the binding.
    * @deprecated use <code>inflate(inflater, root, attachToRoot)</code>
    */
    @NonNull
    @Deprecated
    public static ItemRechargingLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding class follows the layout id, which is why this cast holds.
        return (ItemRechargingLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharging_log, root, attachToRoot, bindingComponent);
    }
	/**
    * Inflates the layout without a parent and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargingLogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not resolved against a
        // container yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the layout without a parent and binds it using the given binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param bindingComponent the binding component to use.
    * @return the binding.
    * @deprecated use <code>inflate(inflater)</code>
    */
    @NonNull
    @Deprecated
    public static ItemRechargingLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the caller gets an unattached view.
        return (ItemRechargingLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharging_log, null, false, bindingComponent);
    }
    /**
    * Binds the given view using the default binding component.
    * @param view the root view to bind to.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargingLogBinding bind(@NonNull View view) {
        // The view must be the root of an item_recharging_log layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	
	/**
    * Binds the given view using the given binding component.
    * @param view the root view to bind to.
    * @param bindingComponent the binding component to use.
    * @return the binding.
    * @deprecated use <code>bind(view)</code>
    */
    @NonNull
    @Deprecated
    public static ItemRechargingLogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.item_recharging_log matching the view's layout.
        return (ItemRechargingLogBinding)bind(bindingComponent, view, R.layout.item_recharging_log);
    }

	// Field Variables
	public final ItemRechargingLogHeaderBinding header;
	/**
	 * header is a nested binding for item_recharging_log_header, not a View. Its views are reached
	 * through header.
	 */
	public final ImageView imgShowReason;
	public final RelativeLayout layoutMethod;
	public final RelativeLayout layoutReason;
	public final TextView txtAmount;
	public final TextView txtBalance;
	public final TextView txtDate;
	public final TextView txtMethods;
	public final TextView txtReason;
	public final TextView txtReasonValue;
	/**
	 * All fields are final and assigned once in the constructor below, from the slots cast in
	 * ItemRechargingLogBindingImpl.
	 */
	public final View viewDivider;
	// Methods
    protected ItemRechargingLogBinding(Object bindingComponent, View root, int localFieldCount
        , ItemRechargingLogHeaderBinding header, ImageView imgShowReason, RelativeLayout layoutMethod
        , RelativeLayout layoutReason, TextView txtAmount, TextView txtBalance, TextView txtDate
        , TextView txtMethods, TextView txtReason, TextView txtReasonValue, View viewDivider) {
        // localFieldCount is 1 from ItemRechargingLogBindingImpl, which observes the header
        // binding as field 0.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.imgShowReason = imgShowReason;
        this.layoutMethod = layoutMethod;
        this.layoutReason = layoutReason;
        this.txtAmount = txtAmount;
        this.txtBalance = txtBalance;
        this.txtDate = txtDate;
        this.txtMethods = txtMethods;
        this.txtReason = txtReason;
        this.txtReasonValue = txtReasonValue;
        this.viewDivider = viewDivider;
    }
}
