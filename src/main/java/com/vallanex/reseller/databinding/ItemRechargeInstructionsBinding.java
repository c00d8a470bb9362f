package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

/**
 * Data binding class for the item_recharge_instructions layout.
 */
public abstract class ItemRechargeInstructionsBinding extends ViewDataBinding {


    /**
    * Inflates the layout and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param root the optional parent of the inflated view.
    * @param attachToRoot whether the inflated view is attached to root.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargeInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Every inflate path ends in inflateInternal with
        // R.layout.item_recharge_instructions.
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
    public static ItemRechargeInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding class is picked by the layout id, so the cast holds only for
        // item_recharge_instructions.
        return (ItemRechargeInstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_instructions, root, attachToRoot, bindingComponent);
    }
	/**
    * Inflates the layout without a parent and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargeInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not resolved against a
        // container at this point.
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
    public static ItemRechargeInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view is returned unattached for the caller to add.
        return (ItemRechargeInstructionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_instructions, null, false, bindingComponent);
    }
    /**
    * Binds the given view using the default binding component.
    * @param view the root view to bind to.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargeInstructionsBinding bind(@NonNull View view) {
        // The view must be the root of an item_recharge_instructions layout.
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
    public static ItemRechargeInstructionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here must match the view's layout, or the cast cannot hold.
        return (ItemRechargeInstructionsBinding)bind(bindingComponent, view, R.layout.item_recharge_instructions);
    }

	// Field Variables
	public final TextView txtTitle;
	// Methods
    protected ItemRechargeInstructionsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView txtTitle) {
        // localFieldCount is 0 from ItemRechargeInstructionsBindingImpl because no fields are
        // observed.
        super(bindingComponent, root, localFieldCount);
        // txtTitle is the only view this layout exposes. It is final and set once here.
        this.txtTitle = txtTitle;
    }
}
