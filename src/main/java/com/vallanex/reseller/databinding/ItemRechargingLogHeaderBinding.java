package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

/**
 * Data binding class for the item_recharging_log_header layout.
 */
public abstract class ItemRechargingLogHeaderBinding extends ViewDataBinding {


    /**
    * Inflates the layout and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param root the optional parent of the inflated view.
    * @param attachToRoot whether the inflated view is attached to root.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargingLogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Every path reaches inflateInternal with
        // R.layout.item_recharging_log_header.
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
    public static ItemRechargingLogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding class is chosen by the layout id, so the cast holds only for
        // item_recharging_log_header.
        return (ItemRechargingLogHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharging_log_header, root, attachToRoot, bindingComponent);
    }
	/**
    * Inflates the layout without a parent and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargingLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout parameters are not applied against any
        // container.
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
    public static ItemRechargingLogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false returns the view unattached.
        return (ItemRechargingLogHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharging_log_header, null, false, bindingComponent);
    }
    /**
    * Binds the given view using the default binding component.
    * @param view the root view to bind to.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargingLogHeaderBinding bind(@NonNull View view) {
        // The view must be the root of an item_recharging_log_header layout.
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
    public static ItemRechargingLogHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id here must match the view's layout for the cast to succeed.
        return (ItemRechargingLogHeaderBinding)bind(bindingComponent, view, R.layout.item_recharging_log_header);
    }

	// Field Variables
	public final LinearLayout layoutHeader;
	// Methods
    protected ItemRechargingLogHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout layoutHeader) {
        // As the included header in item_recharging_log, this binding is observed by
        // ItemRechargingLogBindingImpl as its field 0.
        super(bindingComponent, root, localFieldCount);
        // layoutHeader is final and assigned only here.
        this.layoutHeader = layoutHeader;
    }
}
