/*
 * Binds the product details screen and forwards its work to the included toolbar binding.
 * mapBindings walks the inflated tree once and fills 22 slots: the root goes to 0, the
 * toolbar_details binding goes to 1, and each view listed in sViewsWithIds goes to its mapped
 * slot. The private constructor then passes those slots to the superclass constructor. The toolbar
 * binding is registered as a contained child, so invalidation, pending-binding checks, the
 * lifecycle owner and binding execution all pass through to it. A single long, mDirtyFlags,
 * guarded by synchronized(this), records this binding's pending work.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding  {

    /**
     * Tells mapBindings that the view in slot 0 holds one include of toolbar_details whose binding
     * is stored in slot 1. The size 22 must equal the slot count later passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 2 to 21. Together with the root (0) and the toolbar (1), this
     * gives the 22 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.txtProductName, 4);
        sViewsWithIds.put(R.id.txtProductPrice, 5);
        sViewsWithIds.put(R.id.layoutRecommendedRetailPrice, 6);
        sViewsWithIds.put(R.id.txtRecommendedRetailPrice, 7);
        sViewsWithIds.put(R.id.layoutBulk, 8);
        sViewsWithIds.put(R.id.btnDecrease, 9);
        sViewsWithIds.put(R.id.etQuantity, 10);
        sViewsWithIds.put(R.id.btnIncrease, 11);
        sViewsWithIds.put(R.id.layoutCost, 12);
        sViewsWithIds.put(R.id.txtTotalCost, 13);
        sViewsWithIds.put(R.id.txtVatPercentage, 14);
        sViewsWithIds.put(R.id.txtVatAmount, 15);
        sViewsWithIds.put(R.id.txtCostAfterVat, 16);
        sViewsWithIds.put(R.id.layoutRecommended, 17);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailPrice, 18);
        sViewsWithIds.put(R.id.txtTotalRecommendedRetailAfterVat, 19);
        sViewsWithIds.put(R.id.btnBuy, 20);
        sViewsWithIds.put(R.id.btnCancel, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings has to build the array inside the this(...) call, because Java allows no
     * statement before it.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, index 0, which onFieldChange uses for
        // the toolbar binding. Each cast must match the inflated view's type or a
        // ClassCastException is thrown. For example, btnBuy was mapped to 20, so bindings[20]
        // becomes the first Button argument.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so later lookups reuse it.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar binding's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after all views are assigned, because requestRebind may lead to executeBindings
        // touching them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops the toolbar bit 0x1; a full
                // rebind covers that bit anyway.
                mDirtyFlags = 0x2L;
        }
        // This binding's flags don't cover the toolbar's views, so the child is invalidated
        // separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty toolbar still reports pending work, because the child is
        // asked after the own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same owner, so both observe LiveData against one
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot and holds the toolbar binding; any other id returns
        // false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) sets bit 0x1, and returning true makes the
            // base class schedule a rebind. A change to any single field of the toolbar returns
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change marked during the child's pass
            // sets bits again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
