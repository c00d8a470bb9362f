/*
 * Concrete binding that fills the base class's view fields and keeps the included toolbar binding
 * in step with its own rebind cycle. Static tables describe the tree: slot 0 is the root
 * LinearLayout, slot 1 the included toolbar_details, and slots 2 to 19 the views with ids.
 * mapBindings walks the root once to fill a 20-slot array, and the private constructor casts each
 * slot into place. The layout declares no variables, so the only state is a bit mask: bit 0 is set
 * when the toolbar reports a change and bit 1 by invalidateAll. executeBindings clears the mask
 * and rebinds only the toolbar.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentProductListDiscountBindingImpl extends FragmentProductListDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 must equal the array size passed to mapBindings; the include is attached to the
        // root at slot 0 and stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details"},
            new int[] {1},
            new int[] {R.layout.toolbar_details});
        // Maps each view id to its array slot. For example, R.id.btnFilter goes to slot 12, and
        // the constructor then passes bindings[12] as btnFilter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCategory, 2);
        sViewsWithIds.put(R.id.txtCategoryTitle, 3);
        sViewsWithIds.put(R.id.txtCategory, 4);
        sViewsWithIds.put(R.id.imgArr, 5);
        sViewsWithIds.put(R.id.spinnerCategories, 6);
        sViewsWithIds.put(R.id.layoutService, 7);
        sViewsWithIds.put(R.id.txtServiceTitle, 8);
        sViewsWithIds.put(R.id.txtServiceValue, 9);
        sViewsWithIds.put(R.id.imgArrService, 10);
        sViewsWithIds.put(R.id.spinnerServices, 11);
        sViewsWithIds.put(R.id.btnFilter, 12);
        sViewsWithIds.put(R.id.btnExport, 13);
        sViewsWithIds.put(R.id.layoutContainer, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.btnShowMore, 16);
        sViewsWithIds.put(R.id.layoutError, 17);
        sViewsWithIds.put(R.id.layoutNoPermission, 18);
        sViewsWithIds.put(R.id.img, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductListDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProductListDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar is the single observed field, local id 0 in
        // onFieldChange. The order of slots below must match the base constructor's parameter
        // order, not the slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[11]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding so that its changes reach onFieldChange
        // under local id 0.
        setContainedBinding(this.toolbar);
        // setRootTag records this binding on root so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L instead of OR-ing it in, which drops any toolbar bit; the toolbar
                // is invalidated on its own by the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask is non-zero or the toolbar still has work; the lock is held only
        // while the mask is read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and returns true whatever variableId is passed.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included toolbar shares the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; a change to a single
        // field id returns false and leaves the mask untouched.
        if (fieldId == BR._all) {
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
            // The mask is cleared before the toolbar rebinds, so a change that arrives during
            // executeBindingsOn sets a new bit rather than being wiped.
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
