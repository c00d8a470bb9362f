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

import com.vallanex.reseller.R;

/**
 * Data binding class for the item_recharge layout.
 */
public abstract class ItemRechargeBinding extends ViewDataBinding {


    /**
    * Inflates the layout and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param root the optional parent of the inflated view.
    * @param attachToRoot whether the inflated view is attached to root.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. All inflate paths reach inflateInternal with
        // R.layout.item_recharge.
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
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding's class follows from the layout id, which is why this cast holds.
        return (ItemRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge, root, attachToRoot, bindingComponent);
    }
	/**
    * Inflates the layout without a parent and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout parameters are not applied against a
        // container here.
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
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the view comes back unattached, and the caller adds it
        // later.
        return (ItemRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge, null, false, bindingComponent);
    }
    /**
    * Binds the given view using the default binding component.
    * @param view the root view to bind to.
    * @return the binding.
    */
    @NonNull
    public static ItemRechargeBinding bind(@NonNull View view) {
        // The view passed in must be the root inflated from item_recharge.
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
    public static ItemRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id must match the view's layout for the cast to succeed.
        return (ItemRechargeBinding)bind(bindingComponent, view, R.layout.item_recharge);
    }

	// Field Variables
	public final ImageView imgIcon;
	/**
	 * mainRechargeLayout is the root view itself (slot 0 in ItemRechargeBindingImpl), not a child.
	 * Changing its params changes the whole item.
	 */
	public final LinearLayout mainRechargeLayout;
	/**
	 * imgIcon, mainRechargeLayout and txtTitle are final and assigned once below.
	 */
	public final TextView txtTitle;
	// Methods
    protected ItemRechargeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgIcon, LinearLayout mainRechargeLayout, TextView txtTitle) {
        // localFieldCount is 0 from ItemRechargeBindingImpl because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.imgIcon = imgIcon;
        this.mainRechargeLayout = mainRechargeLayout;
        this.txtTitle = txtTitle;
    }
}
