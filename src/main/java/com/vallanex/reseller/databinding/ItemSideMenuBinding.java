/*
 * Declares typed references to the three identified views of item_side_menu, plus the static entry
 * points that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin hands
 * R.layout.item_side_menu to ViewDataBinding and casts the result to this type. The fields are
 * final and are filled once through the protected constructor by ItemSideMenuBindingImpl.
 */
package com.vallanex.reseller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.R;

public abstract class ItemSideMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImg;
    @NonNull
    public final android.widget.RelativeLayout layoutMain;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * Views are assigned in parameter order, so the subclass must pass them in exactly this order.
     */
    protected ItemSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImg
        , android.widget.RelativeLayout layoutMain
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImg = iconImg;
        this.layoutMain = layoutMain;
        this.txtTitle = txtTitle;
    }
    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With a non-null root it also
        // takes layout params from root.
        return ViewDataBinding.<ItemSideMenuBinding>inflateInternal(inflater, R.layout.item_side_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the layout_* attributes on the layout's root are not
        // turned into layout params until some parent adds the view.
        return ViewDataBinding.<ItemSideMenuBinding>inflateInternal(inflater, R.layout.item_side_menu, null, false, component);
    }
    @NonNull
    public static ItemSideMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_side_menu; the cast relies on the binding being for
        // that layout.
        return (ItemSideMenuBinding)bind(component, view, R.layout.item_side_menu);
    }
}
