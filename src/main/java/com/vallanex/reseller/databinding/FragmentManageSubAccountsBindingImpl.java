/*
 * Concrete binding for fragment_manage_sub_accounts. The constructor walks the inflated tree once,
 * storing each view or included binding in a numbered slot, and hands those slots to the abstract
 * parent. A long bit mask records what needs rebinding: a change reported by either included
 * binding sets a bit, invalidateAll sets its own bit and cascades to the includes, and
 * executeBindings clears the mask and lets each included binding run its pending work. This
 * binding writes nothing to its own views; rebinding only forwards to the toolbar and search
 * bindings.
 */
package com.vallanex.reseller.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vallanex.reseller.BR;
import com.vallanex.reseller.R;

public class FragmentManageSubAccountsBindingImpl extends FragmentManageSubAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. Slot 0 is the root LinearLayout, 1 and 2 are the two included layouts, and
        // 3 to 6 are the views with ids. The size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes hang off slot 0, the root, and the arrays pair up by position:
        // toolbar_details fills slot 1 and include_search_manage_sub fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_details", "include_search_manage_sub"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_details, R.layout.include_search_manage_sub});
        // Maps each view id to the slot mapBindings writes it into. For example, R.id.btnExport
        // lands in bindings[4], which the constructor passes on as btnExport.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 3);
        sViewsWithIds.put(R.id.btnExport, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.btnShowMore, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentManageSubAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 7-element array filled from the view tree. The private
        // constructor then indexes into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentManageSubAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, matching
        // localFieldId cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.vallanex.reseller.databinding.IncludeSearchManageSubBinding) bindings[2]
            , (com.vallanex.reseller.databinding.ToolbarDetailsBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root that mapBindings reads.
        this.mboundView0.setTag(null);
        // Links each include to this binding, so its rebind requests run through this binding's
        // executeBindings instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        // Construction ends with everything marked dirty and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only bit 2 (0x4), the whole-layout bit. Any pending
        // toolbar or search bits are dropped because those bindings are invalidated directly on
        // the next lines.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        searchLayout.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include counts as pending here, even when this mask is 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar and 1 is the search layout; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.vallanex.reseller.databinding.ToolbarDetailsBinding) object, fieldId);
            case 1 :
                return onChangeSearchLayout((com.vallanex.reseller.databinding.IncludeSearchManageSubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.vallanex.reseller.databinding.ToolbarDetailsBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to the whole included binding, sets bit 0 (0x1). A specific
            // fieldId returns false and leaves the mask alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.vallanex.reseller.databinding.IncludeSearchManageSubBinding SearchLayout, int fieldId) {
        switch (fieldId) {
            // Same rule as for the toolbar, but it sets bit 1 (0x2).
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
        // The mask is cleared under the lock before the includes run, so a change reported while
        // they execute sets fresh bits and leads to another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending work in place, the toolbar first and then the search layout.
        executeBindingsOn(toolbar);
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): searchLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
