/*
 * Binds a layout whose root LinearLayout holds two included layouts, a toolbar and a header, plus
 * a TextView and a RecyclerView found by id. The layout declares no variables of its own. Its work
 * is bookkeeping: it records a whole change of either included binding as a bit in mDirtyFlags,
 * and it passes rebinds, invalidation and the lifecycle owner down to both.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentMoreExtraBindingImpl extends FragmentMoreExtraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 2 are the toolbar and header includes placed under the
        // root (index 0), and 3 and 4 are the id-mapped views below. The 5 passed to mapBindings
        // must match this count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details_2", "layout_extra_header"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_details_2, R.layout.layout_extra_header});
        sViewsWithIds = new SparseIntArray();
        // Id-only views take the slots after the includes, so txtOverView lands at 3 and
        // accordionRecyclerView at 4, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.txtOverView, 3);
        sViewsWithIds.put(R.id.accordionRecyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMoreExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the bindings array, then hands that array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMoreExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the toolbar binding and field 1
        // is the header, which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.vallanex.reseller.databinding.LayoutExtraHeaderBinding) bindings[2]
            , (com.vallanex.reseller.databinding.ToolbarDetails2Binding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping pass read from the root view.
        this.mboundView0.setTag(null);
        // Registering both includes as contained bindings makes their changes arrive in
        // onFieldChange with local ids 0 and 1.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.layoutExtraHeader);
        // Tags the root with this binding, so a later lookup from the view returns it.
        setRootTag(root);
        // Runs last, after the toolbar and header fields are set, because invalidateAll calls into
        // both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which has no field of its own and marks a full rebind. The
                // toolbar and header bits come from their change callbacks.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        toolbar.invalidateAll();
        layoutExtraHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Example: after the toolbar reports a change, mDirtyFlags is 0x1 and this returns true until
     * executeBindings clears it.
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
        if (layoutExtraHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist for this layout, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to both includes.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutExtraHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetails2Binding) object, fieldId);
            case 1 :
                return onChangeLayoutExtraHeader((com.vallanex.reseller.databinding.LayoutExtraHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets 0x1 and counts as handled. Any other field id
     * returns false and leaves the flags as they were.
     */
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetails2Binding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangeToolbar, using bit 0x2.
     */
    private boolean onChangeLayoutExtraHeader(com.vallanex.reseller.databinding.LayoutExtraHeaderBinding LayoutExtraHeader, int fieldId) {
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
            // The flags are cleared under the lock before the includes run. A change reported
            // during their run therefore sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions itself; it runs the toolbar's bindings and then the
        // header's.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutExtraHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): layoutExtraHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
