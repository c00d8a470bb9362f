/*
 * Concrete binding for include_sales_widget. A static table maps view ids to slots, and the
 * constructor fills a twelve-slot array from the view tree and hands the typed views to the
 * parent. The layout binds no expressions, so the dirty-flag cycle only records whether a pass is
 * pending and does no view work: invalidateAll sets the flag, requestRebind schedules the pass,
 * and executeBindings clears it.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class IncludeSalesWidgetBindingImpl extends IncludeSalesWidgetBinding  {

    /**
     * There are no nested include layouts with their own bindings, so the include table stays
     * null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout and these ids fill slots 1 to 11, so mapBindings needs
        // an array of 12. For example, R.id.btnRecharge lands in slot 11, which the private
        // constructor casts to Button and passes first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.txtTitle1, 2);
        sViewsWithIds.put(R.id.txtAverageThisMonth, 3);
        sViewsWithIds.put(R.id.txtTitle2, 4);
        sViewsWithIds.put(R.id.txtAverageLastMonth, 5);
        sViewsWithIds.put(R.id.txtCurrency, 6);
        sViewsWithIds.put(R.id.pieChartSales, 7);
        sViewsWithIds.put(R.id.txtChartL, 8);
        sViewsWithIds.put(R.id.lineChart, 9);
        sViewsWithIds.put(R.id.layoutNoData, 10);
        sViewsWithIds.put(R.id.btnRecharge, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeSalesWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and puts each view whose id is in sViewsWithIds into its
        // slot; the filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeSalesWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root carried for mapping. setRootTag then stores this binding
        // on root, which is where later bind and getBinding lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending pass, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the all-ones start value of the field,
                // with the single pending bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means invalidateAll ran without a completed executeBindings after
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock, because the layout has no bound expressions to
        // apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
