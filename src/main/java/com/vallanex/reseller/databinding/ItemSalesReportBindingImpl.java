/*
 * Fills ItemSalesReportBinding with concrete views. A static table maps each view id to a slot,
 * mapBindings walks the inflated tree into a 27-slot array, and the private constructor hands the
 * slots to the base constructor in its parameter order. The binding has no variables, so the dirty
 * flag only records that a bind is pending, and executeBindings merely clears it.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class ItemSalesReportBindingImpl extends ItemSalesReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a distinct slot from 1 to 26, leaving slot 0 for the root. Changing a
        // number here means changing the matching bindings index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.txtProductName, 2);
        sViewsWithIds.put(R.id.txtServiceName, 3);
        sViewsWithIds.put(R.id.imgArr, 4);
        sViewsWithIds.put(R.id.cardViewCost, 5);
        sViewsWithIds.put(R.id.txtTransNo, 6);
        sViewsWithIds.put(R.id.layoutExpand, 7);
        sViewsWithIds.put(R.id.layoutUserName, 8);
        sViewsWithIds.put(R.id.txtUserName, 9);
        sViewsWithIds.put(R.id.txtOtherTitle, 10);
        sViewsWithIds.put(R.id.txtOther, 11);
        sViewsWithIds.put(R.id.txtReportTransNo, 12);
        sViewsWithIds.put(R.id.txtReportServiceValue, 13);
        sViewsWithIds.put(R.id.layoutTotalCostPrice, 14);
        sViewsWithIds.put(R.id.txtTotalCostPriceValue, 15);
        sViewsWithIds.put(R.id.layoutTotalCost, 16);
        sViewsWithIds.put(R.id.txtTotalCost, 17);
        sViewsWithIds.put(R.id.layoutRecommendedRetailPrice, 18);
        sViewsWithIds.put(R.id.txtRecommendedRetailPrice, 19);
        sViewsWithIds.put(R.id.txtRecommendedRetailPriceValue, 20);
        sViewsWithIds.put(R.id.layoutTotalRecommendedRetailPrice, 21);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailPrice, 22);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailPriceNo, 23);
        sViewsWithIds.put(R.id.layoutTotalExpectedPrice, 24);
        sViewsWithIds.put(R.id.txtTotalExpectedPriceTitle, 25);
        sViewsWithIds.put(R.id.txtTotalExpectedPrice, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSalesReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 27 must be one more than the highest slot in sViewsWithIds, 26, or that
        // view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemSalesReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the first
        // parameter, cardViewCost, comes from slot 5, where R.id.cardViewCost was put, and the
        // last, txtUserName, comes from slot 9.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The root LinearLayout has no id entry and sits in slot 0. It is kept privately because
        // it is not passed to the base constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the pending rebind is requested only after every view field and the
        // root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value with the single bit this binding
                // uses, which keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // Nothing is bound from data here. Clearing the flag under the same lock that
            // invalidateAll uses makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
