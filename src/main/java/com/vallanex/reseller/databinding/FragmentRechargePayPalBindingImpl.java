/*
 * Connects an inflated recharge screen layout to the view fields declared by its abstract parent,
 * and keeps the binding's dirty state. A static table gives each view id a slot in an 18-entry
 * array. The constructor reads that array once, casts every slot into the parent's fields, and
 * registers the included toolbar binding as an observed child. Dirty bits live in one long guarded
 * by synchronized(this): invalidateAll and toolbar change events set them, hasPendingBindings
 * reads them, and executeBindings clears them and hands work on to the toolbar binding.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallanex.reseller.R;

public class FragmentRechargePayPalBindingImpl extends FragmentRechargePayPalBinding  {

    /**
     * Describes the single include: slot 0, the root LinearLayout, contains the toolbar_details
     * layout, whose binding object is stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 2 through 17 so mapBindings can find views that have no binding
     * expressions; each number is the index the constructor later casts from.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // 18 must equal the slot count passed to mapBindings below: the root, the toolbar include
        // and the sixteen id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {com.vallanex.reseller.R.layout.toolbar_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallanex.reseller.R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.layoutInstructions, 3);
        sViewsWithIds.put(R.id.imgInstruction, 4);
        sViewsWithIds.put(R.id.imgArr, 5);
        sViewsWithIds.put(R.id.recyclerViewInstruction, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.layoutChecked, 8);
        sViewsWithIds.put(R.id.imgChecked, 9);
        sViewsWithIds.put(R.id.txtTerms, 10);
        sViewsWithIds.put(R.id.txtTermsError, 11);
        sViewsWithIds.put(R.id.layoutConfirm, 12);
        sViewsWithIds.put(com.vallanex.reseller.R.id.imgConfirm, 13);
        sViewsWithIds.put(R.id.txtConfirm, 14);
        sViewsWithIds.put(R.id.txtConfirm2, 15);
        sViewsWithIds.put(R.id.txtValue, 16);
        sViewsWithIds.put(R.id.btnConfirm, 17);
    }

    public FragmentRechargePayPalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRechargePayPalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and that one field is the toolbar, which
        // onFieldChange knows as local id 0. The casts are positional and must follow the parent
        // constructor's parameter order, so reordering either side breaks them.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained in this one before the first invalidation
        // reaches it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: an earlier toolbar bit 0x1 is replaced by 0x2, which
                // still counts as pending.
                mDirtyFlags = 0x2L;
        }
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
        // A clean parent still reports pending work when the toolbar has any.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores both variableId and variable and reports true for any id.
            return variableSet;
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
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change from the toolbar sets bit 0x1; any other field id returns
            // false and leaves the flags alone.
            case com.vallanex.reseller.BR._all: {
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
            // Flags are cleared before the toolbar runs, so a change arriving during
            // executeBindingsOn sets a bit again rather than being lost.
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
