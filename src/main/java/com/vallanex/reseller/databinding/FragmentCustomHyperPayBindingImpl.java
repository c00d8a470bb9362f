/*
 * Payment-form binding that finds the card-entry views, the save-card row and one included toolbar
 * layout, and keeps the toolbar's own binding in step with the form's. Invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to the included toolbar binding, so
 * rebinding the form also rebinds the toolbar. Dirty state is two bits: bit 0 is set when the
 * toolbar reports a whole-binding change, and bit 1 by invalidateAll. executeBindings clears both,
 * then runs the toolbar's pending bindings, since the form has no expressions of its own.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentCustomHyperPayBindingImpl extends FragmentCustomHyperPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array, and the include rule below is attached to slot 0,
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar_details include inside the root goes into slot 1 as a binding object instead
        // of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        // Slots 2 to 14 go to the id-tagged views listed here; together with the root and the
        // toolbar this fills all 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customLayout, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.txtCardTypeTitle, 4);
        sViewsWithIds.put(R.id.txtCardTypeValue, 5);
        sViewsWithIds.put(R.id.etHolder, 6);
        sViewsWithIds.put(R.id.etCardNumber, 7);
        sViewsWithIds.put(R.id.etExpiryDate, 8);
        sViewsWithIds.put(R.id.etCVV, 9);
        sViewsWithIds.put(R.id.layoutSaveAccount, 10);
        sViewsWithIds.put(R.id.imgChecked, 11);
        sViewsWithIds.put(R.id.txtSaveCard, 12);
        sViewsWithIds.put(R.id.btnPayNow, 13);
        sViewsWithIds.put(R.id.layoutPayPal, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCustomHyperPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-entry array from one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCustomHyperPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is the single observed field, with local id 0.
        // The arguments follow the base constructor's order, not slot order; for example btnPayNow
        // comes first but sits in slot 13.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and invalidates the toolbar too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so one call queues work for both.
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
        // The form counts as pending when its own flags or the toolbar's flags are non-zero.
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
        // Forwarded so that the included binding works under the same lifecycle owner as the form.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the toolbar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only the whole-binding id BR._all sets bit 0 and returns true; a specific field id
            // returns false and leaves the flags alone.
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
        // Runs outside the lock after the flags are cleared, and makes the toolbar execute its own
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
