/*
 * Builds the binding for the success/error recharge layout, including a nested binding for the
 * included toolbar. Static tables give mapBindings six slots: the root at 0, the toolbar at 1 and
 * the four views with ids at 2 to 5. The toolbar is local field 0, so its whole-binding changes
 * set bit 0x1, while invalidateAll sets bit 0x2. Invalidation, pending checks, the lifecycle owner
 * and execution are all passed on to the toolbar binding.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.BR;

public class FragmentSuccessErrorRechargeBindingImpl extends FragmentSuccessErrorRechargeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 places the include directly under the root, and slot 1 receives the toolbar's
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtTitle, 2);
        sViewsWithIds.put(com.vallanex.reseller.R.id.imgRequest, 3);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtError, 4);
        sViewsWithIds.put(com.vallanex.reseller.R.id.btnDone, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSuccessErrorRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessErrorRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes the next pass rebind the toolbar too.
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
        // Pending work in the toolbar counts as pending here, even when this binding has no bits
        // set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
        }

        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            toolbar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered field; any other id falls through to false.
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change marks bit 0x1. For example, with 0x2 still set from
            // invalidateAll, the flags become 0x3. Any other field id returns false and causes no
            // rebind.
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
            mDirtyFlags = 0;
        }
        // Clearing the flags first means bits set while the toolbar executes stay set for the next
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
