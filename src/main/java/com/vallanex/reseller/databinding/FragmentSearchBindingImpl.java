/*
 * Implements the search layout's binding. Static tables place the root at slot 0, the included
 * toolbar_search binding at slot 1 and eight views with ids at slots 2 to 9. The constructor
 * passes those slots up as typed fields. With no binding expressions, its work is keeping
 * mDirtyFlags and forwarding invalidation, pending checks, the lifecycle owner and execution to
 * the toolbar binding.
 */
package com.vallanex.reseller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all, matching the 10 given to mapBindings. The include inside root slot 0
        // is the toolbar_search layout, stored at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_search"},
            new int[] {1},
            new int[] {com.vallanex.reseller.R.layout.toolbar_search});
        // Slot numbers must match the indices the constructor reads. For example, layoutFirst at 2
        // is cast to the RelativeLayout argument and search_desc at 4 becomes the searchDesc
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutFirst, 2);
        sViewsWithIds.put(com.vallanex.reseller.R.id.imgCenter, 3);
        sViewsWithIds.put(com.vallanex.reseller.R.id.search_desc, 4);
        sViewsWithIds.put(com.vallanex.reseller.R.id.layoutResult, 5);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtSearchTitle, 6);
        sViewsWithIds.put(com.vallanex.reseller.R.id.txtSearch, 7);
        sViewsWithIds.put(com.vallanex.reseller.R.id.recyclerView, 8);
        sViewsWithIds.put(com.vallanex.reseller.R.id.mainLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the toolbar, which setContainedBinding below
        // registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.vallanex.reseller.databinding.ToolbarSearchBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on root slot 0 is cleared, then this binding is stored on the root and a first
        // full rebind is queued.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) in place of any earlier value and invalidates the toolbar, so both rebind
     * in the queued pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the toolbar still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole toolbar binding, sets flag 0 and asks for a rebind.
     */
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarSearchBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the toolbar runs, so changes that arrive meanwhile leave fresh bits
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    executeBindingsOn(toolbar);
    }

    /**
     * No variables exist in this layout; the call stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
