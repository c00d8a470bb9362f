/*
 * Implements the seller main layout's binding, which has no includes and no binding expressions. A
 * static id table puts nine views into slots 1 to 9 after the root at slot 0, and the constructor
 * casts them into the parent's fields. The other overrides only keep a single-flag mDirtyFlags, so
 * executeBindings just clears it.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSellerMainBindingImpl extends FragmentSellerMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallanex.reseller.R.id.viewPager, 1);
        sViewsWithIds.put(com.vallanex.reseller.R.id.rechargeLayout, 2);
        sViewsWithIds.put(com.vallanex.reseller.R.id.recharge, 3);
        sViewsWithIds.put(com.vallanex.reseller.R.id.tabContainer, 4);
        sViewsWithIds.put(com.vallanex.reseller.R.id.tabs, 5);
        sViewsWithIds.put(com.vallanex.reseller.R.id.centerImage, 6);
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutCenter, 7);
        sViewsWithIds.put(com.vallanex.reseller.R.id.imgCenter, 8);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtRecharge, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSellerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSellerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields: nothing here reports changes, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.vallanex.reseller.ui.components.RechargeComponent) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag 0 (0x1) and queues a rebind. The constructor calls this, replacing the
     * all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while that flag is set; there is no child binding to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables: nothing is stored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clearing the flag is the whole pass, since no view in this layout is driven by an
     * expression.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
