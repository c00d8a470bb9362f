package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

/**
 * Data binding class for the item_radio_button layout.
 */
public abstract class ItemRadioButtonBinding extends ViewDataBinding {


    /**
    * Inflates the layout and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @param root the optional parent of the inflated view.
    * @param attachToRoot whether the inflated view is attached to root.
    * @return the binding.
    */
    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both public overloads pass the default component into the deprecated ones. Every path
        // ends in inflateInternal with R.layout.item_radio_button.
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
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding class is chosen by the layout id passed here.
        // Changing that id breaks the cast.
        return (ItemRadioButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_radio_button, root, attachToRoot, bindingComponent);
    }
	/**
    * Inflates the layout without a parent and binds it using the default binding component.
    * @param inflater the LayoutInflater used to inflate the binding.
    * @return the binding.
    */
    @NonNull
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's layout parameters from XML are not resolved against any
        // container until the view is added somewhere.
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
    public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent together with false means the inflated view is returned unattached.
        return (ItemRadioButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_radio_button, null, false, bindingComponent);
    }
    /**
    * Binds the given view using the default binding component.
    * @param view the root view to bind to.
    * @return the binding.
    */
    @NonNull
    public static ItemRadioButtonBinding bind(@NonNull View view) {
        // The view must be the root of an item_radio_button layout, because the layout id below
        // picks the binding class.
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
    public static ItemRadioButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on R.layout.item_radio_button matching the layout the view came from.
        return (ItemRadioButtonBinding)bind(bindingComponent, view, R.layout.item_radio_button);
    }

	// Field Variables
	public final ImageView img;
	/**
	 * img and txt are assigned once in the constructor from the views found by id, and are final
	 * afterwards.
	 */
	public final TextView txt;
	// Methods
    protected ItemRadioButtonBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView img, TextView txt) {
        // localFieldCount is the number of observed fields. ItemRadioButtonBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.txt = txt;
    }
}
