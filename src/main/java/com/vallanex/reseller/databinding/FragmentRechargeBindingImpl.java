/*
 * Concrete binding for the recharge layout. It locates every view once and hands them to the base
 * constructor, then only coordinates the included toolbar binding, since executeBindings sets
 * nothing on its own views. Construction runs mapBindings over the view tree into an 18-slot
 * array, whose slots are fixed by sIncludes and sViewsWithIds. Change tracking lives in
 * mDirtyFlags under a lock on this object: a toolbar change sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings clears every bit before running the toolbar. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to the toolbar so both bindings stay in step.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout. The toolbar_details layout included under it fills slot
        // 1 as a ToolbarDetailsBinding, which is why slot 1 has no entry in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        // Maps each view id to its array slot, and the constructor reads views back by these
        // numbers. For example, R.id.btnRecharge maps to 17, the last index of the 18-element
        // array, so this map and the casts below must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutInstructions, 2);
        sViewsWithIds.put(R.id.imgInstruction, 3);
        sViewsWithIds.put(R.id.imgArr, 4);
        sViewsWithIds.put(R.id.recyclerViewInstruction, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.etAmount, 7);
        sViewsWithIds.put(R.id.txtError, 8);
        sViewsWithIds.put(R.id.txtAfterAmount, 9);
        sViewsWithIds.put(R.id.etAfterAmount, 10);
        sViewsWithIds.put(R.id.txtMaxAmount, 11);
        sViewsWithIds.put(R.id.txtMinAmount, 12);
        sViewsWithIds.put(R.id.layoutChecked, 13);
        sViewsWithIds.put(R.id.imgChecked, 14);
        sViewsWithIds.put(R.id.txtTerms, 15);
        sViewsWithIds.put(R.id.txtTermsError, 16);
        sViewsWithIds.put(R.id.btnRecharge, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup runs inside the argument list because this(...) must be the first statement,
        // and the private constructor needs the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, for the toolbar slot. Each cast must match the real
        // class of the view at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root LinearLayout from the view lookup.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so requests from the toolbar to
        // rebind go through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Field initialisers run after super(...) returns, so mDirtyFlags is all ones at this
        // point; invalidateAll replaces that with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending toolbar bit is dropped; a
                // full pass rebinds the toolbar anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock and the toolbar is asked outside it. Right after
            // construction the flags are 0x2, so this returns true without consulting the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are accepted without effect and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar so its observers follow the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the toolbar, is the only tracked slot; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding ToolbarDetails, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other field ids leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change arriving during that pass
            // sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
