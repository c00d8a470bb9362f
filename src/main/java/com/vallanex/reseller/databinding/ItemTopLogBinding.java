/*
 * Declares typed references to the eight identified views of item_top_log, plus the static entry
 * points that inflate it or bind an existing tree. Calls without a component fall through to
 * deprecated overloads using DataBindingUtil's default component. Those overloads pass
 * R.layout.item_top_log to ViewDataBinding and cast the result. ItemTopLogBindingImpl locates the
 * views and supplies them once through the protected constructor; the fields stay final
 * afterwards.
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

public abstract class ItemTopLogBinding extends ViewDataBinding {
    /**
     * btnPrint is the only ImageButton. layoutPrint, layoutSupport and layoutTotal are
     * LinearLayouts, and the other four fields are TextViews.
     */
    @NonNull
    public final android.widget.ImageButton btnPrint;
    @NonNull
    public final android.widget.LinearLayout layoutPrint;
    @NonNull
    public final android.widget.LinearLayout layoutSupport;
    @NonNull
    public final android.widget.LinearLayout layoutTotal;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtPrinted;
    @NonNull
    public final android.widget.TextView txtSerial;
    @NonNull
    public final android.widget.TextView txtTotalCost;
    /**
     * Five parameters are LinearLayout or TextView pairs of the same type, so swapping two still
     * compiles but wires the wrong view. The subclass must keep this exact order.
     */
    protected ItemTopLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnPrint
        , android.widget.LinearLayout layoutPrint
        , android.widget.LinearLayout layoutSupport
        , android.widget.LinearLayout layoutTotal
        , android.widget.TextView txtName
        , android.widget.TextView txtPrinted
        , android.widget.TextView txtSerial
        , android.widget.TextView txtTotalCost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrint = btnPrint;
        this.layoutPrint = layoutPrint;
        this.layoutSupport = layoutSupport;
        this.layoutTotal = layoutTotal;
        this.txtName = txtName;
        this.txtPrinted = txtPrinted;
        this.txtSerial = txtSerial;
        this.txtTotalCost = txtTotalCost;
    }
    @NonNull
    public static ItemTopLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; root, if given, also supplies
        // its layout params.
        return ViewDataBinding.<ItemTopLogBinding>inflateInternal(inflater, R.layout.item_top_log, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTopLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_* attributes wait until a parent adds the
        // view.
        return ViewDataBinding.<ItemTopLogBinding>inflateInternal(inflater, R.layout.item_top_log, null, false, component);
    }
    @NonNull
    public static ItemTopLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopLogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_top_log for the cast to this type to hold.
        return (ItemTopLogBinding)bind(component, view, R.layout.item_top_log);
    }
}
