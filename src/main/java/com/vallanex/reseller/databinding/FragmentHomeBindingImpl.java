/*
 * Binds the home screen layout: the constructor walks the inflated tree once into a 23-slot array
 * of views and two included widget bindings, both built from include_sales_widget, and hands them
 * to the parent's public fields. With no variables of its own, its binding pass only forwards to
 * the two includes. A bit mask records pending work: bits 0 and 1 follow changes in the first and
 * second include, bit 2 marks a full invalidation, and executeBindings clears the mask before
 * rebinding the children.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the container holding both includes, which land in slots 2 and 3; the 23 here
        // must equal the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"include_sales_widget", "include_sales_widget"},
            new int[] {2, 3},
            new int[] {R.layout.include_sales_widget, R.layout.include_sales_widget});
        // Views that have ids but no binding tag are placed by id into slots 4 through 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDate, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.spinnerDate, 6);
        sViewsWithIds.put(R.id.btnManageAll, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.layoutSubAccountNoData, 9);
        sViewsWithIds.put(R.id.layoutReportsDate, 10);
        sViewsWithIds.put(R.id.txtReportsDate, 11);
        sViewsWithIds.put(R.id.spinnerReportsDate, 12);
        sViewsWithIds.put(R.id.btnSales, 13);
        sViewsWithIds.put(R.id.btnReportsSales, 14);
        sViewsWithIds.put(R.id.btnTransLog, 15);
        sViewsWithIds.put(R.id.pieChartTopSales, 16);
        sViewsWithIds.put(R.id.recyclerPieLegends, 17);
        sViewsWithIds.put(R.id.layoutReportsNoData, 18);
        sViewsWithIds.put(R.id.btnViewAllBank, 19);
        sViewsWithIds.put(R.id.btnNewBank, 20);
        sViewsWithIds.put(R.id.recyclerViewBank, 21);
        sViewsWithIds.put(R.id.layoutBankNoData, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, one per included widget; every cast index below
        // must match a slot from the static maps, or the cast fails with ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.mikephil.charting.charts.PieChart) bindings[16]
            , (com.vallanex.reseller.databinding.IncludeSalesWidgetBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.vallanex.reseller.databinding.IncludeSalesWidgetBinding) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags the tree walk used to locate the root and the container.
        this.mboundView0.setTag(null);
        this.mainLayout.setTag(null);
        // Registering the includes as contained bindings lets this binding run their bindings and
        // hear their changes as local fields 0 and 1.
        setContainedBinding(this.salesWidget);
        setContainedBinding(this.rechargeWidget);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-invalidation bit 2 (0x4) alone.
                mDirtyFlags = 0x4L;
        }
        salesWidget.invalidateAll();
        rechargeWidget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the includes are asked afterwards without holding
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (salesWidget.hasPendingBindings()) {
            return true;
        }
        if (rechargeWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        salesWidget.setLifecycleOwner(lifecycleOwner);
        rechargeWidget.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSalesWidget((com.vallanex.reseller.databinding.IncludeSalesWidgetBinding) object, fieldId);
            case 1 :
                return onChangeRechargeWidget((com.vallanex.reseller.databinding.IncludeSalesWidgetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSalesWidget(com.vallanex.reseller.databinding.IncludeSalesWidgetBinding SalesWidget, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only an all-fields change reaches here; other field ids leave the mask
                        // untouched.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRechargeWidget(com.vallanex.reseller.databinding.IncludeSalesWidgetBinding RechargeWidget, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change they report mid-pass sets a fresh bit
            // instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(salesWidget);
        executeBindingsOn(rechargeWidget);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salesWidget
        flag 1 (0x2L): rechargeWidget
        flag 2 (0x4L): null
    flag mapping end*/
}
